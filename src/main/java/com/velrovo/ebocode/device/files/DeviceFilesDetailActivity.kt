/*
 * Shows one media item from the launching intent, either as a Glide image or as a video with
 * playback controls, titled by its timestamp. An information dialog is filled from the live device
 * info. leftIv's selected flag holds the like state: it is seeded from the "media_like" extra and
 * read back by finishWithResult. That method returns the item, the like state and a delete flag to
 * the caller, and back press calls it with delete set to false.
 */
package com.velrovo.ebocode.device.files

import android.app.Activity
import android.text.format.DateFormat
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import com.bumptech.glide.Glide
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityDeviceFilesDetailBinding
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.FunctionObserver
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels
import app.util2.DimensionUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DeviceFilesDetailActivity : EboBaseActivity<ActivityDeviceFilesDetailBinding>() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Null when the extras are missing or hold no RobotMediaInfo. In that case the title and media
     * views are left as laid out.
     */
    val mediaInfo by lazy {
        val bundle = this@DeviceFilesDetailActivity.intent?.extras
        bundle?.getParcelable("media_info") as? RobotMediaInfo
    }
    private val likeFlag by lazy { this@DeviceFilesDetailActivity.intent.getBooleanExtra("media_like", false) }
    /**
     * Created on first use with only a title; the device observer supplies its text.
     */
    val infoDialog by lazy { CommonTipsDialog(this).also { it.setTitle(R.string.txt_information) } }

    /**
     * The launching intent is reused as the result, so any other extras it came with are returned
     * too.
     */
    fun finishWithResult(delete: Boolean) {
        // This reflects any like toggling done on screen since likeFlag seeded it.
        val like = mViewBinding.leftIv.isSelected
        val intent = intent
        intent.putExtra("media_info", mediaInfo)
        intent.putExtra("media_like", like)
        intent.putExtra("media_delete", delete)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPause() {
        super.onPause()

        // Only a video that is playing is paused; an image needs nothing here.
        if (mViewBinding.mVideoView.isPlaying) {
            mViewBinding.mVideoView.pause()
        }
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViews() {
        mViewBinding.run {
            // All six listeners share one class, told which action to take by the index 0 to 5.
            backIv.setOnClickListener(DetailActionClickListener(backIv, this@DeviceFilesDetailActivity, 0))
            btnDetail.setOnClickListener(DetailActionClickListener(btnDetail, this@DeviceFilesDetailActivity, 1))
            cancelLayout.setOnClickListener(DetailActionClickListener(cancelLayout, this@DeviceFilesDetailActivity, 2))
            shareLayout.setOnClickListener(DetailActionClickListener(shareLayout, this@DeviceFilesDetailActivity, 3))
            downLayout.setOnClickListener(DetailActionClickListener(downLayout, this@DeviceFilesDetailActivity, 4))
            deleteLayout.setOnClickListener(DetailActionClickListener(deleteLayout, this@DeviceFilesDetailActivity, 5))
            leftIv.isSelected = likeFlag
        }
        // The text is rebuilt on each non-null device update. A missing mediaInfo gives time 0 and
        // size 0 rather than failing. timeInfo is in seconds, so 60 becomes 60000 ms for
        // DateFormat.
        DeviceSettingsHelper.getDeviceInfoLiveData().observe(this, FunctionObserver(15, { wrapInfo: DeviceWrapInfo? ->
            wrapInfo?.let {
                val deviceInfo =
                    StringBuilder().append(getString(R.string.txt_date)).append(" : ")
                        .append(DateFormat.format("yyyy/MM/dd HH:mm:ss", (mediaInfo?.timeInfo ?: 0L) * 1000)).append('\n')
                        .append(getString(R.string.txt_size)).append(" : ")
                        .append(DimensionUtils.formatSize(2, (mediaInfo?.fileSize ?: 0).toLong())).append('\n')
                        .append(getString(R.string.txt_device)).append(" : ")
                        .append(DeviceModels.getAliasName(it.info.getMachineVersion())).toString()
                infoDialog.setContentText(deviceInfo)
            }
        }))
        mViewBinding.run {
            mediaInfo?.let {
                titleTv.text = DateFormat.format("yyyy/MM/dd HH:mm:ss", it.timeInfo * 1000)
                // Type 0 shows the image and hides the video layout, and type 1 does the reverse.
                // Any other value leaves both views at their layout defaults.
                when (it.mediaType) {
                    0 -> {
                        picImageView.visibility = View.VISIBLE
                        mVideoViewLayout.visibility = View.GONE
                        // With disk caching and the memory cache on, reopening the same path can
                        // load from cache.
                        Glide.with(this@DeviceFilesDetailActivity).asDrawable().fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false)
                            .load(it.resultFilePath).into(picImageView)
                    }
                    1 -> {
                        mVideoViewLayout.visibility = View.VISIBLE
                        picImageView.visibility = View.GONE
                        mVideoView.setVideoPath(it.resultFilePath)
                        mVideoView.setOnPreparedListener(AutoPlayOnPrepared())
                        val controller = MediaController(this@DeviceFilesDetailActivity)
                        mVideoView.setMediaController(controller)
                    }
                }
            }
        }
    }

    override fun createViewBinding() = ActivityDeviceFilesDetailBinding.inflate(
        this.layoutInflater,
        null,
        false)

    /**
     * Back always returns RESULT_OK with delete false, never a cancelled result.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }
}
