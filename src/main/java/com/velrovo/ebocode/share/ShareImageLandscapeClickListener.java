/*
 * Dispatches clicks on the landscape share-image screen, acting on ivThumbnailShare rather than a
 * preview view. Type 0 finishes the activity. Types 1 and 2 show the loading dialog, clear the
 * watermark close flag and launch CaptureLandscapeImageAction or SaveLandscapeImageAction on the
 * IO dispatcher in the lifecycle scope. Any other value enables the watermark and hides
 * waterLayout. The numbering differs from ShareImageClickListener, where the watermark toggle is
 * type 2. A rapid repeat click, as judged by ClickThrottle, returns without doing anything.
 */
package com.velrovo.ebocode.share;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velrovo.ebocode.databinding.ActivityShareImageLandscapeBinding;
import com.zenlero.lib.base.utils.ClickThrottle;

import coroutine.CoroutineLauncher;

public final class ShareImageLandscapeClickListener implements View.OnClickListener {
    // Selects which of the shared click bodies runs
    public final int type;
    public final ShareImageLandscapeAct activity;

    public ShareImageLandscapeClickListener(View view, ShareImageLandscapeAct shareImageLandscapeAct, int type) {
        this.type = type;
        this.activity = shareImageLandscapeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ShareImageLandscapeAct thisObj = this.activity;
        switch (type) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                thisObj.finish();
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                thisObj.getLoadingDialog().show();
                // The flag is cleared on the main thread before the IO job starts, so the job sees
                // the thumbnail already updated.
                thisObj.getViewBinding().ivThumbnailShare.setWaterMarkClose(false);
                // The lifecycle scope cancels this job if the activity is destroyed before it
                // finishes.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new CaptureLandscapeImageAction(thisObj), 2);
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                thisObj.getLoadingDialog().show();
                thisObj.getViewBinding().ivThumbnailShare.setWaterMarkClose(false);
                // Same preparation as type 1; only the launched action differs.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thisObj), kotlinx.coroutines.Dispatchers.getIO(), new SaveLandscapeImageAction(thisObj), 2);
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // The watermark is set on the thumbnail first, and then its entry layout is
                // hidden.
                thisObj.getViewBinding().ivThumbnailShare.setWaterMark(true);
                View waterLayout = thisObj.getViewBinding().waterLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(waterLayout, "mViewBinding.waterLayout");
                // INVISIBLE rather than GONE keeps the layout's space in place.
                waterLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
