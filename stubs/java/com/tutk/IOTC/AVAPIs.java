/*
 * Stand-in for com.tutk.IOTC.AVAPIs of the TUTK P2P SDK (vendor SDK with native libraries, not
 * served on Maven Central): AV channels (IO control, frames, audio) with the members the app
 * calls, joined in-process to the robot installed in P2PStandIn.
 */
package com.tutk.IOTC;

public class AVAPIs {
    /** Failure codes; the app tests AV_ER_WRONG_VIEWACCorPWD and AV_ER_TIMEOUT by value, the rest for < 0. */
    public static final int AV_ER_INVALID_ARG = -20000;
    public static final int AV_ER_BUFPARA_MAXSIZE_INSUFF = -20001;
    public static final int AV_ER_WRONG_VIEWACCorPWD = -20009;
    public static final int AV_ER_INVALID_SID = -20010;
    public static final int AV_ER_TIMEOUT = -20011;
    public static final int AV_ER_DATA_NOREADY = -20012;
    public static final int AV_ER_SESSION_CLOSE_BY_REMOTE = -20015;
    public static final int AV_ER_NOT_INITIALIZED = -20019;

    /** How long an empty frame / audio read waits before AV_ER_DATA_NOREADY (the app's loops poll). */
    static final long FRAME_WAIT_MS = 20;

    public static int avInitialize(int maxChannels) {
        P2PStandIn.avInitialized = true;
        return maxChannels;
    }

    public static String avGetAVApiVersionString() {
        return "AV stand-in (in-process)";
    }

    /** Starts an AV client on in.iotc_channel_id of session in.iotc_session_id; returns its index. */
    public static int avClientStartEx(St_AVClientStartInConfig in, St_AVClientStartOutConfig out) {
        if (!P2PStandIn.avInitialized) return AV_ER_NOT_INITIALIZED;
        if (in == null) return AV_ER_INVALID_ARG;
        P2PStandIn.Session session = openSession(in.iotc_session_id);
        if (session == null) return AV_ER_INVALID_SID;
        int accept = session.robot.onAvClientStart(session, in.iotc_channel_id, in.account_or_identity, in.password_or_token);
        if (accept < 0) return accept;
        return openChannel(session, in.iotc_channel_id);
    }

    /** Starts an AV server on in.iotc_channel_id that the robot joins as client; returns its index. */
    public static int avServStartEx(St_AVServStartInConfig in, St_AVServStartOutConfig out) {
        if (!P2PStandIn.avInitialized) return AV_ER_NOT_INITIALIZED;
        if (in == null) return AV_ER_INVALID_ARG;
        P2PStandIn.Session session = openSession(in.iotc_session_id);
        if (session == null) return AV_ER_INVALID_SID;
        int accept = session.robot.onAvServerStart(session, in.iotc_channel_id, in.token_auth);
        if (accept < 0) return accept;
        return openChannel(session, in.iotc_channel_id);
    }

    public static void avClientStop(int avIndex) {
        stop(avIndex);
    }

    public static void avServStop(int avIndex) {
        stop(avIndex);
    }

    /** Ends a start still waiting on (sid, channel); starts here never wait, so nothing is pending. */
    public static void avClientExit(int sid, int channel) {
    }

    /** Ends a server start still waiting on (sid, channel); starts here never wait, so nothing is pending. */
    public static void avServExit(int sid, int channel) {
    }

    public static int avSendIOCtrl(int avIndex, int type, byte[] data, int length) {
        P2PStandIn.AvChannel av = channel(avIndex);
        if (av == null) return AV_ER_INVALID_SID;
        if (av.isClosed()) return AV_ER_SESSION_CLOSE_BY_REMOTE;
        av.session.robot.onIoCtrl(av.session, av.channel, type, P2PStandIn.copy(data, length));
        return 0;
    }

    /**
     * Next IO-control message from the robot: its type goes to type[0], its body to buf; returns the
     * body length. timeoutMs 0 does not wait.
     */
    public static int avRecvIOCtrl(int avIndex, int[] type, byte[] buf, int maxSize, int timeoutMs) {
        P2PStandIn.AvChannel av = channel(avIndex);
        if (av == null) return AV_ER_INVALID_SID;
        if (av.isClosed()) return AV_ER_SESSION_CLOSE_BY_REMOTE;
        P2PStandIn.IoCtrl msg = P2PStandIn.poll(av.ioCtrl, timeoutMs, av);
        if (msg == null) return timeoutMs > 0 ? AV_ER_TIMEOUT : AV_ER_DATA_NOREADY;
        int size = Math.min(maxSize, buf.length);
        if (msg.data.length > size) return AV_ER_BUFPARA_MAXSIZE_INSUFF;
        System.arraycopy(msg.data, 0, buf, 0, msg.data.length);
        type[0] = msg.type;
        return msg.data.length;
    }

