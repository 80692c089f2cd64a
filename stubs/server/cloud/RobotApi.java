/*
 * Stand-in for the app's cloud HTTP API: the robot endpoint the connect path calls,
 * POST /api/v1/robots/robot/{robot_id}/user_auth_token/ (acty/main/ConnectResultHandler, answered
 * as acty/main/CheckDeviceTokenCallback reads it). The token issued here is kept on the robot's
 * record (CloudState.Robot.userAuthTokens); the simulated robot (stubs/server/robot) checks the
 * AES-encrypted token the app then sends it over IO-control 39216 against it.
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

    private static final SecureRandom RANDOM = new SecureRandom();

    private final CloudState state;

    private RobotApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        RobotApi api = new RobotApi(server.state());
        server.route("POST", "/api/v1/robots/robot/{robot_id}/user_auth_token/", api::userAuthToken);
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
}
