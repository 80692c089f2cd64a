package com.velrovo.ebocode.acty.main.home

/**
 * State of the robot list request of MeViewModel: not loaded yet, loaded, or failed.
 */
sealed class DeviceListStatus

/** No list has been loaded yet, or a load is running. */
object None : DeviceListStatus()

/** The list was loaded; the robots are in MeViewModel.devices. */
object Success : DeviceListStatus()

/** The request failed; message says why. */
class Error(val message: String) : DeviceListStatus()
