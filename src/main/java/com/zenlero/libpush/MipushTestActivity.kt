/*
 * Handles a push-notification click. The activity finishes itself after 2000 ms unless onMessage
 * arrives first. onMessage cancels that timeout, parses the body extra as JSON, and opens the
 * splash activity by class name, passing body.custom as the customPushJson extra.
 */
package com.zenlero.libpush

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.umeng.message.UmengNotifyClickActivity

class MipushTestActivity : UmengNotifyClickActivity() {
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val timeoutRunnable = Runnable {
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mainHandler.postDelayed(timeoutRunnable, 2000)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        mainHandler.removeCallbacks(timeoutRunnable)
        val body = intent.getStringExtra("body")
        Log.e("MipushTestActivity", "body:$body")
        // A null or malformed body, or one whose body member is missing or not an object, throws
        // into the catch below, which opens the same activity without the extra. A missing custom
        // member does not throw; Gson serializes it as null.
        body.let {
            try {
                val gson = Gson()
                val jsonElement = gson.fromJson(body, JsonObject::class.java)

                val custom =
                    jsonElement.get("body").asJsonObject.get("custom")

                val customStr = gson.toJson(custom)

                val intents: Intent = Intent()
                intents.setClassName(packageName, "com.velrovo.ebocode.login.SplashActivity")
                intents.putExtra("customPushJson", customStr)

                startActivity(intents)
            } catch (e: Exception) {
                e.printStackTrace()

                val intents: Intent = Intent()
                intents.setClassName(packageName, "com.velrovo.ebocode.login.SplashActivity")

                startActivity(intents)
            } finally {
                // Runs in every case, so the activity never stays open after a message has been
                // handled.
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
