/*
 * Stand-in for the app's cloud HTTP API: its state. Users (account by e-mail or phone + area,
 * password, nickname, gender, avatar, region, language, activated flag), the verification codes
 * sent (printed as "[cloud] code for <account>: <code>" and kept in `sent`), sessions, robots,
 * messages, push devices, poster ads, tutorial videos and FAQ entries (the operator's content,
 * loadContent). Endpoints change it under its lock (CloudServer runs every handler in
 * synchronized (state)); tests and the start command may read it and seed it through the
 * synchronized methods below.
 * Account keys: an e-mail in lower case, or "+<area digits> <phone digits>", e.g. "+86 13800000000".
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cloud.CloudServer.ApiError;
import robot.Robots;

public final class CloudState {
    public static final class User {
        public final int id;
        public String username;
        public String nickname;
        public String email;
        public String phoneArea;
        public String phoneNum;
        /** null or "" when the account was made without one (sign-up "skip"): code login only. */
        public String password;
        public String avatar = "";
        public int gender;
        public String registryRegion = "";
        public String loginRegion = "";
        public String language = "en";
        public boolean activated = true;
        public long lastSeen;

        User(int id) {
            this.id = id;
        }

        public String phoneKey() {
            return phoneNum == null ? null : CloudState.phoneKey(phoneArea, phoneNum);
        }
    }

    public static final class SentCode {
        public final String account;
        public final String code;
        /** "sms" or "email". */
        public final String channel;
        public final String operation;
        public final long time = System.currentTimeMillis();
        public boolean used;

        SentCode(String account, String code, String channel, String operation) {
            this.account = account;
            this.code = code;
            this.channel = channel;
            this.operation = operation;
        }
    }

    public static final class Robot {
        public final int id;
        /** The P2P id (tutk_uid) the app connects to, and its password (tutk_token). */
        public String uid;
        public String token;
        public String tkid = "";
        public String name;
        /** machine_version, e.g. "EBO SE". */
        public String model;
        public String sn = "";
        public int ownerId;
        public String versionIpc = "1.0.0";
        public String versionMcu = "1.0.0";
        public String picture = "";
        public boolean effective = true;
        /** Users the robot is shared with, and their permission. */
        public final Map<Integer, Integer> sharedWith = new LinkedHashMap<>();
        /** User id → the user_auth_token last issued for this robot (RobotApi); the robot checks it. */
        public final Map<Integer, String> userAuthTokens = new HashMap<>();
        /** Tokens issued for the robot's own firmware download and log upload (FirmwareApi, RobotApi). */
        public final List<String> robotTokens = new ArrayList<>();

        Robot(int id) {
            this.id = id;
        }
    }

    public static final class Message {
        public final int id;
        public final int userId;
        /** Category: alarm_detection, device, share_friend or skill_cast. */
        public String type;
        public String title;
        public String content;
        public final long created = System.currentTimeMillis();
        public boolean read;
        /** 2 for a share message (invite or access request, answered in the list), else 1. */
        public int category = 1;
        /** The invite a share message is about (its status is the message's share_robot_status), or 0. */
        public int inviteId;

        Message(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** A share of a robot: the owner's invitation (status 11, then 22/33) or a user's request (1, then 2/3). */
    public static final class Invite {
        public final int id;
        public final int robotId;
        public final int ownerId;
        /** The user invited or asking. */
        public final int memberId;
        /** invite_category (4 = by username) and invite_value as the app sent them. */
        public int category;
        public String value;
        public int permission;
        /** Seconds the share lasts from startTime (epoch seconds); 0 = always. */
        public int sharingTime;
        public long startTime;
        public int status;

        Invite(int id, int robotId, int ownerId, int memberId) {
            this.id = id;
            this.robotId = robotId;
            this.ownerId = ownerId;
            this.memberId = memberId;
        }
    }

    /** A bind key the app asked for (POST bind_key/) and put in its QR code; the robot that scans it reports it. */
    public static final class BindKey {
        public final String key;
        public final int userId;
        public final long created = System.currentTimeMillis();
        /** The robot bound with this key, or 0 while none has reported it. */
        public int robotId;
        /** A robot reported the key but is still bound to another account (it must be reset first). */
        public boolean needsReset;

        BindKey(String key, int userId) {
            this.key = key;
            this.userId = userId;
        }
    }

    /** One feedback: category 1 device, 2 app, 3 other; fileKeys are object-storage keys (served under /media/). */
    public static final class Feedback {
        public final int id;
        public final int userId;
        public int category;
        public String machineVersion;
        public String content;
        public String contact;
        public final List<String> fileKeys = new ArrayList<>();
        public final long created = System.currentTimeMillis();

        Feedback(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** A poster ad: "open_ad" (shown at start) or "pop_up_ad" (on the main screen); times in epoch seconds. */
    public static final class Ad {
        public final int id;
        public final String kind;
        public String picUrl = "";
        public String activityUrl;
        public int showTimes = 1;
        public long startTime;
        public long endTime;
        /** What each user did with it (POST /api/v1/data/activity): user id → read, clicked, closed. */
        public final Map<Integer, boolean[]> seen = new HashMap<>();

        Ad(int id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    public static final class PushDevice {
        public final String deviceId;
        public String appToken;
        public String appKind;
        public String appVersion;
        public int userId = -1;

        PushDevice(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    private static final class CodeLock {
        int wrong;
        long lockedUntil;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<SentCode> sent = new ArrayList<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<Integer, Robot> robots = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<Integer, Invite> invites = new LinkedHashMap<>();
    public final Map<String, PushDevice> pushDevices = new LinkedHashMap<>();
    /** Poster ads (PosterApi), by id. */
    public final Map<Integer, Ad> ads = new LinkedHashMap<>();
    /** GET robots/active_model/: machine_version → model_marketing_name of the models on sale. */
    public final Map<String, String> activeModels = new LinkedHashMap<>();
    public final Map<String, BindKey> bindKeys = new HashMap<>();
    /** Seconds a bind key stays usable. */
    public int bindKeySeconds = 600;
    /** Latest firmware per model code (FirmwareApi): {master_control (MCU), camera (IPC)}. */
    public final Map<String, String[]> firmwares = new HashMap<>();
    /** Uploaded files served under /media/<name>. */
    public final Map<String, byte[]> media = new HashMap<>();
    /** Feedback the users sent (MeApi), oldest first. */
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** FAQ entries (MeApi): {id, group ("device", "app" or "other"), question, answer (HTML)}. */
    public final List<JsonObject> questions = new ArrayList<>();
    /** Tutorial videos (MeApi): {video_kind (model code), title, description, video_url}. */
    public final List<JsonObject> videos = new ArrayList<>();
    /** Family memos (MemoApi), oldest first: {id, user, title, body, start_time, end_time}. */
    public final List<com.google.gson.JsonObject> memos = new ArrayList<>();
    /** E-pet events the robots reported (PetEventApi): {robot, category, create_ts}, oldest first. */
    public final List<com.google.gson.JsonObject> petEvents = new ArrayList<>();
    /** Temporary object-storage keys issued by GET data_sync/sts_token/: AccessKeyId → {secret, token, user id}. */
    public final Map<String, String[]> stsKeys = new HashMap<>();
    /** Activation link token → user id (e-mail accounts made without a code). */
    public final Map<String, Integer> activationTokens = new HashMap<>();
    /** Pet cards (PetApi): its owner, profile and avatar; health rows "equip/yyyy/m/d" → {timestamp, 48 values}. */
    public static final class Pet {
        public final int id;
        public final int ownerId;
        public String name, variety, birthday, color, avatar = "";
        public int gender, kind;
        public float weight;
        public boolean sterilization;
        public final Map<String, Object[]> health = new java.util.TreeMap<>();

        Pet(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    /** A collar (pet_equip) on a robot (PetApi); petId 0 while no pet card is bound. */
    public static final class Equip {
        public final int id;
        public final int ownerId;
        public final String machineCode;
        public int robotId, petId;
        public long bindTime, unbindTime;

        Equip(int id, int ownerId, String machineCode) {
            this.id = id;
            this.ownerId = ownerId;
            this.machineCode = machineCode;
        }
    }

    public final Map<Integer, Pet> pets = new LinkedHashMap<>();
    public final Map<Integer, Equip> equips = new LinkedHashMap<>();
    public int nextPetId = 1, nextEquipId = 1;

    public synchronized Pet addPet(int ownerId, String name) {
        Pet pet = new Pet(nextPetId++, ownerId);
        pet.name = name;
        pets.put(pet.id, pet);
        return pet;
    }

    /** A collar paired to the robot and bound to the pet card (petId 0: none) since bindTime (s). */
    public synchronized Equip addEquip(int ownerId, int robotId, String machineCode, int petId, long bindTime) {
        Equip equip = new Equip(nextEquipId++, ownerId, machineCode);
        equip.robotId = robotId;
        equip.petId = petId;
        equip.bindTime = bindTime;
        equips.put(equip.id, equip);
        return equip;
    }

    private final Map<String, CodeLock> codeLocks = new HashMap<>();
    private final Map<Integer, Long> activationSent = new HashMap<>();

    // Rules; tests may change them.
    public int codeResendSeconds = 60;
    public int codeValidSeconds = 600;
    public int maxCodesPerDay = 10;
    public int maxWrongCodes = 5;
    public int lockSeconds = 600;
    /** Live invites per robot, and robots shared with one user. */
    public int maxShares = 10;

    String baseUrl = "";
    private int nextUserId = 1;
    private int nextRobotId = 1;
    private int nextMessageId = 1;
    private int nextAdId = 1;
    private int nextInviteId = 1;
    private final SecureRandom random = new SecureRandom();

    // ---- accounts ----

    public static String emailKey(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** "+86 13800000000" from ("+86" or "86" or "++86", "13800000000"). */
    public static String phoneKey(String area, String phone) {
        return "+" + digits(area) + " " + digits(phone);
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    public synchronized User findEmail(String email) {
        String key = emailKey(email);
        for (User user : users.values()) {
            if (user.email != null && emailKey(user.email).equals(key)) return user;
        }
        return null;
    }

    /** With an empty area, the one user with that number (null if none or several). */
    public synchronized User findPhone(String area, String phone) {
        User found = null;
        for (User user : users.values()) {
            if (user.phoneNum == null || !digits(user.phoneNum).equals(digits(phone))) continue;
            if (!digits(area).isEmpty()) {
                if (digits(user.phoneArea).equals(digits(area))) return user;
            } else {
                if (found != null) return null;
                found = user;
            }
        }
        return found;
    }

    /** A new activated account (also for seeding tests); email or phone may be null. */
    public synchronized User addUser(String email, String phoneArea, String phoneNum, String password, String region) {
        User user = new User(nextUserId++);
        user.username = String.valueOf(10000000 + user.id);
        user.email = email;
        user.phoneArea = phoneNum == null ? null : "+" + digits(phoneArea);
        user.phoneNum = phoneNum == null ? null : digits(phoneNum);
        user.password = password;
        user.registryRegion = region == null ? "" : region;
        user.loginRegion = user.registryRegion;
        user.nickname = "EBO_" + user.username.substring(user.username.length() - 4);
        users.put(user.id, user);
        return user;
    }

    /** Deletes the account, its sessions and its shares. */
    public synchronized void deleteUser(int userId) {
        users.remove(userId);
        endSessions(userId);
        for (Robot robot : robots.values()) {
            robot.sharedWith.remove(userId);
        }
        messages.removeIf(message -> message.userId == userId);
    }

    /** The fields LoginHelper.parseUserInfo reads. */
    public synchronized JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", user.id);
        json.addProperty("username", user.username);
        json.addProperty("nickname", user.nickname);
        json.addProperty("email", user.email == null ? "" : user.email);
        json.addProperty("phone_num", user.phoneNum == null ? "" : user.phoneNum);
        json.addProperty("phone_area", user.phoneArea == null ? "" : user.phoneArea);
        json.addProperty("avatar", user.avatar);
        json.addProperty("gender", user.gender);
        json.addProperty("changed_pwd", user.password != null && !user.password.isEmpty());
        json.addProperty("third_party", 0);
        json.addProperty("accept_email", false);
        json.addProperty("login_region", user.loginRegion);
        json.addProperty("registry_region", user.registryRegion);
        json.addProperty("language", user.language);
        json.addProperty("is_active", user.activated);
        return json;
    }

    // ---- sessions ----

    public synchronized String openSession(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) id.append(String.format("%02x", b));
        sessions.put(id.toString(), user.id);
        return id.toString();
    }

    public synchronized User sessionUser(String sessionId) {
        Integer userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : users.get(userId);
    }

    public synchronized void closeSession(String sessionId) {
        if (sessionId != null) sessions.remove(sessionId);
    }

    /** Ends every session of the user: the app's next call gets 193111 (forced logout). */
    public synchronized void endSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    // ---- verification codes ----

    /** Sends (prints and keeps) a 6-digit code for account; refuses too frequent or too many. */
    public synchronized SentCode sendCode(String account, String channel, String operation) throws ApiError {
        long now = System.currentTimeMillis();
        int today = 0;
        for (SentCode code : sent) {
            if (!code.account.equals(account)) continue;
            if (now - code.time < codeResendSeconds * 1000L) throw new ApiError(CloudServer.TOO_FREQUENT);
            if (now - code.time < 24 * 3600 * 1000L) today++;
        }
        if (today >= maxCodesPerDay) {
            throw new ApiError(channel.equals("email") ? CloudServer.MAX_MAIL_CODES : CloudServer.MAX_SMS_CODES);
        }
        SentCode code = new SentCode(account, String.format("%06d", random.nextInt(1_000_000)), channel, operation);
        sent.add(code);
        System.out.println("[cloud] code for " + account + ": " + code.code);
        return code;
    }

    /** The last code sent to account (an e-mail, "+86 138...", or a bare phone number), or null. */
    public synchronized String lastCode(String account) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            SentCode code = sent.get(i);
            if (code.account.equals(account) || code.account.equals(emailKey(account))
                    || code.account.endsWith(" " + digits(account)) && !digits(account).isEmpty()) {
                return code.code;
            }
        }
        return null;
    }

    /**
     * Checks code against the last one sent to account: wrong → 193112, older than
     * codeValidSeconds → 193114; maxWrongCodes wrong codes in a row lock the account for
     * lockSeconds (21092724 phone / 21092726 e-mail with lock_time, then 21092725 / 21092727 with
     * blocked_time_left). consume marks the code used (login, register, reset, change).
     */
    public synchronized void checkCode(String account, String code, boolean consume) throws ApiError {
        boolean email = account.contains("@");
        long now = System.currentTimeMillis();
        CodeLock lock = codeLocks.computeIfAbsent(account, key -> new CodeLock());
        if (lock.lockedUntil > now) {
            throw new ApiError(email ? CloudServer.MAIL_CODE_BLOCKED : CloudServer.PHONE_CODE_BLOCKED)
                    .with("blocked_time_left", (lock.lockedUntil - now + 999) / 1000);
        }
        SentCode last = null;
        for (SentCode sentCode : sent) {
            if (sentCode.account.equals(account)) last = sentCode;
        }
        if (last == null || last.used || code == null || !last.code.equals(code.trim())) {
            if (++lock.wrong >= maxWrongCodes) {
                lock.wrong = 0;
                lock.lockedUntil = now + lockSeconds * 1000L;
                throw new ApiError(email ? CloudServer.MAIL_CODE_LOCKED : CloudServer.PHONE_CODE_LOCKED)
                        .with("lock_time", lockSeconds);
            }
            throw new ApiError(CloudServer.WRONG_CODE);
        }
        if (now - last.time > codeValidSeconds * 1000L) throw new ApiError(CloudServer.CODE_EXPIRED);
        lock.wrong = 0;
        if (consume) last.used = true;
    }

    // ---- e-mail activation ----

    /** Prints a new activation link for the user; a second one within codeResendSeconds → 193115. */
    public synchronized String sendActivation(User user) throws ApiError {
        long now = System.currentTimeMillis();
        Long last = activationSent.get(user.id);
        if (last != null && now - last < codeResendSeconds * 1000L) throw new ApiError(CloudServer.TOO_FREQUENT);
        activationSent.put(user.id, now);
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        activationTokens.put(token, user.id);
        String link = baseUrl + "/api/v1/users/activate/?token=" + token;
        System.out.println("[cloud] activation link for " + user.email + ": " + link);
        return link;
    }

    /** What opening the activation link does; false for an unknown token. */
    public synchronized boolean activate(String token) {
        Integer userId = token == null ? null : activationTokens.remove(token);
        User user = userId == null ? null : users.get(userId);
        if (user == null) return false;
        user.activated = true;
        return true;
    }

    // ---- FAQ and tutorial videos ----

    public synchronized JsonObject addQuestion(String group, String question, String answerHtml) {
        JsonObject json = new JsonObject();
        json.addProperty("id", questions.size() + 1);
        json.addProperty("group", group);
        json.addProperty("question", question);
        json.addProperty("answer", answerHtml);
        questions.add(json);
        return json;
    }

    /** A video of a model (code or display name), stored under /media/videos/. */
    public synchronized JsonObject addVideo(String model, String title, byte[] video) {
        String name = "videos/" + (videos.size() + 1) + ".mp4";
        media.put(name, video);
        JsonObject json = new JsonObject();
        json.addProperty("video_kind", Robots.modelCode(model));
        json.addProperty("title", title);
        json.addProperty("description", title);
        json.addProperty("video_url", baseUrl + "/media/" + name);
        videos.add(json);
        return json;
    }

    // ---- the operator's content ----

    /**
     * Loads the content of a data file (content.json beside this file): poster ads, tutorial
     * videos and FAQ entries, each added as addAd, addVideo and addQuestion do. Pictures are solid
     * placeholders of the colour given, stored under /media/posters/; videos placeholder MP4 files
     * of the length given.
     */
    public synchronized void loadContent(java.io.File file) throws java.io.IOException {
        JsonObject content = com.google.gson.JsonParser.parseString(
                new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        for (com.google.gson.JsonElement element : content.getAsJsonArray("posters")) {
            JsonObject poster = element.getAsJsonObject();
            String name = "posters/" + (ads.size() + 1) + ".png";
            media.put(name, picture(java.awt.Color.decode(poster.get("color").getAsString())));
            addAd(poster.get("kind").getAsString(), baseUrl + "/media/" + name, poster.get("link").getAsString(), poster.get("days").getAsInt());
        }
        for (com.google.gson.JsonElement element : content.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            byte[] mp4 = placeholderVideo(video.get("seconds").getAsInt() * 1000L);
            addVideo(video.get("model").getAsString(), video.get("title").getAsString(), mp4)
                    .addProperty("description", video.get("description").getAsString());
        }
        for (com.google.gson.JsonElement element : content.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            addQuestion(question.get("group").getAsString(), question.get("question").getAsString(), question.get("answer").getAsString());
        }
    }

    /** A 640x360 MP4 file of that length: its header (movie header, a video and a sound track), no samples. */
    public static byte[] placeholderVideo(long durationMs) throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("placeholder", ".mp4");
        try {
            new compose.Mp4(640, 360, durationMs, true, true).write(file, null);
            return java.nio.file.Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    /** A 360x480 PNG of one colour. */
    private static byte[] picture(java.awt.Color color) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- poster ads ----

    /** A new ad of kind "open_ad" or "pop_up_ad", current for the next `days` days. */
    public synchronized Ad addAd(String kind, String picUrl, String activityUrl, int days) {
        Ad ad = new Ad(nextAdId++, kind);
        ad.picUrl = picUrl;
        ad.activityUrl = activityUrl;
        ad.startTime = System.currentTimeMillis() / 1000;
        ad.endTime = ad.startTime + days * 24 * 3600L;
        ads.put(ad.id, ad);
        return ad;
    }

    /** The fields ebo.app.AdPosterInfo reads. */
    public synchronized JsonObject adJson(Ad ad) {
        JsonObject json = new JsonObject();
        json.addProperty("id", ad.id);
        json.addProperty("show_times", ad.showTimes);
        json.addProperty("start_time", ad.startTime);
        json.addProperty("end_time", ad.endTime);
        json.addProperty("pic_url", ad.picUrl);
        json.addProperty("activity_url", ad.activityUrl);
        return json;
    }

    // ---- robots ----

    /**
     * Binds a robot to its owner (pairing is another issue; tests and the start command seed here).
     * model is a machine_version code ("ebo catpal air") or display name ("EBO Air"); the code is kept.
     */
    public synchronized Robot addRobot(int ownerId, String uid, String name, String model) {
        Robot robot = new Robot(nextRobotId++);
        robot.ownerId = ownerId;
        robot.uid = uid;
        robot.token = "standin-" + uid;
        robot.name = name;
        robot.model = Robots.modelCode(model);
        robot.sn = "SN" + (100000 + robot.id);
        robots.put(robot.id, robot);
        return robot;
    }

    public synchronized void shareRobot(int robotId, int userId, int permission) {
        robots.get(robotId).sharedWith.put(userId, permission);
    }

    /** Robots the user owns or has been shared, in id order. */
    public synchronized List<Robot> robotsOf(int userId) {
        List<Robot> list = new ArrayList<>();
        for (Robot robot : robots.values()) {
            if (robot.ownerId == userId || robot.sharedWith.containsKey(userId)) list.add(robot);
        }
        return list;
    }

    /** One entry of GET /api/v1/robots/robot/ as acty/main/DeviceListCallback reads it. */
    public synchronized JsonObject robotJson(Robot robot, int forUser) {
        JsonObject json = new JsonObject();
        json.addProperty("robot_id", robot.id);
        json.addProperty("robot_name", robot.name);
        json.addProperty("tutk_uid", robot.uid);
        json.addProperty("tutk_token", robot.token);
        json.addProperty("tkid", robot.tkid);
        json.addProperty("machine_version", robot.model);
        json.addProperty("machine_sn_code", robot.sn);
        json.addProperty("version_ipc", robot.versionIpc);
        json.addProperty("version_mcu", robot.versionMcu);
        json.addProperty("picture", robot.picture);
        json.addProperty("is_superowner", robot.ownerId == forUser);
        json.addProperty("permission", robot.ownerId == forUser ? 1 : robot.sharedWith.getOrDefault(forUser, 0));
        json.addProperty("is_effective", robot.effective);
        User owner = users.get(robot.ownerId);
        if (owner != null) {
            JsonObject admin = new JsonObject();
            admin.addProperty("id", owner.id);
            admin.addProperty("avatar", owner.avatar);
            admin.addProperty("username", owner.username);
            admin.addProperty("nickname", owner.nickname);
            json.add("admin", admin);
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("share_count", robot.sharedWith.size());
        limit.addProperty("start_time", 0);
        limit.addProperty("sharing_time", 0);
        json.add("share_time_limit", limit);
        return json;
    }

    public synchronized JsonArray robotList(int userId) {
        JsonArray array = new JsonArray();
        for (Robot robot : robotsOf(userId)) array.add(robotJson(robot, userId));
        return array;
    }

    // ---- messages and push devices ----

    public synchronized Message addMessage(int userId, String type, String title, String content) {
        Message message = new Message(nextMessageId++, userId);
        message.type = type;
        message.title = title;
        message.content = content;
        messages.add(message);
        return message;
    }

    /** A new invitation (status 11) from the robot's owner to member, with its share_friend message. */
    public synchronized Invite invite(int robotId, int memberId, int permission, int sharingTime) {
        Robot robot = robots.get(robotId);
        Invite invite = new Invite(nextInviteId++, robotId, robot.ownerId, memberId);
        invite.permission = permission;
        invite.sharingTime = sharingTime;
        invite.status = 11;
        invites.put(invite.id, invite);
        User owner = users.get(robot.ownerId);
        Message message = addMessage(memberId, "share_friend", robot.name,
                (owner == null ? "" : owner.nickname) + " invites you to share " + robot.name);
        message.category = 2;
        message.inviteId = invite.id;
        return invite;
    }

    /** A user's request (status 1) for the robot, made from its owner's share QR code. */
    public synchronized Invite request(int robotId, int memberId, int permission, int sharingTime) {
        Invite invite = new Invite(nextInviteId++, robotId, robots.get(robotId).ownerId, memberId);
        invite.permission = permission;
        invite.sharingTime = sharingTime;
        invite.status = 1;
        invites.put(invite.id, invite);
        return invite;
    }

    public synchronized int unreadCount(int userId) {
        int count = 0;
        for (Message message : messages) {
            if (message.userId == userId && !message.read) count++;
        }
        return count;
    }

    public synchronized PushDevice pushDevice(String deviceId) {
        return pushDevices.computeIfAbsent(deviceId, PushDevice::new);
    }

    /** The push service's way to the phones (the phone stand-in sets it): one push to the app holding a token. */
    public interface PushChannel {
        void push(String appToken, String title, String text, String customJson);
    }

    /** Where the cloud's pushes go; null: no phone listens. */
    public static volatile PushChannel pushChannel;

    /** Pushes to users logged in on no phone with a push token: user id → {title, text, custom JSON}, oldest first. */
    private final Map<Integer, List<String[]>> heldPushes = new HashMap<>();

    /**
     * Pushes title and text with the app's custom JSON to every phone the user is logged in on with a
     * push token; while there is none, the push waits for the next phone the user logs in on.
     */
    public synchronized void push(int userId, String title, String text, JsonObject custom) {
        PushChannel channel = pushChannel;
        boolean sent = false;
        for (PushDevice device : pushDevices.values()) {
            if (channel != null && device.userId == userId && device.appToken != null) {
                channel.push(device.appToken, title, text, custom.toString());
                sent = true;
            }
        }
        if (!sent) heldPushes.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{title, text, custom.toString()});
    }

    /**
     * The app on the phone reports in for the user (push meta or token, sent from its main screen
     * after a login): with a push token, the phone gets the pushes that waited for the user.
     */
    public synchronized void loggedInOn(PushDevice device, int userId) {
        device.userId = userId;
        PushChannel channel = pushChannel;
        List<String[]> held = heldPushes.get(userId);
        if (channel == null || device.appToken == null || held == null) return;
        heldPushes.remove(userId);
        for (String[] push : held) channel.push(device.appToken, push[0], push[1], push[2]);
    }

    /**
     * A push of sharing (ShareApi) to user: an invitation (category 1) or a request for the robot (2),
     * with the invite and the nickname and avatar of who sent it; or an answer to one (10 to an
     * invitation, 11 to a request), with the robot.
     */
    public synchronized void sharePush(int userId, int category, Invite invite, User from, String text) {
        JsonObject custom = new JsonObject();
        custom.addProperty("category", category);
        if (category < 10) {
            custom.addProperty("invite_id", invite.id);
            custom.addProperty("from_user_nickname", from.nickname);
            custom.addProperty("from_user_avatar", from.avatar);
        } else {
            custom.addProperty("robot_id", invite.robotId);
        }
        push(userId, robots.get(invite.robotId).name, text, custom);
    }

    /**
     * What a robot reports about itself (robot.Robots): a message of the category (alarm_detection,
     * device) to its owner and each user it is shared with, and, when category is not 0, the push
     * with that category and the robot's id in its custom JSON.
     */
    public synchronized void robotReport(int robotId, String type, String text, int category) {
        Robot robot = robots.get(robotId);
        if (robot == null) return;
        List<Integer> users = new ArrayList<>();
        users.add(robot.ownerId);
        users.addAll(robot.sharedWith.keySet());
        JsonObject custom = new JsonObject();
        custom.addProperty("category", category);
        custom.addProperty("robot_id", robotId);
        for (int userId : users) {
            addMessage(userId, type, robot.name, text);
            if (category != 0) push(userId, robot.name, text, custom);
        }
    }
}
