/*
 * A TextureView that owns at most one decoding worker thread. initDecodeVideo builds and starts
 * the worker from a channel, audio track and recording. unInitDecodeVideo stops it and clears the
 * field, so a later init can start a fresh one. Both entry points are synchronized on the view.
 */
package com.velrovo.cameralibrary.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.velrovo.cameralibrary.camera.thread.ThreadDecodeVideo;
import com.velrovo.cameralibrary.object.MyChannel;
import com.velrovo.cameralibrary.utils.LogUtils;

public class MyTextureView extends TextureView {
    public final String TAG = "VideoTextureView";

    public MyTextureView(Context context) {
        super(context);
    }


    public MyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null means no worker is held; only startThred sets it and only stopThred clears it.
     */
    public ThreadDecodeVideo mThreadDecodeVideo = null;

    private void startThred(MyChannel myChannel, TAudioTrack audioTrack, LocalRecording recording) {
        // A second init while a worker exists is ignored, and that call's arguments are dropped.
        if (mThreadDecodeVideo == null) {
            LogUtils.I(TAG, " mThreadDecodeVide.start ");
            mThreadDecodeVideo = new ThreadDecodeVideo(myChannel, audioTrack, recording);
            mThreadDecodeVideo.start();
        }
    }

    private void stopThred() {
        if (mThreadDecodeVideo != null) {
            mThreadDecodeVideo.stopThread();
            try {
                // Waits at most 400 ms for the worker to end. The field is cleared afterwards even
                // if it is still running.
                mThreadDecodeVideo.join(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mThreadDecodeVideo = null;
        }
    }

    synchronized public void initDecodeVideo(MyChannel channel, TAudioTrack audioTrack, LocalRecording recording) {
        LogUtils.I(TAG, " initDecodeVideo ");
        startThred(channel, audioTrack, recording);
    }

    synchronized public void unInitDecodeVideo() {
        LogUtils.I(TAG, " unInitDecodeVideo ");
        stopThred();
    }
}
