/*
 * Static device helpers. It keeps a global device name and a single LiveData of the current device
 * wrap info, deletes a device on the server through an endpoint chosen by device type, and maps
 * battery percent to a 0 to 4 icon level. It also looks up firmware versions and builds MAVLink
 * parameter read and set packets. updateBatteryLevel keeps its previous level in the DeviceStatus
 * passed in, so repeated calls with the same status object damp small swings.
 */
package com.velrovo.ebocode.device;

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
     * Mutable and static, so every caller reads and writes the same value; it starts empty.
     */
    public static String deviceName = "";
    /**
     * One shared instance, and the getter returns this same object each time.
     */
    public static final MutableLiveData<DeviceWrapInfo> deviceInfoLiveData = new MutableLiveData<>();

    public static MutableLiveData<DeviceWrapInfo> getDeviceInfoLiveData() {
        return deviceInfoLiveData;
    }

    public static void deleteDevice(DeviceInfo deviceInfo, UnbindDeviceAction unbindDeviceAction) {
        // A null deviceInfo throws here, naming the parameter "mDeviceInfo".
        Intrinsics.checkNotNullParameter(deviceInfo, "mDeviceInfo");
        // One callback serves both endpoints below, so the reply is handled the same way.
        DeleteDeviceValueCallback apiCallback = new DeleteDeviceValueCallback(deviceInfo, unbindDeviceAction);
        // Device types from 3 on are deleted by user id, older ones by robot id
        if (DeviceModels.getDeviceTypeId(deviceInfo.getMachineVersion()) >= 3) {
            String url = ServerApi.buildUrl("/api/v1/robots/", "robot/" + deviceInfo.getUserId() + "/");
            RequestParams requestParams = new RequestParams(url);
            ServerApi.request(HttpMethod.DELETE, requestParams, apiCallback);
        } else {
            int robotId = deviceInfo.robotId;
            String url = ServerApi.buildUrl("/api/v1/robots/", "support/");
            RequestParams requestParams = new RequestParams(url);
            // Older devices pass the robot id as a robot_id query parameter on support/ rather
            // than in the path.
            requestParams.addQueryStringParameter("robot_id", robotId);
            ServerApi.request(HttpMethod.DELETE, requestParams, apiCallback);
        }
    }

    /**
     * Battery icon level 0 to 4 of the live screen for a reported percent: 20 points a level, a raw
     * 100 clamped to 99 so it stays 4. The machine model is only logged; every model uses the
     * same bands.
     */
    public static int batteryLevel(String machineModel, int percent) {
        // Clamping first bounds the level: -5 becomes 0 and gives level 0, 45 gives level 2, and
        // 100 becomes 99 and gives level 4 rather than 5.
        int clamped = Math.max(0, Math.min(percent, 99));
        int level = clamped / 20;
        Logger2.log(3, "BatteryLevel", "model: " + machineModel + " percent: " + percent + " level: " + level);
        return level;
    }

    /**
     * Asks the server for the latest firmware of the machine model (firmwares/versions). The
     * callback gets {"master_control": mcu version, "camera": ipc version}, or null when the
     * request fails.
     */
    public static void getNewFirmwareVersion(String machineModel,
            final kotlin.jvm.functions.Function1<? super java.util.Map<String, String>, kotlin.Unit> callback) {
        ServerApi.getFirmwareVersions(machineModel, new NewFirmwareVersionCallback(new UpdateCallback() {
            @Override
            public void onFailure() {
                // A failed request hands the caller null, so the caller must null-check the map.
                callback.invoke(null);
            }

            @Override
            public void onSuccess(Object obj) {
                FirmwareVersion version = (FirmwareVersion) obj;
                java.util.Map<String, String> results = new java.util.HashMap<>();
                results.put("master_control", version.firmwareVersion);
                results.put("camera", version.ipcVersion);
                callback.invoke(results);
            }
        }));
    }

    /**
     * Computes a level the same way as batteryLevel, but treats deviceStatus.connectStage as the
     * previous level. That level is kept while the clamped percent stays within 10 of it times 20,
     * and the outcome is stored back.
     */
    public static int updateBatteryLevel(DeviceStatus deviceStatus, int percent) {
        Intrinsics.checkNotNullParameter(deviceStatus, "oldLevel");
        int oldLevel = deviceStatus.connectStage;
        int min = Math.min(percent, 99);
        if (min < 0) {
            min = 0;
        }
        int level = min / 20;
        StringBuilder message = new StringBuilder().append("current_voltage_percent: ").append(percent).append(" oldLevel: ").append(oldLevel).append(" level:");
        message.append(level);
        Logger2.log(3, "BatteryLevel", message.toString());
        // Keep the old level unless the percent moved more than 10 away from it
        if (Math.abs(min - (oldLevel * 20)) <= 10) {
            // With old level 2 (40) and percent 38, the raw level is 1, but |38 - 40| = 2 keeps 2;
            // percent 29 is 11 away, so level 1 is taken.
            level = oldLevel;
        }
        // Writing back makes the next call compare against this result.
        deviceStatus.connectStage = level;
        return level;
    }

    public static byte[] buildParamRequest(MavCommand mavCommand) {
        ParamRequestReadMessage paramRequestReadMessage = new ParamRequestReadMessage();
        // An index of -1 tells the receiver to find the parameter by the id string set on the next
        // line.
        paramRequestReadMessage.param_index = (short) -1;
        paramRequestReadMessage.setParam_Id(mavCommand.paramId);
        paramRequestReadMessage.target_component = (short) 3;
        paramRequestReadMessage.target_system = (short) 255;
        // pack builds the MAVLink message, and encodePacket gives the bytes to send.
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
        // The parameter type comes from the command and is narrowed to short for the message
        // field.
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
