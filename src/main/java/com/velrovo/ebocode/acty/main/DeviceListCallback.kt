/*
 * Turns the robot list reply into DeviceHelper's device map, keyed by UDID. On success, each robot
 * becomes a DeviceInfo with a CameraChannel, built and pruned while holding the map's monitor. It
 * then posts Success and asks DeviceHelper to publish the list. onError posts Error, and
 * onFinished clears MeViewModel.loadingDevices, which refresh checks before starting another
 * request.
 */
package com.velrovo.ebocode.acty.main

import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import com.google.gson.JsonObject
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.home.Error
import com.velrovo.ebocode.acty.main.home.Success
import com.velrovo.ebocode.bean.AdminInfo
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.bean.ShareLimitInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.https.ApiCallBackAdapter
import com.velrovo.ebocode.login.LoginHelper

/**
 * Reply of GET /api/v1/robots/robot/: code 194400 and data = array of robots with robot_id,
 * robot_name, tutk_uid, tutk_token, tkid, machine_version, machine_sn_code, version_ipc,
 * version_mcu, picture, is_superowner, permission, is_effective, admin {id, avatar, username,
 * nickname} and share_time_limit {share_count, start_time, sharing_time}.
 */
class DeviceListCallback(private val viewModel: MeViewModel) : ApiCallBackAdapter<String>() {

    override fun onSuccess(result: String) {
        Logger2.log(3, "MeViewModel", "loadDeviceList onSuccess:$result")
        val json = JsonUtils.fromJson(JsonObject::class.java, result)
        // Any other code, including a missing one (optInt gives null), posts Error with the
        // server's msg or "" and leaves the device map as it was.
        if (JsonFieldUtils.optInt(json.get("code")) != 194400) {
            viewModel.deviceListStatus.postValue(Error(JsonFieldUtils.optString(json.get("msg")) ?: ""))
            return
        }
        // The current user id is set as the account of every robot in this reply and passed to
        // each CameraChannel.
        val account = LoginHelper.getCurrentUserId().toString()
        val seen = HashSet<String>()
        val array = json.getAsJsonArray("data")
        // Rebuild and prune run under the map's monitor, so code locking the same map sees the old
        // set or the new one, never a half-updated map.
        synchronized(DeviceHelper.devices) {
            // A missing or null data array skips this loop, so the prune below removes every known
            // device.
            for (element in array ?: emptyList()) {
                val robot = element.asJsonObject
                val info = DeviceInfo()
                info.setRobotId(JsonFieldUtils.optInt(robot.get("robot_id")) ?: -1)
                info.setRobotName(JsonFieldUtils.optString(robot.get("robot_name")) ?: "")
                info.setUDID(JsonFieldUtils.optString(robot.get("tutk_uid")) ?: "")
                info.setPwd(JsonFieldUtils.optString(robot.get("tutk_token")) ?: "")
                info.setTkid(JsonFieldUtils.optString(robot.get("tkid")) ?: "")
                info.setAccount(account)
                // Without an "id" field the robot id is used, so robot_id 42 gives user id "42".
                info.setUserId((JsonFieldUtils.optInt(robot.get("id")) ?: info.robotId).toString())
                info.setMachineVersion(JsonFieldUtils.optString(robot.get("machine_version")) ?: "")
                info.setMachineSnCode(JsonFieldUtils.optString(robot.get("machine_sn_code")) ?: "")
                info.setVersionIpc(JsonFieldUtils.optString(robot.get("version_ipc")) ?: "")
                info.setVersionMcu(JsonFieldUtils.optString(robot.get("version_mcu")) ?: "")
                info.setPicture(JsonFieldUtils.optString(robot.get("picture")) ?: "")
                // A missing or JSON-null is_superowner counts as false, while is_effective
                // defaults to true.
                info.setSuperOwner(robot.get("is_superowner")?.takeIf { !it.isJsonNull }?.asBoolean ?: false)
                info.setEffective(robot.get("is_effective")?.takeIf { !it.isJsonNull }?.asBoolean ?: true)
                info.permission = JsonFieldUtils.optInt(robot.get("permission")) ?: 0
                JsonFieldUtils.toJsonObjectOrNull(robot.get("admin"))?.let {
                    info.mAdminInfo = AdminInfo(
                        JsonFieldUtils.optInt(it.get("id")) ?: -1,
                        JsonFieldUtils.optString(it.get("avatar")) ?: "",
                        JsonFieldUtils.optString(it.get("username")) ?: "",
                        JsonFieldUtils.optString(it.get("nickname"))
                    )
                }
                JsonFieldUtils.toJsonObjectOrNull(robot.get("share_time_limit"))?.let {
                    info.mShareLimitInfo = ShareLimitInfo(
                        JsonFieldUtils.optInt(it.get("share_count")) ?: 0,
                        JsonFieldUtils.optInt(it.get("start_time")) ?: 0,
                        JsonFieldUtils.optInt(it.get("sharing_time")) ?: 0
                    )
                }
                // A robot without tutk_uid is parsed but gets no camera and no map entry, since
                // UDIDs are the map keys.
                if (info.getUDID().isEmpty()) continue
                info.setCamera(CameraChannel(info.getUDID(), account, info.getPwd(), 1))
                seen.add(info.getUDID())
                // A UDID listed twice ends with the later entry, which overwrites the earlier one.
                DeviceHelper.devices[info.getUDID()] = DeviceHelper.updateDevice(info)
            }
            // Robots no longer on the list (removed or unshared) are dropped.
            for (udid in DeviceHelper.devices.keys.toList()) {
                // Keys are copied with toList first, so removing entries does not disturb the
                // iteration.
                if (udid !in seen) {
                    DeviceHelper.stopDeviceSession(DeviceHelper.devices.remove(udid))
                }
            }
        }
        // Posted after the lock is released, once the map holds only this reply's robots.
        viewModel.deviceListStatus.postValue(Success)
        DeviceHelper.refreshDeviceList()
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        super.onError(ex, isOnCallback)
        // A failure without a message posts Error("").
        viewModel.deviceListStatus.postValue(Error(ex?.message ?: ""))
    }

    override fun onFinished() {
        super.onFinished()
        // Runs after success or error, letting refresh(position) start the next request.
        viewModel.loadingDevices = false
    }
}
