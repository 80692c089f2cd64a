/*
 * Stand-in for the app's cloud HTTP API: the message centre (acty/news), i.e. the stored history of
 * push notifications. GET pushs/notice/ without "type" gives one row per category with its latest
 * message (NewsModel.loadNotifyMainList), with "type" one page of that category's messages and the
 * full URL of the next page (loadMessageList/loadNextPage); view_mulitple/, view_all/, DELETE
 * message_history/{id}/ and DELETE notice/?type= change the read state and delete. All answer 195600.
 * A share message carries its invite (CloudState.Invite) in "extra" and the invite's status as
 * share_robot_status (11 invited, 22/33 accepted/refused; 1 applied, 2/3 approved/denied).
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.Message;
import cloud.CloudState.User;

import static cloud.CloudServer.*;

final class MessageApi {
    private final CloudState state;

    private MessageApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        MessageApi api = new MessageApi(server.state());
        server.route("GET", "/api/v1/pushs/notice/", api::notices);
        server.route("DELETE", "/api/v1/pushs/notice/", api::deleteType);
        server.route("POST", "/api/v1/pushs/message_history/view_mulitple/", api::viewSome);
        server.route("POST", "/api/v1/pushs/message_history/view_all/", api::viewAll);
        server.route("POST", "/api/v1/pushs/message_history/{id}/view/", api::viewOne);
        server.route("DELETE", "/api/v1/pushs/message_history/{id}/", api::delete);
    }

    /** The user's messages, newest first; of one type when type is not null. */
    private List<Message> messagesOf(User user, String type) {
        List<Message> list = new ArrayList<>();
        for (Message message : state.messages) {
            if (message.userId == user.id && (type == null || type.equals(message.type))) list.add(0, message);
        }
        return list;
    }

    private JsonObject json(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("message_id", message.id);
        json.addProperty("category", message.category);
        json.addProperty("type", message.type);
        json.addProperty("title", message.title);
        json.addProperty("content", message.content);
        json.addProperty("create_timestamp", message.created / 1000);
        json.addProperty("is_view", message.read);
        CloudState.Invite invite = state.invites.get(message.inviteId);
        if (invite != null) {
            json.addProperty("share_robot_status", invite.status);
            JsonObject extra = new JsonObject();
            extra.addProperty("invite_id", invite.id);
            User from = state.users.get(invite.status < 10 ? invite.memberId : invite.ownerId);
            JsonObject fromUser = new JsonObject();
            fromUser.addProperty("username", from == null ? "" : from.username);
            fromUser.addProperty("nickname", from == null ? "" : from.nickname);
            extra.add("from_user_info", fromUser);
            JsonObject robot = new JsonObject();
            robot.addProperty("robot_id", invite.robotId);
            extra.add("robot_info", robot);
            json.add("extra", extra);
        }
        return json;
    }

    /**
     * Without type: data = one entry per category (its latest message; is_view false while any of
     * the category is unread). With type (page_size, page_num): data {count, next, previous, results}.
     */
    Reply notices(Req req) throws ApiError {
        User user = req.requireUser();
        String type = req.str("type");
        if (type == null) {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (Message message : messagesOf(user, null)) {
                JsonObject row = latest.get(message.type);
                if (row == null) latest.put(message.type, row = json(message));
                if (!message.read) row.addProperty("is_view", false);
            }
            JsonArray data = new JsonArray();
            latest.values().forEach(data::add);
            return Reply.code(OK_PUSH).data(data);
        }
        List<Message> list = messagesOf(user, type);
        int size = Math.max(1, req.integer("page_size", 10));
        int page = Math.max(1, req.integer("page_num", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) results.add(json(list.get(i)));
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        String url = state.baseUrl + "/api/v1/pushs/notice/?type=" + percentEncode(type) + "&page_size=" + size + "&page_num=";
        data.addProperty("next", page * size < list.size() ? url + (page + 1) : null);
        data.addProperty("previous", page > 1 ? url + (page - 1) : null);
        data.add("results", results);
        return Reply.code(OK_PUSH).data(data);
    }

    /** DELETE notice/?type=: deletes the user's messages of that category. */
    Reply deleteType(Req req) throws ApiError {
        User user = req.requireUser();
        String type = req.str("type");
        if (type == null) throw new ApiError(BAD_PARAMS);
        state.messages.removeIf(message -> message.userId == user.id && type.equals(message.type));
        return Reply.code(OK_PUSH);
    }

    /** POST view_mulitple/ message_ids (repeated, or a JSON array): marks those messages read. */
    Reply viewSome(Req req) throws ApiError {
        User user = req.requireUser();
        List<String> ids = req.all("message_ids");
        if (ids.isEmpty()) throw new ApiError(BAD_PARAMS);
        for (Message message : state.messages) {
            if (message.userId == user.id && ids.contains(String.valueOf(message.id))) message.read = true;
        }
        return Reply.code(OK_PUSH);
    }

    Reply viewAll(Req req) throws ApiError {
        User user = req.requireUser();
        for (Message message : state.messages) {
            if (message.userId == user.id) message.read = true;
        }
        return Reply.code(OK_PUSH);
    }

    Reply viewOne(Req req) throws ApiError {
        own(req).read = true;
        return Reply.code(OK_PUSH);
    }

    Reply delete(Req req) throws ApiError {
        state.messages.remove(own(req));
        return Reply.code(OK_PUSH);
    }

    /** The message named by the path's {id}, if it is the user's. */
    private Message own(Req req) throws ApiError {
        User user = req.requireUser();
        int id;
        try {
            id = Integer.parseInt(req.path.split("/")[5]);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAMS);
        }
        for (Message message : state.messages) {
            if (message.id == id && message.userId == user.id) return message;
        }
        throw new ApiError(BAD_PARAMS);
    }
}
