/*
 * Runs one of three small UI steps on a DeviceInfoFragment: blinking blinkView, setting the
 * fragment's isStatusHidden flag, or replacing the loading views with the content and action
 * views. Each branch first checks the fragment for null and then touches only that fragment's view
 * binding or fields.
 */
package com.velrovo.ebocode.acty.main.home;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.velrovo.ebocode.databinding.LayoutMainDeviceItemBinding;

public final class DeviceInfoRunnable implements Runnable {
    public final int mode;
    public final DeviceInfoFragment fragment;

    // mode 0 blinks the item, mode 1 marks the status as hidden, any other mode swaps the visible views
    @Override
    public final void run() {
        int i = this.mode;
        DeviceInfoFragment deviceInfoFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = DeviceInfoFragment.companionValue;
                // checkNotNullParameter throws NullPointerException if the runnable was built with
                // a null fragment, before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfoFragment, "this$0");
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                // A repeat count of 3 means four passes of 300 ms, about 1.2 s of blinking in all.
                alphaAnimation.setRepeatCount(3);
                alphaAnimation.setDuration(300L);
                // The passes alternate fade-out and fade-in. The fourth pass
                // ends opaque, leaving the view visible.
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                deviceInfoFragment.getViewBinding().blinkView.startAnimation(alphaAnimation);
                return;
            case 1:
                int i3 = DeviceInfoFragment.companionValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfoFragment, "this$0");
                // Only the flag changes here; no view is updated in this branch.
                deviceInfoFragment.isStatusHidden = true;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfoFragment, "this$0");
                int i4 = DeviceInfoFragment.companionValue;
                // GONE rather than INVISIBLE, so the loading views take no layout space while
                // contentView and actionView are shown.
                deviceInfoFragment.getViewBinding().loadingView.setVisibility(View.GONE);
                deviceInfoFragment.getViewBinding().loadingTextView.setVisibility(View.GONE);
                deviceInfoFragment.getViewBinding().contentView.setVisibility(View.VISIBLE);
                deviceInfoFragment.getViewBinding().actionView.setVisibility(View.VISIBLE);
                return;
        }
    }

    public DeviceInfoRunnable(DeviceInfoFragment deviceInfoFragment, int i) {
        this.mode = i;
        this.fragment = deviceInfoFragment;
    }
}
