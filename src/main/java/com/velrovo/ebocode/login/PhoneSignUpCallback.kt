/*
 * Handles the outcome of a phone sign-up: the loading dialog always closes, and only when
 * registration succeeded is sign_up logged with method Phone, MainActivityKt opened, RESULT_OK set
 * and this activity finished. A failed sign-up just leaves the user on the screen.
 */
package com.velrovo.ebocode.login

import android.app.Activity
import android.content.Intent
import androidx.collection.arrayMapOf
import com.velrovo.ebocode.acty.main.MainActivityKt
import analytics.Analytics

class PhoneSignUpCallback(
    private val activity: SignEmailPhonePwActivity
) : (Boolean) -> Unit {
    override fun invoke(isSignUp: Boolean) {
        activity.loadingDialog.dismiss()
        // The sign_up event is logged only when the registration succeeds.
        if (isSignUp) Analytics.logEvent(
            activity, "sign_up", arrayMapOf(
                "method" to "Phone"
            )
        )
        if (isSignUp) {
            val i = Intent(activity, MainActivityKt::class.java)
            activity.startActivity(i)
            // RESULT_OK is set before finish so the launching activity receives it.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
