/*
 * Stand-in for the user's robots on the network: installs one SimulatedRobot per robot the cloud
 * stand-in knows into the P2P SDK stand-in, so the app can connect to each UID. A robot's P2P
 * password is its tutk_token; an AV account (the user id the app sends) may connect while that user
 * owns the robot or has it shared; the user auth token is the one RobotApi issued. These are read
 * from CloudState at each check, so later shares, unshares and new tokens count at once.
 * Start command: CloudServer cloud = CloudServer.startForApp(); ...seed users and robots...;
 * Robots.installFor(cloud);  (again after adding robots: robots already installed are kept).
 * A robot's reports (alerts, e-pet events, what its tasks did) go to the cloud as messages and pushes
 * (CloudState.robotReport) and e-pet records (PetEventApi.record); typed() takes the start command's events.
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

    /** Push categories of a robot's reports: a patrol alert, an e-pet event (the app shows both as notifications). */
    static final int ALERT_PUSH = 3, PET_PUSH = 4;

    /**
     * The start command's typed events in front of a robot: "robot <uid> sees movement|pet" and
     * "robot <uid> collar <number>"; returns what the robot did, or null for another command.
     */
    public static String typed(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length != 4 || !words[0].equals("robot") || !words[2].equals("sees") && !words[2].equals("collar")) return null;
        SimulatedRobot robot = installed.get(words[1]);
        if (robot == null) return "no robot " + words[1];
        if (words[2].equals("sees")) return robot.sees(words[3]);
        if (!words[3].matches("\\d{1,6}")) return "a collar's number: up to 6 digits";
        return robot.collarInReach(Integer.parseInt(words[3]));
    }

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
