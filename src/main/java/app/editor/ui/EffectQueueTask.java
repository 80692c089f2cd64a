package app.editor.ui;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.effect.ColorEffect;
import app.effect.LutEffect;
import app.effect.MaskEffect;
import app.filter.BaseFilter;

/**
 * Queued on the video view to install the filter of the pressed effect.
 */
public final class EffectQueueTask implements Runnable {

    public final int mode;
    public final EffectTouchListener owner;

    public EffectQueueTask(final EffectTouchListener owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs through videoView.queueEvent, so each filter is created and set on the view's own
        // queue.
        switch (mode) {
            case 0:
                final EditActivity activity0 = owner.owner.activity;
                // Each filter is created lazily once and cached on the activity, so later presses
                // reuse it.
                if (activity0.noneFilter == null) {
                    activity0.noneFilter = new BaseFilter();
                }
                final EditActivity activity0_ = owner.owner.activity;
                activity0_.videoView.setFilter(activity0_.noneFilter);
                break;
            case 1:
                final EditActivity activity1 = owner.owner.activity;
                if (activity1.scaleFilter == null) {
                    activity1.scaleFilter = new ColorEffect();
                }
                final EditActivity activity1_ = owner.owner.activity;
                activity1_.videoView.setFilter(activity1_.scaleFilter);
                break;
            case 2:
                final EditActivity activity2 = owner.owner.activity;
                if (activity2.soulFilter == null) {
                    activity2.soulFilter = new LutEffect();
                }
                final EditActivity activity2_ = owner.owner.activity;
                activity2_.videoView.setFilter(activity2_.soulFilter);
                break;
            case 3:
            // Mode 3 and any unknown mode install the mask effect.
            default:
                final EditActivity activity3 = owner.owner.activity;
                if (activity3.waveFilter == null) {
                    activity3.waveFilter = new MaskEffect();
                }
                final EditActivity activity3_ = owner.owner.activity;
                activity3_.videoView.setFilter(activity3_.waveFilter);
                break;
        }
    }
}
