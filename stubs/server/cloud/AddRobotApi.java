/*
 * Stand-in for the app's cloud HTTP API: adding a robot. The app's side: the model list
 * (GET /api/v1/robots/active_model/, acty/add/GetDeviceTypeListCallback), a bind key for the QR
 * code (POST /api/v1/robots/bind_key/, acty/add/eboc/BindKeyCallback) and the bind status it polls
 * (POST /api/v1/robots/bind_status/, acty/add/eboc/SeAddQrViewModel). The robot's side: a robot that
 * read the QR code and joined the Wi-Fi reports the bind key with its identity
 * (POST /api/v1/robots/robot_bind/, robot/NewRobot); the cloud then binds it to the key's user.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.BindKey;
import cloud.CloudState.User;
import robot.Robots;
import robot.SimulatedRobot;

import static cloud.CloudServer.*;

final class AddRobotApi {
    /** bind_status: no robot has reported the key yet (the app keeps polling). */
    static final int NOT_REPORTED = 2101443;
    /** bind_status / robot_bind: the robot is still bound to another account and must be reset. */
    static final int NEEDS_RESET = 2103450;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final CloudState state;

    private AddRobotApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        AddRobotApi api = new AddRobotApi(server.state());
        synchronized (server.state()) {
            Map<String, String> models = server.state().activeModels;
            if (models.isEmpty()) {
                models.put("ebo catpal se", "EBO SE");
                models.put("ebo catpal air", "EBO Air");
                models.put("pawbo se", "Pawbo PE");
                models.put("ebo catpal pro", "EBO Pro");
                models.put("ebo catpal s", "EBO S");
            }
        }
        server.route("GET", "/api/v1/robots/active_model/", api::activeModels);
        server.route("POST", "/api/v1/robots/bind_key/", api::bindKey);
        server.route("POST", "/api/v1/robots/bind_status/", api::bindStatus);
        server.route("POST", "/api/v1/robots/robot_bind/", api::robotBind);
        server.route("POST", "/api/v1/robots/superowner_binding/", api::superownerBinding);
    }

    /** 194400 with data.results [{machine_version, model_marketing_name}]; 193109 for an account not activated. */
    Reply activeModels(Req req) throws ApiError {
        User user = req.requireUser();
        if (!user.activated) throw new ApiError(NOT_ACTIVATED);
        JsonArray results = new JsonArray();
        for (Map.Entry<String, String> model : state.activeModels.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("machine_version", model.getKey());
            item.addProperty("model_marketing_name", model.getValue());
            results.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", results.size());
        data.add("results", results);
        return Reply.code(OK_LIST).data(data);
    }

    /** v1-signed {user_id, sign}: 193100 with data.bind_key, a new key for the session's user. */
    Reply bindKey(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        // BindKeyCallback shows a refusal's "error" text
        if (req.integer("user_id", -1) != user.id) return Reply.code(NOT_OWN_ACCOUNT).put("error", message(NOT_OWN_ACCOUNT));
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(Character.forDigit(RANDOM.nextInt(36), 36));
        state.bindKeys.put(key.toString(), new BindKey(key.toString(), user.id));
        JsonObject data = new JsonObject();
        data.addProperty("bind_key", key.toString());
        return Reply.code(OK).data(data);
    }

    /**
     * v1-signed {user_id, bind_key, sign}: 194400 with data.robot_id once a robot bound with the key;
     * 2103450 when the robot that reported it must be reset first; 2101443 while none reported it.
     */
    Reply bindStatus(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        BindKey bind = state.bindKeys.get(req.str("bind_key"));
        if (bind == null || bind.userId != user.id) throw new ApiError(BAD_PARAMS);
        if (bind.needsReset) throw new ApiError(NEEDS_RESET);
        if (bind.robotId == 0) throw new ApiError(NOT_REPORTED);
        JsonObject data = new JsonObject();
        data.addProperty("robot_id", bind.robotId);
        return Reply.code(OK_LIST).data(data);
    }

    /**
     * The robot's call: {bind_key, tutk_uid, machine_version, machine_sn_code, version_ipc, version_mcu}. A robot new to the
     * cloud is bound to the key's user (one already theirs stays so): 194400 with data {robot_id,
     * tutk_token}. A robot still bound to another user: 2103450. Unknown or expired key: 193101.
     */
    Reply robotBind(Req req) throws ApiError {
        BindKey bind = state.bindKeys.get(req.str("bind_key"));
        String uid = req.str("tutk_uid");
        String model = req.str("machine_version");
        if (bind == null || uid == null || model == null
                || System.currentTimeMillis() - bind.created > state.bindKeySeconds * 1000L) {
            throw new ApiError(BAD_PARAMS);
        }
        CloudState.Robot robot = null;
        for (CloudState.Robot known : state.robots.values()) {
            if (uid.equals(known.uid)) robot = known;
        }
        if (robot != null && robot.ownerId != bind.userId) {
            bind.needsReset = true;
            throw new ApiError(NEEDS_RESET);
        }
        if (robot == null) {
            robot = state.addRobot(bind.userId, uid, state.activeModels.getOrDefault(model, model), model);
            String sn = req.str("machine_sn_code");
            if (sn != null) robot.sn = sn;
        }
        if (req.str("version_ipc") != null) robot.versionIpc = req.str("version_ipc");
        if (req.str("version_mcu") != null) robot.versionMcu = req.str("version_mcu");
        bind.robotId = robot.id;
        JsonObject data = new JsonObject();
        data.addProperty("robot_id", robot.id);
        data.addProperty("tutk_token", robot.token);
        return Reply.code(OK_LIST).data(data);
    }

    /**
     * The app's call after pairing an older robot over the home network: {machine_code,
     * machine_version, tutk_uid, tutk_server_region}. The robot becomes the session user's (kept when
     * already theirs): 194400 with data {robot_id, tkid}; 2103450 while another user owns it.
     */
    Reply superownerBinding(Req req) throws ApiError {
        User user = req.requireUser();
        String uid = req.str("tutk_uid");
        String model = req.str("machine_version");
        if (uid == null || model == null) throw new ApiError(BAD_PARAMS);
        CloudState.Robot robot = null;
        for (CloudState.Robot known : state.robots.values()) {
            if (uid.equals(known.uid)) robot = known;
        }
        if (robot != null && robot.ownerId != user.id) throw new ApiError(NEEDS_RESET);
        if (robot == null) {
            robot = state.addRobot(user.id, uid, state.activeModels.getOrDefault(model, model), model);
            String sn = req.str("machine_code");
            if (sn != null) robot.sn = sn;
            // the robot, online on the home network, tells the cloud its firmware
            SimulatedRobot online = Robots.get(uid);
            if (online != null) {
                robot.versionIpc = online.versionIpc;
                robot.versionMcu = online.versionMcu;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("robot_id", robot.id);
        data.addProperty("tkid", robot.tkid);
        return Reply.code(OK_LIST).data(data);
    }
}
