/*
 * Moves the electronic pet guide from one step to the next as its buttons are pressed. The guide
 * helper wires okBt1 to type 0. Type 0 enters the settings scene and wires okBt2 to type 1. Type 1
 * enters the next scene and wires okBt3 to the last type, which hides the guide and stores
 * e_pet_guide. Each step drops rapid clicks. Each view lookup runs after TransitionManager.go, so
 * it searches the guide layout as the new scene left it.
 */
package com.velrovo.ebocode.device.epet;

import common.MmkvStore;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.tencent.mmkv.MMKV;
import coroutine.CoroutineLauncher;

public final class ElectronicPetGuideClickListener implements View.OnClickListener {

	public final int type;
	public final ElectronicPetGuideHelper helper;
	@Override
	public final void onClick(View view) {
		ElectronicPetGuideHelper electronicPetGuideHelper = this.helper;
		switch (this.type) {
			case 0:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				Scene scene = (Scene) electronicPetGuideHelper.settingsScene.getValue();
				AutoTransition autoTransition = new AutoTransition();
				// AutoTransition animates the change from the previous guide step into this scene.
				TransitionManager.go(scene, autoTransition);
				View guideView = electronicPetGuideHelper.binding.mGuideLayout;
				// Id of the first required view that is missing
				int id = R.id.backIv;
				// Nothing is wired or styled unless all eight views exist, although the scene has
				// already changed by then.
				if ((Space) ViewBindings.findChildViewById(guideView, R.id.backIv) != null) {
					id = R.id.emailIv;
					if ((AppCompatImageView) ViewBindings.findChildViewById(guideView, R.id.emailIv) != null) {
						id = R.id.emailTipsTv;
						TextView emailTipsTv = (TextView) ViewBindings.findChildViewById(guideView, R.id.emailTipsTv);
						if (emailTipsTv != null) {
							id = R.id.okBt2;
							Button button = (Button) ViewBindings.findChildViewById(guideView, R.id.okBt2);
							if (button != null) {
								id = R.id.setBgIv;
								if ((AppCompatImageView) ViewBindings.findChildViewById(guideView, R.id.setBgIv) != null) {
									id = R.id.setBgTipsTv;
									TextView setBgTipsTv = (TextView) ViewBindings.findChildViewById(guideView, R.id.setBgTipsTv);
									if (setBgTipsTv != null) {
										id = R.id.setIv;
										if ((AppCompatImageView) ViewBindings.findChildViewById(guideView, R.id.setIv) != null) {
											id = R.id.setTipsTv;
											TextView setTipsTv = (TextView) ViewBindings.findChildViewById(guideView, R.id.setTipsTv);
											if (setTipsTv != null) {
												// The new listener carries type 1, so the next press
												// on okBt2 moves the guide one step further.
												button.setOnClickListener(new ElectronicPetGuideClickListener(button, electronicPetGuideHelper, 1));
												Context context = electronicPetGuideHelper.context;
												// Each tip text gets its own bubble drawable,
												// because SpeechBubbleDrawable builds its path from
												// the bounds of the single view it is drawn on.
												setTipsTv.setBackground(new SpeechBubbleDrawable(context));
												setBgTipsTv.setBackground(new SpeechBubbleDrawable(context));
												emailTipsTv.setBackground(new SpeechBubbleDrawable(context));
												return;
											}
										}
									}
								}
							}
						}
					}
				}
				// Reaching this line means a required view is absent. The exception reports that
				// view's resource name.
				throw new NullPointerException("Missing required view with ID: ".concat(guideView.getResources().getResourceName(id)));
			case 1:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				Scene scene2 = (Scene) electronicPetGuideHelper.guideScene.getValue();
				AutoTransition autoTransition2 = new AutoTransition();
				TransitionManager.go(scene2, autoTransition2);
				View guideView2 = electronicPetGuideHelper.binding.mGuideLayout;
				// This scene needs only okBt3.
				Button button2 = (Button) ViewBindings.findChildViewById(guideView2, R.id.okBt3);
				if (button2 != null) {
					button2.setOnClickListener(new ElectronicPetGuideClickListener(button2, electronicPetGuideHelper, 2));
					return;
				}
				throw new NullPointerException("Missing required view with ID: ".concat(guideView2.getResources().getResourceName(R.id.okBt3)));
			default:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				// Last step: once a click passes the throttle, hiding the layout and saving the
				// flag end the guide.
				View guideView3 = electronicPetGuideHelper.binding.mGuideLayout;
				// The guide no longer takes space or input.
				guideView3.setVisibility(View.GONE);
				// The flag is written to MmkvStore's instance, or to the default MMKV while that
				// is null. That is the same place the ElectronicPetGuideHelper constructor reads
				// it from, so the guide is not started again.
				MMKV mmkv = MmkvStore.mmkv;
				(mmkv == null ? MMKV.defaultMMKV() : mmkv).encode("e_pet_guide", true);
				return;
		}
	}

	public ElectronicPetGuideClickListener(Button button, ElectronicPetGuideHelper electronicPetGuideHelper, int i) {
		this.type = i;
		this.helper = electronicPetGuideHelper;
	}
}
