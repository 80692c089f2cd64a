/*
 * Receives the reply of the UTC time lookup started by ServerApi.fetchNtpTime and passes a
 * millisecond timestamp to the SignedRequest it holds. Success parses the time fields, an error
 * falls back to the local clock, and cancellation sends nothing.
 */
package com.velrovo.ebocode.https;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.TimeZone;

import org.xutils.common.Callback;

import app.util2.JsonUtils;
import app.util2.Logger2;

class WebTimeHelper$1 implements Callback.CommonCallback<String> {
   public final SignedRequest signedRequest;

   @Override
   public final void onCancelled(Callback.CancelledException exception) {
   }

   @Override
   public final void onError(Throwable error, boolean isOnCallback) {
      Logger2.log(6, "WebTimeHelper", "ex:" + error);
      // fall back to the local clock when the time server is unreachable
      this.signedRequest.sendSigned(System.currentTimeMillis());
   }

   @Override
   public final void onFinished() {
   }

   @Override
   public final void onSuccess(String result) {
      String json = result;
      Logger2.log(3, "WebTimeHelper", "onSuccess: " + json);
      // Each BIPM_UTC_* field is read as a string and parsed. A missing field or non-numeric value
      // makes this method throw instead of sending.
      JsonObject timeJson = JsonUtils.fromJson(JsonObject.class, json);
      int year = Integer.parseInt(timeJson.get("BIPM_UTC_Year").getAsString());
      int month = Integer.parseInt(timeJson.get("BIPM_UTC_Month").getAsString());
      int day = Integer.parseInt(timeJson.get("BIPM_UTC_Day").getAsString());
      int hour = Integer.parseInt(timeJson.get("BIPM_UTC_Hour").getAsString());
      int minutes = Integer.parseInt(timeJson.get("BIPM_UTC_Minutes").getAsString());
      int seconds = Integer.parseInt(timeJson.get("BIPM_UTC_Seconds").getAsString());
      int millis = Integer.parseInt(timeJson.get("BIPM_UTC_Ms").getAsString());
      Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      // Calendar months start at 0, so the reply's month 1 becomes 0 (JANUARY); the UTC zone keeps
      // the fields from being read as local time.
      calendar.set(year, month - 1, day, hour, minutes, seconds);
      // The set call above leaves MILLISECOND at the current clock's
      // value, so it has to be set separately.
      calendar.set(Calendar.MILLISECOND, millis);
      // Epoch milliseconds, which sendSigned puts in the timestamp field.
      long timeInMillis = calendar.getTimeInMillis();
      Logger2.log(3, "WebTimeHelper", "timeInMillis: " + timeInMillis);
      this.signedRequest.sendSigned(timeInMillis);
   }

   public WebTimeHelper$1(SignedRequest signedRequest) {
      this.signedRequest = signedRequest;
   }
}
