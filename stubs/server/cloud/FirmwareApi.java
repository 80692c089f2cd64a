/*
 * Stand-in for the cloud's firmware endpoints: GET /api/v1/firmwares/versions/?machine_version=
 * (the latest MCU and IPC versions of a model, as device/NewFirmwareVersionCallback and
 * device/about/CompareVersionCallback read them) and POST /api/v1/robots/create_token/ {robot_id}
 * (the device token of a firmware download, DeviceMessageCallback after the robot's domain reply).
 * The simulated robot accepts an upgrade request only with a token issued here. The cloud starts
 * with each model's latest release, one newer than what the robots run out of their box
 * (robot.Robots.firmware); tests may put others in CloudState.firmwares.
 */
package cloud;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import robot.Robots;

import static cloud.CloudServer.*;

final class FirmwareApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final CloudState state;

    private FirmwareApi(CloudState state) {
        this.state = state;
    }

    /** The latest release per model code: {master_control (MCU), camera (IPC)}. */
    private static final String[][] RELEASES = {
            {"ebo catpal se", "v1.5.3", "v1.4.9"}, {"ebo catpal air", "v1.5.3", "v2.4.31"},
            {"ebo catpal pro", "v1.5.3", "v1.2.25"}, {"ebo catpal s", "v1.5.3", "v1.2.25"},
            {"ebo wasu se", "v1.5.3", "v1.4.9"}, {"pawbo se", "v1.5.3", "v1.4.9"}};

    static void install(CloudServer server) {
        FirmwareApi api = new FirmwareApi(server.state());
        synchronized (server.state()) {
            if (server.state().firmwares.isEmpty()) {
                for (String[] release : RELEASES) server.state().firmwares.put(release[0], new String[]{release[1], release[2]});
            }
        }
        server.route("GET", "/api/v1/firmwares/versions/", api::versions);
        server.route("POST", "/api/v1/robots/create_token/", api::createToken);
    }

    /** {master_control: {firmware_version}, camera: {firmware_version}}; a model without firmware is refused. */
    Reply versions(Req req) throws ApiError {
        String[] latest = state.firmwares.get(Robots.modelCode(req.str("machine_version")));
        if (latest == null) throw new ApiError(BAD_PARAMS);
        JsonObject data = new JsonObject();
        String[] names = {"master_control", "camera"};
        for (int i = 0; i < 2; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("firmware_version", latest[i]);
            data.add(names[i], part);
        }
        return Reply.code(OK_LIST).data(data);
    }

    /** data: a new device token for the robot the session's user owns. */
    Reply createToken(Req req) throws ApiError {
        CloudState.Robot robot = state.robots.get(req.integer("robot_id", -1));
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId != req.requireUser().id) throw new ApiError(RobotApi.NO_PERMISSION);
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        robot.robotTokens.add(token);
        return Reply.code(OK_LIST).put("data", token);
    }
}
