package com.velrovo.ebocode.device.files2;

import android.os.Handler;
import android.util.SparseArray;

import app.mavlink.MediaPaths;
import app.media3.MediaFilesHelper;
import app.task.CoroutineUtils;
import com.velrovo.ebocode.camera.CameraSession;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper;
import com.velrovo.ebocode.device.files.viewModel.ResultCallback;
import kotlin.jvm.internal.Intrinsics;


import app.util2.Logger2;

import java.io.RandomAccessFile;

import coroutine.CoroutineLauncher;




public final class FtpManager {
    public final kotlin.Lazy<android.os.Handler> handler$delegate;
    public volatile boolean running;
    public int avIndex = -1;
    public int sessionId = -1;
    public String currentListPath = "";
    /** Device uid stored on the parsed media entries. */
    public String uid = "";
    public String currentFilePath = "";
    public int sequence;
    public int pageIndex;
    public int fileIndex;
    public volatile int state;
    public kotlinx.coroutines.Job job;
    public RandomAccessFile file;
    public FtpHeader pendingPacket;
    public int lastResult;
    public ResultCallback callback;
    public MediaItemWrapper currentTask;
    public kotlinx.coroutines.CoroutineScope scope;

    public FtpManager() {
        this.handler$delegate = kotlin.LazyKt.lazy(HandlerProviderKt.getHandler());
        this.lastResult = -1;
    }

    public final void listFiles(String listPath) {
        if (this.state != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.currentListPath = listPath;
        FtpHeader header = new FtpHeader();
        header.opcode = 3;
        header.session = 0;
        header.offset = this.pageIndex;

        byte[] bytes = listPath.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length + 1;
        header.size = length;
        header.payload = bytes;
        sendPacket(header, 5000L);
    }

    public final void sendPacket(FtpHeader packet, long timeout) {
        int sq = this.sequence + 1;
        this.sequence = sq;
        if (sq > 32767) {
            this.sequence = 0;
        }
        packet.seqNumber = (short) this.sequence;
        this.pendingPacket = packet;

        kotlinx.coroutines.Job previousJob = this.job;
        if (previousJob != null) {
            previousJob.cancel((java.util.concurrent.CancellationException) null);
        }

        kotlinx.coroutines.CoroutineScope currentScope = this.scope;
        this.job = currentScope != null ? FtpConnectRetryCoroutineKt.launchRetryConnect(this, currentScope, timeout) : null;
    }

    public final void requestNextFiles() {
        this.fileIndex++;
        this.pageIndex = 0;
        SparseArray<String> sparseArray = MediaPaths.PATHS;
        int size = sparseArray.size();
        Logger2.log(6, "TuTkFtpManager", "getNextFiles:" + this.fileIndex);
        int i = this.fileIndex;
        if (i < size) {
            String str = sparseArray.get(i);
            Intrinsics.checkNotNullExpressionValue(str, "listPath");
            listFiles(str);
            return;
        }
        this.state = 0;
        MediaFilesHelper.sortAndPostList();
        MediaFilesHelper.countLiveData.postValue(1);
    }

    public final void stop() {
        this.handler$delegate.getValue().removeCallbacksAndMessages(null);
        kotlinx.coroutines.CoroutineScope currentScope = this.scope;
        if (currentScope != null) {
            CoroutineUtils.cancelScope(currentScope);
        }

        running = false;
        int oldAvIndex = this.avIndex;
        int oldSessionId = this.sessionId;
        this.avIndex = -1;
        this.sessionId = -1;
        AvClientStopperKt.stopAvClient(oldAvIndex, oldSessionId);
    }

    public final void finishSingleFile(boolean success, FtpHeader response) {
        if (this.state != 5) {
            return;
        }
        this.state = 0;
        byte[] payload = response.payload;
        String str1 = payload != null ? new String(payload, java.nio.charset.StandardCharsets.UTF_8) : null;
        String str2 = str1 != null ? str1.split("\u0000", -1)[0] : null;
        int login = 0;
        MediaItemWrapper mediaItemWrapper = this.currentTask;
        this.currentTask = null;
        boolean blankMd5 = str2 == null || str2.trim().isEmpty();
        if (!success || blankMd5) {
            ResultCallback resultCallback = this.callback;
            this.callback = null;
            if (resultCallback != null) {
                resultCallback.onResult(-2);
                return;
            }
            return;
        }
        if (mediaItemWrapper != null) {
            ResultCallback resultCallback2 = this.callback;
            this.callback = null;

            Logger2.log(6, "TuTkFtpManager", "finishDownSingleFile md5:" + mediaItemWrapper.mediaItemInfo.getFileName() + " " + str2 + " " + mediaItemWrapper.fileState.offset + " " + mediaItemWrapper.mediaItemInfo.getFileSize());
            int i = mediaItemWrapper.fileState.offset;
            if (i > 0 && i == mediaItemWrapper.mediaItemInfo.getFileSize() && Intrinsics.areEqual(str2, com.velrovo.ebocode.device.files.viewModel.FtpSession.fileMd5(mediaItemWrapper.thumbnail.getValue()))) {
                if (mediaItemWrapper.isAvailable()) {
                    mediaItemWrapper.fileState.state = 2;
                } else if (mediaItemWrapper.mediaItemInfo.getMediaType() != 1) {
                    mediaItemWrapper.fileState.state = 2;
                } else {
                    MediaFilesHelper.itemChangedLiveData.getClass();
                    if (MediaFilesHelper.convertAviToMp4(mediaItemWrapper.mediaItemInfo.getDownloadFilePath(), mediaItemWrapper.mediaItemInfo.getResultFilePath())) {
                        mediaItemWrapper.fileState.videoDuration = CoroutineUtils.getVideoDuration(mediaItemWrapper.mediaItemInfo.getResultFilePath());
                        mediaItemWrapper.fileState.state = 2;
                    } else {
                        mediaItemWrapper.fileState.offset = 0;
                        mediaItemWrapper.fileState.state = 3;

                        MediaFilesHelper.deleteMediaItem(mediaItemWrapper);
                        login = -2;
                    }
                }
            } else {
                int i2 = mediaItemWrapper.fileState.offset;
                if (i2 <= 0 || i2 < mediaItemWrapper.mediaItemInfo.getFileSize()) {
                    mediaItemWrapper.fileState.state = 1;
                } else {
                    mediaItemWrapper.fileState.state = 3;
                    mediaItemWrapper.fileState.offset = 0;
                    MediaFilesHelper.deleteMediaItem(mediaItemWrapper);
                }
                login = -2;
            }

            MediaFilesHelper.saveToDatabase(mediaItemWrapper);
            MediaFilesHelper.updateMediaItem(mediaItemWrapper);
            if (resultCallback2 != null) {
                resultCallback2.onResult(login);
            }
        }
    }

    public final void notifyResult(boolean useCloud) {
        if (this.state != 3) {
            return;
        }
        this.state = 0;
        ResultCallback resultCallback = this.callback;
        this.callback = null;
        if (useCloud) {
            if (resultCallback != null) {
                resultCallback.onResult(0);
            }
        } else if (resultCallback != null) {
            resultCallback.onResult(-2);
        }
    }
}
