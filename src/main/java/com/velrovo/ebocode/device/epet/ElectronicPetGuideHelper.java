/*
 * Decides at construction whether the electronic pet guide appears and, if so, starts it. It reads
 * the e_pet_guide flag from MMKV. When the flag is unset, it enters the intro scene, checks the
 * views that scene needs and hands okBt1 to ElectronicPetGuideClickListener. That listener walks
 * the later steps using this helper's binding, context and the two lazily built scenes. When the
 * flag is set, the guide layout is hidden at once.
 */
package com.velrovo.ebocode.device.epet;

import kotlin.jvm.internal.Intrinsics;

import common.MmkvStore;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.databinding.ActivityElectronicPetBinding;
import com.zenlero.ebo.intl.R;
import com.tencent.mmkv.MMKV;
import coroutine.CoroutineLauncher;

public final class ElectronicPetGuideHelper {

	public final ActivityElectronicPetBinding binding;
	public final Context context;
	public final kotlin.Lazy settingsScene;
	public final kotlin.Lazy guideScene;

	public ElectronicPetGuideHelper(ActivityElectronicPetBinding activityElectronicPetBinding, Context context) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityElectronicPetBinding, "electronicPetBinding");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
		this.binding = activityElectronicPetBinding;
		this.context = context;
		// The intro scene lives only in this local lazy and is built only when the guide is shown.
		// The click listener reads the other two scenes through the fields.
		kotlin.Lazy introScene = kotlin.LazyKt.lazy(new GuideScene1Factory(this));
		this.settingsScene = kotlin.LazyKt.lazy(new GuideScene2Factory(this));
		this.guideScene = kotlin.LazyKt.lazy(new GuideSceneFactory(this));
		MMKV mmkv = MmkvStore.mmkv;
		// The flag reads as false when nothing has been stored yet, so the guide shows until the
		// last step saves it.
		boolean guideShown = (mmkv == null ? MMKV.defaultMMKV() : mmkv).decodeBool("e_pet_guide", false);
		View guideView = activityElectronicPetBinding.mGuideLayout;
		// The guide is shown until it has been completed once
		if (!guideShown) {
			Scene scene = (Scene) introScene.getValue();
			AutoTransition autoTransition = new AutoTransition();
			TransitionManager.go(scene, autoTransition);
			// id always holds the view being checked, so the exception below names the first
			// missing one of the six.
			int id = R.id.msgTv;
			if ((TextView) ViewBindings.findChildViewById(guideView, R.id.msgTv) != null) {
				id = R.id.msgTv2;
				if ((TextView) ViewBindings.findChildViewById(guideView, R.id.msgTv2) != null) {
					id = R.id.msgTv3;
					if ((TextView) ViewBindings.findChildViewById(guideView, R.id.msgTv3) != null) {
						id = R.id.okBt1;
						Button button = (Button) ViewBindings.findChildViewById(guideView, R.id.okBt1);
						if (button != null) {
							id = R.id.titleTv;
							if ((TextView) ViewBindings.findChildViewById(guideView, R.id.titleTv) != null) {
								id = R.id.titleTv2;
								if ((TextView) ViewBindings.findChildViewById(guideView, R.id.titleTv2) != null) {
									// Wiring okBt1 is the only work left; the constructor returns
									// here without hiding the layout.
									button.setOnClickListener(new ElectronicPetGuideClickListener(button, this, 0));
									return;
								}
							}
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(guideView.getResources().getResourceName(id)));
		}
		// This line is reached only when the flag is set, because the other path either returns or
		// throws.
		guideView.setVisibility(View.GONE);
	}
}
