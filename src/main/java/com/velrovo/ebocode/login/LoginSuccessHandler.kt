package com.velrovo.ebocode.login

import analytics.Analytics
import android.content.Intent
import androidx.collection.arrayMapOf
import com.velrovo.ebocode.acty.main.MainActivityKt
import com.google.gson.JsonObject

/**
 * Handles the login result for both phone and email sign-in flows:
 * dismisses the loading dialog, logs an analytics event, and navigates to [MainActivityKt].
 */
class LoginSuccessHandler(
    private val activity: SignLoginActivity
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(result: Boolean, code: Int, user: JsonObject?) {
        // Dismissed before branching, so the dialog closes on failure too.
        activity.loadingDialog.dismiss()
        if (result) {
            // The analytics method is chosen from the activity's current mode when the result
            // arrives.
            if (activity.isPhoneMode) {
                Analytics.logEvent(activity, "login",
                    arrayMapOf(Pair("method", "Phone"))
                )
            } else {
                Analytics.logEvent(activity, "login",
                    arrayMapOf(Pair("method", "Email"))
                )
            }
            val intent = Intent(activity, MainActivityKt::class.java)
            intent.putExtra("Guest", false)
            activity.startActivity(intent)
            // Finishing removes the sign-in screen so Back from the main screen does not return to
            // it.
            activity.finish()
        } else {
            SignLoginActivity.handleLoginError(activity, code, user)
        }
    }
}
