/*
 * Writes a boolean straight into the video activity's hasData flag.
 */
package com.velrovo.ebocode.acty.personal

internal class DouYinFlagSetter(private val activity: VideoPlayDouYin) : (Boolean) -> Unit{
   override operator fun invoke(value: Boolean) {
        activity.hasData = value
    }

}
