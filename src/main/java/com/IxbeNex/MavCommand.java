package com.IxbeNex;

/**
 * One robot setting: the parameter id sent in PARAM_REQUEST_READ / PARAM_SET ("group-key") and
 * the parameter type written into PARAM_SET (6 = 32-bit integer, 11 = on/off).
 */
public class MavCommand {

    /** Parameter id, "group-key", e.g. "time-timezone". */
    public final String paramId;

    /** Parameter type of the value. */
    public final int paramType;

    /** Second constructor value (1 for every setting); not read by the app. */
    public final int version;

    public final String group;

    public final String key;

    public MavCommand(int paramType, int version, String group, String key) {
        this.paramType = paramType;
        this.version = version;
        this.group = group;
        this.key = key;
        this.paramId = group + "-" + key;
    }

    @Override
    public String toString() {
        return paramId;
    }
}
