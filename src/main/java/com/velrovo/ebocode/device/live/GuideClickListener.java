/*
 * Runs a guide laid over the live view as a chain of taps. Each accepted tap opens the next guide
 * scene, binds that scene's views, builds its list of tips and starts the hint animations. The
 * last scene's controls close the guide. One listener class serves every step: the step number
 * given at construction picks the branch. Each scene branch installs a new listener for the
 * following step on the same guide layout, so taps walk through 0, 1 and 2, then end in 3, 4 or 5.
 * All shared state lives in the LiveGuideController passed in: its binding, context, lazily built
 * scenes, indicator count, enabled flag and state callback.
 */
package com.velrovo.ebocode.device.live;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.DeferredAction;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.EPetGuideBgLayout;
import com.velrovo.ebocode.custom.MyCircleIndicator;
import com.velrovo.ebocode.custom.joy.JoystickLeftRightView;
import com.velrovo.ebocode.custom.joy.JoystickTopBottomView;
import com.velrovo.ebocode.databinding.LiveGuideScene2Binding;
import com.velrovo.ebocode.databinding.LiveGuideScene3Binding;
import com.velrovo.ebocode.databinding.LiveGuideScene4Binding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import java.util.ArrayList;

/**
 * A new instance is created for every step, so a listener never changes its own step; moving
 * forward means replacing the listener on the view.
 */
