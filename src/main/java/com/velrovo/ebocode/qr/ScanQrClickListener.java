/*
 * Click handler for ScanQrAct that acts on action: 0 opens an image picker through the activity's
 * settingsLauncher, and any other value finishes the activity. Both paths ignore clicks that
 * ClickThrottle reports as rapid.
 */
package com.velrovo.ebocode.qr;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class ScanQrClickListener implements View.OnClickListener {
  public final int action;
  public final ScanQrAct activity;



  public ScanQrClickListener(View view, ScanQrAct qrAct, int i) {
    action = i;
    activity = qrAct;
  }

  @Override
  public final void onClick(View view) {
      if(action != 0){
        if (!ClickThrottle.isRapidClick()) {
          activity.finish();
        }
      }else{
        if (!ClickThrottle.isRapidClick()) {
          ActivityResultLauncher<Intent> mResultLauncher = activity.settingsLauncher;
          if (mResultLauncher != null) {
            mResultLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"));
          }
        }
      }

    }

}
