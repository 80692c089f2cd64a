/*
 * One dialog-cancel listener whose kind decides what cancelling does to target. Depending on kind,
 * it logs, aborts a compose, discards created clips and reattaches a presenter, resumes a preview,
 * or tears down a captcha's view. target must be of the type that kind's case casts to, or
 * onCancel throws ClassCastException. Kinds 2 and 3 both set the shared CoroutineUtils.cancelled
 * flag before acting on their activity.
 */
package com.velrovo.ebocode.base;

import android.content.DialogInterface;

import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.netease.nis.captcha.Captcha;

import app.util2.Logger2;
import app.task.CoroutineUtils;

public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * Kinds 0 to 3 have their own case; any other value takes the captcha path in default.
     */
    public final int kind;

    public final Object target;

    public CancelListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // Kind 0 only logs. target must be a BaseActivity.
                Logger2.log(3, ((BaseActivity) this.target).tag, "部分权限获取失败，正常功能受到影响");
                break;
            // target must be an EditChooseFragment, and false is passed straight to cancelCompose.
            case 1:
                ((EditChooseFragment) this.target).cancelCompose(false);
                break;
            case 2:
                EditClipActivity editClipActivity = (EditClipActivity) this.target;
                // The clip list is emptied before the flag is set and attachPresenter runs, so
                // both later steps see no created clips.
                editClipActivity.createdClips.clear();
                CoroutineUtils.cancelled = true;
                editClipActivity.attachPresenter();
                break;
            case 3:
                EditClipSingleActivity editClipSingleActivity = (EditClipSingleActivity) this.target;
                // Sets the same shared flag as kind 2, then resumes the preview without clearing
                // anything.
                CoroutineUtils.cancelled = true;
                editClipSingleActivity.resumePreview();
                break;
            default:
                // Logs, calls Captcha.a with true, then, only when Captcha.c(captcha) and its c()
                // are both non-null, stops loading, disables JavaScript, removes the "JSInterface"
                // bridge, clears history and removes child views on that c() result.
                com.netease.nis.captcha.c_2.a("TipDialog cancel", new Object[0]);
                Captcha captcha = (Captcha) this.target;
                Captcha.a(captcha, true);
                if (Captcha.c(captcha) != null && Captcha.c(captcha).c() != null) {
                    Captcha.c(captcha).c().stopLoading();
                    Captcha.c(captcha).c().getSettings().setJavaScriptEnabled(false);
                    Captcha.c(captcha).c().removeJavascriptInterface("JSInterface");
                    Captcha.c(captcha).c().clearHistory();
                    Captcha.c(captcha).c().removeAllViews();
                    break;
                }
                break;
        }
    }
}
