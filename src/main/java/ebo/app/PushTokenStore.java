/*
 * Returns the stored push token from the default MMKV store. It chooses the key by region: the
 * device country code, or the default country when that code is empty.
 */
package ebo.app;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.util2.CountryUtils;
import util.DelayUtils;

public abstract class PushTokenStore {
   public static final MMKV kv;

   static {
      kv = MMKV.defaultMMKV();
   }

   public static String getToken(Application application) {
      String country = DelayUtils.getCountryCode(application);
      String region = country;
      if (TextUtils.isEmpty(country)) {
         region = CountryUtils.getDefaultCountry();
      }

      // Mainland China uses its own push channel token, everything else uses FCM
      return !TextUtils.isEmpty(region) && region.equalsIgnoreCase("CN") ? kv.decodeString("app_token_key") : kv.decodeString("fcm_token_key");
   }
}
