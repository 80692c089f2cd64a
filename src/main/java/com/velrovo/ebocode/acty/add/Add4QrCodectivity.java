/*
 * Shows a QR image on a full-brightness, always-on screen while a device connects, and passes a
 * successful result from an activity it started on to its own caller before closing. initData
 * builds one SingleOkCancelDialog, and showStatusDialog reuses it. showStatusDialog stays silent
 * once back has been pressed, because onKeyDown sets finishRequested before finishing. The back
 * button and the help text share one ClickRouter, and DeviceConnector is the presenter.
 */
package com.velrovo.ebocode.acty.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.click.ClickRouter;
import app.util2.Logger2;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;
import com.zenlero.ebo.intl.R;
import qrcode.QrCodeView;

public class Add4QrCodectivity extends BaseActivity<DeviceConnector> implements QrCodeView {
   public static final int INITIAL_CODE;
   public ImageView qrImageView;
   public TextView connectingText;
   public SingleOkCancelDialog loadingDialog;
   /**
    * Set to true only by the back key in onKeyDown; nothing shown here resets it, so after back no
    * status dialog appears.
    */
   public boolean finishRequested = false;
   /**
    * Built with code 2 and shared by the action-bar back button and the helpText view.
    */
   public final ClickRouter helpClickListener = new ClickRouter(2, this);

   static {
      INITIAL_CODE = 0;
   }

   @Override
   public final void initViews() {
      this.actionBar.setVisibility(RelativeLayout.VISIBLE);
      this.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
      this.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
      this.leftButton.setVisibility(ImageButton.VISIBLE);
      this.leftButton.setImageResource(R.drawable.btn_click_back);
      this.leftButton.setImageTintList(ResourcesCompat.getColorStateList(this.getResources(), R.color.theme_white_press_selector, this.getTheme()));
      this.leftButton.setBackgroundColor(Color.TRANSPARENT);
      this.leftButton.setOnClickListener(this.helpClickListener);

      this.titleText.setVisibility(TextView.VISIBLE);
      this.titleText.setText(this.getString(R.string.txt_connect));

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Object[] logArgs = {"onActivityResult()--- requestCode:" + requestCode + "  ,resultCode:" + resultCode};
      // Logged at level 4 under the base class's tag for every result, successful or not.
      Logger2.log(4, this.tag, logArgs);
      // The success and its extras are passed up to this screen's caller, and then this screen closes.
      if (resultCode == RESULT_OK) {
            Bundle extras = data != null ? data.getExtras() : null;
            Intent intent = new Intent();
            if (extras != null) {
               intent.putExtras(extras);
            }
            this.setResult(RESULT_OK, intent);
            this.finish();
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The null check covers destruction before initData has created the dialog; dismissing keeps
      // the dialog from staying attached to a destroyed window.
      if (this.loadingDialog != null) {
         this.loadingDialog.dismiss();
      }

   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // The flag is set before finish so that a status dialog requested afterwards is not shown.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         this.finishRequested = true;
         this.finish();
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   public final void initData() {
      // Together with brightness 1.0, the
      // screen stays lit at full brightness while the QR image is shown.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      // 1.0F is the highest per-window brightness override, and it only takes effect because the
      // changed attributes are passed back through setAttributes.
      attributes.screenBrightness = 1.0F;
      window.setAttributes(attributes);
      this.connectingText = (TextView)this.findViewById(R.id.textConnecting);
      this.qrImageView = (ImageView)this.findViewById(R.id.imageQrcode);
      TextView helpText = (TextView)this.findViewById(R.id.helpText);
      helpText.setOnClickListener(this.helpClickListener);
      // Created once here and then reused; showStatusDialog assumes it is non-null, so it must not
      // be called before initData.
      this.loadingDialog = new SingleOkCancelDialog(this, true);
   }

   /**
    * Parameters map by position, not by name: the first becomes the dialog title, the second its
    * message, the third the cancel button text and the fourth the single button text. A call made
    * while the dialog is already showing is dropped, not used to update it.
    */
   public final void showStatusDialog(String message1, String title, String message2, String confirmText) {
      if (!this.loadingDialog.isShowing()) {
         if (!this.finishRequested) {
            this.loadingDialog.setTitle(message1);
            this.loadingDialog.setMessage(title);
            // Either button may be absent, so each text is set only when that button exists.
            if (this.loadingDialog.cancelButton != null) {
               this.loadingDialog.cancelButton.setText(message2);
            }

            if (this.loadingDialog.singleButton != null) {
               this.loadingDialog.singleButton.setText(confirmText);
            }

            // A fresh DialogActionHandler with code 0 is attached on every show.
            this.loadingDialog.setBtnOnListener(new DialogActionHandler(0,this));
            this.loadingDialog.show();
         }
      }
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_add4;
   }

   @Override
   public final ContextRefHolder createPresenter() {
      return new DeviceConnector();
   }
}
