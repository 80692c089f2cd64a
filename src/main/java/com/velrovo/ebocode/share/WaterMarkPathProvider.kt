/*
 * Builds the watermark path by appending ebo_water_mark.png to the string form of the external
 * files directory.
 */
package com.velrovo.ebocode.share

class WaterMarkPathProvider(private val activity: ShareVideoLandscapeAct) : () -> String {
    override fun invoke() = activity.getExternalFilesDir("/EBO/WaterMark/").toString() +
        "ebo_water_mark.png"
}
