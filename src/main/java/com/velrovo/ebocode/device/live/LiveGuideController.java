/*
 * Decides, when constructed, whether the live-view guide appears, using a boolean stored under
 * isUserGuideView in MMKV (the shared MmkvStore instance, else the default one). If the flag is
 * unset, it reports state 1 through onStateChanged and enters the first lazily built scene. It
 * then checks that the guide layout has five required child views, sets up a four-page indicator
 * and a click listener, and starts looping hand and point animations. If the flag is set, it hides
 * the layout and reports -1. hideGuide also hides and reports -1, then stores the flag as true, so
 * later constructions take the hide path.
 */
package com.velrovo.ebocode.device.live;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.MyCircleIndicator;
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding;
import com.zenlero.ebo.intl.R;
import com.tencent.mmkv.MMKV;
import common.MmkvStore;
import functions.UnaryInvoker;

public final class LiveGuideController {
    public final boolean enabled;
    public final ActivityDeviceLiveBinding binding;
    public final Context activity;
    /** Same as activity; the click handler reads it under this name. */
    public final Context context;
    /**
     * Receives 1 when the guide is shown and -1 when it is hidden.
     */
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onStateChanged;
    /**
     * Number of guide pages; the same value 4 is passed to the indicator setup below.
     */
    public final int count;
    /**
     * Each scene is built by its factory on the first getValue call; the constructor only reads
     * the first one.
     */
    public final kotlin.Lazy sceneLazy;
    public final kotlin.Lazy scene2Lazy;
    public final kotlin.Lazy handLazy;
    public final kotlin.Lazy pointLazy;

    public LiveGuideController(boolean enabled, ActivityDeviceLiveBinding liveBinding, DeviceLiveActivity activity,
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onStateChanged) {
        this.enabled = enabled;
        binding = liveBinding;
        this.activity = activity;
        this.context = activity;
        this.onStateChanged = onStateChanged;
        count = 4;
        sceneLazy = kotlin.LazyKt.lazy(new GuideScene1Factory(this));
        scene2Lazy = kotlin.LazyKt.lazy(new GuideScene2Factory(this));
        handLazy = kotlin.LazyKt.lazy(new GuideScene3Factory(this));
        pointLazy = kotlin.LazyKt.lazy(new GuideScene4Factory(this));
        // Uses the default MMKV instance when the shared store is null; the key defaults to false,
        // so an absent key leads to the guide being shown.
        MMKV mmkv = MmkvStore.mmkv;
        boolean guideShown = (mmkv == null ? MMKV.defaultMMKV() : mmkv).getBoolean("isUserGuideView", false);
        View guideLayout = liveBinding.guideLayout;
        if (!guideShown) {
            // Show guide
            onStateChanged.invoke(Integer.valueOf(1));
            TransitionManager.go((Scene) sceneLazy.getValue(), new GuideTransition());
            // missingId always holds the id currently being looked up, so the first absent view in
            // the nested checks is the one named in the exception; for example, a missing
            // guide_handbg1 reports that resource.
            int missingId = R.id.circleIndicator3;
            MyCircleIndicator indicator = (MyCircleIndicator) ViewBindings.findChildViewById(guideLayout, R.id.circleIndicator3);
            if (indicator != null) {
                missingId = R.id.guide_handImg;
                View handIv = (AppCompatImageView) ViewBindings.findChildViewById(guideLayout, R.id.guide_handImg);
                if (handIv != null) {
                    missingId = R.id.guide_handbg1;
                    View pointBg = ViewBindings.findChildViewById(guideLayout, R.id.guide_handbg1);
                    if (pointBg != null) {
                        missingId = R.id.guide_handbg2;
                        // guide_handbg2 is only checked for presence; no reference to it is kept.
                        if (ViewBindings.findChildViewById(guideLayout, R.id.guide_handbg2) != null) {
                            missingId = R.id.guide_tipStartTv;
                            if ((TextView) ViewBindings.findChildViewById(guideLayout, R.id.guide_tipStartTv) != null) {
                                // Four pages, starting at index 0.
                                indicator.setup(4, 0);
                                // The click listener starts at step 0 and receives both the layout
                                // and this controller.
                                guideLayout.setOnClickListener(new GuideClickListener(guideLayout, this, 0));
                                Animation handAnim = AnimationUtils.loadAnimation(handIv.getContext(),
                                        R.anim.translate_guide_hand);
                                // INFINITE with REVERSE makes the hand play forward and backward
                                // until the animation is cleared.
                                handAnim.setRepeatCount(Animation.INFINITE);
                                handAnim.setRepeatMode(Animation.REVERSE);
                                handIv.startAnimation(handAnim);
                                Animation pointAnim = AnimationUtils.loadAnimation(pointBg.getContext(),
                                        R.anim.scale_guide_point);
                                pointAnim.setRepeatCount(Animation.INFINITE);
                                pointAnim.setRepeatMode(Animation.REVERSE);
                                pointBg.startAnimation(pointAnim);
                                Color.parseColor("#33000000");
                                // Returning here keeps the hide path below for the case where the
                                // flag was already set.
                                return;
                            }
                        }
                    }
                }
            }
            // 引导布局缺少必需的子视图
            String resourceName = guideLayout.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // 直接隐藏
        guideLayout.setVisibility(View.GONE);
        // -1 marks the hidden state, the same value hideGuide sends.
        onStateChanged.invoke(Integer.valueOf(-1));
        Color.parseColor("#33000000");
    }

    /**
     * Static helper that takes the controller explicitly; the flag is written only after the
     * layout is hidden and the state is reported.
     */
    public static final void hideGuide(LiveGuideController controller) {
        controller.binding.guideLayout.setVisibility(View.GONE);
        Integer hidden = -1;
        controller.onStateChanged.invoke(hidden);
        // 持久化第一次显示过了
        MMKV mmkv = MmkvStore.mmkv;
        (mmkv == null ? MMKV.defaultMMKV() : mmkv).encode("isUserGuideView", true);
    }
}
