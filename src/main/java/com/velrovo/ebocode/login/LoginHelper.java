/*
 * Turns a login response into a UserInfo and records the signed-in state. saveLoginInfo calls
 * parseUserInfo, saves the result to the database, and writes the login flag and user id through
 * DelayUtils. It then opens a per-user MMKV store named by the user id and publishes it through
 * MmkvStore.mmkv. The static currentUser LiveData is a separate holder read by getCurrentUserId;
 * neither method here sets it.
 */
package com.velrovo.ebocode.login;

import common.MmkvStore;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.bean.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.xutils.ex.DbException;

import util.DelayUtils;
import ebo.app.PushTokenStore;
import coroutine.CoroutineLauncher;
import app.util2.CountryUtils;
import app.util2.DbHolder;
import app.util2.JsonFieldUtils;

public abstract class LoginHelper {
    /**
     * Shared, app-wide holder of the signed-in user, read by getCurrentUserId.
     */
    public static final MutableLiveData<UserInfo> currentUser = new MutableLiveData<>();

    /**
     * Returns -1 while no user is set, which keeps that case apart from the 0 that parseUserInfo
     * uses for a missing user_id.
     */
    public static int getCurrentUserId() {
        UserInfo userInfo = currentUser.getValue();
        return userInfo != null ? userInfo.getUser_id() : -1;
    }

    public static UserInfo parseUserInfo(JsonObject json) {
        Boolean bool;
        Boolean bool2;
        // The response must hold a "data" object; if it is missing or is not an object, this line
        // throws before any field is read.
        JsonObject data = json.get("data").getAsJsonObject();
        UserInfo userInfo = new UserInfo();
        userInfo.setEmail(JsonFieldUtils.optString(data.get("email")));
        userInfo.setNickname(JsonFieldUtils.optString(data.get("nickname")));
        userInfo.setPhone_num(JsonFieldUtils.optString(data.get("phone_num")));
        userInfo.setPhone_area(JsonFieldUtils.optString(data.get("phone_area")));
        userInfo.setUsename(JsonFieldUtils.optString(data.get("username")));
        // Absent numeric fields become 0, and absent or JSON-null boolean fields become false, so
        // these primitive fields always get a value.
        java.lang.Integer userId = JsonFieldUtils.optInt(data.get("user_id"));
        userInfo.setUser_id(userId != null ? userId.intValue() : 0);
        userInfo.setAvatar(JsonFieldUtils.optString(data.get("avatar")));
        JsonElement changedPwd = data.get("changed_pwd");
        if (changedPwd == null || (changedPwd instanceof JsonNull)) {
            bool = null;
        } else {
            bool = changedPwd.getAsBoolean();
        }
        userInfo.setChanged_pwd(bool != null ? bool.booleanValue() : false);
        java.lang.Integer thirdParty = JsonFieldUtils.optInt(data.get("third_party"));
        userInfo.setThird_party(thirdParty != null ? thirdParty.intValue() : 0);
        java.lang.Integer gender = JsonFieldUtils.optInt(data.get("gender"));
        userInfo.setGender(gender != null ? gender.intValue() : 0);
        JsonElement acceptEmail = data.get("accept_email");
        if (acceptEmail == null || (acceptEmail instanceof JsonNull)) {
            bool2 = null;
        } else {
            bool2 = acceptEmail.getAsBoolean();
        }
        userInfo.setAccept_email(bool2 != null ? bool2.booleanValue() : false);
        userInfo.setLogin_region(JsonFieldUtils.optString(data.get("login_region")));
        userInfo.setRegistry_region(JsonFieldUtils.optString(data.get("registry_region")));
        java.lang.String phone_area = userInfo.getPhone_area();
        // Fall back to the dialling code of the registration region, or +86
        if (phone_area == null || phone_area.length() == 0) {
            // For example, an empty phone_area whose registry_region maps to "44" becomes "+44",
            // and a region with no entry gives "+86".
            java.lang.String str = CountryUtils.countryCodes.get(userInfo.getRegistry_region());
            userInfo.setPhone_area("+" + (TextUtils.isEmpty(str) ? "86" : str));
        }
        return userInfo;
    }

    public static void saveLoginInfo(Application application, JsonObject json) {
        PushTokenStore.kv.encode("is_first_login_key", true);
        UserInfo userInfo = parseUserInfo(json);
        // A database failure is only printed; the login flag and user id below are still saved.
        try {
            DbHolder.getDatabase().saveOrUpdate(userInfo);
        } catch (DbException ex) {
            ex.printStackTrace();
        }
        DelayUtils.saveValue(application, "IsLogin", true);
        DelayUtils.saveValue(application, "userId", userInfo.getUser_id());
        java.lang.String userIdStr = java.lang.String.valueOf(userInfo.getUser_id());
        // Open the per-user store and stamp its data version on first use
        MMKV userMmkv = MMKV.mmkvWithID(userIdStr);
        MmkvStore.mmkv = userMmkv;
        // Reads -1 when the store has no VERSION_CODE, so a new user's store gets 1, while a
        // stored value of 1 or more is left unchanged.
        int intValue = userMmkv.getInt("VERSION_CODE", -1);
        if (intValue < 1) {
            MMKV mmkv2 = MmkvStore.mmkv;
            if (mmkv2 == null) {
                mmkv2 = MMKV.defaultMMKV();
            }
            mmkv2.encode("VERSION_CODE", 1);
        }
    }
}
