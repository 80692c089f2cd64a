package com.velrovo.ebocode.acty.settings

import android.content.Intent
import com.velrovo.ebocode.login.SplashActivity
import app.util.AppHelper

class LogoutResultHandler(
    private val activity: SettingsActivityKt
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.loadingDialog.dismiss()
        // Only code 0 closes the other screens and restarts at the splash screen; other codes just close
        // the dialog.
        if (code == 0) {
            AppHelper.getApplication().clearActivities(0)
            activity.startActivity(
                Intent(activity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
