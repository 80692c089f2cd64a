/*
 * Receives the outcome of the multipart avatar upload that AddPetCardActivity posts once the image
 * picker returns. It holds the PetCardPresenter that started the upload and reads both the log tag
 * and the current page from it. Whatever the upload's outcome, completion ends with the page
 * getting an empty UI message, which follows the loading message the activity sent before
 * compressing the image.
 */
package com.velrovo.ebocode.acty.collar;

import android.util.Log;


import com.velrovo.ebocode.base.BaseActivity;

import app.util2.Logger2;

import org.xutils.common.Callback;

import contract.PetCardView;

/**
 * Avatar upload callback. Only onFinished() touches the page. The other methods just log, and onSuccess
 * does not check the response code.
 */
class AddPetCardPresenter$4 implements Callback.CommonCallback<String> {
    /**
     * This is the presenter that started the upload; the callback reads the log tag and the
     * current page from it.
     */
    public final PetCardPresenter presenter;

    public AddPetCardPresenter$4(PetCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onFinished() {
        Logger2.log(Log.INFO, (String) presenter.tag, "上传完成：");
        // The page is looked up at completion time rather than captured earlier, so a page that is
        // already gone is simply skipped.
        Object page = presenter.getPage();
        if (page != null) {
            ((BaseActivity)((PetCardView)page)).sendEmptyUiMessage();
        }
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onCancelled(Callback.CancelledException cancelledException) {
        Logger2.log(Log.INFO, (String) presenter.tag, "取消上传：");
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onError(Throwable throwable, boolean z) {
        Logger2.log(Log.INFO, (String) presenter.tag, "请求失败：" + throwable.toString());
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onSuccess(String s) {
        // The body is only logged and is not parsed here.
        Logger2.log(Log.INFO, (String) presenter.tag, "请求结果：" + s);
    }
}
