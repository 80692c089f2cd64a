/*
 * When run, this Runnable passes the URL and directory held by its PictureDownloadDialogListener
 * to the owning fragment's downloader through its k method.
 */
package com.velrovo.ebocode.acty.media.picture;

public class PictureDownloadTask implements Runnable {


    public final PictureDownloadDialogListener dialogListener;

    public PictureDownloadTask(PictureDownloadDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        this.dialogListener.listener.owner.downloader.k(this.dialogListener.url,this.dialogListener.dirPath);
    }
}
