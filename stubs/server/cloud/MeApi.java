/*
 * Stand-in for the app's cloud HTTP API: the endpoints of the me tab's feedback screens
 * (acty/personal FeedBackAct, HistoryListAct). GET data_sync/sts_token/ hands out temporary
 * object-storage keys for the ObjectStorage stand-in (as AliTokenCallback reads them); POST
 * feedbacks/feedback/ keeps a feedback (FeedBackViewModel.sendFeedback, 194400); GET
 * feedbacks/feedback/?page_num= lists the user's feedback, newest first, 10 a page, as
 * bean/FeedBackBean reads it. Also the FAQ (feedbacks/questions/, one answer as HTML), the tutorial
 * videos (videos/lists/) and the legal pages the app's WebViewActivity opens (ServerApi.getLegalDocUrl).
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.Feedback;
import cloud.CloudState.User;

import static cloud.CloudServer.*;

final class MeApi {
    static final int PAGE_SIZE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final CloudState state;
    private int nextFeedbackId = 1;

    private MeApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        MeApi api = new MeApi(server.state());
        server.route("GET", "/api/v1/data_sync/sts_token/", api::stsToken);
        server.route("POST", "/api/v1/feedbacks/feedback/", api::sendFeedback);
        server.route("GET", "/api/v1/feedbacks/feedback/", api::feedbacks);
        server.route("GET", "/api/v1/feedbacks/questions/", api::questions);
        server.route("GET", "/api/v1/feedbacks/questions/{id}/", api::answer);
        server.route("GET", "/api/v1/videos/lists/", api::videos);
        server.route("GET", "/app/Android/{region}/{doc}/", api::legalDoc);
        server.route("GET", "/app-landing/app/Android/{region}/{doc}/", api::legalDoc);
    }

    /** 193100 with data {AccessKeyId, AccessKeySecret, SecurityToken, bucket, endpoint, Expiration}. */
    Reply stsToken(Req req) throws ApiError {
        User user = req.requireUser();
        String id = "STS." + random(16);
        String secret = random(30);
        String token = random(40);
        state.stsKeys.put(id, new String[] {secret, token, String.valueOf(user.id)});
        JsonObject data = new JsonObject();
        data.addProperty("AccessKeyId", id);
        data.addProperty("AccessKeySecret", secret);
        data.addProperty("SecurityToken", token);
        data.addProperty("bucket", ObjectStorage.BUCKET);
        data.addProperty("endpoint", state.baseUrl);
        data.addProperty("Expiration", Instant.now().plusSeconds(3600).toString());
        return Reply.code(OK).data(data);
    }

    /** v1-signed {category, machine_version, content, contact, img_file_keys[], sign}: 194400. */
    Reply sendFeedback(Req req) throws ApiError {
        req.requireV1Sign();
        User user = req.requireUser();
        int category = req.integer("category", 0);
        String content = req.str("content");
        if (category < 1 || category > 3 || content == null) throw new ApiError(BAD_PARAMS);
        Feedback feedback = new Feedback(nextFeedbackId++, user.id);
        feedback.category = category;
        feedback.machineVersion = req.str("machine_version");
        feedback.content = content;
        feedback.contact = req.str("contact");
        for (String key : req.all("img_file_keys")) {
            if (!state.media.containsKey(key)) throw new ApiError(BAD_PARAMS);
            feedback.fileKeys.add(key);
        }
        state.feedbacks.add(feedback);
        return Reply.code(OK_LIST);
    }

    /** 194400 with data {count, next, previous, results[]}; next is null on the last page. */
    Reply feedbacks(Req req) throws ApiError {
        User user = req.requireUser();
        List<Feedback> mine = new ArrayList<>();
        for (int i = state.feedbacks.size() - 1; i >= 0; i--) {
            if (state.feedbacks.get(i).userId == user.id) mine.add(state.feedbacks.get(i));
        }
        int page = Math.max(1, req.integer("page_num", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            Feedback feedback = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", feedback.id);
            item.addProperty("category", feedback.category);
            item.addProperty("machine_version", feedback.machineVersion);
            item.addProperty("content", feedback.content);
            item.addProperty("contact", feedback.contact);
            item.addProperty("created", Instant.ofEpochMilli(feedback.created).toString());
            JsonArray urls = new JsonArray();
            feedback.fileKeys.forEach(key -> urls.add(state.baseUrl + "/media/" + key));
            item.add("img_urls", urls);
            results.add(item);
        }
        String list = state.baseUrl + "/api/v1/feedbacks/feedback/?page_num=";
        JsonObject data = new JsonObject();
        data.addProperty("count", mine.size());
        data.addProperty("next", page * PAGE_SIZE < mine.size() ? list + (page + 1) : null);
        data.addProperty("previous", page > 1 ? list + (page - 1) : null);
        data.add("results", results);
        return Reply.code(OK_LIST).data(data);
    }

    /** 194400 with data {device, app, other}: [{id, question}] per group. */
    Reply questions(Req req) {
        JsonObject data = new JsonObject();
        for (String group : new String[] {"device", "app", "other"}) data.add(group, new JsonArray());
        for (JsonObject question : state.questions) {
            JsonObject item = new JsonObject();
            item.add("id", question.get("id"));
            item.add("question", question.get("question"));
            data.getAsJsonArray(question.get("group").getAsString()).add(item);
        }
        return Reply.code(OK_LIST).data(data);
    }

    /** The answer of questions/<id>/ as an HTML page (QaViewModel.getQaHtml shows the body as it is). */
    Reply answer(Req req) throws ApiError {
        int id = Integer.parseInt(req.path.split("/")[5]);
        if (id < 1 || id > state.questions.size()) throw new ApiError(BAD_PARAMS);
        return html(state.questions.get(id - 1).get("answer").getAsString());
    }

    /** ?video_kind&page_num&page_size: 294825 with page_total and data, the videos of the kind. */
    Reply videos(Req req) {
        String kind = req.str("video_kind");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : state.videos) {
            if (kind == null || kind.equals(video.get("video_kind").getAsString())) list.add(video);
        }
        int size = Math.max(1, req.integer("page_size", PAGE_SIZE));
        int page = Math.max(1, req.integer("page_num", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(list.get(i));
        return Reply.code(294825).put("page_total", Math.max(1, (list.size() + size - 1) / size)).data(data);
    }

    /** app_privacy_policy_<lang>.html or service_agreement_for_users_<lang>.html. */
    Reply legalDoc(Req req) {
        String doc = req.path.replaceAll(".*/([^/]+)/$", "$1");
        String title = doc.startsWith("app_privacy_policy_") ? "Privacy policy"
                : doc.startsWith("service_agreement_for_users_") ? "Terms of use" : null;
        Reply reply = html("<h1>" + (title == null ? "Not found" : title) + "</h1><p>" + doc + "</p>");
        if (title == null) reply.status = 404;
        return reply;
    }

    private static Reply html(String text) {
        Reply reply = Reply.page(text);
        reply.rawType = "text/html; charset=utf-8";
        return reply;
    }

    private static String random(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(Character.forDigit(RANDOM.nextInt(36), 36));
        return text.toString();
    }
}
