/* Stand-in for com.netease.nis.captcha.CaptchaListener of the NetEase Yidun captcha SDK (not served on Maven Central): the outcome callbacks the app implements. */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
