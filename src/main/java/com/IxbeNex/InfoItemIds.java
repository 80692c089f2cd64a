package com.IxbeNex;

/**
 * Item ids of INFO_ITEM (231) messages: the robot reports its self-check values, temperatures
 * and storage one item at a time, each with a float value. The ids are "group-key" strings, like
 * the parameter ids of {@link DeviceSettings}; the robot (and its simulator) use the same ones.
 */
public abstract class InfoItemIds {

    public static final String MOTOR_LEFT_DATA = "motor-left_data";
    public static final String MOTOR_LEFT_STATUS = "motor-left_status";
    public static final String MOTOR_RIGHT_DATA = "motor-right_data";
    public static final String MOTOR_RIGHT_STATUS = "motor-right_status";

    /** Status of the first temperature sensor (the live screen ignores it). */
    public static final String TEMPERATURE1_STATUS = "temperature-sensor1_status";
    /** First temperature reading, degrees Celsius. */
    public static final String TEMPERATURE1 = "temperature-sensor1";
    /** Status of the second temperature sensor (the live screen ignores it). */
    public static final String TEMPERATURE2_STATUS = "temperature-sensor2_status";
    /** Second temperature reading, degrees Celsius. */
    public static final String TEMPERATURE2 = "temperature-sensor2";
    /** 1 = the robot reports itself overheated. */
    public static final String OVERHEAT = "temperature-overheat";
    /** Value the live screen passes on as an int. */
    public static final String LIVE_STATE = "system-live_state";

    public static final String TOF_RANGE = "tof-range";
    public static final String TOF_STATUS = "tof-status";

    public static final String INFRARED_LEFT_RECV_DATA = "infrared-left_recv_data";
    public static final String INFRARED_HEAD_RECV_DATA = "infrared-head_recv_data";
    public static final String INFRARED_RIGHT_RECV_DATA = "infrared-right_recv_data";
    public static final String INFRARED_TAIL1_RECV_DATA = "infrared-tail1_recv_data";
    public static final String INFRARED_TAIL2_RECV_DATA = "infrared-tail2_recv_data";
    public static final String INFRARED_LEFT_RECV_STATUS = "infrared-left_recv_status";
    public static final String INFRARED_HEAD_RECV_STATUS = "infrared-head_recv_status";
    public static final String INFRARED_RIGHT_RECV_STATUS = "infrared-right_recv_status";
    public static final String INFRARED_TAIL1_RECV_STATUS = "infrared-tail1_recv_status";
    public static final String INFRARED_TAIL2_RECV_STATUS = "infrared-tail2_recv_status";
    public static final String INFRARED_AREA1_SEND_STATUS = "infrared-area1_send_status";
    public static final String INFRARED_AREA2_SEND_STATUS = "infrared-area2_send_status";
    public static final String INFRARED_AREA3_SEND_STATUS = "infrared-area3_send_status";

    /** Storage item (the about and files screens read it as available / total space, KiB). */
    public static final String SDCARD_SPACE1 = "sdcard-space1";
    /** Storage item (the about and files screens read it as total / free space, KiB). */
    public static final String SDCARD_SPACE2 = "sdcard-space2";
    /** 0 = no SD card in the robot. */
    public static final String SDCARD_STATUS = "sdcard-status";
    /** Nonzero = a security task is running, so file access is slow. */
    public static final String SECURITY_BUSY = "security-busy";
    /** Last item of a read: the items sent before it are complete. */
    public static final String END = "system-end";
}
