/*
 * Stand-in for com.tutk.IOTC.TUTKGlobalAPIs of the TUTK P2P SDK (vendor SDK, not served on Maven
 * Central). The stand-in checks no licence key and holds none: the call returns success and the
 * key the app passes is left as the app has it.
 */
package com.tutk.IOTC;

public class TUTKGlobalAPIs {
    public static int TUTK_SDK_Set_License_Key(String licenseKey) {
        return 0;
    }
}
