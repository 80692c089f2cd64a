/* Stand-in for the TUTK P2P SDK struct St_SInfoEx (vendor SDK, not served on Maven Central): the session mode the app logs. */
package com.tutk.IOTC;

public class St_SInfoEx {
    /** Connection mode, filled by IOTCAPIs.IOTC_Session_Check_Ex. */
    public byte Mode;
}
