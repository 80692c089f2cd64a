/*
 * Shows one device's decoded video in a TextureView and keeps the picture scaled and placed inside
 * the view. setTransformMatrix rebuilds mGestureMatrix from the video size and the measured view
 * size. The overridden setTransform then shifts that matrix so the content is centered or flush
 * with the view edges, and posts it to TextureView. onSizeChanged reapplies the stored video size.
 * stopDecoding can first turn the decoder's cached RGB565 frame into a bitmap through renderFrame,
 * then detaches the surface and the observer from DecoderManager.
 */
package com.velrovo.ebocode.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Observer
import com.velrovo.ebocode.base.ChangeObserver
import functions.UnaryInvoker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Logger2
import videodecode.DecoderManager
import videodecode.VideoSize

class VideoItemTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextureView(context, attrs, defStyleAttr) {
    companion object {
        val DEFAULT_MODE = 0
    }

    /**
     * While true, every touch goes to both detectors and is consumed; otherwise TextureView
     * handles it.
     */
    var mCanTouchScale = false
    @Suppress("UNCHECKED_CAST")
    var observer: Observer<VideoSize> = ChangeObserver(1, this) as Observer<VideoSize>
    var attachCallBack: UnaryInvoker? = null
    /**
     * This is the last video size accepted by setTransformMatrix, and onSizeChanged reapplies it.
     * While both values are 0, that call returns at once.
     */
    var mVideoWith = 0F
    var mVideoHeight = 0F
    var mSurface: Surface? = null
    var mStartDecode = false
    /**
     * When true, setTransformMatrix takes the larger ratio, so the video covers the view and is
     * cropped. When false, it takes the smaller ratio, so the video fits with bars.
     */
    var fullMode = true
    /** Set by the home card: true while the card is visible with a stream. */
    var defaultBgByStream = false

    fun renderFrame(deviceId: String) {
        var bitmap: Bitmap? = null
        if (deviceId == DecoderManager.decoderName) {
            val imgData = DecoderManager.cachedBytes
            val size: VideoSize = DecoderManager.videoSize
            if (imgData != null && size.width > 0 && size.height > 0) {
                val width: Int = size.width
                val heigth: Int = size.height
                val startIndex = 0
                val endIndex = imgData.size
                // Each pixel takes two bytes, and an odd last byte is dropped. createBitmap needs
                // at least width*height entries, so 1280x720 needs 1,843,200 bytes.
                val pixels = IntArray((endIndex - startIndex) / 2)
                var index0 = 0
                while (index0 < pixels.size) {
                    val index1 = startIndex + 2 * index0
                    val c0 = imgData[index1]
                    val c1 = imgData[index1 + 1]
                    // RGB565 pixel, low byte first
                    val temp = (c1.toInt() and 0xff) shl 8
                    val temp2 = c0.toInt() and 0xff
                    val ret = temp + temp2
                    // Each 5/6/5 field is widened to 8 bits with zero low bits. For example,
                    // 0xF800 gives r 248, 0x07E0 gives g 252, and 0x001F gives b 248.
                    val r = (ret and 0xF800) shr 8
                    val g = ret.and(0x07E0).shr(3)
                    val b = (ret and 0x001F).shl(3)
                    pixels[index0] = Color.rgb(r, g, b)
                    index0++
                }
                bitmap = Bitmap.createBitmap(pixels, width, heigth, Bitmap.Config.RGB_565)
            }
        }
        if (bitmap!=null){
            // The save runs in GlobalScope on IO, so it is not cancelled along with the view.
            GlobalScope.launch(Dispatchers.IO, block = BitmapCacheSaver(deviceId, this@VideoItemTextureView, bitmap))
        }

    }

    init {
        setSurfaceTextureListener(SurfaceTextureHandler(this, 0))
    }

