/*
 * Holds one pending request until a timestamp arrives, then encrypts its body map, signs the
 * result and posts it. sendSigned turns the map into JSON and encrypts it with AES-GCM under the
 * key string SignatureHelper.bodyEncryptKeyS2. It puts the Base64 text under "data" with version,
 * nonce and timestamp fields, signs those fields with HMAC-SHA1 and posts them all as JSON through
 * xUtils. ServerApi.fetchNtpTime creates it, and WebTimeHelper$1 calls sendSigned with either
 * server time or the local clock.
 */
package com.velrovo.ebocode.https;

import android.text.TextUtils;
import android.util.Base64;

import com.velrovo.ebocode.base.EBOApplication;
import com.zenlero.lib.signature.SignatureHelper;

import app.media2.CommonUtils;
import app.util.AppHelper;
import util.DelayUtils;
import app.util2.JsonUtils;
import app.util2.Logger2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public final class SignedRequest {
   public final Callback.CommonCallback callback;
   public final HashMap bodyMap;
   public final String path;
   public final RequestParams params;

   public SignedRequest(String path, HashMap bodyMap, Callback.CommonCallback callback, RequestParams params) {
      this.bodyMap = bodyMap;
      this.path = path;
      this.params = params;
      this.callback = callback;
   }

   public final void sendSigned(long timestamp) {
      String path = this.path;
      String body = JsonUtils.toJson(this.bodyMap);
      Logger2.log(4, "httpPostSign2", "bodyMap:" + body);
      byte[] plain = body.getBytes(StandardCharsets.UTF_8);
      String empty = "";

      String data;
      try {
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         // Each call draws a fresh 16-byte random IV. The key's UTF-8 bytes must be 16, 24 or 32
         // long for AES, or init throws into the catch below.
         byte[] iv = new byte[16];
         (new SecureRandom()).nextBytes(iv);
         GCMParameterSpec spec = new GCMParameterSpec(128, iv);
         byte[] key = SignatureHelper.bodyEncryptKeyS2.getBytes(StandardCharsets.UTF_8);
         SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
         // Mode 1 is Cipher.ENCRYPT_MODE; the 128-bit tag is appended to the ciphertext by
         // doFinal.
         cipher.init(1, keySpec, spec);
         byte[] encrypted = cipher.doFinal(plain);
         // the IV is prepended to the ciphertext
         byte[] output = new byte[encrypted.length + 16];
         System.arraycopy(iv, 0, output, 0, 16);
         System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
         // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. Layout: 16 IV bytes, then
         // ciphertext, then tag.
         data = Base64.encodeToString(output, 2);
      } catch (Exception e) {
         e.printStackTrace();
         // If any step throws, the request still goes out with this value as data.
         data = empty;
      }

      // The query built below depends on TreeMap's sorted keys: app_type, data, e_ver, nonce,
      // signature_method, signature_version, timestamp.
      TreeMap signParams = new TreeMap();
      signParams.put("data", data);
      signParams.put("app_type", 2);
      signParams.put("e_ver", "1.0");
      Random random = new SecureRandom();
      StringBuilder nonce = new StringBuilder();

      // 11 characters drawn from the 62-character alphabet.
      for(int i = 0; i < 11; ++i) {
         String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
         nonce.append(chars.charAt(random.nextInt(chars.length())));
      }

      signParams.put("nonce", nonce.toString());
      signParams.put("timestamp", timestamp);
      signParams.put("signature_version", "1.1");
      signParams.put("signature_method", "SHA1");
      String method = HttpMethod.POST.toString();
      String sign;
      try {
         StringBuilder builder = new StringBuilder();
         Iterator iterator = signParams.entrySet().iterator();

         // Each entry becomes "&key=value" with both sides percent-encoded; Set, Map and List
         // values are turned into JSON first. The leading "&" is removed afterwards.
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (entry.getValue() instanceof Set || entry.getValue() instanceof Map || entry.getValue() instanceof List) {
               String valueJson = JsonUtils.toJson(entry.getValue());
               builder.append("&");
               builder.append(ApiSign.percentEncode((String)entry.getKey()));
               builder.append("=");
               builder.append(ApiSign.percentEncode(valueJson));
            } else {
               builder.append("&");
               builder.append(ApiSign.percentEncode((String)entry.getKey()));
               builder.append("=");
               builder.append(ApiSign.percentEncode(entry.getValue().toString()));
            }
         }

         String query = builder.deleteCharAt(0).toString();
         builder.delete(0, builder.length());
         // The content is method, path and query joined by "&", with path and query each passed
         // through ApiSign.percentEncode first.
         String content = builder.append(method.toUpperCase()).append("&").append(ApiSign.percentEncode(path)).append("&").append(ApiSign.percentEncode(query)).toString();
         // getBytes() here uses the platform default charset, unlike the UTF-8 body. sign is added
         // to signParams only after this, so it is not part of what is signed.
         byte[] signature = ApiSign.hmacSha1(content.getBytes(), SignatureHelper.accessKeySecretS2.getBytes());
         sign = Base64.encodeToString(signature, 2);
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
         // sign stays null if any step in the block throws UnsupportedEncodingException.
         sign = null;
      }

      signParams.put("sign", sign);
      String json = JsonUtils.toJson(signParams);
      RequestParams params = this.params;
      params.setBodyContent(json);
      params.setBodyContentType("application/json; charset=utf-8");
      Logger2.log(4, "httpPostSign2", "mRequestParams:" + params);
      ArrayList activityStack = EBOApplication.activityStack;
      String language = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(AppHelper.getApplication()));
      if (!TextUtils.isEmpty("Accept-Language")) {
         params.addHeader("Accept-Language", language);
      }

      Logger2.log(4, "httpPostSign2:", params);
      // The body is the JSON of all signed fields plus sign. The caller's callback is wrapped
      // first in BaseCallBackAdapter and then in BaseSign2CallBackAdapter.
      x.http().request(HttpMethod.POST, params, new BaseSign2CallBackAdapter(new BaseCallBackAdapter(this.callback)));
   }
}
