/*
 * Builds and sends the app's HTTP API calls through xUtils, all against one base URL held in
 * shared static fields that readSetting and selectRegion set. Each endpoint method composes its
 * URL with buildUrl, fills RequestParams and goes through request, which adds an Accept-Language
 * header and wraps the caller's callback in BaseCallBackAdapter. Endpoints whose body must be
 * encrypted and signed go through fetchNtpTime instead: it first fetches UTC time, then
 * WebTimeHelper$1 hands that time to SignedRequest.sendSigned, which signs and posts. buildUrl
 * reads the base fields at call time, so selectRegion must run before any request meant for the
 * chosen host.
 */
package com.velrovo.ebocode.https;

import android.content.Context;
import android.text.TextUtils;

import com.velrovo.ebocode.base.EBOApplication;

import app.media2.CommonUtils;
import app.util.AppHelper;
import util.DelayUtils;
import ebo.app.PushTokenStore;
import app.util2.JsonUtils;
import app.util2.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class ServerApi {
   /**
    * Set only by selectRegion; getLegalDocUrl reads it to choose the China or international legal
    * pages.
    */
   public static boolean isCN = false;
   public static String host = "api.intl-server.example";
   public static String scheme = "https";
   /** -1 leaves the port out of the URL. */
   public static int port = -1;
   /** True when the setting below fixed scheme, host and port; selectRegion then keeps them. */
   public static boolean baseFromSetting = false;
   /** The UTC time lookup of fetchNtpTime; system property "ebo.time.url" overrides it. */
   public static String timeUrl = System.getProperty("ebo.time.url", "https://www.bipm.org/SntpV3/servlet/SNTPServlet");

   // The API base is a setting read at start (and again with each region choice): system property
   // "ebo.api.base", e.g. "http://localhost:8080" (scheme://host[:port]). Without it the region's
   // default host is used.
   static {
      readSetting();
   }

   /**
    * Rereads the time URL and API base system properties. An "ebo.api.base" value is parsed with
    * URI.create, which throws IllegalArgumentException on a malformed value, and URI.getPort gives
    * -1 when no port is written. baseFromSetting is only ever set to true here, so once a base has
    * been read it stays in force for the process.
    */
   private static void readSetting() {
      timeUrl = System.getProperty("ebo.time.url", timeUrl);
      String base = System.getProperty("ebo.api.base");
      if(!TextUtils.isEmpty(base)) {
         java.net.URI uri = java.net.URI.create(base.trim());
         scheme = uri.getScheme();
         host = uri.getHost();
         port = uri.getPort();
         baseFromSetting = true;
      }
   }

   /**
    * Picks the server by region: a region containing "CN" selects the China host and legal pages,
    * any other the international ones. A host set by "ebo.api.base" stays.
    */
   public static void selectRegion(Context context, String region) {
      // A null or empty region gives false; any region containing "CN", such as "CN" or "zh_CN",
      // gives true.
      isCN = !TextUtils.isEmpty(region) && region.contains("CN");
      // Rereading here lets a property set after class load still override the region's host.
      readSetting();
      if(!baseFromSetting) {
         host = isCN ? "api.cn-server.example" : "api.intl-server.example";
      }
   }

   /** Scheme, host and port of the API, e.g. "https://api.intl-server.example". */
   public static String baseUrl() {
      return scheme + "://" + host + (port > 0 ? ":" + port : "");
   }

   public static void activeAgain(String language, boolean check, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/users/", "active_again/");
      RequestParams params = new RequestParams(url);
      params.addParameter("language", language);
      if(check) {
         // check is sent as 1 only when true; false omits the parameter rather than sending 0.
         params.addParameter("check", 1);
      }

      get(params, callback);
   }

   public static void approveShareInvite(int inviteId, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/robots/", "invite_share_robot/" + inviteId + "/approve/");
      RequestParams params = new RequestParams(url);
      TreeMap map = new TreeMap();
      // map is still empty when passed to ApiSign.sign. The path given here must match the one in url
      // above, so change both together.
      map.put("sign", ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/robots/invite_share_robot/" + inviteId + "/approve/"));
      params.setBodyContent(JsonUtils.toJson(map));
      params.setBodyContentType("application/json; charset=utf-8");
      post(params, callback);
   }

   public static void changeRobotName(int robotId, String robotName, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/robots/", "change_robot_name/");
      RequestParams params = new RequestParams(url);
      params.addParameter("robot_id", robotId);
      params.addParameter("robot_name", robotName);
      request(HttpMethod.PUT, params, callback);
   }

   public static void changeUserInfo(int gender, String nickname, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/users/", "change_userinfo/");
      RequestParams params = new RequestParams(url);
      // Only the fields given are put in the JSON body: an empty nickname or a gender of 0 is left
      // out.
      HashMap map = new HashMap();
      if(!TextUtils.isEmpty(nickname)) {
         map.put("nickname", nickname);
      }

      if(gender != 0) {
         map.put("gender", gender);
      }

      params.setBodyContent(JsonUtils.toJson(map));
      params.setBodyContentType("application/json; charset=utf-8");
      request(HttpMethod.PUT, params, callback);
   }

   public static void reportEquipSupport(int robotId, int petId, String machineCode, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/pet_equips/", "support/");
      RequestParams params = new RequestParams(url);
      params.addParameter("machine_code", machineCode);
      params.addParameter("machine_version", "ebo collar");
      params.addParameter("robot_id", robotId);
      // A negative petId omits pet_id; 0 and above are sent.
      if(petId >= 0) {
         params.addParameter("pet_id", petId);
      }

      post(params, callback);
   }

   public static void deletePetSupport(int petId, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/pets/", "support/");
      RequestParams params = new RequestParams(url);
      params.addParameter("pet_id", petId);
      request(HttpMethod.DELETE, params, callback);
   }

   public static void denyShareInvite(int inviteId, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/robots/", "invite_share_robot/" + inviteId + "/deny/");
      RequestParams params = new RequestParams(url);
      TreeMap map = new TreeMap();
      // Same signing as approveShareInvite with the deny path; url and signed path must again
      // match.
      map.put("sign", ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/robots/invite_share_robot/" + inviteId + "/deny/"));
      params.setBodyContent(JsonUtils.toJson(map));
      params.setBodyContentType("application/json; charset=utf-8");
      post(params, callback);
   }

   public static void sendSmsCode(String language, String phoneArea, String phoneNum, String operation, String validatedData, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/s1/users/", "messages/");
      RequestParams params = new RequestParams(url);
      HashMap map = new HashMap();
      map.put("language", language);
      map.put("phone_num", phoneNum);
      map.put("operation", operation);
      map.put("len", "legal");
      // The area code is sent with a leading plus, e.g. "86" becomes "+86".
      map.put("phone_area", "+" + phoneArea);
      map.put("validated_data", validatedData);
      // The map is not sent as it is: SignedRequest encrypts it into the data field. The path
      // passed here must equal the path part of url, since it is the one signed.
      fetchNtpTime("/api/v1/s1/users/messages/", map, callback, params);
   }

   public static void sendEmailCode(String language, String email, String validatedData, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/s1/users/", "messages/");
      RequestParams params = new RequestParams(url);
      HashMap map = new HashMap();
      map.put("language", language);
      map.put("email", email);
      map.put("len", "legal");
      map.put("validated_data", validatedData);
      // Same signed route as sendSmsCode, with email in place of the phone fields; path and url
      // must again match.
      fetchNtpTime("/api/v1/s1/users/messages/", map, callback, params);
   }

   public static void getFirmwareVersions(String machineVersion, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/firmwares/", "versions/");
      RequestParams params = new RequestParams(url);
      params.addParameter("machine_version", machineVersion);
      get(params, callback);
   }

   public static String buildUrl(String prefix, String path) {
      // Plain concatenation with no slash handling, so prefix must start and end with "/" and path
      // must not start with one; e.g. "/api/v1/firmwares/" plus "versions/" gives baseUrl() +
      // "/api/v1/firmwares/versions/".
      return (new StringBuffer(baseUrl())).append(prefix).append(path).toString();
   }

   public static String getUrl(String prefix, String path) {
      return buildUrl(prefix, path);
   }

   public static void listUnlinkedPets(Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/pets/", "list_unlinked_pets/");
      RequestParams params = new RequestParams(url);
      params.addParameter("pet_type", "active");
      get(params, callback);
   }

   /**
    * Builds a legal page URL from the base page for region and page kind, then "_", a language
    * code and ".html". Example: international terms with languageType 3 give
    * .../service_agreement_for_users_ja.html.
    */
   public static String getLegalDocUrl(int languageType, boolean isTerms) {
      boolean cn = isCN;
      Logger2.log(4, "ServerApi", "Server Api isCN = " + isCN + ",languageType = " + languageType + ",isTerms = " + isTerms);
      StringBuilder builder = new StringBuilder();
      String base;
      if(cn) {
         if(isTerms) {
            base = "https://landing.cn-server.example/app-landing/app/Android/CN/service_agreement_for_users";
         } else {
            base = "https://landing.cn-server.example/app-landing/app/Android/CN/app_privacy_policy";
         }
      } else if(isTerms) {
         base = "https://media.intl-server.example/app/Android/Intl/service_agreement_for_users";
      } else {
         base = "https://media.intl-server.example/app/Android/Intl/app_privacy_policy";
      }

      // Setting "ebo.legal.base" (scheme://host[:port]) replaces the legal pages' host.
      String legalBase = System.getProperty("ebo.legal.base");
      if(!TextUtils.isEmpty(legalBase)) {
         base = legalBase + base.substring(base.indexOf('/', 8));
      }

      builder = builder.append(base).append("_");
      String language;
      // Type 1 and any unlisted value fall back to "en"; 2 maps to "cn".
      switch(languageType) {
      case 0:
         language = "en";
         break;
      case 2:
         language = "cn";
         break;
      case 3:
         language = "ja";
         break;
      case 4:
         language = "ko";
         break;
      case 5:
         language = "de";
         break;
      case 6:
         language = "fr";
         break;
      case 7:
         language = "pt";
         break;
      case 8:
         language = "es";
         break;
      case 9:
         language = "it";
         break;
      case 10:
         language = "zh-hant";
         break;
      case 11:
         language = "ru";
         break;
      default:
         language = "en";
      }

      String url = builder.append(language).toString();
      return url + ".html";
   }

   public static void listVideos(int pageNum, String language, String videoKind, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/videos/", "lists/");
      RequestParams params = new RequestParams(url);
      params.addParameter("language", language);
      // An empty videoKind omits the filter; page size is fixed at 10.
      if(videoKind.length() > 0) {
         params.addParameter("video_kind", videoKind);
      }

      params.addParameter("page_num", pageNum);
      params.addParameter("page_size", 10);
      get(params, callback);
   }

   public static void uploadAppToken(String appToken, Callback.CommonCallback callback) {
      String url = buildUrl("/api/v1/users/", "app_token/");
      RequestParams params = new RequestParams(url);
      // A TreeMap iterates in sorted key order, whatever order the entries are put in.
      TreeMap map = new TreeMap();
      map.put("app_token", appToken);
      map.put("device_id", PushTokenStore.kv.decodeString("UID_KEY"));
      map.put("app_kind", "Android");
      // sign is put after the other three entries, so the map passed to ApiSign.sign holds them but not
      // sign itself.
      map.put("sign", ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/users/app_token/"));
      params.setBodyContent(JsonUtils.toJson(map));
      params.setBodyContentType("application/json; charset=utf-8");
      post(params, callback);
   }

   /**
    * Returns the xUtils Cancelable so callers can abort; post discards it.
    */
   public static Callback.Cancelable get(RequestParams params, Callback.CommonCallback callback) {
      return request(HttpMethod.GET, params, callback);
   }

   public static void post(RequestParams params, Callback.CommonCallback callback) {
      request(HttpMethod.POST, params, callback);
   }

   /**
    * Common send path for unsigned calls. It adds an Accept-Language header from the app's current
    * language setting and wraps the callback in BaseCallBackAdapter before xUtils runs it.
    */
   public static Callback.Cancelable request(HttpMethod method, RequestParams params, Callback.CommonCallback callback) {
      ArrayList activityStack = EBOApplication.activityStack;
      String language = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(AppHelper.getApplication()));
      if(!TextUtils.isEmpty("Accept-Language")) {
         params.addHeader("Accept-Language", language);
      }

      Logger2.log(3, "Accept-Language", language);
      Logger2.log(3, "httpRequest", params);
      Logger2.log(4, "全局请求体:", params);
      return x.http().request(method, params, new BaseCallBackAdapter(callback));
   }

   // fetches the current UTC time first, then sends the signed request with it
   public static void fetchNtpTime(String path, HashMap bodyMap, Callback.CommonCallback callback, RequestParams params) {
      // Callback, body and params wait in SignedRequest until the time arrives; nothing is sent to
      // the API before that.
      SignedRequest signedRequest = new SignedRequest(path, bodyMap, callback, params);
      RequestParams timeParams = new RequestParams(timeUrl);
      // 3000 ms connect and read timeouts bound the wait. On error WebTimeHelper$1 signs with the
      // local clock instead, while a cancelled time request sends nothing.
      timeParams.setConnectTimeout(3000);
      timeParams.setReadTimeout(3000);
      x.http().request(HttpMethod.GET, timeParams, new WebTimeHelper$1(signedRequest));
   }

   // Other names the callers use for the calls above.
   public static void post(String path, HashMap bodyMap, Callback.CommonCallback callback, RequestParams params) {
      fetchNtpTime(path, bodyMap, callback, params);
   }

   public static void submit(String path, HashMap bodyMap, Callback.CommonCallback callback, RequestParams params) {
      fetchNtpTime(path, bodyMap, callback, params);
   }

   public static void requestWithBody(String path, HashMap bodyMap, Callback.CommonCallback callback, RequestParams params) {
      fetchNtpTime(path, bodyMap, callback, params);
   }

   /**
    * Unlike the three-argument request overload, this one always sends GET; send and sendRequest
    * below do the same.
    */
   public static Callback.Cancelable request(RequestParams params, Callback.CommonCallback callback) {
      return get(params, callback);
   }

   public static Callback.Cancelable send(RequestParams params, Callback.CommonCallback callback) {
      return get(params, callback);
   }

   public static Callback.Cancelable sendRequest(RequestParams params, Callback.CommonCallback callback) {
      return get(params, callback);
   }

   public static void activeEmail(String language, boolean check, Callback.CommonCallback callback) {
      activeAgain(language, check, callback);
   }

   public static void approveInvite(int inviteId, Callback.CommonCallback callback) {
      approveShareInvite(inviteId, callback);
   }

   public static void denyInvite(int inviteId, Callback.CommonCallback callback) {
      denyShareInvite(inviteId, callback);
   }
}
