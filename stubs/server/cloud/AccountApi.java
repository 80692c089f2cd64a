/*
 * Stand-in for the app's cloud HTTP API: the account endpoints (codes, sign-up, login, password,
 * profile, language, push token, liveness, activation, logout, account deletion) and the lists the
 * main screen loads (robots, unread count). Request fields and result codes are the ones the app's
 * callers send and compare (login/**, acty/settings, acty/personal, service/PushHelper,
 * acty/main/MeViewModel, https/ServerApi). Paths under /api/v1/s1/ arrive v2-signed and encrypted
 * and are answered encrypted (CloudServer does both). After login or sign-up the reply sets the
 * "sessionid" cookie, which xUtils sends back on every later call: that is how later calls are
 * tied to the user; a call that needs a user and has no live session gets 193111.
 */
package cloud;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.PushDevice;
import cloud.CloudState.User;

import static cloud.CloudServer.*;

final class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^\\d{5,20}$");

    private final CloudState state;

    private AccountApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        AccountApi api = new AccountApi(server.state());
        server.route("POST", "/api/v1/s1/users/messages/", api::sendCode);
        server.route("GET,POST", "/api/v1/users/check_params/", api::checkParams);
        server.route("POST", "/api/v1/s1/users/check_message/", api::checkMessage);
        server.route("POST", "/api/v1/users/register/", api::register);
        server.route("POST", "/api/v1/s1/users/register/", api::register);
        server.route("POST", "/api/v1/s1/users/login/", api::login);
        server.route("POST", "/api/v1/s1/users/reset_password/", api::resetPassword);
        server.route("POST,PUT", "/api/v1/s1/users/change_email/", api::changeEmail);
        server.route("POST,PUT", "/api/v1/s1/users/change_phone/", api::changePhone);
        server.route("PUT,POST", "/api/v1/users/change_userinfo/", api::changeUserInfo);
        server.route("POST", "/api/v1/users/avatars/", api::avatar);
        server.route("GET,POST", "/api/v1/users/logout/", api::logout);
        server.route("POST", "/api/v1/users/cancellation/", api::cancellation);
        server.route("GET", "/api/v1/users/active_again/", api::activeAgain);
        server.route("GET", "/api/v1/users/activate/", api::activate);
        server.route("GET,POST", "/setlang/", api::setLanguage);
        server.route("GET", "/liveness/", api::liveness);
        server.route("POST", "/api/v1/pushs/meta/", api::pushMeta);
        server.route("GET", "/api/v1/users/app_token/", api::getAppToken);
        server.route("POST", "/api/v1/users/app_token/", api::postAppToken);
        server.route("GET", "/api/v1/robots/robot/", api::robots);
        server.route("GET", "/api/v1/pushs/message_history/unread_count/", api::unreadCount);
    }

    /** An account named by an e-mail, or by a phone number and its area code. */
    private final class Account {
        final String email;
        final String area;
        final String phone;

        Account(String emailOrPhone, String area) throws ApiError {
            if (emailOrPhone == null) throw new ApiError(BAD_PARAMS);
            if (emailOrPhone.contains("@")) {
                if (!EMAIL.matcher(emailOrPhone).matches()) throw new ApiError(BAD_PHONE);
                email = emailOrPhone;
                this.area = null;
                phone = null;
            } else {
                if (!PHONE.matcher(emailOrPhone).matches()) throw new ApiError(BAD_PHONE);
                email = null;
                phone = emailOrPhone;
                this.area = area != null ? area : knownArea(emailOrPhone);
            }
        }

        String key() {
            return email != null ? CloudState.emailKey(email) : CloudState.phoneKey(area, phone);
        }

        User find() {
            return email != null ? state.findEmail(email) : state.findPhone(area, phone);
        }

        /** No area sent: that of the one account with the number, else of the last code sent to it. */
        private String knownArea(String number) {
            User user = state.findPhone("", number);
            if (user != null) return user.phoneArea;
            for (int i = state.sent.size() - 1; i >= 0; i--) {
                String account = state.sent.get(i).account;
                if (account.endsWith(" " + number)) return account.substring(0, account.indexOf(' '));
            }
            return "";
        }
    }

    /** The account of a request's "email" field, else of "phone_num" + "phone_area". */
    private Account account(Req req) throws ApiError {
        String email = req.str("email");
        return email != null ? new Account(email, null) : new Account(req.str("phone_num"), req.str("phone_area"));
    }

    private Reply loggedIn(User user) {
        return Reply.code(OK).data(state.userJson(user)).session(state.openSession(user));
    }

    // ---- codes ----

    /** POST s1 messages/ {language, email | phone_num + phone_area, operation, len, validated_data}. */
    Reply sendCode(Req req) throws ApiError {
        if (req.str("validated_data") == null) throw new ApiError(CAPTCHA_FAILED);
        Account account = account(req);
        state.sendCode(account.key(), account.email != null ? "email" : "sms",
                account.email != null ? "email" : String.valueOf(req.str("operation")));
        return Reply.code(OK);
    }

    /** GET/POST check_params/ {email | phone_num + phone_area}: 193106 known, 193100 free. */
    Reply checkParams(Req req) throws ApiError {
        return Reply.code(account(req).find() != null ? ACCOUNT_TAKEN : OK);
    }

    /** POST s1 check_message/ {email | phone_num + phone_area, message}: the code stays usable. */
    Reply checkMessage(Req req) throws ApiError {
        state.checkCode(account(req).key(), req.str("message"), false);
        return Reply.code(OK);
    }

    // ---- sign-up, login, password ----

    /**
     * POST register/ (plain, form or JSON) or s1 register/: email | phone_num + phone_area, a code
     * (email_message | phone_message | message), password_1 + password_2 (or password; empty =
     * "skip"), registry_region (or login_region), language. An e-mail sign-up without a code makes
     * an account that is not activated yet (activation link printed).
     */
    Reply register(Req req) throws ApiError {
        Account account = account(req);
        if (account.find() != null) throw new ApiError(ACCOUNT_TAKEN);
        String code = req.str("email_message", "phone_message", "message", "code");
        String password = req.str("password_1", "password");
        String again = req.str("password_2");
        if (password != null && again != null && !password.equals(again)) throw new ApiError(WRONG_PASSWORD);
        if (code != null) {
            state.checkCode(account.key(), code, true);
        } else if (account.email == null || password == null) {
            throw new ApiError(WRONG_CODE);
        }
        String region = req.str("registry_region", "login_region", "region");
        User user = state.addUser(account.email, account.area, account.phone, password, region);
        if (req.str("language") != null) user.language = req.str("language");
        if (code == null) {
            user.activated = false;
            state.sendActivation(user);
        }
        return loggedIn(user);
    }

    /**
     * POST s1 login/ {account, password | phone_message | email_message, phone_area, app_kind,
     * app_token, device_id, language, login_region}.
     */
    Reply login(Req req) throws ApiError {
        Account account = new Account(req.str("account", "email", "phone_num"), req.str("phone_area"));
        User user = account.find();
        if (user == null) throw new ApiError(NO_SUCH_USER);
        String code = req.str("phone_message", "email_message", "message");
        String password = req.str("password");
        if (code != null) {
            state.checkCode(account.key(), code, true);
            if (account.email != null) user.activated = true;
        } else if (user.password == null || user.password.isEmpty()) {
            throw new ApiError(NO_PASSWORD_SET);
        } else if (!user.password.equals(password)) {
            throw new ApiError(WRONG_PASSWORD);
        }
        if (req.str("login_region") != null) user.loginRegion = req.str("login_region");
        if (req.str("language") != null) user.language = req.str("language");
        String deviceId = req.str("device_id");
        if (deviceId != null) {
            PushDevice device = state.pushDevice(deviceId);
            device.userId = user.id;
            if (req.str("app_token") != null) device.appToken = req.str("app_token");
            if (req.str("app_kind") != null) device.appKind = req.str("app_kind");
        }
        return loggedIn(user);
    }

    /**
     * POST s1 reset_password/ {app_kind, email + email_message | phone_num + phone_area +
     * phone_message, new_password_1, new_password_2, language, login_region}. Ends the user's
     * sessions (the app logs out next).
     */
    Reply resetPassword(Req req) throws ApiError {
        Account account = account(req);
        User user = account.find();
        if (user == null) throw new ApiError(NOT_REGISTERED);
        User current = req.user();
        if (current != null && current.id != user.id) throw new ApiError(NOT_OWN_ACCOUNT);
        String password = req.str("new_password_1");
        if (password == null || !password.equals(req.str("new_password_2"))) throw new ApiError(WRONG_PASSWORD);
        state.checkCode(account.key(), req.str("email_message", "phone_message", "message"), true);
        user.password = password;
        state.endSessions(user.id);
        return Reply.code(OK);
    }

    // ---- profile ----

    /** s1 change_email/ {email, email_message}. */
    Reply changeEmail(Req req) throws ApiError {
        User user = req.requireUser();
        Account account = new Account(req.str("email"), null);
        User other = account.find();
        if (other != null && other.id != user.id) throw new ApiError(ACCOUNT_TAKEN);
        state.checkCode(account.key(), req.str("email_message", "message"), true);
        user.email = account.email;
        user.activated = true;
        return Reply.code(OK).data(state.userJson(user));
    }

    /** s1 change_phone/ {phone_num, phone_area, phone_message}. */
    Reply changePhone(Req req) throws ApiError {
        User user = req.requireUser();
        Account account = new Account(req.str("phone_num"), req.str("phone_area"));
        User other = account.find();
        if (other != null && other.id != user.id) throw new ApiError(ACCOUNT_TAKEN);
        state.checkCode(account.key(), req.str("phone_message", "message"), true);
        user.phoneNum = CloudState.digits(account.phone);
        user.phoneArea = "+" + CloudState.digits(account.area);
        return Reply.code(OK).data(state.userJson(user));
    }

    /** PUT change_userinfo/ JSON {nickname?, gender? (1 man, 2 woman, 3 secret)}. */
    Reply changeUserInfo(Req req) throws ApiError {
        User user = req.requireUser();
        String nickname = req.str("nickname");
        if (nickname != null) {
            for (User other : state.users.values()) {
                if (other.id != user.id && nickname.equals(other.nickname)) throw new ApiError(NICKNAME_TAKEN);
            }
            user.nickname = nickname;
        }
        int gender = req.integer("gender", 0);
        if (gender >= 1 && gender <= 3) user.gender = gender;
        return Reply.code(OK).data(state.userJson(user));
    }

    /** POST avatars/ multipart part "image": the reply's "avatar" is the URL of the stored picture. */
    Reply avatar(Req req) throws ApiError {
        User user = req.requireUser();
        byte[] image = req.part("image");
        if (image == null || image.length == 0) throw new ApiError(BAD_PARAMS);
        String name = "avatars/u" + user.id + "_" + System.currentTimeMillis() + ".jpg";
        state.media.put(name, image);
        user.avatar = state.baseUrl + "/media/" + name;
        return Reply.code(OK).put("avatar", user.avatar).data(state.userJson(user));
    }

    // ---- session, language, activation ----

    /** GET logout/: ends this session; 193100 also when it had already ended. */
    Reply logout(Req req) {
        state.closeSession(req.sessionId);
        return Reply.code(OK).session(null);
    }

    /** POST cancellation/: deletes the account, unless it still owns robots (2201128). */
    Reply cancellation(Req req) throws ApiError {
        User user = req.requireUser();
        for (CloudState.Robot robot : state.robots.values()) {
            if (robot.ownerId == user.id) throw new ApiError(HAS_ROBOTS);
        }
        state.deleteUser(user.id);
        return Reply.code(OK).session(null);
    }

    /**
     * GET active_again/ {language, check=1?}: 193119 when activated; else with check=1 (the
     * "resend" button) a new activation link (193100, 193115 within a minute), without it 193109.
     */
    Reply activeAgain(Req req) throws ApiError {
        User user = req.requireUser();
        if (user.activated) return Reply.code(ALREADY_ACTIVATED);
        if (!req.flag("check")) return Reply.code(NOT_ACTIVATED);
        state.sendActivation(user);
        return Reply.code(OK);
    }

    /** GET activate/?token=: the link printed for an e-mail account (opened by the person). */
    Reply activate(Req req) {
        return Reply.page(state.activate(req.str("token")) ? "Account activated.\n" : "Unknown or used activation link.\n");
    }

    /** GET or POST /setlang/ {language}: the language of the user's messages. */
    Reply setLanguage(Req req) {
        User user = req.user();
        if (user != null && req.str("language") != null) user.language = req.str("language");
        return Reply.code(OK);
    }

    /** GET /liveness/: the app is in the foreground. */
    Reply liveness(Req req) throws ApiError {
        req.requireUser().lastSeen = System.currentTimeMillis();
        return Reply.code(OK);
    }

    // ---- push ----

    /** POST pushs/meta/ v1-signed {app_version, device_id, app_kind, sign}. */
    Reply pushMeta(Req req) throws ApiError {
        req.requireV1Sign();
        String deviceId = req.str("device_id");
        if (deviceId == null) throw new ApiError(BAD_PARAMS);
        PushDevice device = state.pushDevice(deviceId);
        device.appVersion = req.str("app_version");
        device.appKind = req.str("app_kind");
        User user = req.user();
        if (user != null) state.loggedInOn(device, user.id);
        return Reply.code(OK);
    }

    /** GET app_token/?device_id=: the token stored for the device (193100) or 2103121. */
    Reply getAppToken(Req req) throws ApiError {
        String deviceId = req.str("device_id");
        if (deviceId == null) throw new ApiError(BAD_PARAMS);
        PushDevice device = state.pushDevices.get(deviceId);
        if (device == null || device.appToken == null) throw new ApiError(NO_APP_TOKEN);
        JsonObject data = new JsonObject();
        data.addProperty("device_id", deviceId);
        data.addProperty("app_token", device.appToken);
        return Reply.code(OK).data(data);
    }

    /** POST app_token/ v1-signed {app_token, device_id, app_kind, sign}. */
    Reply postAppToken(Req req) throws ApiError {
        req.requireV1Sign();
        String deviceId = req.str("device_id");
        String token = req.str("app_token");
        if (deviceId == null || token == null) throw new ApiError(BAD_PARAMS);
        PushDevice device = state.pushDevice(deviceId);
        device.appToken = token;
        device.appKind = req.str("app_kind");
        User user = req.user();
        if (user != null) state.loggedInOn(device, user.id);
        return Reply.code(OK);
    }

    // ---- main screen lists ----

    /** GET robots/robot/: 194400, data = the user's robots; 193109 while the e-mail is not activated. */
    Reply robots(Req req) throws ApiError {
        User user = req.requireUser();
        if (!user.activated) throw new ApiError(NOT_ACTIVATED);
        return Reply.code(OK_LIST).data(state.robotList(user.id));
    }

    /** GET pushs/message_history/unread_count/: 195600, data.unread_count. */
    Reply unreadCount(Req req) throws ApiError {
        JsonObject data = new JsonObject();
        data.addProperty("unread_count", state.unreadCount(req.requireUser().id));
        return Reply.code(OK_PUSH).data(data);
    }
}
