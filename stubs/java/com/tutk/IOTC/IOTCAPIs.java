/*
 * Stand-in for com.tutk.IOTC.IOTCAPIs of the TUTK P2P SDK (vendor SDK with native libraries, not
 * served on Maven Central): session set-up with the members the app calls, backed by the
 * in-process registry in P2PStandIn instead of the network.
 */
package com.tutk.IOTC;

public class IOTCAPIs {
    /** Failure codes the stand-in returns; the app only tests them for < 0. */
    public static final int IOTC_ER_NoERROR = 0;
    public static final int IOTC_ER_NOT_INITIALIZED = -12;
    public static final int IOTC_ER_TIMEOUT = -13;
    public static final int IOTC_ER_INVALID_SID = -14;
    public static final int IOTC_ER_SESSION_CLOSE_BY_REMOTE = -22;

    /** St_SInfoEx.Mode value: the stand-in's sessions are in-process, reported as LAN. */
    public static final byte MODE_LAN = 2;

    public static int IOTC_Initialize2(int udpPort) {
        P2PStandIn.iotcInitialized = true;
        return IOTC_ER_NoERROR;
    }

    /** In-process sessions don't time out; the value is accepted and not used. */
    public static void IOTC_Setup_Session_Alive_Timeout(int timeoutSec) {
    }

    public static String IOTC_Get_Version_String() {
        return "IOTC stand-in (in-process)";
    }

    /** A free session id for IOTC_Connect_ByUIDEx. */
    public static int IOTC_Get_SessionID() {
        if (!P2PStandIn.iotcInitialized) return IOTC_ER_NOT_INITIALIZED;
        return P2PStandIn.newSid();
    }

    /**
     * Connects session id sid to the robot installed for uid. Returns sid on success, or a
     * negative code: IOTC_ER_TIMEOUT when no robot answers for uid, or the robot's refusal code.
     */
    public static int IOTC_Connect_ByUIDEx(String uid, int sid, St_IOTCConnectInput input) {
        if (!P2PStandIn.iotcInitialized) return IOTC_ER_NOT_INITIALIZED;
        if (P2PStandIn.pendingSids.remove(sid) == null) return IOTC_ER_INVALID_SID;
        P2PStandIn.Robot robot = P2PStandIn.robotFor(uid);
        if (robot == null) return IOTC_ER_TIMEOUT;
        P2PStandIn.Session session = new P2PStandIn.Session(uid, sid, input == null ? null : input.authKey, robot);
        int accept = robot.onSessionOpen(session);
        if (accept < 0) return accept;
        P2PStandIn.sessions.put(sid, session);
        return sid;
    }

    /** >= 0 while the session is up; a negative code once it is closed or the robot left. */
    public static int IOTC_Session_Check_Ex(int sid, St_SInfoEx info) {
        P2PStandIn.Session session = P2PStandIn.sessions.get(sid);
        if (session == null || !session.open) return IOTC_ER_INVALID_SID;
        if (session.closedByRemote || P2PStandIn.robotFor(session.uid) != session.robot) {
            return IOTC_ER_SESSION_CLOSE_BY_REMOTE;
        }
        if (info != null) info.Mode = MODE_LAN;
        return IOTC_ER_NoERROR;
    }

    /** Closes the session and every AV and RDT channel on it. */
    public static void IOTC_Session_Close(int sid) {
        P2PStandIn.pendingSids.remove(sid);
        P2PStandIn.Session session = P2PStandIn.sessions.remove(sid);
        if (session == null) return;
        session.open = false;
        for (P2PStandIn.AvChannel av : session.avByChannel.values()) P2PStandIn.avChannels.remove(av.avIndex);
        for (P2PStandIn.RdtChannel rdt : session.rdtByChannel.values()) P2PStandIn.rdtChannels.remove(rdt.rdtId);
        session.closeChannels();
        session.robot.onSessionClosed(session);
    }

    /** Gives back a session id that was handed out but not connected. */
    public static int IOTC_Connect_Stop_BySID(int sid) {
        P2PStandIn.pendingSids.remove(sid);
        return IOTC_ER_NoERROR;
    }

    /** Turns off one channel of a session: the stand-in keeps no per-channel state for this. */
    public static int IOTC_Session_Channel_OFF(int sid, int channel) {
        return P2PStandIn.sessions.containsKey(sid) ? IOTC_ER_NoERROR : IOTC_ER_INVALID_SID;
    }
}
