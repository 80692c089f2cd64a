/*
 * Shows a full-screen pager of image paths passed in the launching intent, opening at the page
 * from the "position" extra and keeping a "current/total" title in step as pages change. initViews
 * reads the extras before building the title and adapter, because both depend on the list being
 * loaded.
 */
package com.velrovo.ebocode.utlis

import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityImageBinding

/**
 * des: 画廊
 */
class ImageActivity:EboBaseActivity<ActivityImageBinding>() {

    var position: Int = DEFAULT_POSITION

    private var imageList: ArrayList<String>? = null
    private var pageFormat: String = ""

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // Only the navigation bars are hidden, and this happens before the layout is set.
        hideSystemBars(WindowInsetsCompat.Type.navigationBars())
    }

    override fun isNeedsStatusBarPadding(): Boolean {
        return false;
    }

    override fun createViewBinding() = ActivityImageBinding.inflate(layoutInflater)

    override fun initViews() {
        position =
            intent.getIntExtra("position", DEFAULT_POSITION)
        // The "IMG_LIST" extra is a precondition: if it is absent, the list is null and the `!!`
        // below throws.
        imageList = intent.getStringArrayListExtra("IMG_LIST")
        pageFormat = "%1\$d/%2\$d"

        mViewBinding.imgDismess.setOnClickListener {
            finish()
        }
        // Pages are zero-based but the title is one-based, so position 0 of a five-item list shows
        // "1/5".
        mViewBinding.tvTitle.text = String.format(pageFormat, position + 1, imageList!!.size)

        mViewBinding.vpGallery.adapter = ImageAdapter(this, imageList)
        mViewBinding.vpGallery.currentItem = position
        mViewBinding.vpGallery.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stores the zero-based page so later reads of position match the pager.
                this@ImageActivity.position = position
                mViewBinding.tvTitle.text =
                    String.format(pageFormat, this@ImageActivity.position + 1, imageList!!.size)
            }
        })
        mViewBinding.vpGallery.setOnClickListener {
            finish()
        }
    }
}
