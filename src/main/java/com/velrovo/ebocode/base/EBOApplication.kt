/*
 * Sets up the process at startup. It stores the instance, initialises MMKV and fills Logger2's
 * config with logging turned off. Then it runs one of two EboAppInitTask variants, chosen by
 * whether the process name equals the package name. The companion also holds a shared activity
 * list guarded by stackLock. clearActivities finishes activities from that list by mode and then
 * empties it.
 */
package com.velrovo.ebocode.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.util.Log
import app.media2.CommonUtils
import app.util.AppHelper
import app.util2.LogConfig
import app.util2.Logger2
import com.velrovo.ebocode.login.SignLoginActivity
import com.velrovo.ebocode.login.SplashActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.locks.ReentrantLock

class EBOApplication : Application() {
    /**
     * ReentrantLock lets the same thread enter again, so this flag is what makes a nested call
     * return early while a clearing pass runs.
     */
    var clearing = false
    @JvmField
    var processMode = 0

    @JvmField
    val activityTracker = ActivityLifecycleDispatcher(0, this)

    // Mode 0 keeps the splash screen, mode 1 keeps the login screen, any other mode finishes every activity
    fun clearActivities(mode: Int) {
        val reentrantLock = stackLock
        reentrantLock.lock()
        try {
            val list = activityStack
            // Nothing happens when the list is empty, and a nested call during the loop returns
            // here.
            if (this.clearing || list.size == 0) {
                return
            }
            this.clearing = true
            for (value in list) {
                Logger2.log(3, "EBOApplication", "清除---" + value.localClassName)
                if (mode == 0) {
                    if (value !is SplashActivity) {
                        value.finish()
                    }
                } else if (mode != 1) {
                    value.finish()
                } else {
                    if (value !is SignLoginActivity) {
                        value.finish()
                    }
                }
            }
            // The list is emptied even in modes 0 and 1, so the kept splash or login activity is
            // no longer tracked either.
            list.clear()
            this.clearing = false
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * On API 28 and later the platform reports the name directly. Older versions search the
     * running processes for this pid and return an empty string if none match or the list is null.
     */
    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        val myPid = Process.myPid()
        val systemService = getSystemService("activity")
        val activityManager = systemService as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return ""
        for (runningAppProcessInfo in runningAppProcesses) {
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName
            }
        }
        return ""
    }

    /**
     * The locale is applied to the resources every time they are fetched, before they are
     * returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        CommonUtils.updateLocale(this, resources)
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        Logger2.application = this
        var config: LogConfig? = Logger2.config
        if (config == null) {
            config = LogConfig()
            Logger2.config = config
        }
        // The master, console and file switches are all off, whatever the other fields below say.
        config.enabled = false
        config.consoleEnabled = false
        config.fileEnabled = false
        val externalFilesDir = getExternalFilesDir("EboLogUtils")
        config.dir = if (externalFilesDir == null) null else externalFilesDir.absolutePath + Logger2.dirSuffix
        // If the global tag is already enabled, the config tag is cleared and tags are turned on;
        // otherwise the tag is set and tags are turned off.
        if (Logger2.isTagEnabled("全局TAG")) {
            config.tag = ""
            config.tagEnabled = true
        } else {
            config.tag = "全局TAG"
            config.tagEnabled = false
        }
        config.headEnabled = true
        config.border = true
        config.singleTag = false
        config.consoleFilter = 2
        config.fileFilter = 6
        val task = EboAppInitTask(this, 0)
        val task2 = EboAppInitTask(this, 1)
        // The first task runs only in the app's own process, the second one in any other process
        var isMainProcess = false
        // Any exception while reading the process name leaves isMainProcess false, so the second
        // task runs.
        try {
            val processName = getCurrentProcessName()
            Log.d("EBOApplication", "androidProcessName: $processName")
            isMainProcess = packageName == processName
        } catch (_ex: Exception) {
        }
        if (isMainProcess) {
            task.run()
        } else {
            task2.run()
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: EBOApplication

        /** The application as context; set by the start task of the main process. */
        lateinit var CONTEXT: Context

        /**
         * clearActivities walks and clears this list while holding stackLock.
         */
        @JvmField
        val activityStack = ArrayList<Activity>()

        @JvmField
        val stackLock = ReentrantLock()

        @JvmStatic
        fun get(): EBOApplication {
            return AppHelper.getApplication()
        }
    }
}
