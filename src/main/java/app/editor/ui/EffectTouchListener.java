package app.editor.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.model.EffectModel;

/**
 * Touch handler that records a swipe effect for as long as the item is pressed.
 */
public final class EffectTouchListener implements View.OnTouchListener {

    public final EffectAdapter owner;
    public final int mode;
    public final String path;

    public EffectTouchListener(final EffectAdapter owner, final int mode, final String path) {
        this.owner = owner;
        this.mode = mode;
        this.path = path;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Set on every event. The up and cancel branches clear it again, so it is false after
        // release.
        owner.activity.effectPressed = true;
        final EditActivity activity = owner.activity;
        // The mode is the item's position: 0 None, 1 Scale, 2 Soul, 3 Wave, matching the
        // EffectQueueTask modes. Any other mode only sets effectPressed and records nothing.
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Press starts a new effect at the current playback position and installs its
                    // filter through the video view's queue.
                    activity.currentEffect = new EffectModel();
                    activity.currentEffect.name = path;
                    activity.currentEffect.type = "None";
                    activity.currentEffect.startTime = activity.currentPosition;
                    activity.videoView.queueEvent(new EffectQueueTask(this, 0));
                    // A tinted overlay marks the effect as active while the item is held.
                    activity.effectOverlay.show(activity.getResources().getColor(R.color.transparent_black));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Up and cancel both close the effect, so an interrupted gesture is still
                    // recorded.
                    activity.effectPressed = false;
                    activity.effectOverlay.hide();
                    final long curTimeStamp = activity.currentPosition;
                    final long startTimeStamp = activity.currentEffect.startTime;
                    // Keep start before end when the position went backwards.
                    if (curTimeStamp <= startTimeStamp) {
                        // Example: pressed at 5000 and released at 3000 gives start 3000 and end
                        // 5000. Equal times give a zero-length effect.
                        activity.currentEffect.endTime = activity.currentEffect.startTime;
                        activity.currentEffect.startTime = curTimeStamp;
                    } else {
                        activity.currentEffect.endTime = curTimeStamp;
                    }
                    // Every release appends a new entry, and the whole list goes to updateEffects.
                    activity.effectList.add(activity.currentEffect);
                    activity.updateEffects(activity.effectList);
                }
                break;
            case 1:
                // Same steps as mode 0, with type Scale, ColorEffect and a white tint.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.currentEffect = new EffectModel();
                    activity.currentEffect.name = path;
                    activity.currentEffect.type = "Scale";
                    activity.currentEffect.startTime = activity.currentPosition;
                    activity.videoView.queueEvent(new EffectQueueTask(this, 1));
                    activity.effectOverlay.show(activity.getResources().getColor(R.color.transparent_white));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.effectPressed = false;
                    activity.effectOverlay.hide();
                    final long curTimeStamp_ = activity.currentPosition;
                    final long startTimeStamp_ = activity.currentEffect.startTime;
                    if (curTimeStamp_ <= startTimeStamp_) {
                        activity.currentEffect.endTime = activity.currentEffect.startTime;
                        activity.currentEffect.startTime = curTimeStamp_;
                    } else {
                        activity.currentEffect.endTime = curTimeStamp_;
                    }
                    activity.effectList.add(activity.currentEffect);
                    activity.updateEffects(activity.effectList);
                }
                break;
            case 2:
                // Same steps as mode 0, with type Soul, LutEffect and a red tint.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.currentEffect = new EffectModel();
                    activity.currentEffect.name = path;
                    activity.currentEffect.type = "Soul";
                    activity.currentEffect.startTime = activity.currentPosition;
                    activity.videoView.queueEvent(new EffectQueueTask(this, 2));
                    activity.effectOverlay.show(activity.getResources().getColor(R.color.transparent_red));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.effectPressed = false;
                    activity.effectOverlay.hide();
                    final long curTimeStamp__ = activity.currentPosition;
                    final long startTimeStamp__ = activity.currentEffect.startTime;
                    if (curTimeStamp__ <= startTimeStamp__) {
                        activity.currentEffect.endTime = activity.currentEffect.startTime;
                        activity.currentEffect.startTime = curTimeStamp__;
                    } else {
                        activity.currentEffect.endTime = curTimeStamp__;
                    }
                    activity.effectList.add(activity.currentEffect);
                    activity.updateEffects(activity.effectList);
                }
                break;
            case 3:
                // Same steps as mode 0, with type Wave, MaskEffect and a yellow tint.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.currentEffect = new EffectModel();
                    activity.currentEffect.name = path;
                    activity.currentEffect.type = "Wave";
                    activity.currentEffect.startTime = activity.currentPosition;
                    activity.videoView.queueEvent(new EffectQueueTask(this, 3));
                    activity.effectOverlay.show(activity.getResources().getColor(R.color.transparent_yellow));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.effectPressed = false;
                    activity.effectOverlay.hide();
                    final long curTimeStamp___ = activity.currentPosition;
                    final long startTimeStamp___ = activity.currentEffect.startTime;
                    if (curTimeStamp___ <= startTimeStamp___) {
                        activity.currentEffect.endTime = activity.currentEffect.startTime;
                        activity.currentEffect.startTime = curTimeStamp___;
                    } else {
                        activity.currentEffect.endTime = curTimeStamp___;
                    }
                    activity.effectList.add(activity.currentEffect);
                    activity.updateEffects(activity.effectList);
                }
                break;
        }
        // Consuming every event keeps the move, up and cancel events coming to this listener after
        // the press.
        return true;
    }
}
