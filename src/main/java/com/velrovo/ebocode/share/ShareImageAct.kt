/*
 * Shows a shared image in a preview view and connects four views to ShareImageClickListener
 * instances, each given its view, the activity and its own integer code. The preview's close
 * callback is a ShowWaterLayoutAction. Glide loads the image as a bitmap, with a placeholder until
 * the load completes.
 */
package com.velrovo.ebocode.share

import com.bumptech.glide.Glide
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityShareImageBinding
import com.zenlero.ebo.intl.R

class ShareImageAct : EboBaseActivity<ActivityShareImageBinding>(){

    /**
     * The path is resolved on first read, which is the Glide load at the end of initViews.
     */
    val imagePath by lazy(ShareImagePathGetter(this))
    override fun createViewBinding() = ActivityShareImageBinding.inflate(layoutInflater)


    override fun initViews() {

        mViewBinding.backIv.setOnClickListener(
            ShareImageClickListener(mViewBinding.backIv,this, 0))

        mViewBinding.shareTv.setOnClickListener(
            ShareImageClickListener(mViewBinding.shareTv,this, 1))

        mViewBinding.saveTv.setOnClickListener(
            ShareImageClickListener(mViewBinding.saveTv,this, 3))

        mViewBinding.mPreviewImageView.closeCallback =
            ShowWaterLayoutAction(this)

        mViewBinding.waterLayout.setOnClickListener(
            ShareImageClickListener(mViewBinding.waterLayout,this, 2))

        Glide.with(this)
            .asBitmap()
            .load(imagePath)
            .placeholder(R.drawable.icon_ebo_default)
            .into(mViewBinding.mPreviewImageView)

    }

}
