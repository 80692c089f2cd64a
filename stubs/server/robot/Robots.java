/*
 * Stand-in for the user's robots on the network: installs one SimulatedRobot per robot the cloud
 * stand-in knows into the P2P SDK stand-in, so the app can connect to each UID. A robot's P2P
 * password is its tutk_token; an AV account (the user id the app sends) may connect while that user
 * owns the robot or has it shared; the user auth token is the one RobotApi issued. These are read
 * from CloudState at each check, so later shares, unshares and new tokens count at once.
 * Start command: CloudServer cloud = CloudServer.startForApp(); ...seed users and robots...;
 * Robots.installFor(cloud);  (again after adding robots: robots already installed are kept).
 * A robot's reports (alerts, e-pet events, what its tasks did) go to the cloud as messages and pushes
 * (CloudState.robotReport) and e-pet records (PetEventApi.record); command() takes the start command's events.
 */
package robot;

import cloud.CloudServer;
import cloud.CloudState;

import com.tutk.IOTC.P2PStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Robots {
    /** Model codes the robot reports in SYSTEM_INFO (ebo.app.DeviceModels.getDeviceTypeId knows these). */
    private static final String[] MODEL_CODES = {
            "ebo catpal se", "ebo catpal air", "ebo catpal pro", "ebo catpal s", "ebo wasu se", "pawbo se"};
    /** The same models as the app's model list labels them (ebo.app.DeviceModels). */
    private static final String[] MODEL_LABELS = {"se", "air", "pro", "s", "wasu", "pe"};
    /**
     * The firmware {IPC, MCU} each model runs as users have it: what the app's version gates ask of
     * that model (sleep/wake IPC v1.3.0, dock v1.2.18, patrol V1.2.2, SE patrol sensitivity v1.4.6,
     * the Air's skill library and e-pet tasks v2.4.22 to v2.4.28, the collar's MCU V1.5.0 for Pro and S).
     */
    private static final String[][] FIRMWARE = {
            {"v1.4.8", "v1.5.2"}, {"v2.4.30", "v1.5.2"}, {"v1.2.24", "v1.5.2"}, {"v1.2.24", "v1.5.2"},
            {"v1.4.8", "v1.5.2"}, {"v1.4.8", "v1.5.2"}};

    private static final Map<String, SimulatedRobot> installed = new ConcurrentHashMap<>();

    private Robots() {
    }

    /** Installs a robot for every robot of the server's state that has none yet; returns all installed. */
    public static List<SimulatedRobot> installFor(CloudServer server) {
        return installFor(server.state());
    }

    public static List<SimulatedRobot> installFor(CloudState state) {
        synchronized (state) {
            for (CloudState.Robot record : state.robots.values()) {
                if (record.uid != null && !record.uid.isEmpty() && !installed.containsKey(record.uid)) {
                    install(state, record);
                }
            }
        }
        return new ArrayList<>(installed.values());
    }

    /** Installs (or replaces) the robot for one cloud record. */
    public static SimulatedRobot install(CloudState state, CloudState.Robot record) {
        SimulatedRobot robot;
        synchronized (state) {
            robot = new SimulatedRobot(record.uid, modelCode(record.model), record.sn,
                    record.versionIpc, record.versionMcu, new CloudAccess(state, record));
        }
        SimulatedRobot old = installed.put(record.uid, robot);
        if (old != null) old.shutdown();
        P2PStandIn.installRobot(record.uid, robot);
        return robot;
    }

    /** The installed robot answering for uid, or null. */
    public static SimulatedRobot get(String uid) {
        return installed.get(uid);
    }

    /** A robot that came onto the network by itself (LanRobot): it answers for its UID from now on. */
    public static void online(SimulatedRobot robot) {
        SimulatedRobot old = installed.put(robot.uid, robot);
        if (old != null && old != robot) old.shutdown();
        P2PStandIn.installRobot(robot.uid, robot);
    }

    /**
     * What happens in front of a robot (typed `robot <uid> <words>` whose first word names no model,
     * e.g. "sees movement"): what the robot sees (movement, the pet) and a collar in its reach are dispatched here, and "battery <percent>",
     * the charge that time on or off the dock has brought.
     */
    public static String command(String uid, String words) {
        SimulatedRobot robot = get(uid);
        if (robot == null) return "no robot " + uid + " is online";
        String[] event = words.trim().split("\\s+");
        if (event.length == 2 && event[0].equals("sees")) return robot.sees(event[1]);
        if (event.length == 2 && event[0].equals("collar")) {
            return event[1].matches("\\d{1,6}") ? robot.collarInReach(Integer.parseInt(event[1])) : "a collar's number: up to 6 digits";
        }
        if (event.length == 2 && event[0].equals("battery")) {
            return event[1].matches("\\d{1,3}") && Integer.parseInt(event[1]) <= 100 ? robot.chargeAt(Integer.parseInt(event[1])) : "a charge: 0 to 100 (%)";
        }
        return "robot " + uid + " can't " + words + " (robot <uid> sees movement|pet, robot <uid> collar <number>, robot <uid> battery <percent>)";
    }

    /** Takes every installed robot off the network (their sessions end) and stops their clocks. */
    public static void removeAll() {
        for (SimulatedRobot robot : installed.values()) {
            P2PStandIn.removeRobot(robot.uid);
            robot.shutdown();
        }
        installed.clear();
    }

    /**
     * The robot's model code for a cloud machine_version: a code as is ("ebo catpal air"), or a
     * display name ("EBO Air", "EBO Wasu SE") mapped to its code; "ebo catpal se" when unknown.
     */
    public static String modelCode(String machineVersion) {
        String name = machineVersion == null ? "" : machineVersion.trim().toLowerCase(Locale.ROOT);
        for (String code : MODEL_CODES) if (code.equals(name)) return code;
        String rest = name.startsWith("ebo ") ? name.substring(4) : name;
        for (String code : MODEL_CODES) if (!rest.isEmpty() && code.endsWith(" " + rest)) return code;
        return MODEL_CODES[0];
    }

    /** The model code of a label of the app's model list (SE, Air, Pro, S, Wasu, PE) or of a code; null for another word. */
    public static String modelOf(String label) {
        String name = label.trim().toLowerCase(Locale.ROOT);
        for (int i = 0; i < MODEL_CODES.length; i++) {
            if (MODEL_LABELS[i].equals(name) || MODEL_CODES[i].equals(name)) return MODEL_CODES[i];
        }
        return null;
    }

    /** The firmware {IPC, MCU} a robot of the model (code or display name) runs out of its box. */
    public static String[] firmware(String machineVersion) {
        return FIRMWARE[java.util.Arrays.asList(MODEL_CODES).indexOf(modelCode(machineVersion))].clone();
    }

    /** Push categories of a robot's reports: a patrol alert, an e-pet event (the app shows both as notifications). */
    static final int ALERT_PUSH = 3, PET_PUSH = 4;

    /** The robot's view of its cloud record. */
    private static final class CloudAccess implements SimulatedRobot.Access {
        private final CloudState state;
        private final CloudState.Robot record;

        CloudAccess(CloudState state, CloudState.Robot record) {
            this.state = state;
            this.record = record;
        }

        @Override
        public String password() {
            synchronized (state) {
                return record.token;
            }
        }

        @Override
        public boolean mayConnect(String account) {
            Integer userId = userId(account);
            synchronized (state) {
                return userId != null && state.robots.get(record.id) == record && record.effective
                        && (record.ownerId == userId || record.sharedWith.containsKey(userId));
            }
        }

        @Override
        public String userAuthToken(String account) {
            Integer userId = userId(account);
            synchronized (state) {
                return userId == null ? null : record.userAuthTokens.get(userId);
            }
        }

        @Override
        public void upgraded(String versionIpc, String versionMcu) {
            synchronized (state) {
                record.versionIpc = versionIpc;
                record.versionMcu = versionMcu;
            }
        }

        @Override
        public boolean tokenValid(String token) {
            synchronized (state) {
                return record.robotTokens.contains(token);
            }
        }

        @Override
        public void alert(String text) {
            state.robotReport(record.id, "alarm_detection", text, ALERT_PUSH);
        }

        @Override
        public void petEvent(String category, String text) {
            synchronized (state) {
                cloud.PetEventApi.record(state, record.id, category, System.currentTimeMillis());
                state.robotReport(record.id, "device", text, PET_PUSH);
            }
        }

        @Override
        public void report(String text) {
            state.robotReport(record.id, "device", text, 0);
        }

        private static Integer userId(String account) {
            try {
                return account == null ? null : Integer.valueOf(account.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
