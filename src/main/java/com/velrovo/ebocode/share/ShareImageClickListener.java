/*
 * Dispatches clicks on the portrait share-image screen by type. Type 0 closes the activity. Types
 * 1 and 3+ show the loading dialog, clear the watermark close flag on the preview image and run a
 * capture job on the IO dispatcher in the activity's lifecycle scope. Type 2 turns the watermark
 * on and hides the watermark layout. Each branch first asks ClickThrottle and does nothing on a
 * rapid repeat click.
 */
package com.velrovo.ebocode.share;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velrovo.ebocode.databinding.ActivityShareImageBinding;
import com.zenlero.lib.base.utils.ClickThrottle;

import coroutine.CoroutineLauncher;

public final class ShareImageClickListener implements View.OnClickListener {
    // Selects which of the shared click bodies runs
    public final int type;
    public final ShareImageAct activity;

    public ShareImageClickListener(View view, ShareImageAct shareImageAct, int type) {
        this.type = type;
        this.activity = shareImageAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ShareImageAct thisObj = this.activity;
        switch (type) {
            case 0:
                if (ClickThrottle.isRapidClick()) break;
                thisObj.finish();
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) break;
                // The dialog is shown on the UI thread before the job is launched, so it is
                // already on screen while the background work runs.
                thisObj.getLoadingDialog().show();
                // The close flag is cleared before launching, so the IO job starts against a
                // preview that is already updated.
                thisObj.getViewBinding().mPreviewImageView.setWaterMarkClose(false);
                // lifecycleScope cancels the job when the activity is destroyed, so the capture
                // cannot outlive the screen.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new ShareImageCaptureJob(thisObj), 2);
                break;
            case 2:
                if (ClickThrottle.isRapidClick()) break;
                // The watermark is enabled before waterLayout is hidden, so the flag is set by the
                // time the layout disappears.
                thisObj.getViewBinding().mPreviewImageView.setWaterMark(true);
                View waterLayout = thisObj.getViewBinding().waterLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterLayout, "mViewBinding.waterLayout");
                // INVISIBLE hides the layout but keeps its space, unlike GONE.
                waterLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                if (ClickThrottle.isRapidClick()) break;
                thisObj.getLoadingDialog().show();
                thisObj.getViewBinding().mPreviewImageView.setWaterMarkClose(false);
                // Same steps as type 1, but it launches CaptureImageAction instead of
                // ShareImageCaptureJob.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new CaptureImageAction(thisObj), 2);
                break;
        }
    }
}
