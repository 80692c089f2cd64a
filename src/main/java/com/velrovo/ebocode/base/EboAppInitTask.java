/*
 * Runs application start-up work as a Runnable chosen by kind: kind 0 does the main
 * initialisation, and any other kind only pre-initialises push with false. The main path sets the
 * static application context and registers lifecycle and font-scale callbacks. It then wires the
 * toast and media helpers, picks the server region and app language, and applies the locale.
 * Finally it sets up xUtils, installs a process-wide HTTPS hostname verifier and creates the
 * AppHelper singleton. All of this runs in order on whichever thread calls run.
 */
package com.velrovo.ebocode.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.HttpsURLConnection;

import org.xutils.common.task.TaskControllerImpl;
import org.xutils.x;

import com.velrovo.ebocode.service.PushHelper;
import com.zenlero.lib.base.utils.ToastUtils;
import com.velrovo.ebocode.https.ServerApi;
import app.media2.CommonUtils;
import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import ebo.app.EboMediaManager;
import ebo.app.SharedLocks;
import net.CommonPacket;
import okhttp3.OkHttpClient;
import util.DelayUtils;
import app.util2.CountryCodeMap;
import app.util2.CountryUtils;
import app.util2.FontScaleListener;
import app.util2.Logger2;

public final class EboAppInitTask implements Runnable {
    public final EBOApplication app;
    public final int kind;

    public EboAppInitTask(EBOApplication application, int kind) {
        this.kind = kind;
        this.app = application;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                EBOApplication application = this.app;
                ArrayList activityStack = EBOApplication.activityStack;
                // Set before anything else, so every later step that reads EBOApplication.CONTEXT
                // already sees the application.
                EBOApplication.CONTEXT = application;
                application.registerActivityLifecycleCallbacks(application.activityTracker);
                DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
                // An existing client is kept, so a client created earlier, or by a second run, is
                // not replaced.
                if (CommonPacket.client == null) {
                    CommonPacket.client = new OkHttpClient();
                    int widthPixels = displayMetrics.widthPixels;
                }
                application.registerComponentCallbacks(new FontScaleListener(displayMetrics));
                WeakReference previousContext = ToastUtils.contextRef;
                ToastUtils.contextRef = new WeakReference<>(application.getApplicationContext());
                EboMediaManager mediaManager = EboMediaManager.instance;
                mediaManager.context = application.getApplicationContext();
                // Media work gets its own background thread. It is started before getLooper so the
                // Handler has a looper to attach to, and nothing here stops the thread.
                HandlerThread handlerThread = new HandlerThread("MedialFileTools");
                handlerThread.start();
                mediaManager.handler = new Handler(handlerThread.getLooper());
                String region = DelayUtils.getRegion(application);
                // An empty or null stored region falls back to the default country before it
                // reaches ServerApi.selectRegion.
                if (TextUtils.isEmpty(region)) {
                    region = CountryUtils.getDefaultCountry();
                }
                ServerApi.selectRegion(application, region);
                int languageType = DelayUtils.getLanguageType(application);
                // Default for any language that matches none of the branches below; for example, a
                // system language of en leaves it at 1.
                int newLanguageType = 1;
                Logger2.log(4, "EBOApplication", "当前的地区 = " + region + ",languageType:" + languageType);
                // No language chosen yet: derive one from the system locale
                if (languageType == -1) {
                    CountryCodeMap codeMap = CountryUtils.countryCodes;
                    String language = Locale.getDefault().getLanguage();
                    String country = Locale.getDefault().getCountry();
                    if (Intrinsics.areEqual(language, "zh")) {
                        // Example: zh with country TW, HK or MO gives 10; zh with any other
                        // country, such as CN, gives 2.
                        newLanguageType = country.equals("HK") || country.equals("MO") || country.equals("TW") ? 10 : 2;
                    } else if (Intrinsics.areEqual(language, Locale.JAPANESE.getLanguage())) {
                        newLanguageType = 3;
                    } else if (Intrinsics.areEqual(language, Locale.KOREAN.getLanguage())) {
                        newLanguageType = 4;
                    } else if (Intrinsics.areEqual(language, Locale.GERMAN.getLanguage())) {
                        newLanguageType = 5;
                    } else if (Intrinsics.areEqual(language, Locale.FRENCH.getLanguage())) {
                        newLanguageType = 6;
                    } else if (Intrinsics.areEqual(language, "pt")) {
                        newLanguageType = 7;
                    } else if (Intrinsics.areEqual(language, "es")) {
                        newLanguageType = 8;
                    } else if (Intrinsics.areEqual(language, Locale.ITALIAN.getLanguage())) {
                        newLanguageType = 9;
                    } else if (Intrinsics.areEqual(language, "ru")) {
                        newLanguageType = 11;
                    }
                    // This runs only when the stored type was -1, and the derived value is saved
                    // before applyLocale runs.
                    DelayUtils.putInt(application, "App_Language_type", newLanguageType);
                }
                CommonUtils.applyLocale(application);
                TaskControllerImpl.registerInstance();
                // An application already set in xUtils is kept, while debug is reset to false
                // on every run.
                x.Ext.init(application);
                x.Ext.setDebug(false);
                // Replaces the default verifier for every HttpsURLConnection in the process that
                // has no verifier of its own. The new instance captures the previous default when
                // it is constructed, before this call replaces it, and delegates to that one.
                HttpsURLConnection.setDefaultHostnameVerifier(new TrustAllHostnameVerifier());
                // Double-checked creation: the second null test inside the lock stops two threads
                // that both passed the first test from each creating an instance.
                if (AppHelper.instance == null) {
                    synchronized (AppHelper.class) {
                        if (AppHelper.instance == null) {
                            AppHelper.instance = new AppHelper();
                        }
                    }
                }
                Log.i("BlockCanary-no-op", "start");
                ReentrantLock lock = SharedLocks.lock;
                return;
            }
            default: {
                ArrayList activityStack = EBOApplication.activityStack;
                EBOApplication application = this.app;
                PushHelper.preInit(application, false);
                return;
            }
        }
    }
}
