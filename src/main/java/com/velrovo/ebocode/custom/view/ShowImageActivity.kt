package com.velrovo.ebocode.custom.view

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import app.task.RunnableTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityHowImageBinding
import imageloader.LoadResult

/**
 * Full-screen preview of the user's avatar, opened from the "me" tab. The image starts at the
 * avatar's place and size ("imageWidgetInfoObj", ViewBounds) and grows to the screen width on a
 * spring (SpringMotionListener mode 0 maps the spring position 0..1 to scale 1..target). A tap
 * shrinks it back and closes the screen.
 */
class ShowImageActivity : EboBaseActivity<ActivityHowImageBinding>() {
    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    lateinit var imageView: ImageView

    @JvmField
    val scaleSpring: Spring = SpringSystem.create().createSpring()

    @JvmField
    var targetScaleX = 1.0

    @JvmField
    var targetScaleY = 1.0

    private var closing = false

    override fun createViewBinding() = ActivityHowImageBinding.inflate(layoutInflater)

    override fun initViews() {
        imageView = mViewBinding.imageView
        val bounds = intent.getSerializableExtra("imageWidgetInfoObj") as ViewBounds?
        if (bounds != null && bounds.width > 0 && bounds.height > 0) {
            // The view starts exactly over the avatar it was opened from.
            imageView.layoutParams = FrameLayout.LayoutParams(bounds.width.toInt(), bounds.height.toInt())
            imageView.x = bounds.x
            imageView.y = bounds.y
        }
        scaleSpring.addListener(SpringMotionListener(this))
        mViewBinding.root.setOnClickListener(ShowImageClickListener(this, 0))
        imageView.setOnClickListener(ShowImageClickListener(this, 1))
        // Loaded after the first layout, when the screen size is known.
        imageView.post(RunnableTask(14, this))
    }

    /**
     * Loads the avatar ("imageInfoObj", ImageInfo) and computes the scale that makes it as wide as
     * the screen, then centres it; ShowImageLoadCallback starts the spring once it is shown.
     */
    fun loadImage() {
        val info = intent.getSerializableExtra("imageInfoObj") as ImageInfo?
        val rootWidth = mViewBinding.root.width.toFloat()
        val rootHeight = mViewBinding.root.height.toFloat()
        if (imageView.width > 0 && rootWidth > 0) {
            targetScaleX = (rootWidth / imageView.width).toDouble()
            targetScaleY = targetScaleX
            // Scaling is about the view centre, so the view is first moved to the screen centre.
            imageView.animate()
                .x((rootWidth - imageView.width) / 2)
                .y((rootHeight - imageView.height) / 2)
                .setDuration(200)
                .start()
        }
        val callback = ShowImageLoadCallback(this)
        val source: Any? = info?.imageUrl
        callback.onLoadStart(LoadResult(source, null))
        Glide.with(this).load(source).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                callback.onLoadCancel()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                imageView.post { callback.onLoadSuccess(LoadResult(model, resource)) }
                return false
            }
        }).into(imageView)
    }

    /**
     * Shrinks the image back to the avatar size, then closes the screen without an animation.
     */
    fun closePreview() {
        if (closing) return
        closing = true
        scaleSpring.setEndValue(0.0)
        imageView.postDelayed({
            finish()
            overridePendingTransition(0, 0)
        }, 300)
    }

    override fun onDestroy() {
        scaleSpring.destroy()
        super.onDestroy()
    }
}
