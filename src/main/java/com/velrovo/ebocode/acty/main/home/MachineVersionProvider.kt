/*
 * Maps the card robot's machine version to a DeviceModels type id.
 */
package com.velrovo.ebocode.acty.main.home

import ebo.app.DeviceModels

public fun DeviceInfoFragment.machineVersionProvider() =
    DeviceModels.getDeviceTypeId(deviceWrapInfo.info.getMachineVersion())
