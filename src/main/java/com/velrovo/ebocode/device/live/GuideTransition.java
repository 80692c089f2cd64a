package com.velrovo.ebocode.device.live;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

/**
 * Transition between the live-screen guide scenes: the views move into place while the new ones
 * fade in.
 */
public final class GuideTransition extends TransitionSet {
    public GuideTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
        addTransition(new Fade(Fade.IN));
        setDuration(300L);
    }
}
