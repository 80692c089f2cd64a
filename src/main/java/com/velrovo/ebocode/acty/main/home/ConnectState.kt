package com.velrovo.ebocode.acty.main.home

/**
 * Stage of the connection to the selected robot, posted by ConnectViewModel.connectState.
 */
sealed class ConnectState {
    /** A session is being opened. */
    object SessionObserver : ConnectState()

    /** The AV channel is up; the robot is not yet ready to use. */
    object Connected : ConnectState()

    /** The robot answered and can be used. */
    object DeviceReady : ConnectState()

    /** The connection is being closed. */
    object Disconnecting : ConnectState()

    /** The robot is offline. */
    object Offline : ConnectState()

    /** The connection failed for the given reason. */
    class Error(val reason: String) : ConnectState()
}
