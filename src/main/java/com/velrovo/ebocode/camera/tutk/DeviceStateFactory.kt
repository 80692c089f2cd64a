/*
 * Builds a new AudioPlayer for the helper's uid on each invocation.
 */
package com.velrovo.ebocode.camera.tutk

class DeviceStateFactory(val helper: AvChannelHelper) : ()->AudioPlayer{
    override fun invoke(): AudioPlayer = AudioPlayer(helper.uid)
}
