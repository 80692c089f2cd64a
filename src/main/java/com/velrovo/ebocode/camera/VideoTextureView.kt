/*
 * Shows decoded video in a TextureView whose content transform keeps the video's aspect ratio and
 * stays inside the view. onSizeChanged records the view bounds and reapplies the stored video
 * size. applyVideoSize builds mGestureMatrix, and the overridden setTransform clamps any matrix
 * against those bounds before posting it to TextureView. The surface handoff depends on
 * mSetSurface: onResume passes mSurface to DecoderManager once, and onPause clears the flag and
 * passes null, so the next resume hands the surface over again.
 */
package com.velrovo.ebocode.camera

import android.content.Context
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
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velrovo.ebocode.base.ChangeObserver
import app.util2.Logger2
import videodecode.DecoderManager
import videodecode.VideoSize

/**
 * 自定义视频显示 TextureView
 *
 * 核心职责：
 * 1. 生命周期管理：监听 onResume/onPause 来管理 SurfaceTexture 与解码器的绑定。
 * 2. Surface 分发：监听 SurfaceTexture 的创建，将视频流渲染目标从“自己”转移给解码器。
 * 3. 视频适配：根据视频分辨率与控件尺寸，动态计算 Matrix 实现“宽高比自适应缩放”。
 * 4. 交互手势：处理视频画面的双指缩放与平移。
 */
