/*
 * Stand-in for the app's cloud HTTP API: the poster ads, both v2-signed (ServerApi.fetchNtpTime).
 * POST /api/v1/data/activity_last {user_id} gives the current ads as acty/main/GetAdPosterCallback
 * reads them (data.open_ad, data.pop_up_ad); POST /api/v1/data/activity {user_id, id, is_read,
 * is_clicked, is_closed} records what the user did with one (acty/main/PosterViewModel). Ads are
 * the operator's (CloudState.loadContent, at start) or added through CloudState.addAd.
 */
package cloud;

import com.google.gson.JsonObject;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.Ad;

import static cloud.CloudServer.*;

final class PosterApi {
    private final CloudState state;

    private PosterApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        PosterApi api = new PosterApi(server.state());
        server.route("POST", "/api/v1/data/activity_last/", api::activityLast);
        server.route("POST", "/api/v1/data/activity/", api::activity);
    }

    /**
     * The newest current open ad, and the newest current pop-up ad the user has neither read nor
     * closed (a pop-up is offered until then); either is left out when there is none.
     */
    Reply activityLast(Req req) throws ApiError {
        int userId = req.integer("user_id", -1);
        long now = System.currentTimeMillis() / 1000;
        Ad open = null;
        Ad popUp = null;
        for (Ad ad : state.ads.values()) {
            if (ad.startTime > now || ad.endTime < now) continue;
            boolean[] seen = ad.seen.get(userId);
            if (ad.kind.equals("open_ad")) open = ad;
            else if (ad.kind.equals("pop_up_ad") && (seen == null || !seen[0] && !seen[2])) popUp = ad;
        }
        JsonObject data = new JsonObject();
        if (open != null) data.add("open_ad", state.adJson(open));
        if (popUp != null) data.add("pop_up_ad", state.adJson(popUp));
        return Reply.code(OK).data(data);
    }

    /** Adds the flags sent to what the user did with the ad; an unknown ad is refused. */
    Reply activity(Req req) throws ApiError {
        Ad ad = state.ads.get(req.integer("id", -1));
        if (ad == null) throw new ApiError(BAD_PARAMS);
        boolean[] seen = ad.seen.computeIfAbsent(req.integer("user_id", -1), id -> new boolean[3]);
        seen[0] |= req.flag("is_read");
        seen[1] |= req.flag("is_clicked");
        seen[2] |= req.flag("is_closed");
        return Reply.code(OK);
    }
}
