/*
 * Handles the OK button of the download dialog. Given a non-empty download key and save directory,
 * it shows the activity's download progress dialog and then passes a DownloadRunnable to j90.a
 * with 0L.
 */
package com.velrovo.ebocode.acty.media.all;

import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.umeng.umzid.pro.j90;

public class DownloadClickListener implements OnDialogButtonClickListener {
    public final ItemClickListener listener;
    public final String downloadKey;
    public final String saveDir;

    public DownloadClickListener(ItemClickListener listener, String downloadKey, String saveDir) {
        super();
        this.listener = listener;
        this.downloadKey = downloadKey;
        this.saveDir = saveDir;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        System.out.println("下载被点击了");
        // An empty key or directory ends here without a progress dialog or download; this includes
        // the empty dir ItemClickListener uses for a type that is neither video nor picture.
        if(TextUtils.isEmpty(downloadKey)||TextUtils.isEmpty(saveDir)) return false;
        listener.fragment.activity.showDownloadProgressDialog();
        //开始下载
        DownloadRunnable mRunnable = new DownloadRunnable(this);
        j90.a(mRunnable, 0L);
        return false;
    }
}