    fun setTransformMatrix(videoWidth: Float, vieoHeight: Float) {
        Logger2.log(
            Log.ERROR,
            "VideoItemTextureView",
            "setTransformMatrix: " + videoWidth + "  " + vieoHeight
        )
        if (videoWidth <= 0 || vieoHeight <= 0) {
            return
        }
        // Before layout, the call returns before the video size is stored.
        if (measuredWidth == 0 || measuredHeight == 0) {
            return
        }
        this.mVideoWith = videoWidth
        this.mVideoHeight = vieoHeight
        mGestureMatrix.reset()
        // Undoes TextureView's default stretch to the view bounds, so the content takes the
        // video's own pixel size about the view center.
        mGestureMatrix.preScale(
            videoWidth / measuredWidth,
            vieoHeight / measuredHeight,
            width / 2F,
            height / 2F
        )
        val widthRatio: Float = measuredWidth.toFloat() / videoWidth
        val heigthRatio: Float = measuredHeight.toFloat() / vieoHeight
        // For a 1080x1920 view and a 1920x1080 video, the ratios are 0.5625 and 1.78. fullMode
        // takes 1.78, giving 3413x1920 cropped sideways; otherwise it takes 0.5625, giving
        // 1080x608 with bars top and bottom.
        val scale: Float = if (if (fullMode) widthRatio < heigthRatio else widthRatio > heigthRatio) {
            heigthRatio
        } else {
            widthRatio
        }
        // This is the smaller ratio over the larger, so it is never above 1; the example above
        // gives about 0.316.
        mMinScale = (if (widthRatio > heigthRatio) heigthRatio else widthRatio) / (if (widthRatio < heigthRatio) heigthRatio else widthRatio)
        Log.e("VideoItemTextureView", "setTransformMatrix: $scale")

        mGestureMatrix.postScale(scale, scale, width / 2F, height / 2F)
        setTransform(mGestureMatrix)
        postInvalidate()
    }

    fun stopDecoding(deviceId: String, saveBitmap: Boolean) {
        // renderFrame runs before the surface and observer are detached.
        if (saveBitmap) {
            renderFrame(deviceId)
        }
        DecoderManager.setSurface(null)
        DecoderManager.surfaceLiveDataView.removeObserver(observer)
        mStartDecode = false

    }

    /**
     * The detector is only built once a touch arrives while mCanTouchScale is set.
     */
    private val mGestureDetector by lazy(GestureDetectorProvider(context, this@VideoItemTextureView))
    private val mScaleGestureDetector by lazy(ScaleGestureDetectorProvider(context, this@VideoItemTextureView))
    val videoRect = RectF()
    val transformedRect = RectF()
    val clipRect = Rect()
    /**
     * setTransformMatrix rebuilds this matrix from scratch, and setTransform then translates the
     * same instance in place.
     */
    val mGestureMatrix = Matrix()
    @JvmField var startScale = 1.0F
    @JvmField var lastScale = 1.0F
    var mMinScale = 1.0F
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = measuredWidth
        val height = measuredHeight
        if (width != 0 && height != 0) {
            clipRect.set(0, 0, width - 0, height - 0)
            videoRect.set(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())
            // If setTransformMatrix returns early, the matrix is left as identity.
            mGestureMatrix.reset()
            setTransformMatrix(mVideoWith, mVideoHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mCanTouchScale) {
            mScaleGestureDetector.onTouchEvent(event)
            mGestureDetector.onTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)

    }

    override fun setTransform(transform: Matrix?) {
        if (transform != null) {
            // Maps the view bounds through the matrix to find where the content lands. Every check
            // below uses this rectangle as it was before any shift.
            transform.mapRect(transformedRect, videoRect)
            //水平
            if (transformedRect.width() < clipRect.width()) {
                // Content narrower than the view is centered. For example, content at 100..900 in
                // a 1080-wide view shifts by 40.
                transform.postTranslate(clipRect.centerX() - transformedRect.centerX(), 0F)
            } else {
                // When the content is wider than the view, whichever edge has moved inside is
                // pulled back. For example, content at -200..1000 shifts right by 80.
                if (transformedRect.right < clipRect.right) {
                    transform.postTranslate(clipRect.right - transformedRect.right, 0F)
                }
                if (transformedRect.left > clipRect.left) {
                    transform.postTranslate(clipRect.left - transformedRect.left, 0F)
                }
            }

            //垂直
            if (transformedRect.height() < clipRect.height()) {
                // measuredHeight / 2 is integer division, so with an odd height the content is
                // centered half a pixel high.
                transform.postTranslate(
                    0F,
                    measuredHeight / 2 - transformedRect.centerY()
                )
            } else {
                if (transformedRect.bottom < clipRect.bottom) {
                    transform.postTranslate(0F, clipRect.bottom - transformedRect.bottom)
                }
                if (transformedRect.top > 0) {
                    transform.postTranslate(0F, clipRect.top - transformedRect.top)
                }
            }
        }
        // The transform is applied on the UI thread after a post, so the matrix is read when the
        // runnable runs, not when setTransform is called.
        post {
            super.setTransform(transform)
        }
    }

}
