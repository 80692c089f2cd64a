/*
 * Stand-in for the app's cloud HTTP API: the e-pet event records a robot reports (a photo or video
 * it took, a skill it played, nothing found), read by device/epet PetEventListFetcher: GET
 * /api/v1/robots/event_record/?robot_id=&page_size=&page_num= for a robot the user owns or shares,
 * newest first, {count, next, previous, results[{robot, category, create_ts}]}, 194400.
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

public final class PetEventApi {
    private static final String PATH = "/api/v1/robots/event_record/";

    static void install(CloudServer server) {
        server.route("GET", PATH, req -> list(server.state(), req));
    }

    /** What a robot reports when it acts as a pet: the category and when (ms). */
    public static void record(CloudState state, int robotId, String category, long time) {
        JsonObject event = new JsonObject();
        event.addProperty("robot", robotId);
        event.addProperty("category", category);
        event.addProperty("create_ts", time);
        synchronized (state.petEvents) {
            state.petEvents.add(event);
        }
    }

    static Reply list(CloudState state, Req req) throws ApiError {
        int user = req.requireUser().id;
        int robotId = req.integer("robot_id", -1);
        if (state.robotsOf(user).stream().noneMatch(r -> r.id == robotId)) throw new ApiError(BAD_PARAMS);
        List<JsonObject> events = new ArrayList<>();
        synchronized (state.petEvents) {
            for (JsonObject e : state.petEvents) if (e.get("robot").getAsInt() == robotId) events.add(0, e);
        }
        int size = Math.max(1, req.integer("page_size", 10)), page = Math.max(1, req.integer("page_num", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(events.size(), page * size); i++) results.add(events.get(i));
        String at = state.baseUrl + PATH + "?robot_id=" + robotId + "&page_size=" + size + "&page_num=";
        JsonObject data = new JsonObject();
        data.addProperty("count", events.size());
        data.addProperty("next", page * size < events.size() ? at + (page + 1) : null);
        data.addProperty("previous", page > 1 ? at + (page - 1) : null);
        data.add("results", results);
        return Reply.code(OK_LIST).data(data);
    }
}
