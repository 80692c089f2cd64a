/* Stand-in for the TUTK P2P SDK struct St_IOTCConnectInput (vendor SDK, not served on Maven Central): the fields the app sets. */
package com.tutk.IOTC;

public class St_IOTCConnectInput {
    public int authenticationType;
    public String authKey;
    public int timeout;
}
