package com.velrovo.ebocode.qr;

import com.google.zxing.Result;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;

public final class DecodeResultCallback {

  /**
   *
   * 0 : 解析失败时不提示
   * 其他 : 解析失败时提示二维码无效
   * */
  public final int mode;
  public final ScanQrAct activity;

  public DecodeResultCallback(ScanQrAct act, int i) {
    mode = i;
    activity = act;
  }


  /**
   * Both modes do the same on success: if the activity is not finishing, the text goes to
   * applyForQr. The mode only matters on failure, in decodeFrame.
   */
  public final void onResult(Result result) {
    if(this.mode != 0){
      if (!activity.isFinishing()) {
        String text = result.getText();
        activity.applyForQr(text);
      }
    }else{
      if (!activity.isFinishing()) {
        String text = result.getText();
        activity.applyForQr(text);
      }
    }
  }

  /** A failed decode: mode 0 says nothing, any other mode tells the user the code is invalid. */
  public final void onFail() {
    if (this.mode != 0) {
      ToastUtils.showToast(R.string.txt_qr_code_invalid);
    }
  }

}
