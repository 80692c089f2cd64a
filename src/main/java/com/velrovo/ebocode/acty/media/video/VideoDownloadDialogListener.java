/*
 * Runs when the download button of the video prompt is pressed and starts a VideoDownloadTask that
 * carries this listener's URL and directory.
 */
package com.velrovo.ebocode.acty.media.video;

import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.umeng.umzid.pro.j90;

public class VideoDownloadDialogListener implements OnDialogButtonClickListener {
    public final VideoItemClickListener listener;
    public final String url;
    public final String dirPath;

    public VideoDownloadDialogListener(VideoItemClickListener listener, String url, String dirPath) {
        this.listener = listener;
        this.url = url;
        this.dirPath = dirPath;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        System.out.println("下载被点击了");
        // Non-video items arrive with both strings empty, so for them nothing happens here apart
        // from returning false.
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(dirPath)){
            // The activity is read from the fragment field that the click listener sets on each
            // tap.
            this.listener.owner.activity.showDownloadProgressDialog();
            j90.a(new VideoDownloadTask(this), 0L);
        }
        return false;
    }
}
