/*
 * Passes the key and directory held by its DownloadClickListener to the fragment's mediaLoader.k,
 * reaching the fragment through listener.fragment.
 */
package com.velrovo.ebocode.acty.media.all;

public class DownloadRunnable implements Runnable {
    public final DownloadClickListener clickListener;

    public DownloadRunnable(DownloadClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.listener.fragment.mediaLoader.k(clickListener.downloadKey, clickListener.saveDir);
    }
}
