/*
 * Runs a background loop that pulls encoded video frames from a channel's queue, hands them to
 * FFmpeg for decoding and rendering onto the channel's TextureView, and paces playback against the
 * audio player's buffered time. The constructor stores the channel, audio track and recorder.
 * start() raises the running flag before the loop begins, and stopThread() clears it and wakes the
 * loop. Each pass either processes one frame or waits briefly on m_ThreadDecodeVideo. Frames that
 * cannot keep up are dropped until the next I-frame through DropState. Decoded frames are also
 * passed to LocalRecording while it is recording. On exit the loop releases the Surface and the
 * decoder and clears the channel's view and size fields.
 */
package com.velrovo.cameralibrary.camera.thread;

import android.os.Environment;
import android.util.Log;
import android.view.Surface;

import com.velrovo.cameralibrary.camera.LocalRecording;
import com.velrovo.cameralibrary.camera.TAudioTrack;
import com.velrovo.cameralibrary.ffmpeg.FFmpeg;
import com.velrovo.cameralibrary.object.AVFrame;
import com.velrovo.cameralibrary.object.MyChannel;
import com.velrovo.cameralibrary.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThreadDecodeVideo extends Thread {
    public final String TAG_DEBUG = "Debug_" + ThreadDecodeVideo.class.getSimpleName();
    public final String TAG = "ThreadDecodeVideo";

    /**
     * Callback mode passed to openDecodeCallback; with this value the loop itself calls
     * nativeRenderFrame after each decode.
     */
    public final static int CALL_BACK_NULL = 0;

    public int callBackType = CALL_BACK_NULL;

    /**
     * Lock and monitor shared by the idle wait in run() and the notify in stopThread().
     */
    public final Object m_ThreadDecodeVideo = new Object();
    //线程停止运行标记
    public volatile boolean bIsRunning = false;

    /**
     * Frame-dropping state machine: in START, non-I-frames are discarded until an I-frame arrives,
     * which lets the decoder resume from a clean reference; a rendered frame resets it to DEFAULT.
     */
    public enum DropState {
        DEFAULT, //默认状态
        READY, //不满足同步条件下--准备开启丢帧
        START, //开启丢帧
    }

    /**
     * Public and read on each pass, so another thread may set READY; the loop promotes READY to
     * START the next time the queue is empty.
     */
    public DropState mDropState = DropState.DEFAULT;

    //音频播放器--根据输出缓冲区大小来同步视频帧
    public TAudioTrack mTAudioTrack = null;
    //当前处理的通道
    public MyChannel mAVChannel = null;

    public LocalRecording mLocalRecording = null;

    //提取出数据帧测试
    public File nowAudioRecv = null;
    public DataOutputStream dosBefore = null;
    public File nowAudioRecv2 = null;
    public DataOutputStream dosBefore2 = null;

    /**
     * Closes the first dump stream and forgets its file, so a later setFrameData call would
     * recreate the file from scratch.
     */
    private void closeStream() {
        if (dosBefore != null) {
            try {
                dosBefore.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            dosBefore = null;
            nowAudioRecv = null;
        }
    }

    /**
     * Same as closeStream for the second dump stream; both are called once when the decode loop
     * ends.
     */
    private void closeStream2() {
        if (dosBefore2 != null) {
            try {
                dosBefore2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            dosBefore2 = null;
            nowAudioRecv2 = null;
        }
    }

    /**
     * Lazily creates the dump file on first call: it deletes any existing file and opens a
     * buffered DataOutputStream. Every call then appends the raw bytes. Any write error is printed
     * and the stream is closed.
     */
    private void setFrameData(byte[] frmData) {
        if (nowAudioRecv == null) {
            nowAudioRecv = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koVideoRecv.h264");
            if (nowAudioRecv.exists()) {
                nowAudioRecv.delete();
            }
            Log.i(TAG, "删除文件");
            try {
                nowAudioRecv.createNewFile();
                Log.i(TAG, "创建文件");
            } catch (IOException e3) {
                Log.i(TAG, "未能创建");
            }
            try {
                FileOutputStream fosBefore = new FileOutputStream(nowAudioRecv);
                BufferedOutputStream bosBefore = new BufferedOutputStream(fosBefore);
                dosBefore = new DataOutputStream(bosBefore);
            } catch (Throwable e1) {
                e1.printStackTrace();
                if (dosBefore != null) {
                    try {
                        dosBefore.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        try {
            if (dosBefore != null) {
                dosBefore.write(frmData);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (dosBefore != null) {
                try {
                    dosBefore.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

    }

    /**
     * Twin of setFrameData writing to a separate file and stream pair, so two frame sequences can
     * be captured side by side.
     */
    private void setFrameData2(byte[] frmData) {
        if (nowAudioRecv2 == null) {
            nowAudioRecv2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koVideoRecv2.h264");
            if (nowAudioRecv2.exists()) {
                nowAudioRecv2.delete();
            }
            Log.i(TAG, "删除文件");
            try {
                nowAudioRecv2.createNewFile();
                Log.i(TAG, "创建文件");
            } catch (IOException e3) {
                Log.i(TAG, "未能创建");
            }
            try {
                FileOutputStream fosBefore = new FileOutputStream(nowAudioRecv2);
                BufferedOutputStream bosBefore = new BufferedOutputStream(fosBefore);
                dosBefore2 = new DataOutputStream(bosBefore);
            } catch (Throwable e1) {
                e1.printStackTrace();
                if (dosBefore2 != null) {
                    try {
                        dosBefore2.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        try {
            if (dosBefore2 != null) {
                dosBefore2.write(frmData);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (dosBefore2 != null) {
                try {
                    dosBefore2.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    //构造函数
    public ThreadDecodeVideo(MyChannel curChannel, TAudioTrack tTempAudioTrack, LocalRecording tLocalRecording) {
        // Only stores references; no decoding resources are created until run() executes on the
        // new thread.
        this.mAVChannel = curChannel;
        this.mTAudioTrack = tTempAudioTrack;
        this.mLocalRecording = tLocalRecording;
    }

    @Override
    public synchronized void start() {
        // The flag must be set before super.start(); run() never sets it, and otherwise the while
        // loop could see false and exit at once.
        bIsRunning = true;
        super.start();
    }

    @Override
    public void run() {
        LogUtils.I(TAG, "AVChannel:" + mAVChannel.getChannel() + ",===ThreadSoftwareDecodeVideo start=== " + mAVChannel.getChannel());

        System.gc();

        // Resets the per-channel rendered-frame counter, which is incremented once for each frame
        // shown below.
        mAVChannel.VideoFPS = 0;

        FFmpeg ffmpeg = new FFmpeg();
        //视频宽高
        int[] wh = new int[2];

        //渲染的surface
        Surface mRender = null;

        //上一个帧编号
        long preFrmNo = -1;
        AVFrame tempAVFrame = null;

        //每一帧显示多长时间
        int nCurrFrmSleep = 0;
        long nDecLastTick = 0;

        //上一帧播放超出的毫秒数
        int nTimeoutMs = 0;

        if (mAVChannel != null) {
            // Discards frames queued before this thread started, so playback begins from fresh
            // data. The channel must already be non-null here, because the log line above
            // dereferences it.
            mAVChannel.VideoFrameQueue.removeAll();
        }

        //所有的缓存时间
        int nAllBufTime = 0;

        //视频缓存队列几帧
        int nVideoFrameCount = 0;

        //视频缓存总时间
        int nTotalVideoBuffer = 0;

        // Each pass handles at most one frame; stopThread() ends the loop, and a frame already
        // being decoded or slept on is finished first.
        while (bIsRunning) {

            //获取缓存队列数据帧个数
            nVideoFrameCount = 0;
            if (mAVChannel != null && mAVChannel.VideoFrameQueue != null) {
                nVideoFrameCount = mAVChannel.VideoFrameQueue.getCount();
            }

            if (nVideoFrameCount > 0) {

                //从数据队列中取出一帧
                tempAVFrame = mAVChannel.VideoFrameQueue.removeHead();
                if (tempAVFrame == null) {
                    // The count was positive but the head came back null, so the pass restarts and
                    // re-reads the count.
                    continue;
                }

                //视频帧数据大小
                int frmSize = tempAVFrame.getFrmSize();

                if (mDropState == DropState.START) {
                    //开启丢帧--从下一个I帧开始解码
                    boolean bIFrame = tempAVFrame.isIFrame();
                    if (!bIFrame) {
                        //丢弃帧--不渲染
                        LogUtils.D(TAG, "丢帧--从下一个I帧开始解   iFrame:" + bIFrame);
                        // The frame is skipped without being decoded or recorded, and its data is
                        // not cleared.
                        continue;
                    }
                }

                //计算每一帧间隔时间，进行“帧速度”和“播放速度”同步
                int nDecFPS = mAVChannel.VideoAllFPS;  //当前的最大帧率
                if (nDecFPS != 0) {
                    // Frame interval in milliseconds, e.g. 25 fps gives 40. When the FPS is 0 the
                    // previous interval is kept, and on the first frames that is 0.
                    nCurrFrmSleep = 1000 / nDecFPS;
                }

                //根据播放器缓冲空间大小修正时间
                int nAudioBufferTime = 0;
                if (mTAudioTrack != null) {
                    nAudioBufferTime = mTAudioTrack.getAudioBuffTime();
                }


                //总视频缓冲时间（毫秒）
                nTotalVideoBuffer = nVideoFrameCount * nCurrFrmSleep;
                // Sync budget: one second plus the audio buffered time, minus the queued video
                // time and one frame. Example: 10 frames at 40 ms with 200 ms of audio gives 1000
                // + 200 - 400 - 40 = 760.
                nAllBufTime = 1000 + nAudioBufferTime - nTotalVideoBuffer - nCurrFrmSleep;

                // Drop triggers only on a P-frame when the budget is negative and over 1.5 s of
                // video is queued. Example: 50 frames × 40 = 2000 and no audio gives 1000 - 2000 -
                // 40 = -1040, so dropping starts and this frame is not rendered.
                if (nAllBufTime < 0 && !tempAVFrame.isIFrame() && nTotalVideoBuffer > 1500) {
                    mDropState = DropState.START;
                    LogUtils.I(TAG_DEBUG, "AVChannel:" + mAVChannel.getChannel() + " ,每帧同步时间小于0，并且是P帧，视频缓存总时间大于1.5秒，就触发丢帧机制");
                } else if (preFrmNo != tempAVFrame.getFrmNo()) {
                    //对比上一帧发现视频帧发生了变化
                    preFrmNo = tempAVFrame.getFrmNo();

                    //进行视频的渲染操作
                    mDropState = DropState.DEFAULT;   //设置为这一帧开始解码

                    //桥接底层解码渲染
                    if (mAVChannel.getmTextureView() != null && mAVChannel.getmTextureView().getSurfaceTexture() != null) {
                        // The decoder is (re)started only when the channel flags a change and a
                        // SurfaceTexture exists. Any previous decode session is stopped and its
                        // Surface released first, so only one Surface is ever bound.
                        if (mAVChannel.ismIsChanged()) {
                            mAVChannel.setmIsChanged(false);
                            if (mRender != null) {
                                ffmpeg.stopVideoDecode(ffmpeg.b);
                                mRender.release();
                            }
                            // The codec id of the current frame decides the decoder type. Because
                            // the restart happens only here, a codec change needs mIsChanged set
                            // by the channel.
                            ffmpeg.b = ffmpeg.startVideoDecode(tempAVFrame.getCodecId(), 0);
                            ffmpeg.openDecodeCallback(ffmpeg.b, callBackType);
                            LogUtils.I(TAG, "AVChannel:" + mAVChannel.getChannel() + ",---开始解码--- CodecId:" + (int) tempAVFrame.getCodecId());
                            mRender = new Surface(mAVChannel.getmTextureView().getSurfaceTexture());
                            ffmpeg.setSurface(ffmpeg.b, mRender);
                        }
                    }

                    if (frmSize > 0) {
                        long tick = System.currentTimeMillis();
                        //提取出帧数据
                        byte[] pDecData = tempAVFrame.frmData;
                        int nDecLen = pDecData.length;
                        //实施渲染--底层影响解码和渲染等过程
                        ffmpeg.decodeOneFrame(ffmpeg.b, pDecData, nDecLen, wh);

                        //解析到视频帧，获取到视频宽度
                        int w = wh[0];
                        int h = wh[1];
                        mAVChannel.mVideoWith = w;
                        mAVChannel.mVideoHeight = h;
                        if (w > 0 && h > 0) {
                            //没有回调时直接渲染
                            if (callBackType == CALL_BACK_NULL) {
                                ffmpeg.nativeRenderFrame(ffmpeg.b, null, null, null, 0, 0, true);
                            }

                            //过程中 耗时多长
                            long tock = System.currentTimeMillis();
                            long time = (tock - tick);

                            // When decode and render take 32 ms or less, the thread may sleep. A
                            // slower frame carries its overrun in nTimeoutMs, which shortens the
                            // next sleep.
                            if (time <= 32) {
                                //现在睡眠
                                if (nAllBufTime > 0) {
                                    int nNeedSleep = 0;
                                    if (mAVChannel.VideoAllFPS == 0) {
                                        //还没有真实帧率--目标帧间隔时间-解码耗时
                                        nNeedSleep = (nAllBufTime) - (int) time;
                                    } else {
                                        //理论需要播放的时间   减去  解码耗时（解码耗时（毫秒））  减去上一帧的超时间（nTimeoutMs）
                                        //得到当前需要睡眠的时长
                                        nNeedSleep = (nAllBufTime / mAVChannel.VideoAllFPS) - (int) time - nTimeoutMs;
                                        nTimeoutMs = 0;
                                    }

                                    // Sleep is clamped to 0..nCurrFrmSleep, so one frame never
                                    // waits longer than a single frame interval.
                                    if (nNeedSleep < 0) {
                                        nNeedSleep = 0;
                                    } else {
                                        if (nNeedSleep > nCurrFrmSleep) {
                                            nNeedSleep = nCurrFrmSleep;
                                        }
                                    }

                                    try {
                                        sleep(nNeedSleep);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                //耗时操作--睡眠时
                                nTimeoutMs = (int) time - 32;
                            }

                            // Three counters advance only for frames that decoded to a non-zero
                            // size.
                            mAVChannel.VideoFPS++; //每个通道的帧率

                            //全局帧率加1
                            mAVChannel.setnFlowTotalFPSCount(mAVChannel.getnFlowTotalFPSCount() + 1);
                            //每秒显示帧数加1
                            mAVChannel.setnDispFrmPreSec(mAVChannel.getnDispFrmPreSec() + 1);

                            //解码循环的结束时间
                            long nNowTick = System.currentTimeMillis();

                            //60秒刷新一次时钟
                            if ((nNowTick - nDecLastTick) > 60000) {
                                nDecLastTick = nNowTick;
                            }
                        }
                        //------渲染结束-------

                        if (mLocalRecording != null && mLocalRecording.isRecording()) {
                            // Recording uses the original encoded bytes and runs even if decoding
                            // produced no size. It is skipped only when frmSize is 0.
                            mLocalRecording.recordVideoFrame(tempAVFrame.frmData, frmSize, tempAVFrame.isIFrame());
                        }
                    }
                    //释放数据
                    tempAVFrame.frmData = null;
                }

            } else {
                //没有数据--wait
                if (mDropState == DropState.READY) {
                    //认为这一帧开始执行丢帧机制
                    mDropState = DropState.START;//开启丢帧
                }

                //没有取到数据wait
                try {
                    synchronized (m_ThreadDecodeVideo) {
                        // The bounded 10 ms wait means the loop rechecks the queue and the flag
                        // even without a notify.
                        m_ThreadDecodeVideo.wait(10);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Shutdown releases the Surface before stopping the decoder and clears the channel's
        // recording-init flag.
        if (mRender != null) {
            mRender.release();
        }

        closeStream();
        closeStream2();

        //释放全局变量
        if (mAVChannel.mLocalRecording != null && mAVChannel.mLocalRecording.isInitEncode()) {
            mAVChannel.mLocalRecording.setInitEncode(false);
        }
        // Called only when startVideoDecode returned a non-zero value during this run; the result
        // is stored in ffmpeg.a.
        if (ffmpeg.b != 0L) {
            ffmpeg.a = ffmpeg.nativeStartRecorder(false, ffmpeg.b);
        }

        //关闭解码
        ffmpeg.stopVideoDecode(ffmpeg.b);
        //解码停止后，textureView赋值null
        mAVChannel.setmTextureView(null);
        // The size is reset to 0 together with the view, so readers see no active video after
        // exit.
        mAVChannel.mVideoWith = 0;
        mAVChannel.mVideoHeight = 0;

        //释放没用到的内存
        System.gc();
        LogUtils.I(TAG, "AVChannel:" + mAVChannel.getChannel() + ",===ThreadSoftwareDecodeVideo exit=== " + mAVChannel.getChannel());
    }

    public void stopThread() {
        // The flag is volatile, so the loop sees the change on its next check. The notify cuts
        // short an idle wait instead of letting the 10 ms timeout run out.
        bIsRunning = false;
        //线程等待中  需要让线程继续运行并检查 bIsRunning 后停止
        //把本线程唤醒--
        synchronized (m_ThreadDecodeVideo) {
            m_ThreadDecodeVideo.notify();
        }
    }

}
