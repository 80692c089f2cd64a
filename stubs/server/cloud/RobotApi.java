/*
 * Stand-in for the app's cloud HTTP API: a robot's members GET robot_members/ (device/super_/SuperViewModel),
 * leaving or unbinding it DELETE support/ (DeviceSettingsHelper.deleteDevice), and the robot endpoint the
 * connect path calls, POST /api/v1/robots/robot/{robot_id}/user_auth_token/ (acty/main/ConnectResultHandler, answered
 * as acty/main/CheckDeviceTokenCallback reads it). The token issued here is kept on the robot's
 * record (CloudState.Robot.userAuthTokens); the simulated robot (stubs/server/robot) checks the
 * AES-encrypted token the app then sends it over IO-control 39216 against it. Also the robot
 * menu's: rename (PUT change_robot_name/), the log-upload token (POST log_token/) and unbinding
 * the newer models (DELETE robot/{id}/, as support/).
 */
package cloud;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.User;

import static cloud.CloudServer.*;

final class RobotApi {
    /** The robot is bound to another account and not shared with this user (toast "bound to others"). */
    static final int BOUND_TO_OTHERS = 2102443;
    /** The user may not connect to the robot (toast "no employee permission"). */
    static final int NO_PERMISSION = 2104451;
    static final int MAX_NAME = 32;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final CloudState state;

    private RobotApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        RobotApi api = new RobotApi(server.state());
        server.route("POST", "/api/v1/robots/robot/{robot_id}/user_auth_token/", api::userAuthToken);
        server.route("GET", "/api/v1/robots/robot_members/", api::members);
        server.route("DELETE", "/api/v1/robots/support/", api::unbind);
        server.route("PUT", "/api/v1/robots/change_robot_name/", api::rename);
        server.route("POST", "/api/v1/robots/log_token/", api::logToken);
        server.route("DELETE", "/api/v1/robots/robot/{robot_id}/", req -> {
            req.body.addProperty("robot_id", req.path.split("/")[5]);
            return api.unbind(req);
        });
    }

    /**
     * v1-signed JSON {device_id (the robot id), user_id, sign}: 194400 with data.user_auth_token, a
     * new 32-character token for this user and robot; 2102443 when the user neither owns the robot
     * nor has it shared; 2104451 when the user id is not the session's or the robot is not effective.
     */
    Reply userAuthToken(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        int robotId;
        try {
            robotId = Integer.parseInt(req.path.split("/")[5]);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAMS);
        }
        CloudState.Robot robot = state.robots.get(robotId);
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (req.integer("user_id", user.id) != user.id || !robot.effective) throw new ApiError(NO_PERMISSION);
        if (robot.ownerId != user.id && !robot.sharedWith.containsKey(user.id)) throw new ApiError(BOUND_TO_OTHERS);
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Character.forDigit(RANDOM.nextInt(36), 36));
        robot.userAuthTokens.put(user.id, token.toString());
        JsonObject data = new JsonObject();
        data.addProperty("robot_id", robot.id);
        data.addProperty("user_id", user.id);
        data.addProperty("user_auth_token", token.toString());
        return Reply.code(OK_LIST).data(data);
    }

    /** The robot of that field which the session's user owns or has shared. */
    private CloudState.Robot robotOf(Req req, String name) throws ApiError {
        User user = req.requireUser();
        CloudState.Robot robot = state.robots.get(req.integer(name, -1));
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId != user.id && !robot.sharedWith.containsKey(user.id)) throw new ApiError(BOUND_TO_OTHERS);
        return robot;
    }

    /** {robot_id, robot_name}: the owner renames the robot; a name over 32 characters is refused. */
    Reply rename(Req req) throws ApiError {
        CloudState.Robot robot = robotOf(req, "robot_id");
        String name = req.str("robot_name");
        if (name == null || name.length() > MAX_NAME) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId != req.requireUser().id) throw new ApiError(NO_PERMISSION);
        robot.name = name;
        return Reply.code(OK_LIST);
    }

    /** v1-signed {robot, sign}: data.upload_log_token, which the robot presents when it uploads its log. */
    Reply logToken(Req req) throws ApiError {
        req.requireV1Sign();
        CloudState.Robot robot = robotOf(req, "robot");
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        robot.robotTokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("upload_log_token", token);
        return Reply.code(OK_LIST).data(data);
    }

    /** GET robot_members/?robot_id=: the users the robot is shared with, for its owner and its members. */
    Reply members(Req req) throws ApiError {
        User user = req.requireUser();
        CloudState.Robot robot = state.robots.get(req.integer("robot_id", -1));
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId != user.id && !robot.sharedWith.containsKey(user.id)) throw new ApiError(NO_PERMISSION);
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        for (java.util.Map.Entry<Integer, Integer> member : robot.sharedWith.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("permission", member.getValue());
            json.addProperty("robot", robot.id);
            json.add("user", ShareApi.userInfo(state.users.get(member.getKey())));
            // a timed share (its accepted invite or request) also names its start and length
            for (CloudState.Invite invite : state.invites.values()) {
                if (invite.robotId != robot.id || invite.memberId != member.getKey() || invite.sharingTime == 0) continue;
                if (invite.status != 2 && invite.status != 22) continue;
                JsonObject limit = new JsonObject();
                limit.addProperty("start_time", invite.startTime);
                limit.addProperty("sharing_time", invite.sharingTime);
                json.add("share_time_limit", limit);
            }
            data.add(json);
        }
        return Reply.code(OK_LIST).data(data);
    }

    /** DELETE support/?robot_id=: a member leaves the shared robot; its owner unbinds it. */
    Reply unbind(Req req) throws ApiError {
        User user = req.requireUser();
        CloudState.Robot robot = state.robots.get(req.integer("robot_id", -1));
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId == user.id) state.robots.remove(robot.id);
        else if (robot.sharedWith.remove(user.id) == null) throw new ApiError(NO_PERMISSION);
        state.invites.values().removeIf(i -> i.robotId == robot.id && (robot.ownerId == user.id || i.memberId == user.id));
        return Reply.code(OK_LIST);
    }
}
