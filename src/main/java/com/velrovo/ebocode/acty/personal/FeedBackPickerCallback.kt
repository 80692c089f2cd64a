/*
 * Acts on the feedback media picker's result. For code 0 with no selected media, the feedback is
 * submitted at once. Otherwise it builds an .mp4 output path in the public Downloads folder, named
 * with the current time in milliseconds. It then runs VideoCompressTask on the IO dispatcher with
 * that path, a timestamp and the selected media's path. Codes 1 and 2 only dismiss the loading
 * dialog, and any other code does nothing.
 */
package com.velrovo.ebocode.acty.personal

import android.os.Environment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref

class FeedBackPickerCallback internal constructor(private val feedBackAct: FeedBackAct) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        when (resultCode) {
            0 -> {
                val mediaToUpload: String
                // Without an attached video the feedback is sent as it is
                if (feedBackAct.selectedMedia == null) {
                    feedBackAct.submitFeedback("")
                    return
                }
                // The source path is passed to the task in a mutable Ref holder, not as a plain
                // String.
                val uri = Ref.ObjectRef<String>().apply {
                    element = feedBackAct.selectedMedia!!.getPath()
                }
                val downloadsPath: String =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                val outputLocalPath: String = downloadsPath + File.separator + "out_VID_" + Date().time + ".mp4"
                mediaToUpload = outputLocalPath
                // This comes from a second Date, so it can differ by a few milliseconds from the
                // number in the file name.
                val feedBackTime: Long = Date().time
                feedBackAct.lifecycleScope.launch(Dispatchers.IO) {
                    VideoCompressTask(feedBackAct, mediaToUpload, feedBackTime, uri).invoke(this)
                }
            }

            1 -> feedBackAct.loadingDialog.dismiss()
            2 -> feedBackAct.loadingDialog.dismiss()
        }
    }
}
