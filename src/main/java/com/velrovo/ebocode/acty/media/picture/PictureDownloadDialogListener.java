/*
 * Runs when the download button of the picture prompt is pressed and starts a PictureDownloadTask
 * that carries this listener's URL and target directory.
 */
package com.velrovo.ebocode.acty.media.picture;

import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.umeng.umzid.pro.j90;

public class PictureDownloadDialogListener implements OnDialogButtonClickListener {
    public final PictureItemClickListener listener;
    public final String url;
    public final String dirPath;
    public PictureDownloadDialogListener(PictureItemClickListener listener,String url,String dirPath) {
        this.listener = listener;
        this.url = url;
        this.dirPath = dirPath;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        System.out.println("下载被点击了");
        // Both strings must be non-empty; otherwise no progress dialog is shown and no task is
        // handed to j90.a.
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(dirPath)){
            // Reaching the activity through listener.owner relies on the click listener having
            // stored it on the fragment before the prompt was built.
            this.listener.owner.activity.showDownloadProgressDialog();
            j90.a(new PictureDownloadTask(this),0L);
        }
        return false;
    }
}
