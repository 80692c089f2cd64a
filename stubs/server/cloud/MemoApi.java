/*
 * Stand-in for the app's cloud HTTP API: the family memo (device/reminder ReminderListAct,
 * ReminderSettingAct). Each user's memos, newest first: GET family_memo/?page_num= (10 a page,
 * {count, next, previous, results[]}), v1-signed POST family_memo/ and PATCH family_memo/{id}/
 * {start_time, end_time, title, body} answering the memo, DELETE family_memo/{id}/; all 193100.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;

import static cloud.CloudServer.*;

final class MemoApi {
    private static final String PATH = "/api/v1/users/family_memo/";
    private final List<JsonObject> memos;

    private MemoApi(CloudState state) {
        memos = state.memos;
    }

    static void install(CloudServer server) {
        MemoApi api = new MemoApi(server.state());
        server.route("GET", PATH, req -> api.list(req, server.state().baseUrl));
        server.route("POST", PATH, api::save);
        server.route("PATCH", PATH + "{id}/", api::save);
        server.route("DELETE", PATH + "{id}/", req -> {
            api.memos.remove(api.mine(req));
            return Reply.code(OK);
        });
    }

    Reply list(Req req, String base) throws ApiError {
        int user = req.requireUser().id;
        List<JsonObject> mine = new ArrayList<>();
        for (int i = memos.size() - 1; i >= 0; i--) if (memos.get(i).get("user").getAsInt() == user) mine.add(memos.get(i));
        int page = Math.max(1, req.integer("page_num", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) results.add(view(mine.get(i)));
        JsonObject data = new JsonObject();
        data.addProperty("count", mine.size());
        data.addProperty("next", page * 10 < mine.size() ? base + PATH + "?page_num=" + (page + 1) : null);
        data.addProperty("previous", page > 1 ? base + PATH + "?page_num=" + (page - 1) : null);
        data.add("results", results);
        return Reply.code(OK).data(data);
    }

    /** POST adds a memo, PATCH replaces the fields of the user's memo {id}. */
    Reply save(Req req) throws ApiError {
        req.requireV1Sign();
        int user = req.requireUser().id;
        String title = req.str("title"), body = req.str("body");
        long start = req.integer("start_time", -1), end = req.integer("end_time", -1);
        if (title == null || body == null || start < 0 || end < start) throw new ApiError(BAD_PARAMS);
        JsonObject memo = req.method.equals("PATCH") ? mine(req) : new JsonObject();
        if (!memo.has("id")) {
            memo.addProperty("id", memos.stream().mapToInt(m -> m.get("id").getAsInt()).max().orElse(0) + 1);
            memo.addProperty("user", user);
            memos.add(memo);
        }
        memo.addProperty("title", title);
        memo.addProperty("body", body);
        memo.addProperty("start_time", start);
        memo.addProperty("end_time", end);
        return Reply.code(OK).data(view(memo));
    }

    private JsonObject mine(Req req) throws ApiError {
        String[] parts = req.path.split("/");
        int user = req.requireUser().id;
        for (JsonObject memo : memos) {
            if (memo.get("id").getAsString().equals(parts[parts.length - 1]) && memo.get("user").getAsInt() == user) return memo;
        }
        throw new ApiError(BAD_PARAMS);
    }

    private static JsonObject view(JsonObject memo) {
        JsonObject copy = memo.deepCopy();
        copy.remove("user");
        return copy;
    }
}