public final class GuideClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Steps 0, 1 and 2 open scenes two, three and four. Step 3 only
     * hides the guide. Step 4 and every other value hide the layout, hide the guide and report -2.
     */
    public final int step;
    /**
     * Shared by every listener in the chain. Each step reads the same binding, context, scenes,
     * count and enabled flag from it and reports through its onStateChanged callback.
     */
    public final LiveGuideController helper;

    @Override
    public final void onClick(View view) {
        // Every branch first asks ClickThrottle whether the tap came too fast. When it did, the
        // branch returns with no state report, no scene change and no listener swap, so the guide
        // stays on its current step.
        switch (this.step) {
            case 0: {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Reports the new state 2 before the transition runs, so the callback fires even
                // if the view lookup below later throws.
                this.helper.onStateChanged.invoke(2);
                // TransitionManager.go enters the scene at once and animates afterwards. Because
                // of this, the lookups that follow find the views of the new scene rather than the
                // old one, and they must stay after this call.
                TransitionManager.go((Scene) this.helper.scene2Lazy.getValue(), new GuideTransition());
                // The same guide layout object serves as the root for every scene and every step.
                // Setting a click listener on it later replaces the listener that is running now.
                EPetGuideBgLayout guideBgLayout = this.helper.binding.guideLayout;
                // Assigned only on a break out of the block below, and read only by the throw that
                // follows the block.
                int missingId;
                // Bind the views of the scene now shown; a missing view fails like generated view binding
                lookup:
                {
                    // Checks run in this fixed order, and the first missing id is the one
                    // reported. If both the indicator and the exit button are absent, only the
                    // indicator's id appears in the exception.
                    MyCircleIndicator myCircleIndicator = ViewBindings.findChildViewById(guideBgLayout, R.id.circleIndicator3);
                    if (myCircleIndicator == null) {
                        missingId = R.id.circleIndicator3;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnExit);
                    if (appCompatImageView3 == null) {
                        missingId = R.id.guide_btnExit;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnLight);
                    if (appCompatImageView == null) {
                        missingId = R.id.guide_btnLight;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnRecord);
                    if (appCompatImageView8 == null) {
                        missingId = R.id.guide_btnRecord;
                        break lookup;
                    }
                    // Some ids, such as the two settings views here, are checked for presence but
                    // not kept or bound. The scene still fails if its layout lacks them.
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSeting) == null) {
                        missingId = R.id.guide_btnSeting;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSeting_bottom) == null) {
                        missingId = R.id.guide_btnSeting_bottom;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnShots);
                    if (appCompatImageView4 == null) {
                        missingId = R.id.guide_btnShots;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSound);
                    if (appCompatImageView7 == null) {
                        missingId = R.id.guide_btnSound;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSpeak);
                    if (appCompatImageView5 == null) {
                        missingId = R.id.guide_btnSpeak;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnTrack);
                    if (appCompatImageView2 == null) {
                        missingId = R.id.guide_btnTrack;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handImg);
                    if (appCompatImageView6 == null) {
                        missingId = R.id.guide_handImg;
                        break lookup;
                    }
                    View view3 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handbg1);
                    if (view3 == null) {
                        missingId = R.id.guide_handbg1;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handbg2) == null) {
                        missingId = R.id.guide_handbg2;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_imageViewCharging);
                    if (appCompatImageView9 == null) {
                        missingId = R.id.guide_imageViewCharging;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQuality) == null) {
                        missingId = R.id.guide_videoQuality;
                        break lookup;
                    }
                    FrameLayout frameLayout = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQualityLayout);
                    if (frameLayout == null) {
                        missingId = R.id.guide_videoQualityLayout;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQualityLayoutTvTemp) == null) {
                        missingId = R.id.guide_videoQualityLayoutTvTemp;
                        break lookup;
                    }
                    NewGuideView newGuideView = ViewBindings.findChildViewById(guideBgLayout, R.id.newGuideView);
                    if (newGuideView == null) {
                        missingId = R.id.newGuideView;
                        break lookup;
                    }
                    // Built only once every lookup above has succeeded, so none of its view
                    // arguments is null. The guide layout is passed twice, in the first and the
                    // second-to-last positions.
                    LiveGuideScene2Binding bind = new LiveGuideScene2Binding(guideBgLayout, myCircleIndicator,
                            appCompatImageView3, appCompatImageView, appCompatImageView8, appCompatImageView4,
                            appCompatImageView7, appCompatImageView5, appCompatImageView2, appCompatImageView6, view3,
                            appCompatImageView9, frameLayout, guideBgLayout, newGuideView);
                    // The second argument is this scene's position in the indicator: 1 here, then
                    // 2 and 3 in the next two scenes, all against the same helper.count.
                    myCircleIndicator.updateIndicator(this.helper.count, 1);
                    // When helper.enabled is true, the light button is set to GONE in every
                    // scene. Its tip stays in the list with the view hidden.
                    if (this.helper.enabled) {
                        appCompatImageView.setVisibility(View.GONE);
                    }
                    // Each label comes from helper.context, so the text follows that context's
                    // locale and resources.
                    String string = this.helper.context.getString(R.string.txt_user_guide_exit);
                    String string2 = this.helper.context.getString(R.string.txt_tracking_mode_title);
                    String string3 = this.helper.context.getString(R.string.txt_laser);
                    String string4 = this.helper.context.getString(R.string.txt_user_guide_shoot);
                    String string5 = this.helper.context.getString(R.string.txt_record);
                    String string6 = this.helper.context.getString(R.string.txt_microphone);
                    String string7 = this.helper.context.getString(R.string.txt_user_guide_mute);
                    String string8 = this.helper.context.getString(R.string.txt_user_guide_quality);
                    String string9 = this.helper.context.getString(R.string.txt_user_guide_power);
                    // Holds nine tips, one per view, in the order they are passed to the guide
                    // view. The exit button is first and the charging image is last. Copying into
                    // a new ArrayList gives the receiver a resizable list instead of the
                    // fixed-size view that Arrays.asList returns.
                    ArrayList tipsList = new java.util.ArrayList<>(java.util.Arrays.asList(new TipsInfo[]{new TipsInfo(appCompatImageView3, string, -1, 80), new TipsInfo(appCompatImageView2, string2, -1, 240), new TipsInfo(appCompatImageView, string3, -1, 240), new TipsInfo(appCompatImageView4, string4, -1, 240), new TipsInfo(appCompatImageView8, string5, -1, 240), new TipsInfo(appCompatImageView5, string6, -1, 240), new TipsInfo(appCompatImageView7, string7, -1, 240), new TipsInfo(frameLayout, string8, -1, 240), new TipsInfo(appCompatImageView9, string9, -1, 240)}));
                    // The binding and tips are handed over in a posted runnable. It runs later
                    // from the guide view's message queue rather than inside this click. The
                    // leading argument is 18 here, 19 and 20 in the next two scenes.
                    newGuideView.post(new DeferredAction(18, bind, tipsList));
                    // Replaces this step-0 listener, so the next accepted tap on the background
                    // runs the step-1 branch instead of reopening scene two.
                    guideBgLayout.setOnClickListener(new GuideClickListener(guideBgLayout, this.helper, 1));
                    Animation loadAnimation = AnimationUtils.loadAnimation(appCompatImageView6.getContext(), R.anim.translate_guide_hand);
                    // The animation repeats forever and plays back and forth.
                    // It keeps running until the view is removed or the animation is
                    // cleared.
                    loadAnimation.setRepeatCount(Animation.INFINITE);
                    loadAnimation.setRepeatMode(Animation.REVERSE);
                    appCompatImageView6.startAnimation(loadAnimation);
                    // Uses the same infinite back-and-forth setup as the hand, but applies the
                    // point animation to the guide_handbg1 view.
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(view3.getContext(), R.anim.scale_guide_point);
                    loadAnimation2.setRepeatCount(Animation.INFINITE);
                    loadAnimation2.setRepeatMode(Animation.REVERSE);
                    view3.startAnimation(loadAnimation2);
                    // Returning here skips the throw below. The throw is reached only when a
                    // lookup breaks out of the block.
                    return;
                }
                // The message carries the full resource name of the missing id, in the form
                // package:id/guide_btnTrack when that view was absent. If the id has no resource
                // entry, getResourceName throws its own not-found exception instead.
                throw new NullPointerException("Missing required view with ID: ".concat(guideBgLayout.getResources().getResourceName(missingId)));
            }
            case 1: {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // State 3 is reported as the third scene opens, again before its transition and
                // lookups.
                this.helper.onStateChanged.invoke(3);
                // Opens the scene held by handLazy. Its layout must contain the joysticks, the
                // four numbered buttons, the avatar and the skill view looked up below.
                TransitionManager.go((Scene) this.helper.handLazy.getValue(), new GuideTransition());
                EPetGuideBgLayout guideBgLayout = this.helper.binding.guideLayout;
                int missingId;
                // Bind the views of the scene now shown; a missing view fails like generated view binding
                lookup:
                {
                    MyCircleIndicator myCircleIndicator2 = ViewBindings.findChildViewById(guideBgLayout, R.id.circleIndicator3);
                    if (myCircleIndicator2 == null) {
                        missingId = R.id.circleIndicator3;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn2);
                    if (appCompatImageView16 == null) {
                        missingId = R.id.guide_btn2;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView17 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn3);
                    if (appCompatImageView17 == null) {
                        missingId = R.id.guide_btn3;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView18 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn4);
                    if (appCompatImageView18 == null) {
                        missingId = R.id.guide_btn4;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView19 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn6);
                    if (appCompatImageView19 == null) {
                        missingId = R.id.guide_btn6;
                        break lookup;
                    }
                    // Exit, record, settings, shots, sound, speak and track are only checked in
                    // this scene. They are not bound or given tips.
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnExit) == null) {
                        missingId = R.id.guide_btnExit;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnLight);
                    if (appCompatImageView10 == null) {
                        missingId = R.id.guide_btnLight;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnRecord) == null) {
                        missingId = R.id.guide_btnRecord;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSeting) == null) {
                        missingId = R.id.guide_btnSeting;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSeting_bottom) == null) {
                        missingId = R.id.guide_btnSeting_bottom;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnShots) == null) {
                        missingId = R.id.guide_btnShots;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSound) == null) {
                        missingId = R.id.guide_btnSound;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSpeak) == null) {
                        missingId = R.id.guide_btnSpeak;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnTrack) == null) {
                        missingId = R.id.guide_btnTrack;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handImg);
                    if (appCompatImageView14 == null) {
                        missingId = R.id.guide_handImg;
                        break lookup;
                    }
                    View view6 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handbg1);
                    if (view6 == null) {
                        missingId = R.id.guide_handbg1;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handbg2) == null) {
                        missingId = R.id.guide_handbg2;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_imageViewCharging) == null) {
                        missingId = R.id.guide_imageViewCharging;
                        break lookup;
                    }
                    JoystickLeftRightView joystickLeftRightView = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_joystickLeftRightView);
                    if (joystickLeftRightView == null) {
                        missingId = R.id.guide_joystickLeftRightView;
                        break lookup;
                    }
                    JoystickTopBottomView joystickTopBottomView = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_joystickTopBottomView);
                    if (joystickTopBottomView == null) {
                        missingId = R.id.guide_joystickTopBottomView;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_takePhotoTypeImg);
                    if (appCompatImageView12 == null) {
                        missingId = R.id.guide_takePhotoTypeImg;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView11 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_taskImg);
                    if (appCompatImageView11 == null) {
                        missingId = R.id.guide_taskImg;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQuality) == null) {
                        missingId = R.id.guide_videoQuality;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQualityLayout) == null) {
                        missingId = R.id.guide_videoQualityLayout;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView29 = ViewBindings.findChildViewById(guideBgLayout, R.id.mAvatarIconLayout);
                    if (appCompatImageView29 == null) {
                        missingId = R.id.mAvatarIconLayout;
                        break lookup;
                    }
                    NewGuideView newGuideView2 = ViewBindings.findChildViewById(guideBgLayout, R.id.newGuideView);
                    if (newGuideView2 == null) {
                        missingId = R.id.newGuideView;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView30 = ViewBindings.findChildViewById(guideBgLayout, R.id.skillView);
                    if (appCompatImageView30 == null) {
                        missingId = R.id.skillView;
                        break lookup;
                    }
                    // Like the scene-two binding, this is created only after every lookup has
                    // passed, and the guide layout appears twice among its arguments.
                    LiveGuideScene3Binding bind2 = new LiveGuideScene3Binding(guideBgLayout, myCircleIndicator2,
                            appCompatImageView16, appCompatImageView17, appCompatImageView18, appCompatImageView19,
                            appCompatImageView10, appCompatImageView14, view6, joystickLeftRightView,
                            joystickTopBottomView, appCompatImageView12, appCompatImageView11, appCompatImageView29,
                            guideBgLayout, newGuideView2, appCompatImageView30);
                    myCircleIndicator2.updateIndicator(this.helper.count, 2);
                    // Hides the light button for the same enabled flag as in scene two. The
                    // scene-three tips do not include that button.
                    if (this.helper.enabled) {
                        appCompatImageView10.setVisibility(View.GONE);
                    }
                    // Filled by index, so the tip order is fixed here. Task image first, then
                    // photo type, avatar, skill, the two joysticks, and the four numbered buttons
                    // last.
                    TipsInfo[] tipsInfoArr = new TipsInfo[10];
                    String string10 = this.helper.context.getString(R.string.txt_user_guide_action_status);
                    tipsInfoArr[0] = new TipsInfo(appCompatImageView11, string10, 2, 240);
                    String string11 = this.helper.context.getString(R.string.txt_shoot_mode_day);
                    String string12 = this.helper.context.getString(R.string.txt_shoot_mode_night);
                    String string13 = this.helper.context.getString(R.string.txt_auto_mode);
                    // Joins the day, night and auto labels with slashes. If they read "A", "B" and
                    // "C", the tip text is "A/B/C".
                    StringBuilder sb = new StringBuilder();
                    sb.append(string11);
                    sb.append('/');
                    sb.append(string12);
                    sb.append('/');
                    sb.append(string13);
                    tipsInfoArr[1] = new TipsInfo(appCompatImageView12, sb.toString(), 0, 240);
                    String string14 = this.helper.context.getString(R.string.txt_user_guide_online_user);
                    tipsInfoArr[2] = new TipsInfo(appCompatImageView29, string14, 0, 240);
                    String string15 = this.helper.context.getString(R.string.txt_pet_skills);
                    tipsInfoArr[3] = new TipsInfo(appCompatImageView30, string15, 0, 240);
                    String string16 = this.helper.context.getString(R.string.txt_steering_panel);
                    Resources resources = this.helper.context.getResources();
                    // Only this tip takes a fifth argument: the density times -18 plus 0.5. At a
                    // density of 2.0 that is -36 + 0.5, so -35.5 is passed. At 3.0 it is -53.5.
                    tipsInfoArr[4] = new TipsInfo(joystickTopBottomView, string16, 3, 160, resources.getDisplayMetrics().density * -18.0f + 0.5f);
                    // Both joysticks share the steering panel label. They differ only in the last
                    // one or two numeric arguments.
                    String string17 = this.helper.context.getString(R.string.txt_steering_panel);
                    tipsInfoArr[5] = new TipsInfo(joystickLeftRightView, string17, 3, 230);
                    String string18 = this.helper.context.getString(R.string.txt_user_guide_rush);
                    // The four numbered buttons come last, in the order 3, 4, 2 and 6. This order
                    // differs from the order of their lookups.
                    tipsInfoArr[6] = new TipsInfo(appCompatImageView17, string18, 1, 100);
                    String string19 = this.helper.context.getString(R.string.txt_shake);
                    tipsInfoArr[7] = new TipsInfo(appCompatImageView18, string19, 1, 100);
                    String string20 = this.helper.context.getString(R.string.txt_user_guide_circle);
                    tipsInfoArr[8] = new TipsInfo(appCompatImageView16, string20, 1, 100);
                    String string21 = this.helper.context.getString(R.string.txt_user_guide_recharge);
                    tipsInfoArr[9] = new TipsInfo(appCompatImageView19, string21, 1, 100);
                    // The same resizable copy as in scene two, this time holding all ten entries
                    // of the array.
                    ArrayList tipsList = new java.util.ArrayList<>(java.util.Arrays.asList(tipsInfoArr));
                    newGuideView2.post(new DeferredAction(19, bind2, tipsList));
                    // Advances the chain: the next accepted background tap runs the step-2 branch.
                    guideBgLayout.setOnClickListener(new GuideClickListener(guideBgLayout, this.helper, 2));
                    // Restarts the hand and point animations on this scene's views. These are
                    // fresh view objects after the transition, so the scene-two animations do not
                    // carry over.
                    Animation loadAnimation3 = AnimationUtils.loadAnimation(appCompatImageView14.getContext(), R.anim.translate_guide_hand);
                    loadAnimation3.setRepeatCount(Animation.INFINITE);
                    loadAnimation3.setRepeatMode(Animation.REVERSE);
                    appCompatImageView14.startAnimation(loadAnimation3);
                    Animation loadAnimation4 = AnimationUtils.loadAnimation(view6.getContext(), R.anim.scale_guide_point);
                    loadAnimation4.setRepeatCount(Animation.INFINITE);
                    loadAnimation4.setRepeatMode(Animation.REVERSE);
                    view6.startAnimation(loadAnimation4);
                    return;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(guideBgLayout.getResources().getResourceName(missingId)));
            }
            case 2: {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // State 4 is reported as the final scene opens.
                this.helper.onStateChanged.invoke(4);
                // Opens the scene held by pointLazy. This layout needs guide_tipEndTv, which only
                // this scene checks. It does not need guide_handbg1 or guide_handbg2.
                TransitionManager.go((Scene) this.helper.pointLazy.getValue(), new GuideTransition());
                EPetGuideBgLayout guideBgLayout = this.helper.binding.guideLayout;
                int missingId;
                // Bind the views of the scene now shown; a missing view fails like generated view binding
                lookup:
                {
                    MyCircleIndicator myCircleIndicator3 = ViewBindings.findChildViewById(guideBgLayout, R.id.circleIndicator3);
                    if (myCircleIndicator3 == null) {
                        missingId = R.id.circleIndicator3;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn2) == null) {
                        missingId = R.id.guide_btn2;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn3) == null) {
                        missingId = R.id.guide_btn3;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn4) == null) {
                        missingId = R.id.guide_btn4;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btn6) == null) {
                        missingId = R.id.guide_btn6;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnExit) == null) {
                        missingId = R.id.guide_btnExit;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView31 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnLight);
                    if (appCompatImageView31 == null) {
                        missingId = R.id.guide_btnLight;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnRecord) == null) {
                        missingId = R.id.guide_btnRecord;
                        break lookup;
                    }
                    // Unlike the earlier scenes, the settings button is kept here. It is bound,
                    // carries the only tip and gets its own click listener below.
                    AppCompatImageView appCompatImageView33 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSeting);
                    if (appCompatImageView33 == null) {
                        missingId = R.id.guide_btnSeting;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSeting_bottom) == null) {
                        missingId = R.id.guide_btnSeting_bottom;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnShots) == null) {
                        missingId = R.id.guide_btnShots;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSound) == null) {
                        missingId = R.id.guide_btnSound;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnSpeak) == null) {
                        missingId = R.id.guide_btnSpeak;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_btnTrack) == null) {
                        missingId = R.id.guide_btnTrack;
                        break lookup;
                    }
                    AppCompatImageView appCompatImageView32 = ViewBindings.findChildViewById(guideBgLayout, R.id.guide_handImg);
                    if (appCompatImageView32 == null) {
                        missingId = R.id.guide_handImg;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_imageViewCharging) == null) {
                        missingId = R.id.guide_imageViewCharging;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_joystickLeftRightView) == null) {
                        missingId = R.id.guide_joystickLeftRightView;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_joystickTopBottomView) == null) {
                        missingId = R.id.guide_joystickTopBottomView;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_takePhotoTypeImg) == null) {
                        missingId = R.id.guide_takePhotoTypeImg;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_taskImg) == null) {
                        missingId = R.id.guide_taskImg;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_tipEndTv) == null) {
                        missingId = R.id.guide_tipEndTv;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQuality) == null) {
                        missingId = R.id.guide_videoQuality;
                        break lookup;
                    }
                    if (ViewBindings.findChildViewById(guideBgLayout, R.id.guide_videoQualityLayout) == null) {
                        missingId = R.id.guide_videoQualityLayout;
                        break lookup;
                    }
                    NewGuideView newGuideView3 = ViewBindings.findChildViewById(guideBgLayout, R.id.newGuideView);
                    if (newGuideView3 == null) {
                        missingId = R.id.newGuideView;
                        break lookup;
                    }
                    // Binds only the light, settings and hand views plus the indicator and guide
                    // view. The other checked ids must exist but go unused.
                    LiveGuideScene4Binding bind3 = new LiveGuideScene4Binding(guideBgLayout, myCircleIndicator3,
                            appCompatImageView31, appCompatImageView33, appCompatImageView32, guideBgLayout, newGuideView3);
                    myCircleIndicator3.updateIndicator(this.helper.count, 3);
                    if (this.helper.enabled) {
                        appCompatImageView31.setVisibility(View.GONE);
                    }
                    // The list holds a single entry, for the settings button.
                    ArrayList tipsList = new java.util.ArrayList<>(java.util.Arrays.asList(new TipsInfo[]{new TipsInfo(appCompatImageView33, "", 0, 0)}));
                    newGuideView3.post(new DeferredAction(20, bind3, tipsList));
                    // Three listeners end the chain in different ways. A background tap goes to
                    // step 3, which only hides the guide. The settings button goes to step 4. The
                    // hand image goes to step 5, which falls through to the default branch and
                    // acts like step 4.
                    guideBgLayout.setOnClickListener(new GuideClickListener(guideBgLayout, this.helper, 3));
                    appCompatImageView33.setOnClickListener(new GuideClickListener(appCompatImageView33, this.helper, 4));
                    appCompatImageView32.setOnClickListener(new GuideClickListener(appCompatImageView32, this.helper, 5));
                    // Only the hand is animated in this scene. No point animation starts, because
                    // guide_handbg1 is not looked up here.
                    Animation loadAnimation5 = AnimationUtils.loadAnimation(appCompatImageView32.getContext(), R.anim.translate_guide_hand);
                    loadAnimation5.setRepeatCount(Animation.INFINITE);
                    loadAnimation5.setRepeatMode(Animation.REVERSE);
                    appCompatImageView32.startAnimation(loadAnimation5);
                    return;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(guideBgLayout.getResources().getResourceName(missingId)));
            }
            // Closes the guide from the background of the last scene. Unlike steps 4 and 5, it
            // neither sets the layout to GONE nor reports -2.
            case 3:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                LiveGuideController.hideGuide(this.helper);
                return;
            case 4:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // The background is set to GONE before hideGuide runs and before -2 is
                // reported. Anything that listens for -2 therefore already finds the guide hidden.
                this.helper.binding.guideLayout.setVisibility(View.GONE);
                // hideGuide runs as a static call on the shared controller, the same as in step 3.
                LiveGuideController.hideGuide(this.helper);
                this.helper.onStateChanged.invoke(-2);
                return;
            // Reached by step 5 from the hand image, and by any other step number. It does the
            // same three things, in the same order, as step 4.
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.helper.binding.guideLayout.setVisibility(View.GONE);
                LiveGuideController.hideGuide(this.helper);
                this.helper.onStateChanged.invoke(-2);
                return;
        }
    }

    /**
     * Stores the step and the shared controller. The chain starts when a listener for step 0 is
     * installed on a view, and each later step is created by the branch before it.
     */
    public GuideClickListener(View view, LiveGuideController liveGuideController, int i) {
        this.step = i;
        this.helper = liveGuideController;
    }
}