    /**
     * Next frame from the robot: data to buf, its frame info to frameInfo (as much as fits),
     * sizes to outBufSize[0] / outFrameSize[0] / outFrameInfoSize[0], its number to frameNo[0].
     * Returns the frame length.
     */
    public static int avRecvFrameData2(int avIndex, byte[] buf, int bufSize, int[] outBufSize, int[] outFrameSize,
                                       byte[] frameInfo, int frameInfoSize, int[] outFrameInfoSize, int[] frameNo) {
        P2PStandIn.AvChannel av = channel(avIndex);
        if (av == null) return AV_ER_INVALID_SID;
        if (av.isClosed()) return AV_ER_SESSION_CLOSE_BY_REMOTE;
        P2PStandIn.Frame frame = P2PStandIn.poll(av.frames, FRAME_WAIT_MS, av);
        if (frame == null) return AV_ER_DATA_NOREADY;
        outBufSize[0] = frame.data.length;
        outFrameSize[0] = frame.data.length;
        if (frame.data.length > Math.min(bufSize, buf.length)) return AV_ER_BUFPARA_MAXSIZE_INSUFF;
        System.arraycopy(frame.data, 0, buf, 0, frame.data.length);
        outFrameInfoSize[0] = copyInfo(frame.info, frameInfo, frameInfoSize);
        frameNo[0] = frame.frameNo;
        return frame.data.length;
    }

    /** Next audio frame from the robot; like avRecvFrameData2. */
    public static int avRecvAudioData(int avIndex, byte[] buf, int bufSize, byte[] frameInfo, int frameInfoSize, int[] frameNo) {
        P2PStandIn.AvChannel av = channel(avIndex);
        if (av == null) return AV_ER_INVALID_SID;
        if (av.isClosed()) return AV_ER_SESSION_CLOSE_BY_REMOTE;
        P2PStandIn.Frame frame = P2PStandIn.poll(av.audio, FRAME_WAIT_MS, av);
        if (frame == null) return AV_ER_DATA_NOREADY;
        if (frame.data.length > Math.min(bufSize, buf.length)) return AV_ER_BUFPARA_MAXSIZE_INSUFF;
        System.arraycopy(frame.data, 0, buf, 0, frame.data.length);
        copyInfo(frame.info, frameInfo, frameInfoSize);
        frameNo[0] = frame.frameNo;
        return frame.data.length;
    }

    public static int avSendAudioData(int avIndex, byte[] data, int length, byte[] frameInfo, int frameInfoSize) {
        P2PStandIn.AvChannel av = channel(avIndex);
        if (av == null) return AV_ER_INVALID_SID;
        if (av.isClosed()) return AV_ER_SESSION_CLOSE_BY_REMOTE;
        av.session.robot.onAudioData(av.session, av.channel, P2PStandIn.copy(data, length), P2PStandIn.copy(frameInfo, frameInfoSize));
        return 0;
    }

    public static int avSendFrameData(int avIndex, byte[] data, int length, byte[] frameInfo, int frameInfoSize) {
        P2PStandIn.AvChannel av = channel(avIndex);
        if (av == null) return AV_ER_INVALID_SID;
        if (av.isClosed()) return AV_ER_SESSION_CLOSE_BY_REMOTE;
        av.session.robot.onFrameData(av.session, av.channel, P2PStandIn.copy(data, length), P2PStandIn.copy(frameInfo, frameInfoSize));
        return 0;
    }

    private static P2PStandIn.Session openSession(int sid) {
        P2PStandIn.Session session = P2PStandIn.sessions.get(sid);
        return session != null && session.isOpen() ? session : null;
    }

    /** Registers a new channel, replacing one still open on the same session channel. */
    private static int openChannel(P2PStandIn.Session session, int channel) {
        P2PStandIn.AvChannel old = session.avByChannel.get(channel);
        if (old != null) stop(old.avIndex);
        P2PStandIn.AvChannel av = new P2PStandIn.AvChannel(P2PStandIn.newAvIndex(), session, channel);
        session.avByChannel.put(channel, av);
        P2PStandIn.avChannels.put(av.avIndex, av);
        return av.avIndex;
    }

    private static void stop(int avIndex) {
        P2PStandIn.AvChannel av = P2PStandIn.avChannels.remove(avIndex);
        if (av == null) return;
        av.close();
        av.session.avByChannel.remove(av.channel, av);
        av.session.robot.onAvChannelStopped(av.session, av.channel);
    }

    private static P2PStandIn.AvChannel channel(int avIndex) {
        return P2PStandIn.avChannels.get(avIndex);
    }

    private static int copyInfo(byte[] info, byte[] frameInfo, int frameInfoSize) {
        if (frameInfo == null) return 0;
        int n = Math.min(info.length, Math.min(frameInfoSize, frameInfo.length));
        System.arraycopy(info, 0, frameInfo, 0, n);
        return n;
    }
}
