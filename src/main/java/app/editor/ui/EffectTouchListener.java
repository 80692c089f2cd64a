/*
 * Records a timed effect for as long as an EffectAdapter item is held. The mode is the item's
 * position: 0 to 3 give the codes None, Scale, Soul and Wave, the matching EffectQueueTask mode
 * and a colour for the selection on effectsFrameSlideBar. On down, it creates a fresh EffectModel
 * in activity.effectModel that starts at elapsedTime, queues the filter install and starts a
 * coloured selection. On up or cancel, it commits the selection, sets the end time, pushes the
 * model onto undoStack and rebuilds the sorted effects from the whole stack. The activity fields
 * effectPressed, effectModel and elapsedTime carry the state between events.
 */
package app.editor.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.editor.model.EffectModel;

/**
 * Touch handler that records a swipe effect for as long as the item is pressed.
 */
public final class EffectTouchListener implements View.OnTouchListener {

    /**
     * The adapter gives access to the activity, and EffectQueueTask reaches the activity through
     * owner.owner.
     */
    public final EffectAdapter owner;
    /**
     * The item position from EffectAdapter, which selects one of the four cases below.
     */
    public final int mode;
    /**
     * The item's name, copied into each recorded EffectModel.
     */
    public final String path;

    public EffectTouchListener(final EffectAdapter owner, final int mode, final String path) {
        this.owner = owner;
        this.mode = mode;
        this.path = path;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Every event first sets effectPressed, so it stays true through moves and is cleared only
        // in the up and cancel branches below.
        owner.activity.effectPressed = true;
        final EditActivity activity = owner.activity;
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A new model on each press means every press adds its own entry rather than
                    // extending an earlier one.
                    activity.effectModel = new EffectModel();
                    activity.effectModel.name = path;
                    activity.effectModel.code = "None";
                    // The effect starts at the current playback time held in elapsedTime.
                    activity.effectModel.startTime = activity.elapsedTime;
                    // Mode 0 of EffectQueueTask installs the base filter on the render thread.
                    activity.glVideoView.queueEvent(new EffectQueueTask(this, 0));
                    // A coloured span on the effect bar marks the effect while the item is held.
                    activity.effectsFrameSlideBar.startSelection(activity.getResources().getColor(R.color.transparent_black));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The press is over, so the effect is no longer being applied.
                    activity.effectPressed = false;
                    // The selection on the bar is fixed before the model's times are set.
                    activity.effectsFrameSlideBar.commitSelection();
                    final long curTimeStamp = activity.elapsedTime;
                    final long startTimeStamp = activity.effectModel.startTime;
                    // Keep start before end when the position went backwards.
                    if (curTimeStamp <= startTimeStamp) {
                        // If playback moved back during the hold, the times swap: a start of 5000
                        // and a current time of 3000 give start 3000 and end 5000; equal times
                        // give a zero-length span.
                        activity.effectModel.endTime = activity.effectModel.startTime;
                        activity.effectModel.startTime = curTimeStamp;
                    } else {
                        activity.effectModel.endTime = curTimeStamp;
                    }
                    // The finished model is appended, and the whole stack is passed on so the
                    // sorted list is rebuilt from every recorded effect.
                    activity.undoStack.add(activity.effectModel);
                    activity.rebuildSortedEffects(activity.undoStack);
                }
                break;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.effectModel = new EffectModel();
                    activity.effectModel.name = path;
                    // The Scale case differs from case 0 only in its code, filter mode 1
                    // (ColorEffect) and white selection colour.
                    activity.effectModel.code = "Scale";
                    activity.effectModel.startTime = activity.elapsedTime;
                    activity.glVideoView.queueEvent(new EffectQueueTask(this, 1));
                    activity.effectsFrameSlideBar.startSelection(activity.getResources().getColor(R.color.transparent_white));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.effectPressed = false;
                    activity.effectsFrameSlideBar.commitSelection();
                    final long curTimeStamp_ = activity.elapsedTime;
                    final long startTimeStamp_ = activity.effectModel.startTime;
                    // Same start/end ordering as case 0.
                    if (curTimeStamp_ <= startTimeStamp_) {
                        activity.effectModel.endTime = activity.effectModel.startTime;
                        activity.effectModel.startTime = curTimeStamp_;
                    } else {
                        activity.effectModel.endTime = curTimeStamp_;
                    }
                    activity.undoStack.add(activity.effectModel);
                    activity.rebuildSortedEffects(activity.undoStack);
                }
                break;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.effectModel = new EffectModel();
                    activity.effectModel.name = path;
                    // The Soul case uses filter mode 2 (LutEffect) and a red selection.
                    activity.effectModel.code = "Soul";
                    activity.effectModel.startTime = activity.elapsedTime;
                    activity.glVideoView.queueEvent(new EffectQueueTask(this, 2));
                    activity.effectsFrameSlideBar.startSelection(activity.getResources().getColor(R.color.transparent_red));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.effectPressed = false;
                    activity.effectsFrameSlideBar.commitSelection();
                    final long curTimeStamp__ = activity.elapsedTime;
                    final long startTimeStamp__ = activity.effectModel.startTime;
                    if (curTimeStamp__ <= startTimeStamp__) {
                        activity.effectModel.endTime = activity.effectModel.startTime;
                        activity.effectModel.startTime = curTimeStamp__;
                    } else {
                        activity.effectModel.endTime = curTimeStamp__;
                    }
                    activity.undoStack.add(activity.effectModel);
                    activity.rebuildSortedEffects(activity.undoStack);
                }
                break;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.effectModel = new EffectModel();
                    activity.effectModel.name = path;
                    // The Wave case uses filter mode 3 (MaskEffect) and a yellow selection.
                    activity.effectModel.code = "Wave";
                    activity.effectModel.startTime = activity.elapsedTime;
                    activity.glVideoView.queueEvent(new EffectQueueTask(this, 3));
                    activity.effectsFrameSlideBar.startSelection(activity.getResources().getColor(R.color.transparent_yellow));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.effectPressed = false;
                    activity.effectsFrameSlideBar.commitSelection();
                    final long curTimeStamp___ = activity.elapsedTime;
                    final long startTimeStamp___ = activity.effectModel.startTime;
                    if (curTimeStamp___ <= startTimeStamp___) {
                        activity.effectModel.endTime = activity.effectModel.startTime;
                        activity.effectModel.startTime = curTimeStamp___;
                    } else {
                        activity.effectModel.endTime = curTimeStamp___;
                    }
                    activity.undoStack.add(activity.effectModel);
                    activity.rebuildSortedEffects(activity.undoStack);
                }
                break;
        }
        // Every event is consumed, so the item receives no separate click.
        return true;
    }
}
