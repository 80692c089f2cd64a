@file:JvmName("MediaItemBinder")

package com.velrovo.ebocode.device.files.fragment

import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.View
import com.velrovo.ebocode.databinding.MediaFilesItemBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo
import com.zenlero.ebo.intl.R

/**
 * Shows one media tile's state: the selection mark (selection mode only), the like and AI
 * marks, a video's duration, the download mark (until the file is on the phone), the download
 * progress or file size, and the time the file was taken.
 */
fun bindMediaItem(item: MediaItemWrapper, binding: MediaFilesItemBinding) {
    val control = item.controlState
    val fileState = item.fileState
    val info = item.mediaItemInfo
    binding.mediaSelect.visibility = if (control.show) View.VISIBLE else View.GONE
    binding.mediaSelect.setImageResource(
        if (control.selected) R.drawable.ftp_image_selected else R.drawable.ftp_image_unselected
    )
    binding.iconLike.visibility = if (control.like) View.VISIBLE else View.GONE
    binding.iconAi.visibility = if (info.fileType == RobotMediaInfo.TYPE_AI) View.VISIBLE else View.GONE
    if (info.mediaType == RobotMediaInfo.VIDEO && fileState.videoDuration > 0) {
        binding.fileDuration.visibility = View.VISIBLE
        // videoDuration is in milliseconds.
        binding.fileDuration.text = DateUtils.formatElapsedTime(fileState.videoDuration / 1000)
    } else {
        binding.fileDuration.visibility = View.GONE
    }
    binding.mediaDownload.visibility = if (fileState.isFinished()) View.GONE else View.VISIBLE
    val context = binding.root.context
    binding.mediaSize.text = if (fileState.state == 1 && info.fileSize > 0) {
        // Partly downloaded: the share received so far, e.g. 512 of 2048 bytes gives "25%".
        "${(fileState.offset.toLong() * 100 / info.fileSize).coerceIn(0, 100)}%"
    } else {
        Formatter.formatShortFileSize(context, info.fileSize.toLong())
    }
    // timeInfo is in seconds.
    binding.mediaTime.text = DateFormat.getTimeFormat(context).format(info.timeInfo * 1000)
}
