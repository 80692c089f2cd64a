/*
 * Fills the report result page. initViews sets the app version, phone model, Android release, free
 * and total external storage, and time zone once. The signed-in user and the device info arrive
 * later through LiveData observers tied to this activity's lifecycle, so those rows update
 * whenever the data changes. The save and back buttons use one click listener class, told apart by
 * an index. Saving the report image goes through reloadReport, which hands the work to a capture
 * task.
 */
package com.velrovo.ebocode.device.report

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.databinding.ActivityEboReportResultBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.FunctionObserver
import com.velrovo.ebocode.login.LoginHelper
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class EboReportResultActivity : BaseDeviceActivity<ActivityEboReportResultBinding>() {

    /**
     * lazy takes the factory object itself as its initializer, so the bottom sheet is built on
     * first access and reused after that.
     */
    val systemInfo by lazy(ReportBottomSheetFactory(this))
    val storageInfo by lazy(ReportPopupBindingFactory(this))

    override fun initViews() {

        val login = LoginHelper.currentUser
        val loginObserver = ReportUserInfoBinder(this)
        // Observing with this activity as owner stops updates once the activity is destroyed. The
        // wrapper gets 16 and the machine-version observer below gets 17.
        login.observe(this,FunctionObserver(16,loginObserver))

        // The last argument selects the action inside the shared listener: 0 for save and 1 for
        // back.
        viewBinding.saveIv.setOnClickListener(
            EboReportResultClickListener(viewBinding.saveIv,this,0)
        )
        viewBinding.backIv.setOnClickListener(
            EboReportResultClickListener(viewBinding.backIv,this,1)
            //设置返回
        )

        val psnDevice = DeviceSettingsHelper.deviceInfoLiveData
        val psnObserver = ReportMachineVersionObserver(this)
        psnDevice.observe(this,FunctionObserver(17,psnObserver))

        // The version name comes from this app's own package, so the lookup uses the app's own
        // package name.
        val appVersion: String = packageManager.getPackageInfo(packageName, 0).versionName
        viewBinding.right5Tv.text = appVersion

        viewBinding.right6Tv.text = Build.MODEL

        val androidVersion = Build.VERSION.RELEASE
        viewBinding.right7Tv.text = "Android " + androidVersion

        // 获取 SD 卡存储空间信息
        var sdCardSizeInfo = ""
        // When external storage is not mounted, the storage row stays an empty string.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = Environment.getExternalStorageDirectory()
            val stat = StatFs(file.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            val availableSize = availableBlocks * blockSize
            val totalSize = totalBlocks * blockSize
            // Integer division truncates to whole units of 1024³ bytes, so 1.9 GiB free shows as
            // 1GB and anything below 1 GiB shows as 0GB.
            val availableSizeGB = availableSize / 1024 / 1024 / 1024
            val totalSizeGB = totalSize / 1024 / 1024 / 1024

            sdCardSizeInfo = "${availableSizeGB}GB/${totalSizeGB}GB"
        }
        viewBinding.right8Tv.text = sdCardSizeInfo

        // 获取时区信息
        val timeZone = TimeZone.getDefault().id
        viewBinding.right9Tv.text = timeZone

    }

    /**
     * "Save to album" of the bottom sheet (ActionClickListener 16, run off the main thread after
     * the loading dialog shows): draws the report into a bitmap and saves it; the save step
     * closes the loading dialog.
     */
    suspend fun reloadReport() {
        // The capture task receives this activity and draws from its views, so the layout must
        // already be filled in.
        CaptureReportBitmapTask(this).capture()
    }

    override fun createViewBinding(): ActivityEboReportResultBinding {
        return ActivityEboReportResultBinding.inflate(layoutInflater)
    }
}
