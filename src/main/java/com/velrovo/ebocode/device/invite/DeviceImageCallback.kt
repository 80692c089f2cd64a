/*
 * Sets the device image on the QR invite screen by mapping machineVersion to a type id and then to
 * an icon; a null wrapper or null info leaves it unchanged.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.databinding.InviteShowQrCodeBinding
import ebo.app.DeviceModels

class DeviceImageCallback(private val act: InviteShowQrCodeAct) { operator fun invoke(wrapInfo: DeviceWrapInfo?) { if (wrapInfo == null) return; val info = wrapInfo.info ?: return; (act.mViewBinding as InviteShowQrCodeBinding).deviceImage.setImageResource(DeviceModels.getDeviceIcon(DeviceModels.getDeviceTypeId(info.machineVersion))) } }
