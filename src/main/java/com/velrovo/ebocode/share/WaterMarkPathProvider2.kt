/*
 * Returns the watermark PNG path under the app's external files directory.
 */
package com.velrovo.ebocode.share

class WaterMarkPathProvider2(private val act: ShareVideoAct) : () -> String {
    override fun invoke(): String {
        return "${act.getExternalFilesDir("/EBO/WaterMark/")}ebo_water_mark.png"
    }
}
