/*
 * When run, this Runnable hands the URL and directory from its VideoDownloadDialogListener to the
 * video fragment's downloader through its k method.
 */
package com.velrovo.ebocode.acty.media.video;

public class VideoDownloadTask implements Runnable {


        public final VideoDownloadDialogListener dialogListener;

        public VideoDownloadTask(VideoDownloadDialogListener dialogListener) {
            this.dialogListener = dialogListener;
        }

        @Override
        public void run() {
            this.dialogListener.listener.owner.downloader.k(this.dialogListener.url,this.dialogListener.dirPath);
        }
    }
