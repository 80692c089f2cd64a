/*
 * Stand-in for the app's cloud HTTP API: sharing a robot with other users (device/invite,
 * acty/authorization, acty/news). User search GET users/user/ (193100, exact username, phone or
 * e-mail), the robot's invite list GET robots/invite_share_robot/?robot=, an invitation by user
 * POST robots/invite_share_robot/ (v1-signed; 194400, or 2101433 already invited, 2101435 self,
 * 21101654 share limit, 2104451 not the owner), and the answers POST .../{id}/approve|deny|cancel/
 * (the invited user accepts or refuses an invitation; the owner approves or denies a request, or
 * cancels), the owner's DELETE .../{id}/ (remove a member) and POST .../{id}/edit_permission/, the
 * owner's share QR code POST robots/robot/{id}/share_qr_code/ and a scanning user's request for it
 * POST invite_share_robot/apply_for_qr/. An accepted share puts the user in the robot's sharedWith
 * with the invite's permission. The other user is pushed each step (CloudState.sharePush): the
 * invited user the invitation (category 1), the owner a request (2), and whoever asked the answer
 * (10 to an invitation, 11 to a request).
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.Invite;
import cloud.CloudState.Robot;
import cloud.CloudState.User;

import static cloud.CloudServer.*;

final class ShareApi {
    static final int ALREADY_INVITED = 2101433;
    static final int INVITE_SELF = 2101435;
    static final int SHARE_LIMIT = 21101654;
    static final int ACCEPT_LIMIT = 21101655;
    static final int NO_ADMIN = 2101434;
    static final int QR_INVALID = 2101437;
    static final int QR_EXPIRED = 2101438;
    static final int APPLIED = 2102444;
    static final int APPLY_SELF = 2106452;

    /** Share QR codes handed out: code → {robot id, permission, sharing time, expiry in epoch seconds}. */
    private final java.util.Map<String, long[]> qrCodes = new java.util.HashMap<>();

    private final CloudState state;

    private ShareApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        ShareApi api = new ShareApi(server.state());
        server.route("GET", "/api/v1/users/user/", api::searchUser);
        server.route("GET", "/api/v1/robots/invite_share_robot/", api::invites);
        server.route("POST", "/api/v1/robots/invite_share_robot/", api::invite);
        server.route("POST", "/api/v1/robots/invite_share_robot/{id}/approve/", req -> api.answer(req, true));
        server.route("POST", "/api/v1/robots/invite_share_robot/{id}/deny/", req -> api.answer(req, false));
        server.route("POST", "/api/v1/robots/invite_share_robot/{id}/cancel/", api::cancel);
        server.route("DELETE", "/api/v1/robots/invite_share_robot/{id}/", api::cancel);
        server.route("POST", "/api/v1/robots/robot/{robot_id}/share_qr_code/", api::shareQrCode);
        server.route("POST", "/api/v1/robots/invite_share_robot/apply_for_qr/", api::applyForQr);
        server.route("POST", "/api/v1/robots/invite_share_robot/{id}/edit_permission/", api::editPermission);
    }

    /** The fields SearchUserViewModel and InviteMembersViewModel read of a user. */
    static JsonObject userInfo(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("username", user.username);
        json.addProperty("nickname", user.nickname);
        json.addProperty("avatar", user.avatar);
        json.addProperty("registry_region", user.registryRegion);
        json.addProperty("email", user.email);
        json.addProperty("phone_num", user.phoneNum);
        json.addProperty("gender", user.gender);
        return json;
    }

    /** GET users/user/ ?username | phone | email: data {count, results} of the one exact match. */
    Reply searchUser(Req req) throws ApiError {
        req.requireUser();
        String username = req.str("username");
        String phone = req.str("phone");
        String email = req.str("email");
        User found = null;
        if (username != null) {
            for (User user : state.users.values()) {
                if (user.username.equals(username)) found = user;
            }
        } else if (phone != null) {
            found = state.findPhone("", phone);
        } else if (email != null) {
            found = state.findEmail(email);
        } else {
            throw new ApiError(BAD_PARAMS);
        }
        JsonArray results = new JsonArray();
        if (found != null) results.add(userInfo(found));
        JsonObject data = new JsonObject();
        data.addProperty("count", results.size());
        data.add("results", results);
        return Reply.code(OK).data(data);
    }

    private Robot ownedRobot(User user, int robotId) throws ApiError {
        Robot robot = state.robots.get(robotId);
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId != user.id) throw new ApiError(RobotApi.NO_PERMISSION);
        return robot;
    }

    /** GET invite_share_robot/?robot=: the owner's list of the robot's invites. */
    Reply invites(Req req) throws ApiError {
        Robot robot = ownedRobot(req.requireUser(), req.integer("robot", -1));
        JsonArray results = new JsonArray();
        for (Invite invite : state.invites.values()) {
            if (invite.robotId != robot.id) continue;
            JsonObject json = new JsonObject();
            json.addProperty("id", invite.id);
            json.addProperty("invite_category", invite.category);
            json.addProperty("invite_value", invite.value);
            json.addProperty("permission", invite.permission);
            json.addProperty("sharing_time", invite.sharingTime);
            json.addProperty("start_time", invite.startTime);
            json.addProperty("status", invite.status);
            User member = state.users.get(invite.memberId);
            json.add("member_user_info", member == null ? JsonNull.INSTANCE : userInfo(member));
            results.add(json);
        }
        JsonObject data = new JsonObject();
        data.addProperty("invited_count", results.size());
        data.add("results", results);
        return Reply.code(OK_LIST).data(data);
    }

    /** POST invite_share_robot/ v1-signed {invite_category, invite_value (username), robot, permission, sharing_time}. */
    Reply invite(Req req) throws ApiError {
        req.requireV1Sign();
        User owner = req.requireUser();
        Robot robot = ownedRobot(owner, req.integer("robot", -1));
        String username = req.str("invite_value");
        User member = null;
        for (User user : state.users.values()) {
            if (user.username.equals(username)) member = user;
        }
        if (member == null) throw new ApiError(NO_SUCH_USER);
        if (member.id == owner.id) throw new ApiError(INVITE_SELF);
        int open = 0;
        for (Invite invite : state.invites.values()) {
            if (invite.robotId != robot.id) continue;
            boolean live = invite.status == 11 || invite.status == 22 || invite.status == 1 || invite.status == 2;
            if (live && invite.memberId == member.id) throw new ApiError(ALREADY_INVITED);
            if (live) open++;
        }
        if (open >= state.maxShares) throw new ApiError(SHARE_LIMIT);
        Invite invite = state.invite(robot.id, member.id, req.integer("permission", 6), req.integer("sharing_time", 0));
        invite.category = req.integer("invite_category", 4);
        invite.value = username;
        state.sharePush(member.id, 1, invite, owner, owner.nickname + " invites you to share " + robot.name);
        JsonObject data = new JsonObject();
        data.addProperty("id", invite.id);
        return Reply.code(OK_LIST).data(data);
    }

    private Invite named(Req req) throws ApiError {
        try {
            Invite invite = state.invites.get(Integer.parseInt(req.path.split("/")[5]));
            if (invite != null) return invite;
        } catch (RuntimeException e) {
            // falls through
        }
        throw new ApiError(BAD_PARAMS);
    }

    /**
     * approve/deny: the invited user answers an invitation (11 → 22/33), or the owner a request
     * (1 → 2/3); accepting shares the robot, unless the user already has maxShares shared robots.
     */
    Reply answer(Req req, boolean yes) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        Invite invite = named(req);
        boolean invitation = invite.status == 11 && user.id == invite.memberId;
        boolean request = invite.status == 1 && user.id == invite.ownerId;
        if (!invitation && !request) throw new ApiError(RobotApi.NO_PERMISSION);
        if (yes) {
            int shared = 0;
            for (Robot robot : state.robots.values()) {
                if (robot.sharedWith.containsKey(invite.memberId)) shared++;
            }
            if (shared >= state.maxShares) throw new ApiError(ACCEPT_LIMIT);
            state.shareRobot(invite.robotId, invite.memberId, invite.permission);
            invite.startTime = System.currentTimeMillis() / 1000;
        }
        invite.status = invitation ? (yes ? 22 : 33) : (yes ? 2 : 3);
        String robot = state.robots.get(invite.robotId).name;
        if (invitation) {
            state.sharePush(invite.ownerId, 10, invite, user, user.nickname + (yes ? " accepted" : " declined") + " your invitation to share " + robot);
        } else {
            state.sharePush(invite.memberId, 11, invite, user, user.nickname + (yes ? " approved" : " declined") + " your request for " + robot);
        }
        return Reply.code(OK_LIST);
    }

    /** POST {id}/edit_permission/ {permission, sharing_time}: the owner changes a member's share, timed from now. */
    Reply editPermission(Req req) throws ApiError {
        req.requireV1Sign();
        Invite invite = named(req);
        if (req.requireUser().id != invite.ownerId) throw new ApiError(RobotApi.NO_PERMISSION);
        invite.permission = req.integer("permission", invite.permission);
        invite.sharingTime = req.integer("sharing_time", 0);
        invite.startTime = System.currentTimeMillis() / 1000;
        Robot robot = state.robots.get(invite.robotId);
        if (robot.sharedWith.containsKey(invite.memberId)) robot.sharedWith.put(invite.memberId, invite.permission);
        return Reply.code(OK_LIST);
    }

    /** POST {id}/cancel/ or DELETE {id}/: the owner withdraws an invitation or ends a share. */
    Reply cancel(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        Invite invite = named(req);
        if (user.id != invite.ownerId) throw new ApiError(RobotApi.NO_PERMISSION);
        state.robots.get(invite.robotId).sharedWith.remove(invite.memberId);
        state.invites.remove(invite.id);
        return Reply.code(OK_LIST);
    }

    /** POST robot/{robot_id}/share_qr_code/ {permission, sharing_time}: the owner's share code, valid 10 minutes. */
    Reply shareQrCode(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        Robot robot = state.robots.get(Integer.parseInt(req.path.split("/")[5]));
        if (robot == null) throw new ApiError(BAD_PARAMS);
        if (robot.ownerId != user.id) throw new ApiError(NO_ADMIN);
        String code = "ebo-share:" + java.util.UUID.randomUUID();
        qrCodes.put(code, new long[]{robot.id, req.integer("permission", 6), req.integer("sharing_time", 0), System.currentTimeMillis() / 1000 + 600});
        return Reply.code(OK_LIST).data(new com.google.gson.JsonPrimitive(code));
    }

    /** POST invite_share_robot/apply_for_qr/ {data}: a user who scanned a share code asks the owner for the robot (status 1). */
    Reply applyForQr(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        long[] code = qrCodes.get(req.str("data"));
        if (code == null) throw new ApiError(QR_INVALID);
        if (code[3] < System.currentTimeMillis() / 1000) throw new ApiError(QR_EXPIRED);
        Robot robot = state.robots.get((int) code[0]);
        if (robot.ownerId == user.id) throw new ApiError(APPLY_SELF);
        for (Invite invite : state.invites.values()) {
            if (invite.robotId == robot.id && invite.memberId == user.id && (invite.status == 1 || invite.status == 2)) throw new ApiError(APPLIED);
        }
        Invite request = state.request(robot.id, user.id, (int) code[1], (int) code[2]);
        request.value = user.username;
        state.sharePush(robot.ownerId, 2, request, user, user.nickname + " asks for access to " + robot.name);
        return Reply.code(OK_LIST);
    }
}
