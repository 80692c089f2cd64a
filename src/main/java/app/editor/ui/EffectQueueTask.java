/*
 * Runs on EditActivity's GL video view after EffectTouchListener queues it when an effect item is
 * pressed, and installs the filter chosen by mode: 0 BaseFilter, 1 ColorEffect, 2 LutEffect, 3 or
 * any other MaskEffect. Each filter is created on first use, stored in the activity's matching
 * field and reused on later presses. Because the task runs through queueEvent, both construction
 * and setFilter happen on the render thread.
 */
package app.editor.ui;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.gl.BaseFilter;
import app.gl.ColorEffect;
import app.gl.LutEffect;
import app.gl.MaskEffect;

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
        switch (mode) {
            case 0:
                // The activity is reached through the touch listener's adapter.
                final EditActivity activity0 = owner.owner.activity;
                // Lazy creation means only the first press of this effect builds the filter; later
                // presses reuse the stored instance.
                if (activity0.baseFilter == null) {
                    activity0.baseFilter = new BaseFilter();
                }
                final EditActivity activity0_ = owner.owner.activity;
                activity0_.glVideoView.setFilter(activity0_.baseFilter);
                break;
            case 1:
                final EditActivity activity1 = owner.owner.activity;
                if (activity1.colorEffect == null) {
                    activity1.colorEffect = new ColorEffect();
                }
                final EditActivity activity1_ = owner.owner.activity;
                activity1_.glVideoView.setFilter(activity1_.colorEffect);
                break;
            case 2:
                final EditActivity activity2 = owner.owner.activity;
                if (activity2.lutEffect == null) {
                    activity2.lutEffect = new LutEffect();
                }
                final EditActivity activity2_ = owner.owner.activity;
                activity2_.glVideoView.setFilter(activity2_.lutEffect);
                break;
            case 3:
            // Any mode outside 0 to 2 installs the mask effect.
            default:
                final EditActivity activity3 = owner.owner.activity;
                if (activity3.maskEffect == null) {
                    activity3.maskEffect = new MaskEffect();
                }
                final EditActivity activity3_ = owner.owner.activity;
                activity3_.glVideoView.setFilter(activity3_.maskEffect);
                break;
        }
    }
}
