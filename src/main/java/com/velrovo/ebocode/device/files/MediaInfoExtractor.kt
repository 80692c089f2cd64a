package com.velrovo.ebocode.device.files

import com.velrovo.ebocode.device.files.obj.RobotMediaInfo

// 文件用途：从 DeviceFilesDetailActivity 的 Intent 中提取 RobotMediaInfo 的 Lambda
class MediaInfoExtractor(private val activity: DeviceFilesDetailActivity) : () -> RobotMediaInfo?{
    override fun invoke(): RobotMediaInfo? {
        // Returns null when the Intent carries no "media_info" extra.
        return activity.intent.getParcelableExtra("media_info")
    }

}
