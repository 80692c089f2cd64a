package com.velrovo.ebocode.device;

import androidx.activity.result.b_2;
import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;

import com.IxbeNex.MavCommand;
import com.velrovo.ebocode.acty.main.helper.DeviceStatus;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.device.settings.UnbindDeviceAction;
import com.velrovo.ebocode.https.ServerApi;
import kotlin.jvm.internal.Intrinsics;

import app.util2.Logger2;
import ebo.app.DeviceModels;
import mavlink.message.ParamRequestReadMessage;
import mavlink.message.ParamSetMessage;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public abstract class DeviceSettingsHelper {
    /**
     * Shared mutable state across all callers, starting as an empty string.
     */
    public static String deviceName = "";
    public static final MutableLiveData<DeviceWrapInfo> deviceInfoLiveData = new MutableLiveData<>();

    public static MutableLiveData<DeviceWrapInfo> getDeviceInfoLiveData() {
        return deviceInfoLiveData;
    }

    /**
     * Sends a DELETE for the device; the callback is built with both the device info and the
     * unbind action.
     */
    public static void deleteDevice(DeviceInfo deviceInfo, UnbindDeviceAction unbindDeviceAction) {
        Intrinsics.checkNotNullParameter(deviceInfo, "mDeviceInfo");
        DeviceSettingsHelper$deleteDevice$value$1 apiCallback = new DeviceSettingsHelper$deleteDevice$value$1(deviceInfo, unbindDeviceAction);
        // Device types from 3 on are deleted by user id, older ones by robot id
        if (DeviceModels.getDeviceTypeId(deviceInfo.getMachineVersion()) >= 3) {
            // Here the id travels in the path, so the request carries no robot_id parameter.
            String url = ServerApi.buildUrl("/api/v1/robots/", "robot/" + deviceInfo.getUserId() + "/");
            RequestParams requestParams = new RequestParams(url);
            ServerApi.request(HttpMethod.DELETE, requestParams, apiCallback);
        } else {
            int robotId = deviceInfo.robotId;
            String url = ServerApi.buildUrl("/api/v1/robots/", "support/");
            RequestParams requestParams = new RequestParams(url);
            requestParams.a(robotId, "robot_id");
            ServerApi.request(HttpMethod.DELETE, requestParams, apiCallback);
        }
    }

    /**
     * Maps a battery percent to a level 0 to 4, stored back on the status so the next call can
     * damp small swings.
     */
    public static int updateBatteryLevel(DeviceStatus deviceStatus, int percent) {
        Intrinsics.checkNotNullParameter(deviceStatus, "oldLevel");
        int oldLevel = deviceStatus.connectStage;
        // Clamping to 0..99 keeps the level at most 4; a raw 100 would otherwise give 5.
        int min = Math.min(percent, 99);
        if (min < 0) {
            min = 0;
        }
        // Each level spans 20 points, e.g. 59 gives 2 and 60 gives 3.
        int level = min / 20;
        // The log shows the raw level, before the old one may be kept.
        StringBuilder message = b_2.x("current_voltage_percent: ", percent, " oldLevel: ", oldLevel, " level:");
        message.append(level);
        Logger2.log(3, "BatteryLevel", message.toString());
        // Keep the old level unless the percent moved more than 10 away from it
        if (Math.abs(min - (oldLevel * 20)) <= 10) {
            level = oldLevel;
        }
        deviceStatus.connectStage = level;
        return level;
    }

    public static byte[] buildParamRequest(MavCommand mavCommand) {
        ParamRequestReadMessage paramRequestReadMessage = new ParamRequestReadMessage();
        // Index -1 tells the receiver to look the parameter up by its id instead of by position.
        paramRequestReadMessage.param_index = (short) -1;
        paramRequestReadMessage.setParam_Id(mavCommand.paramId);
        // buildParamSet sends to the same target pair; keep the two in step.
        paramRequestReadMessage.target_component = (short) 3;
        paramRequestReadMessage.target_system = (short) 255;
        byte[] encodePacket = paramRequestReadMessage.pack().encodePacket();
        Intrinsics.checkNotNullExpressionValue(encodePacket, "msgParamRequestRead.pack().encodePacket()");
        return encodePacket;
    }

    /** Same packet as {@link #buildParamRequest}, under the name the message callback uses. */
    public static byte[] readParamPacket(MavCommand mavCommand) {
        return buildParamRequest(mavCommand);
    }

    public static byte[] buildParamSet(float paramValue, MavCommand mavCommand) {
        ParamSetMessage paramSetMessage = new ParamSetMessage();
        paramSetMessage.param_type = (short) mavCommand.paramType;
        paramSetMessage.setParam_Id(mavCommand.paramId);
        paramSetMessage.param_value = paramValue;
        paramSetMessage.target_component = (short) 3;
        paramSetMessage.target_system = (short) 255;
        byte[] encodePacket = paramSetMessage.pack().encodePacket();
        Intrinsics.checkNotNullExpressionValue(encodePacket, "msgParamSet.pack().encodePacket()");
        return encodePacket;
    }
}
