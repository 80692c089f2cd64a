/*
 * Dispatches clicks on the landscape share-video screen by type, with every branch ignoring rapid
 * repeat clicks reported by ClickThrottle. Type 0 finishes the activity. Types 1 and 3 show the
 * loading dialog and launch PrepareVideoShareAction or DeleteVideoTempAction on the IO dispatcher
 * in the lifecycle scope. Type 2 flips mute using the constructor's view and the activity's
 * player, then updates voiceTv. Type 4 reveals the watermark layout and hides waterLayout, and any
 * other value runs the two-tap close-icon toggle. The type numbers follow the same layout as
 * ShareVideoClickListener.
 */
package com.velrovo.ebocode.share;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import coroutine.CoroutineLauncher;

public final class ShareVideoLandscapeClickListener implements View.OnClickListener {
    // Selects which of the shared click bodies runs
    public final int type;
    public final View targetView;
    public final ShareVideoLandscapeAct activity;

    public ShareVideoLandscapeClickListener(View view, ShareVideoLandscapeAct shareVideoLandscapeAct, int type) {
        this.type = type;
        this.targetView = view;
        this.activity = shareVideoLandscapeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityShareVideoLandscapeBinding activityShareVideoLandscapeBinding;
        String string;
        int type = this.type;
        // Used only by the default branch. Any visibility other than VISIBLE leaves it false, so
        // the close icon is treated as hidden.
        boolean closeVisible = false;
        ShareVideoLandscapeAct thisObj = this.activity;
        // The constructor's view, not the clicked view argument, carries the mute flag as its
        // selected state.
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
                    // The loading dialog appears before the action is queued on the IO dispatcher,
                    // and the lifecycle scope cancels the action if the activity is destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new PrepareVideoShareAction(thisObj), 2);
                    break;
                }
                break;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    // The flag is flipped before it is read. Example: selected true gives volume
                    // 0,0 and txt_share_audio_on; toggling back to false gives volume 1,1 and
                    // txt_share_audio_off.
                    targetView.setSelected(!targetView.isSelected());
                    TextView tvSave = thisObj.getViewBinding().voiceTv;
                    if (targetView.isSelected()) {
                        // The player field may be null, and then only the flag and voiceTv change.
                        // The landscape seek listener later reads mute from voiceCloseGroup when
                        // it restarts playback.
                        MediaPlayer mediaPlayer = thisObj.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(0.0f, 0.0f);
                        }
                        string = thisObj.getString(R.string.txt_share_audio_on);
                    } else {
                        MediaPlayer mediaPlayer2 = thisObj.player;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setVolume(1.0f, 1.0f);
                        }
                        string = thisObj.getString(R.string.txt_share_audio_off);
                    }
                    // The label is driven by the selected flag alone, so it matches the toggle
                    // whether or not a player was present.
                    tvSave.setText(string);
                    break;
                }
                break;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    thisObj.getLoadingDialog().show();
                    // Same dialog-then-launch sequence as type 1, with DeleteVideoTempAction as
                    // the launched work.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new DeleteVideoTempAction(thisObj), 2);
                    break;
                }
                break;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    activityShareVideoLandscapeBinding = thisObj.getViewBinding();
                    View waterMarLayout = activityShareVideoLandscapeBinding.waterMarLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarLayout, "mViewBinding.waterMarLayout");
                    // Show waterMarLayout and remove the close icon.
                    // water_layout is hidden with INVISIBLE, so it keeps its space.
                    waterMarLayout.setVisibility(View.VISIBLE);
                    View waterMarkCloseIv = thisObj.getViewBinding().waterMarkCloseIv;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterMarkCloseIv, "mViewBinding.waterMarkCloseIv");
                    // GONE frees the close icon's space, while waterLayout below keeps its space
                    // by becoming INVISIBLE.
                    waterMarkCloseIv.setVisibility(View.GONE);
                    View water_layout = thisObj.getViewBinding().waterLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(water_layout, "mViewBinding.waterLayout");
                    water_layout.setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            default:
                // Two-tap toggle. When the close icon is not VISIBLE, a tap only shows it and
                // returns. When it is VISIBLE, a tap hides waterMarLayout with GONE and restores
                // waterLayout, while the icon stays VISIBLE for the next tap.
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
                        View water_layout2 = thisObj.getViewBinding().waterLayout;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(water_layout2, "mViewBinding.waterLayout");
                        // Undoes type 4's changes to waterMarLayout and waterLayout; the close
                        // icon is left as it was.
                        water_layout2.setVisibility(View.VISIBLE);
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
