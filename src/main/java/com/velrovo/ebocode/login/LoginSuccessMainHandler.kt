package com.velrovo.ebocode.login

import analytics.Analytics
import android.content.Intent
import androidx.collection.arrayMapOf
import com.velrovo.ebocode.acty.main.MainActivityKt
import com.google.gson.JsonObject

/**
 * Handles the login result for both phone and email sign-in flows:
 * dismisses the loading dialog, logs an analytics event, and navigates to [MainActivityKt]
 * without the guest flag.
 */
class LoginSuccessMainHandler(
    private val activity: SignLoginActivity
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(result: Boolean, code: Int, user: JsonObject?) {
        // Dismissed before branching, so the dialog closes on failure too.
        activity.loadingDialog.dismiss()
        if (result) {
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
            // No extras are set; unlike LoginSuccessHandler, "Guest" is absent rather than false.
            activity.startActivity(intent)
            // Finishing drops the sign-in screen from the back stack.
            activity.finish()
        } else {
            SignLoginActivity.handleLoginError(activity, code, user)
        }
    }
}
