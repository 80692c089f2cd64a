/*
 * Each call returns a new SessionState instance.
 */
package com.velrovo.ebocode.camera

import com.velrovo.ebocode.camera.tutk.SessionState

object TutkSessionProvider : () -> SessionState {
    override fun invoke(): SessionState {
        return SessionState()
    }

}
