/*
 * Stand-in for the home robot itself (its IPC camera board and MCU), the far end of the P2P SDK
 * stand-in (com.tutk.IOTC.P2PStandIn): one per UID, in-process. It keeps its own state (model, SN,
 * firmware versions, battery and charging, parameters, hat and laser, schedules, files on its SD
 * card, Wi-Fi, sleep) and answers what the app sends, in the shapes the app's receive paths read:
 * - AV channel 0 IO-control (camera/tutk/AvChannelHelper.receiveIoCtrl → ConnectChannelListener,
 *   DeviceMessageCallback.onCommandReceived): auth 39216 → 39217, photo/record → 39218/39219, talk
 *   848 → 39221, stream quality 39174/39176/39178/39180, encode 39264/39266, tracking 392xx, user
 *   list 39223, audio format 810 → 811; video frames after 511 and audio frames after 768;
 * - RDT channel 1 MAVLink (ReceiveDataCoroutine, DeviceMessageCallback.dispatchData, BaseFilesViewModel):
 *   COMMAND_MINI codes, PARAM_REQUEST_READ/PARAM_SET → PARAM_VALUE, the old-firmware param
 *   messages, timed tasks, upgrade, log upload, cat collars (scan, list, delete, sport data), and
 *   its own HEARTBEAT and BATTERY_STATUS.
 * - what it sees (sees: movement, the pet) and the collars in its reach (collarInReach), from the
 *   start command; in a patrol slot it records a clip and alerts (Access.alert), in an e-pet slot it
 *   takes a photo or video (Access.petEvent); its timed tasks start and end at their minutes of the
 *   wall clock and report what they did.
 * - its SD card files through RobotFileServer (socket after MAVLink 40, or AV channel 4).
 * Messages are built and parsed with the app's own MAVLink classes (com.IxbeNex, mavlink.**).
 * All state changes run under this object's lock; replies are queued, never waited on.
 */
package robot;

import com.IxbeNex.InfoItemIds;
import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Parser;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.P2PStandIn;
import com.tutk.IOTC.St_AVServStartInConfig;
import com.zenlero.lib.signature.SignatureKeys;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mavlink.MavlinkMessage;
import mavlink.message.HeartbeatMessage;
import mavlink.message.InfoItemMessage;
import mavlink.message.ParamRequestReadMessage;
import mavlink.message.ParamSetMessage;
import mavlink.message.ParamValueMessage;
import mavlink.messages.BatteryStatus;
import mavlink.messages.CommandAckMini;
import mavlink.messages.CommandMini;
import mavlink.messages.DomainNameSetMessage;
import mavlink.messages.GamepadRawMini;
import mavlink.messages.McuStatusReport;
import mavlink.messages.NecklaceDeleteAck;
import mavlink.messages.NecklaceDeleteDevice;
import mavlink.messages.NecklaceDeviceItem;
import mavlink.messages.NecklaceScanAddAckMsg;
import mavlink.messages.NecklaceSportDataItemMsg;
import mavlink.messages.NecklaceSyncSportData;
import mavlink.messages.ParamSetAutoAvoidance;
import mavlink.messages.ParamSetIntelligentMode;
import mavlink.messages.ParamSetLedStatus;
import mavlink.messages.ParamSetTimezone;
import mavlink.messages.ParamSetVolumeMessage;
import mavlink.messages.ParamValueAutoAvoidanceMessage;
import mavlink.messages.ParamValueIntelligentModeMessage;
import mavlink.messages.ParamValueLedStatus;
import mavlink.messages.ParamValueTimezone;
import mavlink.messages.ParamValueVolume;
import mavlink.messages.ReportUploadLogStatus;
import mavlink.messages.RequestUploadLogToServer;
import mavlink.messages.RobotHatStatus;
import mavlink.messages.SpeedLevelMsg;
import mavlink.messages.SystemInfo;
import mavlink.messages.TimedTaskCmd;
import mavlink.messages.TimedTaskCmdAck;
import mavlink.messages.TimedTaskItem;
import mavlink.messages.TimedTaskRequestList;
import mavlink.messages.TimedTaskRequestRead;
import mavlink.messages.TimedTaskSet;
import mavlink.messages.UpgradeReport;
import mavlink.messages.UpgradeRequest;

public final class SimulatedRobot implements P2PStandIn.Robot {

    /** Who may use the robot: the cloud stand-in's records (Robots), or whatever a test supplies. */
    public interface Access {
        /** The P2P password (the robot's tutk_token) an AV client must present. */
        String password();

        /** Whether the AV account the app sends (its user id) may use this robot. */
        boolean mayConnect(String account);

        /** The user_auth_token the cloud last issued to that user for this robot, or null. */
        String userAuthToken(String account);

        /** The robot finished a firmware upgrade (a real robot reports its versions to the cloud). */
        default void upgraded(String versionIpc, String versionMcu) {
        }

        /** Whether the cloud issued this token for the robot's firmware download or log upload. */
        default boolean tokenValid(String token) {
            return false;
        }

        /** Security patrol saw something: the alert (the cloud's record and push). */
        default void alert(String text) {
        }

        /** E-pet mode: an event of the timeline (take_photo, take_video, set_skill, nothing). */
        default void petEvent(String category, String text) {
        }

        /** What a timed task did (the cloud's record). */
        default void report(String text) {
        }
    }

    static final int AV_CHANNEL = 0;
    static final int RDT_CHANNEL = 1;
    static final int TRACK_CHANNEL = 3;
    static final int FPS = 10;
    static final int FRAMES_PER_IDR = 2 * FPS;
    static final float SD_TOTAL_KIB = 32L * 1024 * 1024;

    /** MAVLink MAV_RESULT values in COMMAND_ACK_MINI. */
    private static final short ACCEPTED = 0;
    private static final short UNSUPPORTED = 3;

    public final String uid;
    private final Access access;
    private final ScheduledExecutorService clock;
    private final Map<Integer, Link> links = new ConcurrentHashMap<>();

    // ---- identity ----
    public final String model;
    public final String sn;
    public String versionIpc;
    public String versionMcu;
    public String versionBle = "v1.0.6";
    public String versionHardware = "H1.2";
    public String wifiSsid = System.getProperty("ebo.robot.ssid", "Home-WiFi");
    public final String ipv4;
    public final String mac;
    public String domain = "";
    public long domainPort;

    // ---- body ----
    public int battery = 80;
    public boolean charging;
    public boolean docked;
    /** Which way the app's gamepad messages drive it ("forward, turning left"...), empty when still. */
    private String moving = "";
    /** 0 idle, 1 auto-recharging, 2 on a task, 5 wandering (the live screen's robot-state icon). */
    public int liveState;
    public int hatType = 1;
    public boolean haveLaser = true;
    public boolean laserOn;
    public boolean lowPower;
    public int speedLevel = 2;
    public float temperature1 = 41.5f;
    public float temperature2 = 38.0f;
    public int tofRangeMm = 310;

    // ---- settings: param id → value and type, in DeviceSettings' order ----
    private final Map<String, float[]> params = new LinkedHashMap<>();
    public int intelligentMode;

