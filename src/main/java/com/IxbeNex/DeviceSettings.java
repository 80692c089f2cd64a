/*
 * Holds a fixed catalog of shared MavCommand constants, each built from two integers, a group name
 * and a key name, so other code can name one device setting by a field instead of repeating those
 * four arguments. The static blocks and the field initializers run once, in the order they appear,
 * when the class is first initialized. The class is abstract and declares only static members, so
 * it serves as a namespace and is not instantiated directly.
 */
package com.IxbeNex;

public abstract class DeviceSettings {

    static {
        new StringBuilder().append("bullet_screen").append("-").append("enable");
        new StringBuilder().append("recharge").append("-").append("mode");
        new StringBuilder().append("drive").append("-").append("mode");
    }
    
    /**
     * Every constant passes 1 as the second argument, and the first is either 6 or 11. Entries in
     * the same group, such as "security_fixed", mix both values, so the first value goes with the
     * key, not the group.
     */
    public static final com.IxbeNex.MavCommand audioVolume
            = new MavCommand(6, 1, "audio", "volume");
    
    public static final com.IxbeNex.MavCommand audioCallVolume
            = new MavCommand(6, 1, "audio", "call_volume");
    
    public static final com.IxbeNex.MavCommand videoNightVision
            = new MavCommand(6, 1, "video", "night_vision");
    
    public static final com.IxbeNex.MavCommand timeZone
            = new MavCommand(6, 1, "time", "timezone");
    
    public static final com.IxbeNex.MavCommand autoAvoidance
            = new MavCommand(11, 1, "control", "auto_avoidance");
    
    public static final com.IxbeNex.MavCommand controlSpeed
            = new MavCommand(6, 1, "control", "speed");
    
    public static final com.IxbeNex.MavCommand fallArrest
            = new MavCommand(11, 1, "control", "fallarrest");
    
    public static final com.IxbeNex.MavCommand displayEnable
            = new MavCommand(11, 1, "display", "enable");
    
    public static final com.IxbeNex.MavCommand securityPatrolEnable
            = new MavCommand(11, 1, "security_patrol", "enable");
    
    public static final com.IxbeNex.MavCommand securityFixedEnable
            = new MavCommand(11, 1, "security_fixed", "enable");
    
    public static final com.IxbeNex.MavCommand securityFixedNotify
            = new MavCommand(11, 1, "security_fixed", "notify");
    
    /**
     * This key keeps the first argument 6 while its "security_fixed" siblings "enable" and
     * "notify" use 11, so copying a sibling's arguments when adding a key can silently change that
     * value.
     */
    public static final com.IxbeNex.MavCommand securityFixedNotifyInterval
            = new MavCommand(6, 1, "security_fixed", "notify_interval");

    static {
        new StringBuilder().append("security_fixed").append("-").append("dectection_notify");
    }
    
    /**
     * Point1 and point2 are addressed through four separate keys, one per x and y, so describing a
     * full range takes all four constants.
     */
    public static final com.IxbeNex.MavCommand securityRangePoint1X
            = new MavCommand(6, 1, "security_fixed", "range_point1_x");
    
    public static final com.IxbeNex.MavCommand securityRangePoint1Y
            = new MavCommand(6, 1, "security_fixed", "range_point1_y");
    
    public static final com.IxbeNex.MavCommand securityRangePoint2X
            = new MavCommand(6, 1, "security_fixed", "range_point2_x");
    
    public static final com.IxbeNex.MavCommand securityRangePoint2Y
            = new MavCommand(6, 1, "security_fixed", "range_point2_y");
    
    public static final com.IxbeNex.MavCommand securitySensitivity
            = new MavCommand(6, 1, "security_fixed", "sensitivity");
    
    public static final com.IxbeNex.MavCommand powerSleep
            = new MavCommand(11, 1, "power", "sleep");
    
    public static final com.IxbeNex.MavCommand systemLanguage
            = new MavCommand(6, 1, "system", "language");
    
    public static final com.IxbeNex.MavCommand systemRegionCodes
            = new MavCommand(6, 1, "system", "region_codes");
}
