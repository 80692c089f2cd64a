/*
 * Shows a shared image in a thumbnail view using Glide. It then binds the back, save, share and
 * watermark views to ShareImageLandscapeClickListener with codes 0 to 3, and gives the thumbnail a
 * ShowWaterLayout close callback.
 */
package com.velrovo.ebocode.share

import android.util.Log
import com.bumptech.glide.Glide
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityShareImageLandscapeBinding

class ShareImageLandscapeAct : EboBaseActivity<ActivityShareImageLandscapeBinding>() {

    val imagePath by lazy(ImagePathProvider(this))

    override fun createViewBinding() =
        ActivityShareImageLandscapeBinding.inflate(layoutInflater)

    override fun initViews() {
        // Nothing is loaded when the path is null or empty, but the click listeners below are
        // bound either way.
        if (!imagePath.isNullOrEmpty()) {
            val imagePathShow = imagePath
            mViewBinding.ivThumbnailShare.let {
                Log.e(tag, "showImage: $imagePathShow")
                Glide.with(this)
                    .asBitmap()
                    .load(imagePathShow)
                    .into(it)
            }
        }

        // These codes do not follow ShareImageAct's numbering: here 1 goes to save and 2 goes to
        // share.
        mViewBinding.ivBack.setOnClickListener(ShareImageLandscapeClickListener(mViewBinding.ivBack,this, 0))

        mViewBinding.tvSave.setOnClickListener(ShareImageLandscapeClickListener(mViewBinding.tvSave,this, 1))

        mViewBinding.tvShare.setOnClickListener(ShareImageLandscapeClickListener(mViewBinding.tvShare,this, 2))

        mViewBinding.waterLayout.setOnClickListener(ShareImageLandscapeClickListener(mViewBinding.waterLayout,this, 3))

        mViewBinding.ivThumbnailShare.closeCallback = ShowWaterLayout(this)
    }

}
