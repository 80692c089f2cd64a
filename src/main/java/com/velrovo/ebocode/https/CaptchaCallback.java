/*
 * Turns captcha events into one three-argument callback: a success flag, a status code, and either
 * a message or the validate token. A non-empty token gives code 0, validation, close and error
 * outcomes give -1 to -4, and onReady only logs.
 */
package com.velrovo.ebocode.https;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import functions.TernaryInvoker;
import app.util2.Logger2;

public final class CaptchaCallback implements CaptchaListener {
   public final TernaryInvoker callback;

   public CaptchaCallback(TernaryInvoker callback) {
      this.callback = callback;
   }

   @Override
   public final void onClose(Captcha.CloseType closeType) {
      Logger2.logArgs("onClose", closeType);
      // Dispatches on the enum ordinal, so the result follows the declaration order of CloseType
      // constants: ordinal 2 reports nothing, 3 gives -2, 1 gives -3 and any other ordinal -4.
      switch(closeType.ordinal()) {
      case 2:
         return;
      case 3:
         this.callback.invoke(Boolean.FALSE, -2, "validate TIP_CLOSE");
         break;
      case 1:
         this.callback.invoke(Boolean.FALSE, -3, "validate USER_CLOSE");
         break;
      default:
         this.callback.invoke(Boolean.FALSE, -4, "validate onError");
      }

   }

   @Override
   public final void onError(int code, String msg) {
      Logger2.logArgs("onError", code, msg);
      this.callback.invoke(Boolean.FALSE, -4, "validate onError");
   }

   @Override
   public final void onReady() {
      Logger2.logArgs("onReady");
   }

   @Override
   public final void onValidate(String result, String validate, String msg) {
      Logger2.logArgs("onValidate", result, validate, msg);
      int empty;
      // An empty validate token counts as failure (-1, "validate fail"); a non-empty one is passed
      // on as the message with code 0.
      if (validate.length() != 0) {
         empty = 0;
      } else {
         empty = 1;
      }

      TernaryInvoker callback = this.callback;
      if (empty != 0) {
         callback.invoke(Boolean.FALSE, -1, "validate fail");
      } else {
         callback.invoke(Boolean.TRUE, 0, validate);
      }

   }
}
