/*
 * Dispatches clicks on the portrait share-video screen by type, and each branch ignores a rapid
 * repeat click reported by ClickThrottle. Type 0 finishes the activity. Types 1 and 3 show the
 * loading dialog and run ShareVideoSaveTask or SaveCompletedTask on the IO dispatcher in the
 * lifecycle scope. Type 2 toggles mute through the constructor's view and the activity's
 * mediaPlayer, and updates voiceTv. Type 4 reveals the watermark layout, and any other value steps
 * the watermark close icon through a two-tap toggle.
 */
package com.velrovo.ebocode.share;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velrovo.ebocode.databinding.ActivityShareVideoBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import coroutine.CoroutineLauncher;

public final class ShareVideoClickListener implements View.OnClickListener {
    // Selects which of the shared click bodies runs
    public final int type;
    public final View targetView;
    public final ShareVideoAct activity;

    public ShareVideoClickListener(View view, ShareVideoAct shareVideoAct, int type) {
        this.type = type;
        this.targetView = view;
        this.activity = shareVideoAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityShareVideoBinding activityShareVideoBinding;
        String string;
        int type = this.type;
        // This flag is read only in the default branch. It starts false, so a close icon that is
        // INVISIBLE or GONE counts as hidden.
        boolean closeVisible = false;
        ShareVideoAct thisObj = this.activity;
        // The view given to the constructor, not the clicked view argument, holds the mute flag in
        // its selected state.
        View targetView = this.targetView;
        switch (type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    thisObj.finish();
                    break;
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    thisObj.getLoadingDialog().show();
                    // The dialog is shown first on the UI thread, and the task then runs on the IO
                    // dispatcher, where the lifecycle scope cancels it if the activity is
                    // destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new ShareVideoSaveTask(thisObj), 2);
                    break;
                }
                break;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    // The selected state flips first, and its new value chooses the branch.
                    // Example: from unselected, one tap makes it selected, sets volume 0,0 and
                    // shows txt_share_audio_on; a second tap sets volume 1,1 and shows
                    // txt_share_audio_off.
                    targetView.setSelected(!targetView.isSelected());
                    TextView tvSave = thisObj.getViewBinding().voiceTv;
                    if (targetView.isSelected()) {
                        // A null player is skipped, so before a player exists only the flag and
                        // the label change.
                        MediaPlayer player = thisObj.mediaPlayer;
                        if (player != null) {
                            player.setVolume(0.0f, 0.0f);
                        }
                        string = thisObj.getString(R.string.txt_share_audio_on);
                    } else {
                        MediaPlayer player2 = thisObj.mediaPlayer;
                        if (player2 != null) {
                            player2.setVolume(1.0f, 1.0f);
                        }
                        string = thisObj.getString(R.string.txt_share_audio_off);
                    }
                    // The label follows the selected flag, not the player, so it stays in step
                    // even when no player was present to mute.
                    tvSave.setText(string);
                    break;
                }
                break;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    thisObj.getLoadingDialog().show();
                    // Same sequence as type 1 with SaveCompletedTask as the launched work.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new SaveCompletedTask(thisObj), 2);
                    break;
                }
                break;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    activityShareVideoBinding = thisObj.getViewBinding();
                    View waterMarLayout = activityShareVideoBinding.waterMarLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarLayout, "mViewBinding.waterMarLayout");
                    // Show waterMarLayout and remove the close icon.
                    // addWaterLayout becomes INVISIBLE, which keeps its space.
                    waterMarLayout.setVisibility(View.VISIBLE);
                    View waterMarkCloseIv = thisObj.getViewBinding().waterMarkCloseIv;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarkCloseIv, "mViewBinding.waterMarkCloseIv");
                    // GONE also releases the close icon's space, unlike the INVISIBLE used for
                    // addWaterLayout below.
                    waterMarkCloseIv.setVisibility(View.GONE);
                    View addWaterLayout = thisObj.getViewBinding().addWaterLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addWaterLayout, "mViewBinding.addWaterLayout");
                    addWaterLayout.setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            default:
                // Two taps close the watermark. The first tap, with the close icon hidden, only
                // shows the icon. The next tap finds it VISIBLE, removes waterMarLayout and brings
                // addWaterLayout back. The icon itself stays visible, so a third tap takes that
                // second path again.
                if (!ClickThrottle.isRapidClick()) {
                    View waterMarkCloseIv2 = thisObj.getViewBinding().waterMarkCloseIv;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarkCloseIv2, "mViewBinding.waterMarkCloseIv");
                    if (waterMarkCloseIv2.getVisibility() == View.VISIBLE) {
                        closeVisible = true;
                    }
                    if (closeVisible) {
                        View waterMarLayout2 = thisObj.getViewBinding().waterMarLayout;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarLayout2, "mViewBinding.waterMarLayout");
                        waterMarLayout2.setVisibility(View.GONE);
                        View addWaterLayout2 = thisObj.getViewBinding().addWaterLayout;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addWaterLayout2, "mViewBinding.addWaterLayout");
                        // This reverses type 4's visibility changes except for the close icon,
                        // which remains VISIBLE.
                        addWaterLayout2.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        View waterMarkCloseIv3 = thisObj.getViewBinding().waterMarkCloseIv;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarkCloseIv3, "mViewBinding.waterMarkCloseIv");
                        waterMarkCloseIv3.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                break;
        }
    }
}
