/*
 * Shows one video channel on a TextureView and scales it to fit or fill the view. attachCamera
 * picks the yx entry whose channel matches from the camera's d.e list, and passes frameCallback to
 * rx.m. setTextureView is called on that entry once the surface is available and a camera is
 * attached, whichever happens last. Each frame for the attached channel is wrapped in an AVFrame
 * and appended to the entry's VideoFrameQueue. After any surface or attach reset, initDecodeVideo
 * runs before that frame is queued. setTransformMatrix then sizes the picture once and posts the
 * visible rectangle to mRectLv.
 */
package com.velrovo.ebocode.camera

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velrovo.cameralibrary.camera.MyTextureView
import com.velrovo.cameralibrary.`object`.AVFrame
import com.velrovo.cameralibrary.utils.LogUtils
import com.umeng.umzid.pro.rx
import com.umeng.umzid.pro.wx
import com.umeng.umzid.pro.yx

class SecurityTextureView : MyTextureView {
    private var camera: rx? = null

    private var cameraAttached = false
    private var viewAvailable = false

    private var avChannel: yx? = null
    /**
     * Cleared when the surface is destroyed; frames are dropped while it is false.
     */
    private var surfaceValid = true
    /**
     * While true, the next accepted frame clears the queue and restarts decoding; a new surface
     * and detachCamera both set it.
     */
    private var decoderReset = true
    private var hasFrame = false
    /**
     * true fills the view and crops the video, while false fits the whole video inside the view.
     * Changing it lets the next frame or size change recompute the matrix.
     */
    var fullMode = false
        set(value) {
            field = value
            setVideo = false
        }
    /**
     * 相机链接回调
     */
    var attachCallBack: ((Boolean) -> Unit)? = null
    /**
     * Set on the first accepted frame after an attach, at the moment attachCallBack receives true;
     * attachCamera and detachCamera reset it.
     */
    var attachOk = false
    /**
     * Receives the video's on-screen rectangle, in view coordinates, each time the matrix is
     * computed.
     */
    var mRectLv: MutableLiveData<RectF> = MutableLiveData<RectF>()

    constructor(context: Context) : super(context) {
        surfaceTextureListener = surfaceListener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        surfaceTextureListener = surfaceListener
    }


    /**
     * mCamera must not be null, because the !! throws. Switching to another channel detaches the
     * old one first. If no entry matches, camera is still stored but nothing is attached.
     */
    fun attachCamera(mCamera: rx?, channel: Int) {
        attachOk = false
        setVideo = false
        if (avChannel != null && avChannel?.channel != channel) {
            detachCamera()
        }
        camera = mCamera
        for (avChannel in mCamera!!.d.e) {
            if (avChannel.channel == channel) {
                this.avChannel = avChannel
                break
            }
        }
        if (avChannel == null) return
        LogUtils.I(
            "SecurityTextureView",
            "attachCamera."
        )
        rx.m(frameCallback)
        cameraAttached = true
        Log.i(
            "SecurityTextureView",
            "2 - isViewAvailable = $viewAvailable, isAttachCamera = $cameraAttached, mCamera = $camera"
        )
        // If the surface is not ready yet, onSurfaceTextureAvailable makes this call later
        // instead.
        if (viewAvailable && cameraAttached) {
            avChannel!!.setTextureView(this)
            Log.i("SecurityTextureView", "2 - 设置TextureView")
        }
    }


    fun detachCamera() {
        LogUtils.I(
            "SecurityTextureView",
            "deattachCamera."
        )
        rx.y(frameCallback)
        unInitDecodeVideo()
        cameraAttached = false
        decoderReset = false
        hasFrame = false
        decoderReset = true
        attachOk = false
        avChannel = null
    }

    var setVideo = false