    // ---- camera ----
    public int quality = 3;
    public int bitrate = 768;
    public int lastQuality = 3;
    public int lastBitrate = 768;
    public int encodeMode = 0;
    public int encodeLevel = 1; // the app takes a second int of 1 in the encode reply as a switch that took
    public int audioOutFormat = PlaceholderMedia.CODEC_G711A;
    public long talkBytes;
    private Link talking;
    private Link recording;
    private long recordingSince;
    private Link tracking;

    // ---- schedules and files ----
    private final Map<Integer, TimedTaskSet> tasks = new TreeMap<>();
    private int nextTaskId = 1;
    /** How many tasks of one type the robot can store. */
    public int taskCapacity = 10;
    /** Auto-play clocks (AlarmSetMessage 6) by id, at most 20. */
    public final Map<Integer, mavlink.messages.AlarmSetMessage> alarms = new TreeMap<>();
    public boolean sdCard = true;
    /** Files on the SD card: path → size in KiB. */
    public final Map<String, Integer> files = new LinkedHashMap<>();
    /** Bytes a file transfer sends before it breaks off (a cut link); -1 sends whole files. */
    public volatile int cutTransferAfter = -1;
    private final RobotFileServer fileServer = new RobotFileServer(this);

    private long lastHeartbeat;
    private long lastBattery;
    private long lastTemperature;
    private long lastTracking;
    private long dockAt;

    /** One app session: its parsers, what it streams, who it is. */
    private static final class Link {
        final P2PStandIn.Session session;
        final Parser parser = new Parser();
        String account;
        boolean video;
        boolean audio;
        long videoStart;
        long videoFrames;
        int idrCount;
        long audioStart;
        long audioFrames;
        int seq;

        Link(P2PStandIn.Session session) {
            this.session = session;
        }
    }

