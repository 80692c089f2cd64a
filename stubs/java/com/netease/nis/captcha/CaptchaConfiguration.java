/* Stand-in for com.netease.nis.captcha.CaptchaConfiguration of the NetEase Yidun captcha SDK (not served on Maven Central): the captcha id and the listener a Captcha reports to. */
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public final Context context;
    public final String captchaId;
    public final CaptchaListener listener;

    private CaptchaConfiguration(Context context, String captchaId, CaptchaListener listener) {
        this.context = context;
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(context, captchaId, listener);
        }
    }
}
