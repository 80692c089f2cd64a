/*
 * Stand-in for the TUTK P2P SDK struct St_AVServStartInConfig (vendor SDK, not served on Maven
 * Central): the fields the app sets for avServStartEx.
 */
package com.tutk.IOTC;

public class St_AVServStartInConfig {
    public int iotc_session_id;
    public int iotc_channel_id;
    public int timeout_sec;
    public int server_type;
    public int resend;
    public int security_mode;
    /** Checks the token the client (the robot) presents when it joins this server channel. */
    public TokenAuth token_auth;

    /** Token check of an AV server channel: 0 accepts the client, a negative code refuses it. */
    public interface TokenAuth {
        int authenticate(String identity, String token);
    }
}