    public SimulatedRobot(String uid, String model, String sn, String versionIpc, String versionMcu, Access access) {
        this.uid = uid;
        this.model = model;
        this.sn = sn;
        this.versionIpc = versionIpc;
        this.versionMcu = versionMcu;
        this.access = access;
        int hash = uid.hashCode();
        this.mac = String.format("02:%02X:%02X:%02X:%02X:%02X", 0x10, (hash >> 24) & 0xFF, (hash >> 16) & 0xFF, (hash >> 8) & 0xFF, hash & 0xFF);
        this.ipv4 = localAddress();
        param("audio-volume", 60, 6);
        param("audio-call_volume", 80, 6);
        param("video-night_vision", 0, 6);
        param("time-timezone", 0, 6);
        param("control-auto_avoidance", 1, 11);
        param("control-speed", 50, 6);
        param("control-fallarrest", 1, 11);
        param("display-enable", 1, 11);
        param("security_patrol-enable", 0, 11);
        param("security_fixed-enable", 0, 11);
        param("security_fixed-notify", 1, 11);
        param("security_fixed-notify_interval", 300, 6); // seconds
        param("security_fixed-range_point1_x", 25, 6);
        param("security_fixed-range_point1_y", 25, 6);
        param("security_fixed-range_point2_x", 75, 6);
        param("security_fixed-range_point2_y", 75, 6);
        param("security_fixed-sensitivity", 4, 6);
        param("power-sleep", 0, 11);
        param("system-language", 0, 6);
        param("system-region_codes", 0, 6);
        files.put("/DICM/20240105_093000.jpg", 8);
        files.put("/DICM/20240106_101500.jpg", 8);
        files.put("/RECORD/20240106_102000.avi", 450);
        files.put("/RECORD/PATROL/20240107_221500.avi", 1200);
        clock = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "robot-" + uid);
            thread.setDaemon(true);
            return thread;
        });
        clock.scheduleAtFixedRate(this::tick, 50, 1000 / FPS, TimeUnit.MILLISECONDS);
    }

    /** Stops the robot's clock (streams, heartbeats); sessions stay until closed. */
    public void shutdown() {
        clock.shutdownNow();
    }

    private static String localAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }

    private void param(String id, float value, int type) {
        params.put(id, new float[]{value, type});
    }

    /** A parameter's current value, or null when the robot has no such parameter. */
    public synchronized Float paramValue(String id) {
        float[] entry = params.get(id);
        return entry == null ? null : entry[0];
    }

    public synchronized boolean isSleeping() {
        return paramValue("power-sleep") == 1f;
    }

    /** Stores a timed task as a schedule set earlier from the app would be. */
    public synchronized void addTask(TimedTaskSet task) {
        task.id = nextTaskId++;
        tasks.put(task.id, task);
    }

    public synchronized List<TimedTaskSet> tasks(int type) {
        List<TimedTaskSet> list = new ArrayList<>();
        for (TimedTaskSet task : tasks.values()) if (task.type == type) list.add(task);
        return list;
    }

    // ---- sessions and channels ----

    @Override
    public synchronized int onSessionOpen(P2PStandIn.Session session) {
        links.put(session.sid, new Link(session));
        return 0;
    }

    @Override
    public synchronized void onSessionClosed(P2PStandIn.Session session) {
        Link link = links.remove(session.sid);
        if (link != null) forget(link);
    }

    @Override
    public synchronized int onAvClientStart(P2PStandIn.Session session, int channel, String account, String password) {
        if (password == null || !password.equals(access.password()) || !access.mayConnect(account)) {
            return AVAPIs.AV_ER_WRONG_VIEWACCorPWD;
        }
        Link link = links.get(session.sid);
        if (link != null && channel == AV_CHANNEL) {
            link.account = account;
            // the channel is registered once this returns: tell every viewer a moment later
            clock.schedule(this::sendUserList, 50, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    /** The robot joins the app's talk channel with its UID and P2P password as the token. */
    @Override
    public int onAvServerStart(P2PStandIn.Session session, int channel, St_AVServStartInConfig.TokenAuth tokenAuth) {
        return tokenAuth == null ? 0 : tokenAuth.authenticate(uid, access.password());
    }

    @Override
    public synchronized void onAvChannelStopped(P2PStandIn.Session session, int channel) {
        Link link = links.get(session.sid);
        if (link != null && channel == AV_CHANNEL) {
            forget(link);
            link.account = null;
            sendUserList();
        }
    }

    private void forget(Link link) {
        link.video = false;
        link.audio = false;
        if (talking == link) talking = null;
        if (recording == link) stopRecording();
        if (tracking == link) tracking = null;
    }

    @Override
    public synchronized void onAudioData(P2PStandIn.Session session, int channel, byte[] data, byte[] frameInfo) {
        // talk audio from the phone, played on the robot's speaker
        talkBytes += data.length;
    }

    // ---- IO control (AV channel 0) ----

    @Override
    public synchronized void onIoCtrl(P2PStandIn.Session session, int channel, int type, byte[] data) {
        Link link = links.get(session.sid);
        if (link == null) return;
        switch (type) {
            case 511: // video start
                if (!link.video) {
                    link.video = true;
                    link.videoStart = System.currentTimeMillis();
                    link.videoFrames = 0;
                }
                break;
            case 767: // video stop
                link.video = false;
                break;
            case 768: // audio start
                if (!link.audio) {
                    link.audio = true;
                    link.audioStart = System.currentTimeMillis();
                    link.audioFrames = 0;
                }
                break;
            case 769: // audio stop
                link.audio = false;
                break;
            case 810: // audio-out format request {int channel, ...} → {int channel, int codec, byte sample rate}
                ioctl(link, 811, ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(intAt(data, 0)).putInt(audioOutFormat).put((byte) 0).array());
                break;
            case 848: // speaker start {int 2, byte started}
                if (talking != null && talking != link) {
                    ioctl(link, 39221, ints(0, 3));
                } else {
                    talking = link;
                    ioctl(link, 39221, ints(1, 0));
                }
                break;
            case 849: // speaker stop
                if (talking == link) talking = null;
                break;
            case 39169: // photo
                ioctl(link, 39218, storeFile("/DICM/", ".jpg", 180));
                break;
            case 39170: // record start
                if (recording != null && recording != link) {
                    ioctl(link, 39219, ints(0, 3));
                } else if (!sdCard) {
                    ioctl(link, 39219, ints(0, 1));
                } else {
                    recording = link;
                    recordingSince = System.currentTimeMillis();
                    ioctl(link, 39219, ints(1, 0));
                }
                break;
            case 39171: // record stop
                if (recording == link) ioctl(link, 39219, stopRecording());
                break;
            case 39174: // stream quality set {int quality, int bitrate} → {quality, bitrate, fps}
            case 39178: // the same on newer firmware → 7 ints
                lastQuality = quality;
                lastBitrate = bitrate;
                if (data.length >= 8) {
                    quality = intAt(data, 0);
                    bitrate = intAt(data, 4);
                }
                System.out.println("[robot " + uid + "] video quality " + quality + " at " + bitrate + " kbps (was " + lastQuality + " at " + lastBitrate + " kbps)");
                ioctl(link, type + 1, streamParams(type == 39178));
                break;
            case 39176: // stream quality get
            case 39180:
                ioctl(link, type + 1, streamParams(type == 39180));
                break;
            case 39264: // encode mode set {int mode}
                if (data.length >= 4) encodeMode = intAt(data, 0);
                ioctl(link, 39265, ints(encodeMode, encodeLevel, 1));
                break;
            case 39266: // encode mode get
                ioctl(link, 39267, ints(encodeMode, encodeLevel, 1));
                break;
            case 39184: // detection start (older firmware), 39192 opens its channel
            case 39192:
                startTracking(link);
                break;
            case 39200: // tracking start with a mode → {int status, byte reason}
            case 39204: // tracking parameters (Air) → the same
                byte[] result = tracking != null && tracking != link
                        ? new byte[]{0, 0, 0, 0, 3} : new byte[]{1, 0, 0, 0, 0};
                if (result[0] == 1) startTracking(link);
                ioctl(link, type + 1, result);
                break;
            case 39185: // detection / tracking stop and close
            case 39206:
            case 39193:
            case 39202:
                if (tracking == link) {
                    tracking = null;
                    sendMcuStatus();
                }
                break;
            case 39208: // follow target {int target, int 0} → {int status, int target}
                ioctl(link, 39209, ints(tracking == link ? 1 : 0, intAt(data, 0)));
                break;
            case 39216: // user auth token
                ioctl(link, 39217, ints(checkAuthToken(data)));
                break;
            case 39222: // keep-alive while the live screen is open
            case 39248: // file transfer: the app opens AV channel 4 next
                break;
            default:
                System.out.println("[robot " + uid + "] IO-control " + type + " (" + data.length + " B) not answered");
        }
    }

    /** File requests on AV channel 4 (device/files2). */
    @Override
    public void onFrameData(P2PStandIn.Session session, int channel, byte[] data, byte[] frameInfo) {
        if (channel == 4) fileServer.onAvFrame(session, channel, data);
    }

    private void ioctl(Link link, int type, byte[] body) {
        link.session.sendIoCtrl(AV_CHANNEL, type, body);
    }

    /** 0 when the AES-CFB token in the 39216 body is the one the cloud issued to that user, else -1. */
    private int checkAuthToken(byte[] data) {
        try {
            int len = intAt(data, 0);
            int end = 4;
            while (end < 25 && data[end] != 0) end++;
            String userId = new String(data, 4, end - 4, StandardCharsets.US_ASCII);
            if (len <= 16 || 25 + len > data.length) return -1;
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(SignatureKeys.userAuthTokenKey().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(data, 25, 16));
            String token = new String(cipher.doFinal(data, 41, len - 16), StandardCharsets.UTF_8);
            String issued = access.userAuthToken(userId);
            return issued != null && issued.equals(token) && access.mayConnect(userId) ? 0 : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private byte[] streamParams(boolean seven) {
        return seven ? ints(lastQuality, lastBitrate, quality, bitrate, 0, 0, 4) : ints(quality, bitrate, FPS);
    }

    /** Adds a file of sizeKiB to the SD card: {1, 0}, or {0, 1} without a card, {0, 2} when full. */
    private byte[] storeFile(String dir, String ext, int sizeKiB) {
        if (!sdCard) return ints(0, 1);
        if (freeKiB() < sizeKiB) return ints(0, 2);
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        String path = dir + name + ext;
        for (int n = 1; files.containsKey(path); n++) path = dir + name + "_" + n + ext;
        files.put(path, sizeKiB);
        return ints(1, 0);
    }

    private byte[] stopRecording() {
        long seconds = Math.max(1, (System.currentTimeMillis() - recordingSince) / 1000);
        recording = null;
        return storeFile("/RECORD/", ".avi", (int) Math.min(seconds * PlaceholderMedia.RECORD_KIB_PER_SECOND, Integer.MAX_VALUE));
    }

    public synchronized boolean isTracking() {
        return tracking != null;
    }

    public synchronized float freeKiB() {
        long used = 0;
        for (int size : files.values()) used += size;
        return SD_TOTAL_KIB - used;
    }

    private void startTracking(Link link) {
        if (tracking != null && tracking != link) return;
        tracking = link;
        sendMcuStatus();
    }

    /** 39223: the user ids watching (AV channel 0 open), to every viewer. */
    private synchronized void sendUserList() {
        List<Integer> ids = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.account == null || !link.session.isAvChannelOpen(AV_CHANNEL)) continue;
            try {
                ids.add(Integer.parseInt(link.account));
            } catch (NumberFormatException ignored) {
                // an account that is no user id is not listed
            }
        }
        ByteBuffer body = ByteBuffer.allocate(4 + 4 * ids.size()).order(ByteOrder.LITTLE_ENDIAN).putInt(ids.size());
        for (int id : ids) body.putInt(id);
        for (Link link : links.values()) {
            if (link.account != null) ioctl(link, 39223, body.array());
        }
    }

    // ---- MAVLink (RDT channel 1) ----

    @Override
    public synchronized void onRdtData(P2PStandIn.Session session, int channel, byte[] data) {
        Link link = links.get(session.sid);
        if (link == null) return;
        for (byte b : data) {
            MAVLinkPacket packet = link.parser.mavlink_parse_char(b & 0xFF);
            if (packet != null) handle(link, packet);
        }
    }

    private void handle(Link link, MAVLinkPacket packet) {
        MavlinkMessage message = packet.unpack();
        switch (packet.msgid) {
            case CommandMini.MAVLINK_MSG_ID_COMMAND_MINI:
                command(link, ((CommandMini) message).command);
                break;
            case ParamRequestReadMessage.MAVLINK_MSG_ID_PARAM_REQUEST_READ:
                sendParam(link, ((ParamRequestReadMessage) message).getParam_Id());
                break;
            case ParamSetMessage.MAVLINK_MSG_ID_PARAM_SET: {
                ParamSetMessage set = (ParamSetMessage) message;
                setParam(set.getParam_Id(), set.param_value, set.param_type);
                sendParam(link, set.getParam_Id());
                break;
            }
            case ParamSetTimezone.MAVLINK_MSG_ID_PARAM_SET_TIMEZONE:
                setParam("time-timezone", ((ParamSetTimezone) message).value, 6);
                command(link, 40120);
                break;
            case ParamSetVolumeMessage.MAVLINK_MSG_ID_PARAM_SET_VOLUME:
                setParam("audio-volume", ((ParamSetVolumeMessage) message).value, 6);
                command(link, 40118);
                break;
            case ParamSetLedStatus.MAVLINK_MSG_ID_PARAM_SET_LED_STATUS:
                setParam("display-enable", ((ParamSetLedStatus) message).value, 11);
                command(link, 40119);
                break;
            case ParamSetAutoAvoidance.MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE: {
                setParam("control-auto_avoidance", ((ParamSetAutoAvoidance) message).value, 11);
                ParamValueAutoAvoidanceMessage value = new ParamValueAutoAvoidanceMessage();
                value.value = (short) (float) paramValue("control-auto_avoidance");
                send(link, value);
                break;
            }
            case ParamSetIntelligentMode.MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE: {
                intelligentMode = ((ParamSetIntelligentMode) message).value;
                ParamValueIntelligentModeMessage value = new ParamValueIntelligentModeMessage();
                value.value = (short) intelligentMode;
                send(link, value);
                break;
            }
            case HeartbeatMessage.MAVLINK_MSG_ID_HEARTBEAT: // the app's own heartbeat
            case 41: // file server close: the app closes its socket
                break;
            case 40: // file server open → 42 with its address and password
                send(link, fileServer.open());
                break;
            case GamepadRawMini.MAVLINK_MSG_ID_GAMEPAD_RAW_MINI: {
                GamepadRawMini pad = (GamepadRawMini) message;
                if (pad.lx != 0 || pad.ly != 0 || pad.rx != 0 || pad.ry != 0) {
                    // driving off the dock ends charging and an auto-recharge
                    docked = false;
                    charging = false;
                    if (liveState == 1) setLiveState(0);
                }
                // the left stick's y drives (up, negative, is forward), the right stick's x turns; under 1 % of a stick's travel is still
                String way = (pad.ly < -0.01f ? "forward" : pad.ly > 0.01f ? "backward" : "")
                        + (Math.abs(pad.rx) > 0.01f && Math.abs(pad.ly) > 0.01f ? ", " : "")
                        + (pad.rx < -0.01f ? "turning left" : pad.rx > 0.01f ? "turning right" : "");
                if (!way.equals(moving)) {
                    System.out.println("[robot " + uid + "] " + (way.isEmpty() ? "stops" : (moving.isEmpty() ? "starts moving: " : "moves: ") + way));
                    moving = way;
                }
                break;
            }
            case SpeedLevelMsg.MAVLINK_MSG_ID_SPEED_LEVEL:
                speedLevel = ((SpeedLevelMsg) message).level;
                break;
            case TimedTaskRequestList.MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST:
                sendTaskList(link, ((TimedTaskRequestList) message).type);
                break;
            case TimedTaskRequestRead.MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ: {
                TimedTaskRequestRead read = (TimedTaskRequestRead) message;
                List<TimedTaskSet> list = tasks(read.type);
                if (read.index >= 0 && read.index < list.size()) {
                    send(link, item(list.get(read.index), list.size(), read.index));
                }
                break;
            }
            case TimedTaskSet.MAVLINK_MSG_ID_TIMED_TASK_SET: {
                TimedTaskSet set = (TimedTaskSet) message;
                if (set.id < 0 || !tasks.containsKey(set.id)) {
                    // a full store refuses a new task: the answer carries id -1
                    set.id = tasks(set.type).size() < taskCapacity ? nextTaskId++ : -1;
                }
                if (set.id >= 0) tasks.put(set.id, set);
                // index -1: the answer to one add or update, not a list entry
                send(link, item(set, tasks(set.type).size(), -1));
                break;
            }
            case TimedTaskCmd.MAVLINK_MSG_ID_TIMED_TASK_CMD: {
                TimedTaskCmd cmd = (TimedTaskCmd) message;
                TimedTaskSet task = tasks.get(cmd.id);
                TimedTaskCmdAck ack = new TimedTaskCmdAck();
                ack.id = cmd.id;
                ack.type = cmd.type;
                ack.result = (short) (task == null ? 1 : 0);
                if (task != null && cmd.request == 1) tasks.remove(cmd.id); // request 1: delete
                send(link, ack);
                break;
            }
            case 4: { // AlarmRequestList: one AlarmItem per auto-play clock (count 0: none)
                int index = 0;
                if (alarms.isEmpty()) send(link, new mavlink.messages.AlarmItem());
                for (mavlink.messages.AlarmSetMessage set : alarms.values()) send(link, alarm(set, index++));
                break;
            }
            case 6: { // AlarmSetMessage: id -1 adds a clock (refused, id -1, when 20 exist), else replaces it
                mavlink.messages.AlarmSetMessage set = (mavlink.messages.AlarmSetMessage) message;
                if (set.id < 0 && alarms.size() < 20) set.id = nextTaskId++;
                if (set.id >= 0) alarms.put(set.id, set);
                send(link, alarm(set, -1));
                break;
            }
            case 7: { // AlarmCmdMsg type 0: deletes the clock; ack state 1 when there is none
                mavlink.messages.AlarmCmdMsg cmd = (mavlink.messages.AlarmCmdMsg) message;
                mavlink.messages.AlarmCmdAckMsg ack = new mavlink.messages.AlarmCmdAckMsg();
                ack.id = cmd.id;
                ack.type = cmd.type;
                ack.state = (short) (cmd.type == 0 && alarms.remove(cmd.id) != null ? 0 : 1);
                send(link, ack);
                break;
            }
            case 158: { // RequestUploadLogToServer: the log goes up with the cloud's token (else status 2, failed)
                boolean valid = access.tokenValid(text(((RequestUploadLogToServer) message).token));
                for (int progress : valid ? new int[]{0, 50, 100} : new int[]{0}) {
                    ReportUploadLogStatus status = new ReportUploadLogStatus();
                    status.status = (short) (!valid ? 2 : progress == 100 ? 1 : 0);
                    status.progress = (short) progress;
                    send(link, status);
                }
                break;
            }
            case UpgradeRequest.MAVLINK_MSG_ID_UPGRADE_REQUEST:
                upgrade((UpgradeRequest) message);
                break;
            case 30: case 32: case 33: case 36: case 150: // cat collars
                collar(link, packet.msgid, message);
                break;
            case DomainNameSetMessage.MAVLINK_MSG_ID_DOMAIN_NAME_SET: {
                DomainNameSetMessage set = (DomainNameSetMessage) message;
                domain = text(set.domain);
                domainPort = set.port;
                send(link, set); // confirms with the domain it now uses
                break;
            }
            default:
                System.out.println("[robot " + uid + "] MAVLink message " + packet.msgid + " not answered");
        }
    }

    private void command(Link link, int command) {
        boolean known = true;
        switch (command) {
            case 40104: // low-power mode
                lowPower = true;
                break;
            case 40109: // system info
                send(link, systemInfo());
                break;
            case 40112: // hat status
            case 40162:
                sendHat(link);
                break;
            case 40113: // laser on / off
            case 40114:
                laserOn = command == 40113 && haveLaser;
                System.out.println("[robot " + uid + "] laser " + (laserOn ? "on" : "off"));
                sendHat(link);
                break;
            case 40115: // skills, shake, cat teasing: the robot is busy on a task
            case 40116:
            case 40129:
            case 40131:
            case 40164:
            case 40165:
            case 40166:
            case 40167:
            case 40168:
                if (command == 40115 || command == 40116 || command == 40129) {
                    System.out.println("[robot " + uid + "] " + (command == 40115 ? "spins" : command == 40116 ? "dashes" : "shakes"));
                }
                docked = false;
                charging = false;
                setLiveState(2);
                break;
            case 40130: // cat teasing off
                if (liveState == 2) setLiveState(0);
                break;
            case 40118: { // old firmware: volume, display, timezone values
                ParamValueVolume value = new ParamValueVolume();
                value.value = (short) (float) paramValue("audio-volume");
                send(link, value);
                break;
            }
            case 40119: {
                ParamValueLedStatus value = new ParamValueLedStatus();
                value.value = (short) (float) paramValue("display-enable");
                send(link, value);
                break;
            }
            case 40120: {
                ParamValueTimezone value = new ParamValueTimezone();
                value.value = (int) (float) paramValue("time-timezone");
                send(link, value);
                break;
            }
            case 40150: // self-check report
                selfCheck(link);
                break;
            case 40154: // go back to the dock
                if (!docked) {
                    System.out.println("[robot " + uid + "] heads back to its dock");
                    setLiveState(1);
                    dockAt = System.currentTimeMillis() + 8000;
                }
                break;
            case 40156: // SD card status and space
                info(link, InfoItemIds.SDCARD_STATUS, sdCard ? 1 : 0);
                if (sdCard) {
                    info(link, InfoItemIds.SDCARD_SPACE1, freeKiB());
                    info(link, InfoItemIds.SDCARD_SPACE2, SD_TOTAL_KIB);
                }
                info(link, InfoItemIds.END, 0);
                break;
            case 40157: // whether a security task is running now
                info(link, InfoItemIds.SECURITY_BUSY, securityBusy() ? 1 : 0);
                info(link, InfoItemIds.END, 0);
                break;
            default:
                known = false;
                System.out.println("[robot " + uid + "] command " + command + " not known");
        }
        CommandAckMini ack = new CommandAckMini();
        ack.command = command;
        ack.target_system = 255;
        ack.target_component = 0;
        ack.result_status = known ? ACCEPTED : UNSUPPORTED;
        send(link, ack);
    }

    private SystemInfo systemInfo() {
        SystemInfo info = new SystemInfo();
        fill(info.machine_model, model);
        fill(info.machine_sn_code, sn);
        fill(info.version_ble, versionBle);
        fill(info.version_ipc, versionIpc);
        fill(info.version_mcu, versionMcu);
        fill(info.version_hardware, versionHardware);
        fill(info.wifi_ssid, wifiSsid);
        fill(info.mac_addr, mac);
        fill(info.ipv4_addr, ipv4);
        return info;
    }

    private void sendHat(Link link) {
        RobotHatStatus hat = new RobotHatStatus();
        hat.type = (short) hatType;
        hat.have_laser = (short) (haveLaser ? 1 : 0);
        hat.is_laser_enabled = (short) (laserOn ? 1 : 0);
        send(link, hat);
    }

    private void setParam(String id, float value, int type) {
        float[] entry = params.get(id);
        if (entry == null) params.put(id, new float[]{value, type});
        else entry[0] = value;
        if (id.equals("power-sleep") && value == 1f) {
            // going to sleep: the camera stops, the robot stays reachable
            for (Link link : links.values()) {
                link.video = false;
                link.audio = false;
            }
        }
    }

    /** PARAM_VALUE for a known id; an unknown id gets no answer (as MAVLink robots do). */
    private void sendParam(Link link, String id) {
        float[] entry = params.get(id);
        if (entry == null) {
            System.out.println("[robot " + uid + "] no parameter " + id);
            return;
        }
        ParamValueMessage value = new ParamValueMessage();
        value.setParam_Id(id);
        value.param_value = entry[0];
        value.param_type = (short) entry[1];
        value.param_count = params.size();
        value.param_index = new ArrayList<>(params.keySet()).indexOf(id);
        send(link, value);
    }

    private void sendTaskList(Link link, int type) {
        List<TimedTaskSet> list = tasks(type);
        if (list.isEmpty()) {
            TimedTaskSet none = new TimedTaskSet();
            none.id = -1;
            none.type = (short) type;
            send(link, item(none, 0, 0)); // count 0: the list is empty
        }
        for (int i = 0; i < list.size(); i++) send(link, item(list.get(i), list.size(), i));
    }

    private mavlink.messages.AlarmItem alarm(mavlink.messages.AlarmSetMessage set, int index) {
        mavlink.messages.AlarmItem item = new mavlink.messages.AlarmItem();
        item.id = set.id;
        item.duration_s = set.duration_s;
        item.count = (short) alarms.size();
        item.index = (byte) index;
        item.wdays = set.wdays;
        item.hour = set.hour;
        item.minute = set.minute;
        item.state = set.state;
        item.play_mode = set.play_mode;
        return item;
    }

    private static TimedTaskItem item(TimedTaskSet task, int count, int index) {
        TimedTaskItem item = new TimedTaskItem();
        item.id = task.id;
        item.param1 = task.param1;
        item.param2 = task.param2;
        item.param3 = task.param3;
        item.param4 = task.param4;
        item.param5 = task.param5;
        item.param6 = task.param6;
        item.type = task.type;
        item.count = (short) count;
        item.index = (byte) index;
        item.enable = task.enable;
        item.wdays = task.wdays;
        item.start_hour = task.start_hour;
        item.start_minute = task.start_minute;
        item.end_hour = task.end_hour;
        item.end_minute = task.end_minute;
        return item;
    }

    /** An enabled patrol (type 1) or fixed-point (type 2) task whose time slot covers now. */
    private boolean securityBusy() {
        for (TimedTaskSet task : tasks.values()) {
            if ((task.type == 1 || task.type == 2) && covers(task, Calendar.getInstance())) return true;
        }
        return false;
    }

    private void selfCheck(Link link) {
        boolean moving = liveState == 2 || liveState == 1;
        info(link, InfoItemIds.TOF_RANGE, tofRangeMm);
        info(link, InfoItemIds.TOF_STATUS, 0);
        info(link, InfoItemIds.MOTOR_LEFT_DATA, moving ? 120 : 0);
        info(link, InfoItemIds.MOTOR_LEFT_STATUS, 0);
        info(link, InfoItemIds.MOTOR_RIGHT_DATA, moving ? 120 : 0);
        info(link, InfoItemIds.MOTOR_RIGHT_STATUS, 0);
        for (String id : new String[]{InfoItemIds.INFRARED_AREA1_SEND_STATUS, InfoItemIds.INFRARED_AREA2_SEND_STATUS,
                InfoItemIds.INFRARED_AREA3_SEND_STATUS}) {
            info(link, id, 0);
        }
        String[][] receivers = {
                {InfoItemIds.INFRARED_HEAD_RECV_DATA, InfoItemIds.INFRARED_HEAD_RECV_STATUS},
                {InfoItemIds.INFRARED_LEFT_RECV_DATA, InfoItemIds.INFRARED_LEFT_RECV_STATUS},
                {InfoItemIds.INFRARED_RIGHT_RECV_DATA, InfoItemIds.INFRARED_RIGHT_RECV_STATUS},
                {InfoItemIds.INFRARED_TAIL1_RECV_DATA, InfoItemIds.INFRARED_TAIL1_RECV_STATUS},
                {InfoItemIds.INFRARED_TAIL2_RECV_DATA, InfoItemIds.INFRARED_TAIL2_RECV_STATUS}};
        for (String[] receiver : receivers) {
            info(link, receiver[0], docked ? 1 : 0); // the dock's beacon is seen while docked
            info(link, receiver[1], 0);
        }
        info(link, InfoItemIds.END, 0);
    }

    private void info(Link link, String id, float value) {
        InfoItemMessage item = new InfoItemMessage();
        item.setItem_Id(id);
        item.item_value = value;
        item.item_type = 9; // float
        send(link, item);
    }

    private void setLiveState(int state) {
        if (liveState == state) return;
        liveState = state;
        for (Link link : links.values()) if (link.video) info(link, InfoItemIds.LIVE_STATE, state);
    }

    private void sendMcuStatus() {
        McuStatusReport report = new McuStatusReport();
        report.system_mode = (short) (lowPower ? 1 : 0);
        report.auto_mode_type = (short) liveState;
        report.is_in_tracking = (short) (tracking != null ? 1 : 0);
        for (Link link : links.values()) send(link, report);
    }

    /** Checks SD card and battery, then reports download, install and done (or the failure state). */
    private void upgrade(UpgradeRequest request) {
        String ipc = text(request.target_version_ipc);
        String mcu = text(request.target_version_mcu);
        int failure = !sdCard ? 5 : battery < 20 ? (docked ? 6 : 7) : access.tokenValid(text(request.device_token)) ? 0 : 4;
        if (failure != 0) {
            broadcast(upgradeReport(failure, 0));
            return;
        }
        long delay = 0;
        for (int state = 1; state <= 2; state++) {
            for (int progress = 0; progress <= 100; progress += 25) {
                UpgradeReport report = upgradeReport(state, progress);
                clock.schedule(() -> broadcast(report), delay += 300, TimeUnit.MILLISECONDS);
            }
        }
        clock.schedule(() -> {
            synchronized (this) {
                if (!ipc.isEmpty()) versionIpc = ipc;
                if (!mcu.isEmpty()) versionMcu = mcu;
                access.upgraded(versionIpc, versionMcu);
                broadcast(upgradeReport(3, 100));
            }
            clock.schedule(this::restart, 2000, TimeUnit.MILLISECONDS);
        }, delay + 300, TimeUnit.MILLISECONDS);
    }

    /** How long the robot is off the network while it restarts. */
    public long restartMs = 10_000;

    /**
     * The robot restarts on its new firmware: it goes off the network (the app's sessions end, as
     * when a robot goes offline) and is back online restartMs later, answering for its UID again.
     */
    private void restart() {
        System.out.println("[robot " + uid + "] restarts on firmware " + versionIpc + "/" + versionMcu);
        P2PStandIn.removeRobot(uid);
        synchronized (this) {
            for (Link link : links.values()) forget(link);
            links.clear();
        }
        clock.schedule(() -> {
            if (P2PStandIn.robotFor(uid) != null) return; // another robot answers for the UID now
            P2PStandIn.installRobot(uid, this);
            System.out.println("[robot " + uid + "] is back online (firmware " + versionIpc + "/" + versionMcu + ")");
        }, restartMs, TimeUnit.MILLISECONDS);
    }

    private static UpgradeReport upgradeReport(int state, int progress) {
        UpgradeReport report = new UpgradeReport();
        report.state = (short) state;
        report.extra_value = (short) progress;
        return report;
    }

    private synchronized void broadcast(MavlinkMessage message) {
        for (Link link : links.values()) send(link, message);
    }

    private void send(Link link, MavlinkMessage message) {
        message.sysid = 1;
        message.compid = 1;
        MAVLinkPacket packet = message.pack();
        packet.seq = link.seq++ & 0xFF;
        link.session.sendRdt(RDT_CHANNEL, packet.encodePacket());
    }

    // ---- cat collars: the robot pairs the collars in its reach and keeps their sport data ----

    /** A collar: its 6-byte id, battery, and activity per half hour (UTC day start, s → 48 slots). */
    public static final class Collar {
        public final short[] id = new short[6];
        public int battery = 90;
        public final Map<Long, int[]> days = new TreeMap<>();

        /** A collar with its id and the last days' activity it recorded. */
        public Collar(int serial, int lastDays) {
            for (int i = 0; i < 6; i++) id[i] = (short) ((0xC0 + serial * 7 + i * 31) & 0xFF);
            long today = System.currentTimeMillis() / 86_400_000L * 86_400L;
            for (int d = 0; d < lastDays; d++) {
                int[] slots = new int[48];
                for (int i = 0; i < 48; i++) slots[i] = (i * 7 + d * 13 + serial) % 60;
                days.put(today - d * 86_400L, slots);
            }
        }
    }

    /** Collars in reach and not paired yet: a scan (30) pairs the first. */
    public final List<Collar> collarsNearby = new ArrayList<>();
    /** Paired collars. */
    public final List<Collar> collars = new ArrayList<>();

    private Collar collar(short[] id) {
        for (Collar collar : collars) if (Arrays.equals(collar.id, id)) return collar;
        return null;
    }

    private void collar(Link link, int msgid, MavlinkMessage message) {
        if (msgid == 30) { // scan: no answer while no collar is in reach
            if (collarsNearby.isEmpty()) return;
            Collar found = collarsNearby.remove(0);
            collars.add(found);
            NecklaceScanAddAckMsg ack = new NecklaceScanAddAckMsg();
            ack.unique_id = found.id.clone();
            send(link, ack);
        } else if (msgid == 32) { // the paired collars, one item each (count 0: none)
            for (int i = 0; i < Math.max(1, collars.size()); i++) {
                NecklaceDeviceItem item = new NecklaceDeviceItem();
                item.count = (short) collars.size();
                item.index = (short) i;
                if (!collars.isEmpty()) {
                    item.battery = (short) collars.get(i).battery;
                    item.valid = 1;
                    item.unique_id = collars.get(i).id.clone();
                }
                send(link, item);
            }
        } else if (msgid == 33) { // delete: result 0, or 1 for a collar it does not know
            short[] id = ((NecklaceDeleteDevice) message).unique_id;
            NecklaceDeleteAck ack = new NecklaceDeleteAck(id, (short) (collars.remove(collar(id)) ? 0 : 1));
            send(link, ack);
        } else if (msgid == 36) { // the last days of sport data, one item a day, oldest first
            NecklaceSyncSportData sync = (NecklaceSyncSportData) message;
            Collar collar = collar(sync.unique_id);
            if (collar == null) return;
            List<Map.Entry<Long, int[]>> days = new ArrayList<>(collar.days.entrySet());
            days = days.subList(Math.max(0, days.size() - sync.days_request), days.size());
            for (int i = 0; i < days.size(); i++) {
                NecklaceSportDataItemMsg item = new NecklaceSportDataItemMsg();
                item.utc_timestamp = days.get(i).getKey();
                item.sport_items = days.get(i).getValue().clone();
                item.count = (short) days.size();
                item.index = (short) i;
                item.unique_id = collar.id.clone();
                send(link, item);
            }
        }
        // 150: the collar's LED blinks; nothing comes back
    }

    // ---- what happens in front of the robot, and its timed tasks running ----

    /** When the patrol last sent an alert, when the robot last saw the pet, until when a custom e-pet task plays (ms). */
    private long lastAlert;
    private long lastPetSeen;
    private long playingUntil;
    /** Task id → the minute (ms / 60000) it last started, and last ended. */
    private final Map<Integer, Long> taskRan = new java.util.HashMap<>();
    private final Map<Integer, Long> taskEnded = new java.util.HashMap<>();
    /** Movements seen in the patrol slot now running. */
    private int patrolSightings;

    /** Something moves in front of the robot ("movement") or the pet comes by ("pet"); says what the robot did. */
    public synchronized String sees(String what) {
        boolean pet = what.equals("pet");
        if (!pet && !what.equals("movement")) return "the robot knows: movement, pet";
        if (isSleeping()) return "asleep: the camera is off, nothing seen";
        if (pet) lastPetSeen = System.currentTimeMillis();
        List<String> did = new ArrayList<>();
        if (securityBusy()) {
            patrolSightings++;
            storeFile("/RECORD/PATROL/", ".avi", 1200);
            did.add("patrol: recorded a clip");
            long interval = (long) (float) paramValue("security_fixed-notify_interval") * 1000;
            if (paramValue("security_fixed-notify") != 1f) {
                did.add("alerts off");
            } else if (lastAlert != 0 && System.currentTimeMillis() - lastAlert < interval) {
                did.add("no alert within the " + interval / 1000 + " s alert interval");
            } else {
                lastAlert = System.currentTimeMillis();
                access.alert(pet ? "Your pet was seen during the security patrol" : "Movement detected during the security patrol");
                did.add("alert sent");
            }
        }
        if (ePetBusy()) {
            storeFile(pet ? "/DICM/" : "/RECORD/", pet ? ".jpg" : ".avi", pet ? 180 : 1200);
            access.petEvent(pet ? "take_photo" : "take_video", pet ? "E-pet took a photo of your pet" : "E-pet recorded a video of what moved");
            did.add(pet ? "e-pet: took a photo" : "e-pet: recorded a video");
        }
        return did.isEmpty() ? "no patrol or e-pet task running now: nothing reported" : String.join(", ", did);
    }

    /** A collar comes within the robot's reach (id: its number); a scan pairs it. */
    public synchronized String collarInReach(int serial) {
        Collar collar = new Collar(serial, 7);
        for (Collar known : collars) if (Arrays.equals(known.id, collar.id)) return "collar " + serial + " is already paired";
        for (Collar near : collarsNearby) if (Arrays.equals(near.id, collar.id)) return "collar " + serial + " is already in reach";
        collarsNearby.add(collar);
        return "collar " + serial + " in reach of the robot";
    }

    /** An enabled default e-pet task (type 4) whose slot covers now, or a custom one (type 6) playing now. */
    private boolean ePetBusy() {
        if (playingUntil > System.currentTimeMillis()) return true;
        for (TimedTaskSet task : tasks.values()) {
            if (task.type == 4 && covers(task, Calendar.getInstance())) return true;
        }
        return false;
    }

    /** Whether the task is enabled, set for today, and its slot covers the time. */
    private static boolean covers(TimedTaskSet task, Calendar now) {
        if (task.enable == 0 || !today(task, now)) return false;
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = task.start_hour * 60 + task.start_minute;
        int end = task.end_hour * 60 + task.end_minute;
        // a slot that ends where it starts lasts the whole day (the app's 24 h)
        return start < end ? minute >= start && minute < end : start > end ? minute >= start || minute < end : true;
    }

    private static boolean today(TimedTaskSet task, Calendar now) {
        int dayBit = 1 << ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7); // bit 0 = Monday
        return task.wdays == 0 || (task.wdays & dayBit) != 0;
    }

    /**
     * The tasks whose minute has come: a patrol slot (type 1, 2) starts and ends at its times; a
     * default e-pet task (4) starts its slot and plays, and ends with it; a custom e-pet task (6)
     * plays at its start for its play time (param3: 1 to 5 minutes, 0 random). Each reports what it
     * did. A task set during its start minute starts at once.
     */
    private void runTasks(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        long minuteIndex = now / 60000;
        if (playingUntil != 0 && now >= playingUntil) {
            playingUntil = 0;
            goHome(now);
        }
        for (TimedTaskSet task : new ArrayList<>(tasks.values())) {
            if (task.type != 1 && task.type != 2 && task.type != 4 && task.type != 6 || task.enable == 0 || !today(task, calendar)) continue;
            boolean patrol = task.type == 1 || task.type == 2;
            if (task.start_hour * 60 + task.start_minute == minute && !Long.valueOf(minuteIndex).equals(taskRan.get(task.id))) {
                taskRan.put(task.id, minuteIndex);
                docked = false;
                charging = false;
                dockAt = 0;
                setLiveState(2);
                if (patrol) {
                    patrolSightings = 0;
                    access.report(String.format(Locale.ROOT, "Security patrol started at %02d:%02d", task.start_hour, task.start_minute));
                    continue;
                }
                if (task.type == 6) {
                    int minutes = task.param3 >= 1 && task.param3 <= 5 ? task.param3 : 1 + (int) (Math.random() * 5);
                    playingUntil = now + minutes * 60_000L;
                }
                if (now - lastPetSeen < 10 * 60_000L) {
                    access.petEvent("set_skill", "E-pet played skill " + task.param1 + " with your pet");
                } else {
                    access.petEvent("nothing", "E-pet looked for your pet and found nothing");
                }
            } else if (task.type != 6 && task.end_hour * 60 + task.end_minute == minute && minute != task.start_hour * 60 + task.start_minute
                    && !Long.valueOf(minuteIndex).equals(taskEnded.get(task.id))) {
                taskEnded.put(task.id, minuteIndex);
                if (patrol) {
                    access.report(String.format(Locale.ROOT, "Security patrol ended at %02d:%02d: %d movement(s) seen",
                            task.end_hour, task.end_minute, patrolSightings));
                }
                goHome(now);
            }
        }
    }

    /** Back to the dock after a task (it docks 8 s later). */
    private void goHome(long now) {
        if (liveState != 2) return;
        setLiveState(1);
        dockAt = now + 8000;
    }

    // ---- the clock: streams, heartbeat, battery ----

    private synchronized void tick() {
        try {
            long now = System.currentTimeMillis();
            boolean sleeping = isSleeping();
            for (Link link : links.values()) {
                if (link.video && !sleeping && link.session.isAvChannelOpen(AV_CHANNEL)) sendVideo(link, now);
                if (link.audio && !sleeping && link.session.isAvChannelOpen(AV_CHANNEL)) sendAudio(link, now);
            }
            if (now - lastHeartbeat >= 2000) {
                lastHeartbeat = now;
                HeartbeatMessage heartbeat = new HeartbeatMessage();
                heartbeat.extra_value = 0; // below 0x1000: no firmware update pending
                broadcast(heartbeat);
            }
            runTasks(now);
            if (dockAt != 0 && now >= dockAt) {
                dockAt = 0;
                docked = true;
                charging = battery < 100;
                setLiveState(0);
                broadcast(batteryStatus());
                System.out.println("[robot " + uid + "] back on its dock" + (charging ? ", charging (" + battery + " %)" : ""));
            }
            if (now - lastBattery >= 5000) {
                updateBattery(lastBattery == 0 ? 0 : now - lastBattery);
                lastBattery = now;
                broadcast(batteryStatus());
            }
            if (tracking != null && now - lastTracking >= 1000) {
                lastTracking = now;
                trackingReports(tracking);
            }
            boolean streaming = false;
            for (Link link : links.values()) streaming |= link.video;
            if (streaming && now - lastTemperature >= 10_000) {
                lastTemperature = now;
                for (Link link : links.values()) {
                    if (!link.video) continue;
                    info(link, InfoItemIds.TEMPERATURE1, temperature1);
                    info(link, InfoItemIds.TEMPERATURE2, temperature2);
                    info(link, InfoItemIds.OVERHEAT, temperature1 >= 80 ? 1 : 0);
                    info(link, InfoItemIds.LIVE_STATE, liveState);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void sendVideo(Link link, long now) {
        if (link.videoFrames * 1000 / FPS > now - link.videoStart) return;
        boolean idr = link.videoFrames % FRAMES_PER_IDR == 0;
        byte[] frame = idr ? PlaceholderMedia.idrFrame(link.idrCount++)
                : PlaceholderMedia.skipFrame((int) (link.videoFrames % FRAMES_PER_IDR));
        link.session.sendFrame(AV_CHANNEL, frame,
                PlaceholderMedia.frameInfo(PlaceholderMedia.CODEC_H264, idr ? 1 : 0, (int) (now - link.videoStart)));
        link.videoFrames++;
    }

    private void sendAudio(Link link, long now) {
        while (link.audioFrames * 40 <= now - link.audioStart) {
            link.session.sendAudio(AV_CHANNEL, PlaceholderMedia.audioFrame(link.audioFrames * PlaceholderMedia.AUDIO_FRAME_BYTES),
                    PlaceholderMedia.frameInfo(PlaceholderMedia.CODEC_G711A, PlaceholderMedia.AUDIO_FLAGS_8K_16BIT_MONO,
                            (int) (link.audioFrames * 40)));
            link.audioFrames++;
        }
    }

    /** Charging adds 1 % a minute up to 100; away from the dock the battery loses 1 % in 3 minutes. */
    private void updateBattery(long elapsedMs) {
        double minutes = elapsedMs / 60000.0;
        if (charging) {
            double gain = minutes;
            if (Math.random() < gain - Math.floor(gain)) gain = Math.ceil(gain);
            battery = (int) Math.min(100, battery + Math.floor(gain));
            if (battery >= 100) charging = false;
        } else if (!docked) {
            double drain = minutes / 3 * (liveState != 0 ? 3 : 1);
            if (Math.random() < drain - Math.floor(drain)) drain = Math.ceil(drain);
            battery = (int) Math.max(0, battery - Math.floor(drain));
        }
    }

    /** The charge has come to percent (as hours on or off the dock bring it): the robot reports it at once. */
    public synchronized String chargeAt(int percent) {
        battery = percent;
        charging = docked && percent < 100;
        lastBattery = System.currentTimeMillis();
        broadcast(batteryStatus());
        return "battery " + battery + " %" + (charging ? ", charging on its dock" : docked ? ", full on its dock"
                : dockAt != 0 ? ", on its way back to the dock" : ", off its dock");
    }

    private BatteryStatus batteryStatus() {
        BatteryStatus status = new BatteryStatus();
        status.measured_voltage = 6.4f + 2.0f * battery / 100;
        status.estimated_voltage = status.measured_voltage;
        status.measured_current = charging ? 0.8f : -0.3f;
        status.charge_voltage = charging ? 8.4f : 0f;
        status.percent = (short) battery;
        status.charge_status = (short) (charging ? 1 : 0);
        return status;
    }

    /** 39191 rectangles and 39211 detect status while tracking: the placeholder camera sees no target. */
    private void trackingReports(Link link) {
        ByteBuffer rects = ByteBuffer.allocate(36 + 5 * 16).order(ByteOrder.LITTLE_ENDIAN);
        rects.putInt((int) link.videoFrames).putInt(PlaceholderMedia.WIDTH).putInt(PlaceholderMedia.HEIGHT).putInt(0);
        int channel = link.session.isAvChannelOpen(TRACK_CHANNEL) ? TRACK_CHANNEL : AV_CHANNEL; // the app's detect channel once open
        link.session.sendIoCtrl(channel, 39191, rects.array());
        link.session.sendIoCtrl(channel, 39211, ints(1, 0, PlaceholderMedia.WIDTH, PlaceholderMedia.HEIGHT, -1, 0));
    }

    // ---- bytes ----

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) buffer.putInt(value);
        return buffer.array();
    }

    private static int intAt(byte[] data, int at) {
        return data.length >= at + 4 ? ByteBuffer.wrap(data, at, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() : 0;
    }

    private static void fill(short[] into, String text) {
        Arrays.fill(into, (short) 0);
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length && i < into.length - 1; i++) into[i] = (short) (bytes[i] & 0xFF);
    }

    private static String text(short[] chars) {
        StringBuilder out = new StringBuilder();
        for (short c : chars) {
            if (c == 0) break;
            out.append((char) c);
        }
        return out.toString();
    }
}
