/*
 * Holds the Application so that callbacks can write stored values through it.
 */
package com.velrovo.ebocode.acty.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SettingsViewModel(app: Application) : AndroidViewModel(app) {
    val app: Application = app
}
