package com.velrovo.ebocode.camera.tutk

import com.tutk.IOTC.St_AVServStartInConfig

/**
 * Token check of the talk channel (AV server channel 2): the robot joins with the device's view
 * password as its token; any other token is refused.
 */
class ViewPasswordTokenAuth(private val viewPasswd: String) : St_AVServStartInConfig.TokenAuth {
    override fun authenticate(identity: String?, token: String?): Int {
        return if (token == viewPasswd) 0 else -1
    }
}