    /**
     * Returns early without setting setVideo while either size is zero or negative, so a later
     * call can still apply the matrix.
     */
    fun setTransformMatrix(videoWith: Float, videoHeight: Float) {
        Log.e("SecurityTextureView", "setTransformMatrix: $videoWith  $videoHeight")
        if (videoWith<=0 || videoHeight<=0) return
        if (measuredWidth == 0 || measuredHeight == 0) return
        // Applied once per view size, mode and attach; later calls, including each frame, return
        // here while setVideo stays true.
        if (setVideo) return
        setVideo = true
        // Dividing the video size by the view size undoes TextureView's default stretch to its
        // bounds, so the content returns to the video's own aspect ratio around the centre.
        var widthRatio = videoWith / measuredWidth
        var heightRatio = videoHeight / measuredHeight
        val mMatrix = Matrix()
        mMatrix.preScale(widthRatio, heightRatio, width / 2.0f, height / 2.0f)

        val videoWidthQuarter: Float = measuredWidth / videoWith //视频宽度缩放到最终显示的view的宽度
        val videoHeightQuarter: Float = measuredHeight / videoHeight //视频高度缩放到最终显示的view的高度
        // For a 1080x1920 view and 1920x1080 video, fit gives min(0.5625, 1.778) = 0.5625 and a
        // 1080x607.5 picture. Fill gives 1.778 and a 3413x1920 picture cropped at the sides.
        var scale = if (fullMode) Math.max(videoWidthQuarter, videoHeightQuarter) else  Math.min(videoWidthQuarter, videoHeightQuarter) //大在屏幕上显示全屏，小则不全屏

        Log.e(TAG, "setTransformMatrix: $scale")

        mMatrix.postScale(scale, scale, width / 2.0f, height / 2.0f)

        setTransform(mMatrix)
        postInvalidate()

        val finalW = videoWith * scale
        val finalH = videoHeight * scale
        var rect = RectF()
        rect.set(0F, 0F, finalW, finalH)
        // Centres the rectangle. In the fit example the top edge is (1920 - 607.5) / 2 = 656.25;
        // in fill mode the offset turns negative.
        rect.offset((measuredWidth - finalW) / 2, (measuredHeight - finalH) / 2)
        mRectLv.postValue(rect)
    }

    /**
     * A new view size makes the old matrix wrong, so it is recomputed from the channel's last
     * known video size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setVideo = false
        avChannel?.let {
            setTransformMatrix(it.mVideoWith.toFloat(), it.mVideoHeight.toFloat())
        }
    }

    private val surfaceListener: SurfaceTextureListener = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            LogUtils.I(
                "SecurityTextureView",
                "surfaceCreated  isAttachCamera:" + cameraAttached + "  isViewAvailable:" + viewAvailable + "  mAVChannel:" + avChannel
            )
            viewAvailable = true
            surfaceValid = true
            decoderReset = true
            Log.i(
                "SecurityTextureView",
                "1 - isViewAvailable = $viewAvailable, isAttachCamera = $cameraAttached, mCamera = $camera"
            )
            if (viewAvailable && cameraAttached && avChannel != null) {
                avChannel!!.setTextureView(this@SecurityTextureView)
                Log.i("SecurityTextureView", "1 - 设置TextureView")
            }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            LogUtils.I(
                "SecurityTextureView",
                "surfaceDestroyed  mAVChannel:$avChannel"
            )
            surfaceValid = false
            unInitDecodeVideo()
            // Returning false leaves releasing the SurfaceTexture to the app rather than the view.
            return false
        }
    }

    private val frameCallback: wx = object : wx {
        override fun a(udid: String, channel: Int, first: Int, second: Int) {}
        override fun b(uid: String, channel: Int, value: Long, first: Int, second: Int, third: Int, fourth: Int) {}
        override fun c(uid: String, channel: Int, buf: ByteArray, frameNo: Int, pFrmInfoBuf: ByteArray, isIFrame: Boolean, extra: Int) {
            Log.e(TAG, "receiveFrameDataCallback: ")
            // Frames for any other channel, or frames that arrive while nothing is attached, are
            // logged and dropped.
            if (avChannel == null || avChannel!!.channel != channel) {
                LogUtils.E(
                    "SecurityTextureView",
                    "[receiveFrameDataCallback]-mAvChannel != avChannel UID: " + camera!!.d.h + ", this.mAvChannel: " + avChannel
                        .toString() + ", avChannel:" + channel
                )
                return
            }
            if (cameraAttached && surfaceValid) {
                if (!hasFrame) {
                    hasFrame = true
                }
                // After a new surface or attach, stale queued frames are removed and decoding is
                // restarted before this frame is queued.
                if (decoderReset) {
                    avChannel!!.VideoFrameQueue.removeAll()
                    if (camera != null) {
                        initDecodeVideo(
                            avChannel, camera!!.d.m,
                            camera!!.d.c(avChannel!!.channel)
                        )
                    }
                    decoderReset = false
                }
                val avFrame =
                    AVFrame(frameNo, 0.toByte(), pFrmInfoBuf, buf, buf.size)
                avFrame.receiveTime = System.currentTimeMillis()
                avChannel?.VideoFrameQueue?.addLast(avFrame)
                avChannel?.let {
                    // Called for every frame, but it returns early once setVideo is set. The
                    // matrix is therefore applied on the first frame whose video size is known.
                    setTransformMatrix(it.mVideoWith.toFloat(), it.mVideoHeight.toFloat())
                }
                // attachCallBack fires with true once per attach, on the first accepted frame.
                if (!attachOk) {
                    attachOk = true
                    attachCallBack?.invoke(true)
                }
            }
        }
    }

}
