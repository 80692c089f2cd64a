/*
 * Describes one robot media file and derives its local paths. Only the seven constructor fields
 * take part in equals, copy and parceling. Each lazy value is fixed from the fields at its first
 * read, so later assignments to the var fields leave it unchanged.
 */
package com.velrovo.ebocode.device.files.obj

import android.os.Parcel
import android.os.Parcelable
import com.velrovo.ebocode.bean.ApiHelp
import java.io.File

data class RobotMediaInfo(
    var uid: String = "",
    var mediaType: Int = 0,
    var fileName: String = "",
    var fileSize: Int = 0,
    var timeInfo: Long = 0,
    var fileDir: String = "",
    var fileType: Int = 0,
) : Parcelable {

    /**
     * This is an exact match only, so "/DICM/" or "/dicm" gives false.
     */
    val isScreenshot: Boolean by lazy {
        fileDir == "/DICM"
    }

    /**
     * Only these four recording directories count; any other /RECORD subfolder gives false.
     */
    val isSecurity: Boolean by lazy {
        fileDir == "/RECORD/PATROL" ||
                fileDir == "/RECORD/FIXEDPOINT" ||
                fileDir == "/RECORD/AIDETECT" ||
                fileDir == "/RECORD/MOTIONDET"
    }

    val absolutePath by lazy {
        fileDir + File.separator + fileName
    }
    private val localFileName: String by lazy {
        File(fileName).name
    }

    /**
     * The directory type follows mediaType: VIDEO uses TYPE_SECURITY, while PICTURE and every
     * other value use TYPE_AI.
     */
    val downloadFilePath by lazy {
        ApiHelp.getDownDirPath(
            uid,
            when (mediaType) {
                VIDEO -> TYPE_SECURITY
                else -> TYPE_AI
            }
        ) + File.separator + localFileName
    }

    val resultFilePath by lazy {
        when (mediaType) {
            VIDEO -> {
                // Converted videos are stored as .mp4 in place of the original .avi
                val aviIndex = localFileName.lastIndexOf(".avi")
                ApiHelp.getDownDirPath(uid, 3) + File.separator +
                        (if (aviIndex > 0) localFileName.substring(0, aviIndex) else localFileName) + ".mp4"
            }

            else -> {
                ApiHelp.getDownDirPath(uid, 1) + File.separator + localFileName
            }
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_AI = 1
        const val TYPE_SECURITY = 2
        const val TYPE_MOTION_DETECTION = 3
        const val TYPE_E_PET = 4

        const val PICTURE = 0
        const val VIDEO = 1
        @JvmField
        val CREATOR = RobotMediaInfoCreator()
    }

    /**
     * Null strings are read as empty, and the reads must follow writeToParcel's order exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt(), parcel.readLong(), parcel.readString().orEmpty(), parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(mediaType)
        parcel.writeString(fileName)
        parcel.writeInt(fileSize)
        parcel.writeLong(timeInfo)
        parcel.writeString(fileDir)
        parcel.writeInt(fileType)
    }

}
