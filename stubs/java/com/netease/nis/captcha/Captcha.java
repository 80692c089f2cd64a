/*
 * Stand-in for com.netease.nis.captcha.Captcha of the NetEase Yidun captcha SDK (not served on
 * Maven Central). Plain stand-in: validate() shows no captcha page and reports success through the
 * CaptchaListener of the configuration (onReady, then onValidate with a non-empty validate string
 * made here; it is no key and nothing checks it but the app's own server stand-in, if it wants).
 * Captcha.a / Captcha.c are the short names the project's decompiled cancel code uses for
 * "closed from the tip dialog" and "the captcha dialog".
 */
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {
    /** Why the captcha closed; CaptchaCallback maps these by ordinal (1 user, 2 after success, 3 tip). */
    public enum CloseType {
        ERROR_CLOSE,
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static Captcha instance;

    private CaptchaConfiguration configuration;
    private boolean closedFromTip;
    private CaptchaDialog dialog;

    public static synchronized Captcha getInstance() {
        if (instance == null) instance = new Captcha();
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Runs the captcha: reports onReady and a successful onValidate on the main thread. */
    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        closedFromTip = false;
        new Handler(Looper.getMainLooper()).post(new ReportSuccess(config.listener));
    }

    /** Marks the captcha as closed from its tip dialog. */
    public static void a(Captcha captcha, boolean closedFromTip) {
        captcha.closedFromTip = closedFromTip;
    }

    /** The captcha dialog on screen, or null (the stand-in never shows one). */
    public static CaptchaDialog c(Captcha captcha) {
        return captcha.dialog;
    }

    private static final class ReportSuccess implements Runnable {
        private final CaptchaListener listener;

        ReportSuccess(CaptchaListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onReady();
            listener.onValidate("true", "stand-in-validate-" + UUID.randomUUID(), "");
        }
    }
}
