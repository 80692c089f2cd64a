package com.velrovo.ebocode.share

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a saved picture or video to the system share sheet through the app's FileProvider
 * (authority <package>.fileprovider), with read permission granted to the chosen app.
 */
object ShareFiles {
    @JvmStatic
    fun shareFile(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val type = when (file.extension.lowercase()) {
            "mp4", "mov", "3gp", "mkv" -> "video/*"
            else -> "image/*"
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
