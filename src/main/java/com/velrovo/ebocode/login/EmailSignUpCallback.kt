/*
 * Handles the outcome of an email sign-up: the loading dialog closes in every case, and only on
 * success is the sign_up event logged with method Email, MainActivityKt started, RESULT_OK set and
 * the activity finished. On failure nothing else happens here, so the user stays on the form.
 */
package com.velrovo.ebocode.login

import android.app.Activity
import android.content.Intent
import androidx.collection.arrayMapOf
import com.velrovo.ebocode.acty.main.MainActivityKt
import analytics.Analytics

class EmailSignUpCallback(
    private val activity: SignEmailPhonePwActivity
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        activity.loadingDialog.dismiss()
        // The sign_up event is logged only when the account was created.
        if (isSuccess) Analytics.logEvent(
            activity, "sign_up", arrayMapOf(
                "method" to "Email"
            )
        )
        if (isSuccess) {
            val intent = Intent(activity, MainActivityKt::class.java)
            activity.startActivity(intent)
            // The result is set before finish so the caller receiving this activity's result sees
            // RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
