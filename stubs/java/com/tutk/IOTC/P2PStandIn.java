/*
 * Stand-in for the TUTK IOTC/AV/RDT P2P SDK (vendor SDK with native libraries, not served on Maven
 * Central): the in-process other end of the static IOTCAPIs / AVAPIs / RDTAPIs calls.
 *
 * There is no network. A P2P session is an object in this registry, keyed by the robot's UID. A
 * simulated robot is installed per UID with installRobot(uid, robot); it receives what the app
 * sends (avSendIOCtrl, RDT_Write, avSendFrameData, avSendAudioData) through the Robot callbacks,
 * and answers through its Session (sendIoCtrl, sendRdt, sendFrame, sendAudio), which queues the
 * data that the app's receive calls (avRecvIOCtrl, RDT_Read, avRecvFrameData2, avRecvAudioData)
 * return. IO-control and RDT replies arrive LINK_LATENCY_MS later, in order, as over a network.
 * With no robot installed for a UID, IOTC_Connect_ByUIDEx fails with IOTC_ER_TIMEOUT.
 */
package com.tutk.IOTC;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class P2PStandIn {

    /**
     * A simulated device on the far end of the app's sessions. Callbacks run on the app's calling
     * thread and must not block; replies go through the Session. Every method has a default, so a
     * robot implements only what it answers.
     */
    public interface Robot {
        /** The app connects to this robot's UID. 0 accepts; a negative SDK code refuses. */
        default int onSessionOpen(Session session) { return 0; }

        /** The app closed the session (IOTC_Session_Close). */
        default void onSessionClosed(Session session) { }

        /**
         * The app starts an AV client on a channel (avClientStartEx). 0 accepts; a negative code
         * (e.g. AVAPIs.AV_ER_WRONG_VIEWACCorPWD) refuses.
         */
        default int onAvClientStart(Session session, int channel, String account, String password) { return 0; }

        /**
         * The app starts an AV server on a channel (avServStartEx) that this robot joins as client.
         * tokenAuth is what the app set in St_AVServStartInConfig.token_auth (may be null).
         * 0 accepts; a negative code refuses.
         */
        default int onAvServerStart(Session session, int channel, St_AVServStartInConfig.TokenAuth tokenAuth) { return 0; }

        /** The app stopped its AV client or server on a channel. */
        default void onAvChannelStopped(Session session, int channel) { }

        /** IO-control message from the app (avSendIOCtrl). */
        default void onIoCtrl(Session session, int channel, int type, byte[] data) { }

        /** RDT bytes from the app (RDT_Write). */
        default void onRdtData(Session session, int channel, byte[] data) { }

        /** A frame the app sends on an AV channel (avSendFrameData). */
        default void onFrameData(Session session, int channel, byte[] data, byte[] frameInfo) { }

        /** Audio the app sends on an AV channel (avSendAudioData). */
        default void onAudioData(Session session, int channel, byte[] data, byte[] frameInfo) { }
    }

    private static final Map<String, Robot> robots = new ConcurrentHashMap<>();

    /** The one-way delay of the robot's IO-control and RDT replies. */
    static final long LINK_LATENCY_MS = 50;
    private static final ScheduledExecutorService link = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "p2p-link");
        thread.setDaemon(true);
        return thread;
    });

    /** Installs (or replaces) the simulated robot answering for uid. */
    public static void installRobot(String uid, Robot robot) {
        robots.put(uid, robot);
    }

    /** Removes the robot for uid; its open sessions count as closed by the remote side. */
    public static void removeRobot(String uid) {
        robots.remove(uid);
        for (Session s : sessions.values()) {
            if (s.uid.equals(uid)) {
                s.closedByRemote = true;
                s.closeChannels();
            }
        }
    }

    public static Robot robotFor(String uid) {
        return uid == null ? null : robots.get(uid);
    }

    // ---- session registry (used by IOTCAPIs / AVAPIs / RDTAPIs) ----

    static volatile boolean iotcInitialized;
    static volatile boolean avInitialized;
    static volatile boolean rdtInitialized;

    private static final AtomicInteger nextSid = new AtomicInteger(0);
    private static final AtomicInteger nextAvIndex = new AtomicInteger(0);
    private static final AtomicInteger nextRdtId = new AtomicInteger(0);

    /** Session ids handed out by IOTC_Get_SessionID and not connected yet. */
    static final Map<Integer, Boolean> pendingSids = new ConcurrentHashMap<>();
    static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    static final Map<Integer, AvChannel> avChannels = new ConcurrentHashMap<>();
    static final Map<Integer, RdtChannel> rdtChannels = new ConcurrentHashMap<>();

    static int newSid() {
        int sid = nextSid.getAndIncrement();
        pendingSids.put(sid, Boolean.TRUE);
        return sid;
    }

    static int newAvIndex() {
        return nextAvIndex.getAndIncrement();
    }

    static int newRdtId() {
        return nextRdtId.getAndIncrement();
    }

    /** One app-to-robot session, as the robot sees it. */
    public static final class Session {
        public final String uid;
        public final int sid;
        /** St_IOTCConnectInput.authKey the app connected with. */
        public final String authKey;
        final Robot robot;
        volatile boolean open = true;
        volatile boolean closedByRemote;
        final Map<Integer, AvChannel> avByChannel = new ConcurrentHashMap<>();
        final Map<Integer, RdtChannel> rdtByChannel = new ConcurrentHashMap<>();

        Session(String uid, int sid, String authKey, Robot robot) {
            this.uid = uid;
            this.sid = sid;
            this.authKey = authKey;
            this.robot = robot;
        }

        public boolean isOpen() {
            return open && !closedByRemote;
        }

        /** Whether the app has an AV client or server open on channel. */
        public boolean isAvChannelOpen(int channel) {
            AvChannel av = avByChannel.get(channel);
            return av != null && !av.closed;
        }

        /** Whether the app has an RDT channel open on channel. */
        public boolean isRdtChannelOpen(int channel) {
            RdtChannel rdt = rdtByChannel.get(channel);
            return rdt != null && !rdt.closed;
        }

        /** Queues an IO-control message for the app's avRecvIOCtrl on channel. 0, or a negative code if that channel is not open. */
        public int sendIoCtrl(int channel, int type, byte[] data) {
            AvChannel av = avByChannel.get(channel);
            if (av == null || av.closed) return AVAPIs.AV_ER_INVALID_SID;
            IoCtrl message = new IoCtrl(type, copy(data));
            link.schedule(() -> { if (!av.closed) av.ioCtrl.offer(message); }, LINK_LATENCY_MS, TimeUnit.MILLISECONDS);
            return 0;
        }

        /** Queues one chunk (whole MAVLink frames) for the app's RDT_Read on channel. */
        public int sendRdt(int channel, byte[] data) {
            RdtChannel rdt = rdtByChannel.get(channel);
            if (rdt == null || rdt.closed) return RDTAPIs.RDT_ER_INVALID_RDT_ID;
            byte[] chunk = copy(data);
            link.schedule(() -> { if (!rdt.closed) rdt.in.offer(chunk); }, LINK_LATENCY_MS, TimeUnit.MILLISECONDS);
            return data.length;
        }

        /** Queues a frame (video or file data) with its frame info for the app's avRecvFrameData2. */
        public int sendFrame(int channel, byte[] data, byte[] frameInfo) {
            AvChannel av = avByChannel.get(channel);
            if (av == null || av.closed) return AVAPIs.AV_ER_INVALID_SID;
            av.frames.offer(new Frame(copy(data), copy(frameInfo), av.nextFrameNo++));
            return 0;
        }

        /** Queues an audio frame with its frame info for the app's avRecvAudioData. */
        public int sendAudio(int channel, byte[] data, byte[] frameInfo) {
            AvChannel av = avByChannel.get(channel);
            if (av == null || av.closed) return AVAPIs.AV_ER_INVALID_SID;
            av.audio.offer(new Frame(copy(data), copy(frameInfo), av.nextAudioNo++));
            return 0;
        }

        /** The robot drops the session: the app's next IOTC_Session_Check_Ex reports it. */
        public void close() {
            closedByRemote = true;
            closeChannels();
        }

        void closeChannels() {
            for (AvChannel av : avByChannel.values()) av.close();
            for (RdtChannel rdt : rdtByChannel.values()) rdt.close();
        }
    }

    static final class IoCtrl {
        final int type;
        final byte[] data;

        IoCtrl(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    static final class Frame {
        final byte[] data;
        final byte[] info;
        final int frameNo;

        Frame(byte[] data, byte[] info, int frameNo) {
            this.data = data;
            this.info = info;
            this.frameNo = frameNo;
        }
    }

    /** An AV channel the app opened as client (avClientStartEx) or server (avServStartEx). */
    static final class AvChannel implements Closable {
        final int avIndex;
        final Session session;
        final int channel;
        final BlockingQueue<IoCtrl> ioCtrl = new LinkedBlockingQueue<>();
        final BlockingQueue<Frame> frames = new LinkedBlockingQueue<>();
        final BlockingQueue<Frame> audio = new LinkedBlockingQueue<>();
        int nextFrameNo;
        int nextAudioNo;
        volatile boolean closed;

        AvChannel(int avIndex, Session session, int channel) {
            this.avIndex = avIndex;
            this.session = session;
            this.channel = channel;
        }

        public boolean isClosed() {
            return closed || !session.isOpen();
        }

        void close() {
            closed = true;
            ioCtrl.clear();
            frames.clear();
            audio.clear();
        }
    }

    /** An RDT channel the app created (RDT_Create). */
    static final class RdtChannel implements Closable {
        final int rdtId;
        final Session session;
        final int channel;
        final BlockingQueue<byte[]> in = new LinkedBlockingQueue<>();
        /** Rest of a chunk longer than the caller's buffer, returned by the next read. */
        byte[] pending;
        volatile boolean closed;

        RdtChannel(int rdtId, Session session, int channel) {
            this.rdtId = rdtId;
            this.session = session;
            this.channel = channel;
        }

        public boolean isClosed() {
            return closed || !session.isOpen();
        }

        void close() {
            closed = true;
            in.clear();
        }
    }

    /** Waits up to timeoutMs for an item, checking every 50 ms whether the channel closed. */
    static <T> T poll(BlockingQueue<T> queue, long timeoutMs, Closable owner) {
        long deadline = System.currentTimeMillis() + Math.max(0, timeoutMs);
        try {
            while (true) {
                T item = queue.poll();
                if (item != null || owner.isClosed()) return item;
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return null;
                item = queue.poll(Math.min(left, 50), TimeUnit.MILLISECONDS);
                if (item != null) return item;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    interface Closable {
        boolean isClosed();
    }

    static byte[] copy(byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }

    static byte[] copy(byte[] data, int len) {
        if (data == null) return new byte[0];
        int n = Math.max(0, Math.min(len, data.length));
        byte[] out = new byte[n];
        System.arraycopy(data, 0, out, 0, n);
        return out;
    }

    private P2PStandIn() {
    }
}
