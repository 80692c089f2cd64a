package com.velrovo.ebocode.qr;

import com.google.zxing.Result;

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
        ScanQrAct.applyForQr(activity, text);
      }
    }else{
      if (!activity.isFinishing()) {
        String text = result.getText();
        ScanQrAct.applyForQr(activity, text);
      }
    }
  }

}