class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * onResume passes this to DecoderManager.setSurface only when it is non-null and mSetSurface
     * is false.
     */
    var mSurface: Surface? = null  // SurfaceTexture
    /**
     * applyVideoSize resets and rebuilds this matrix and then passes it to setTransform.
     */
    val mGestureMatrix = Matrix() //手势变换
    /**
     * When this is false, onTouchEvent falls back to TextureView's own handling and neither
     * detector sees events.
     */
    var mCanTouchScale = true// 是否可以手势缩放平移
    /**
     * This and mVideoHeight are stored even while the view is unmeasured, so onSizeChanged can
     * apply them later; both stay 0 until the first positive size.
     */
    var mVideoWith = 0f
    var mVideoHeight = 0f
    var mScaleX = 1F
    var mScaleY = 1F
    /**
     * Receives the on-screen rectangle of the video content, centered in the view, through
     * postValue.
     */
    var mRectLv =
        MutableLiveData<RectF>()//调整 渲染的surfaceView的宽高  看起来渲染的图层大小不变，而边界变了
    /**
     * true takes the larger axis ratio, so the video fills the view and the overflow is cropped;
     * false takes the smaller ratio, so the whole frame fits.
     */
    var fullMode = true  //false 全屏图片压缩  true 部分区域内容显示
    /**
     * The ratio of the smaller axis ratio to the larger one, so it is at most 1.
     */
    var mMinScale = 1f  //最小缩放经过计算


    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            Log.e("SurfaceTextureListener", "onResume")
            // The same observer is removed in onPause and onDetachedFromWindow, which keeps
            // registrations paired.
            DecoderManager.surfaceLiveDataView.observeForever(observer)
            // Surface 已生成但尚未分发时，重新交给解码器
            if (!mSetSurface && mSurface != null) {
                mSetSurface = true
                DecoderManager.setSurface(mSurface)
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            Log.e("SurfaceTextureListener", "onPause")
            // Clearing the flag before detaching lets the next onResume hand mSurface to the
            // decoder again.
            mSetSurface =
                false// view 被隐藏时 解绑定Surface    
            DecoderManager.setSurface(null)
            DecoderManager.surfaceLiveDataView.removeObserver(observer)
        }
    }
    /**
     * Invoked once with true, on the first applyVideoSize call that runs while the view is
     * measured.
     */
    var attachCallBack: ((Boolean) -> Unit)? = null
    var setVideo = false//当前设置的size是否成功
    var mInitDecoder = false  //是否已经初始化过解码器
    @Volatile
    var mSetSurface = false//Surface 分发 已经生成的TextureView.surface是否分发过 防止重复执行
    @Suppress("UNCHECKED_CAST")
    var observer: Observer<VideoSize> =
        ChangeObserver(2, this) as Observer<VideoSize>

    /**
     * Both detectors are built on first access, which happens only in onTouchEvent while
     * mCanTouchScale is true.
     */
    private val gestureDetectorLazy =
        lazy(GestureDetectorInitializer(context, this))
    private val scaleDetectorLazy =
        lazy(ScaleGestureDetectorInitializer(context, this))

    private val gestureDetector: GestureDetector get() = gestureDetectorLazy.value
    private val scaleGestureDetector: ScaleGestureDetector get() = scaleDetectorLazy.value

    //记录初始内容矩形（0，0，width，height）
    private val contentRect = RectF()

    //记录变换后的矩形
    private val transformedRect = RectF()
    /**
     * Set to the view bounds in onSizeChanged; setTransform clamps the mapped content against it.
     */
    private val viewRect = Rect()

    /**
     * The context must be a LifecycleOwner, otherwise this cast throws; onAttachedToWindow adds
     * the same observer again.
     */
    init {
        (context as LifecycleOwner).lifecycle.addObserver(
            lifecycleObserver
        )
        //绑定Surface的过程
        surfaceTextureListener = SurfaceTextureHandler(this, 1)
    }

    /**
     * 设置视频的大小（或分辨率）
     *
     * @param width  videoWidth
     * @param height videoHeight
     */
    fun applyVideoSize(width: Float, height: Float) {
        Logger2.log(Log.ERROR, "VideoTextureView", "setTransformMatrix: $width  $height")
        // A non-positive size is dropped before anything is stored, so the previous video size
        // stays in effect.
        if (width <= 0 || height <= 0) return
        this.mVideoWith = width
        this.mVideoHeight = height
        // The size is already stored, so onSizeChanged will apply it once the view is measured.
        if (measuredWidth == 0 || measuredHeight == 0) {
            Logger2.log(Log.ERROR, "VideoTextureView", "measuredWidth == 0 || measuredHeight == 0")
            return
        }

        if (!setVideo) {
            this.attachCallBack?.invoke(true)
            setVideo = true
        }
        this.mScaleY = 1F
        this.mScaleX = 1F
        // The preScale undoes TextureView's stretch of the content to the view, and postScale then
        // applies one uniform factor sr around the center. For example, a 1080x1920 view with
        // 1920x1080 video gives x = 0.5625 and y = 1.778; fullMode picks 1.778, which shows
        // 3413x1920 and crops the sides, while fit mode picks 0.5625, which shows 1080x607.5.
        mGestureMatrix.apply {
            reset()

            //视频的缩放比例，放大后再缩放，去除黑边  （将图片放大）
            preScale(
                width / measuredWidth,
                height / measuredHeight,
                this@VideoTextureView.width / 2f,
                this@VideoTextureView.height / 2f
            )

            //视觉上的缩放比例
            val x = measuredWidth / width
            val y = measuredHeight / height
            // 根据fullMode计算出实际缩放比例
            //整体显示取较小  部分显示取较大
            val sr = if (fullMode) {
                Math.max(x, y) //铺满显示，超出部分被裁剪
            } else {
                Math.min(x, y) //图片完全显示且不被裁剪  fitWidth
            }
            // With the numbers above this is 0.5625 / 1.778, about 0.316.
            this@VideoTextureView.mMinScale = Math.min(x, y)/Math.max(x, y)
            Logger2.log(Log.ERROR, "VideoTextureView", "setTransformMatrix: $sr")
            postScale(
                sr,
                sr,
                this@VideoTextureView.width / 2f,
                this@VideoTextureView.height / 2f
            )

            // The overridden setTransform clamps this matrix to the view bounds before it is
            // applied.
            this@VideoTextureView.setTransform(this)
            val finalWidth = width * sr
            val finalHeight = sr * height
            val centerRectF = RectF()
            val left = 0F
            val top = 0F
            val right = left + finalWidth
            val bottom = top + finalHeight // 正中
            // Kotlin's indexed assignment calls RectF.set(left, top, right, bottom).
            centerRectF[left, top, right] = bottom
            // This centers the rectangle; in the fit example its top becomes (1920 - 607.5) / 2 =
            // 656.25.
            centerRectF.offset(
                (measuredWidth - finalWidth) / 2,
                (measuredHeight - finalHeight) / 2
            ) // 正中
            // postValue delivers on the main thread; several posts before delivery collapse to the
            // latest rectangle.
            mRectLv.postValue(centerRectF)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (measuredWidth == 0 || measuredHeight == 0) {
            return
        }

        val left = 0  //padding
        val top = 0
        val right = measuredWidth - left
        val bottom = measuredHeight - top
        viewRect.set(
            left,
            top,
            right,
            bottom
        )
        //初始视频矩形
        // 移除所有变换，将矩阵重置为恒等矩阵。
        // 这意味着所有之前应用的平移、缩放和旋转都将被清除。
        contentRect[0f, 0f, measuredWidth.toFloat()] = measuredHeight.toFloat()
        mGestureMatrix.reset()
        // This reapplies the stored video size with the new bounds; when no size is stored yet, it
        // is 0 and applyVideoSize returns at its guard.
        applyVideoSize(mVideoWith, mVideoHeight)
    }

    /**
     * Re-adding the observer that onDetachedFromWindow removed means a reattached view gets resume
     * and pause calls again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as LifecycleOwner).lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        (context as LifecycleOwner).lifecycle.removeObserver(lifecycleObserver)
        DecoderManager.surfaceLiveDataView.removeObserver(observer)
        super.onDetachedFromWindow()
    }

    /**
     * Returning true consumes ACTION_DOWN, so the later move and up events of the gesture also
     * reach both detectors.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mCanTouchScale) {
            scaleGestureDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * 变换矩阵
     *
     * @param transform
     */
    override fun setTransform(transform: Matrix?) { // transform 相当于一个预调整 矩阵 和当前的gestureMatrix
        // A null transform skips clamping and is passed through, and TextureView then uses the
        // identity transform.
        if (transform != null) {
            //经过矩阵变换过的视频显示区域
            //gestureMatrix 当前的手势调整数据
            //transform 带预期的调整这个矩阵
            //最后两者一起 考虑到边界矫正将最后的成品矩阵 生效显示出来
            transform.mapRect(transformedRect, contentRect)

            //左边矫正
            if (transformedRect.width() < viewRect.width()) {
                //左右居中
                val dx: Float = viewRect.centerX() - transformedRect.centerX()
                transform.postTranslate(dx, 0f)
            } else {
                //左边不能移出
                if (transformedRect.right < viewRect.right) {
                    transform.postTranslate(viewRect.right - transformedRect.right, 0f)
                }
                //右边不能移出
                if (transformedRect.left > viewRect.left) {
                    transform.postTranslate(viewRect.left - transformedRect.left, 0f)
                }
            }

            //上下边矫正
            if (transformedRect.height() < viewRect.height()) {
                val bottom: Float =
                    measuredHeight / 2 - transformedRect.centerY()
                transform.postTranslate(0f, bottom)
            } else {
                //下边不能移出
                if (transformedRect.bottom < viewRect.bottom) {
                    transform.postTranslate(0f, viewRect.bottom - transformedRect.bottom)
                }
                //上边不能移出
                if (transformedRect.top > 0) {
                    transform.postTranslate(0f, viewRect.top - transformedRect.top)
                }
            }
        }

        // The matrix reaches TextureView only when the posted runnable runs on the main thread,
        // after this call has returned.
        post {
            super@VideoTextureView.setTransform(transform)
        }
    }

}
