/*
 * Stand-in for com.tutk.IOTC.RDTAPIs of the TUTK P2P SDK (vendor SDK with native libraries, not
 * served on Maven Central): RDT channels with the members the app calls, joined in-process to the
 * robot installed in P2PStandIn. The robot queues whole chunks; one RDT_Read returns one chunk.
 */
package com.tutk.IOTC;

public class RDTAPIs {
    /** Failure codes; the app only tests them for < 0 (or <= 0 on reads). */
    public static final int RDT_ER_NOT_INITIALIZED = -10000;
    public static final int RDT_ER_RDT_DESTROYED = -10003;
    public static final int RDT_ER_TIMEOUT = -10007;
    public static final int RDT_ER_INVALID_RDT_ID = -10008;
    public static final int RDT_ER_INVALID_ARG = -10013;
    public static final int RDT_ER_REMOTE_ABORT = -10010;

    public static int RDT_Initialize() {
        P2PStandIn.rdtInitialized = true;
        return 0;
    }

    public static String RDT_GetRDTApiVersionString() {
        return "RDT stand-in (in-process)";
    }

    /** Creates an RDT channel on session sid; returns its id. */
    public static int RDT_Create(int sid, int timeoutMs, int channel) {
        if (!P2PStandIn.rdtInitialized) return RDT_ER_NOT_INITIALIZED;
        P2PStandIn.Session session = P2PStandIn.sessions.get(sid);
        if (session == null || !session.isOpen()) return IOTCAPIs.IOTC_ER_INVALID_SID;
        P2PStandIn.RdtChannel old = session.rdtByChannel.get(channel);
        if (old != null) RDT_Abort(old.rdtId);
        P2PStandIn.RdtChannel rdt = new P2PStandIn.RdtChannel(P2PStandIn.newRdtId(), session, channel);
        session.rdtByChannel.put(channel, rdt);
        P2PStandIn.rdtChannels.put(rdt.rdtId, rdt);
        return rdt.rdtId;
    }

    /** Reads the next chunk from the robot into buf, waiting up to timeoutMs; returns its length. */
    public static int RDT_Read(int rdtId, byte[] buf, int maxSize, int timeoutMs) {
        P2PStandIn.RdtChannel rdt = P2PStandIn.rdtChannels.get(rdtId);
        if (rdt == null) return RDT_ER_INVALID_RDT_ID;
        if (rdt.isClosed()) return RDT_ER_REMOTE_ABORT;
        int size = Math.min(maxSize, buf.length);
        if (size <= 0) return RDT_ER_INVALID_ARG;
        byte[] chunk;
        synchronized (rdt) {
            chunk = rdt.pending;
            rdt.pending = null;
        }
        if (chunk == null) chunk = P2PStandIn.poll(rdt.in, timeoutMs, rdt);
        if (chunk == null) return rdt.isClosed() ? RDT_ER_RDT_DESTROYED : RDT_ER_TIMEOUT;
        int n = Math.min(size, chunk.length);
        System.arraycopy(chunk, 0, buf, 0, n);
        if (n < chunk.length) {
            byte[] rest = new byte[chunk.length - n];
            System.arraycopy(chunk, n, rest, 0, rest.length);
            synchronized (rdt) {
                rdt.pending = rest;
            }
        }
        return n;
    }

    /** Hands length bytes to the robot; returns the number written. */
    public static int RDT_Write(int rdtId, byte[] data, int length) {
        P2PStandIn.RdtChannel rdt = P2PStandIn.rdtChannels.get(rdtId);
        if (rdt == null) return RDT_ER_INVALID_RDT_ID;
        if (rdt.isClosed()) return RDT_ER_REMOTE_ABORT;
        byte[] bytes = P2PStandIn.copy(data, length);
        rdt.session.robot.onRdtData(rdt.session, rdt.channel, bytes);
        return bytes.length;
    }

    /** Writes are delivered at once, so there is nothing to flush. */
    public static int RDT_Flush(int rdtId) {
        return P2PStandIn.rdtChannels.containsKey(rdtId) ? 0 : RDT_ER_INVALID_RDT_ID;
    }

    /** Destroys the RDT channel; a read waiting on it returns. */
    public static int RDT_Abort(int rdtId) {
        P2PStandIn.RdtChannel rdt = P2PStandIn.rdtChannels.remove(rdtId);
        if (rdt == null) return RDT_ER_INVALID_RDT_ID;
        rdt.close();
        rdt.session.rdtByChannel.remove(rdt.channel, rdt);
        return 0;
    }

    /** Ends an RDT_Create still waiting on (sid, channel); creates here never wait. */
    public static void RDT_Create_Exit(int sid, int channel) {
    }
}
