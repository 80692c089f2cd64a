/*
 * Shows a themed screen with a back button and a confirm button, and passes a successful result
 * from an activity it started on to its own caller. Both buttons share one ClickRouter, so what a
 * click does is decided there. The Add2WifiExtrasReader presenter is created through
 * createPresenter.
 */
package com.velrovo.ebocode.acty.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.click.ClickRouter;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.ebo.intl.R;

public class Add3HintScanctivity extends BaseActivity<Add2WifiExtrasReader> {
   /**
    * One router, built with code 1 and this activity, handles both the back button and btnConfirm.
    */
   public final ClickRouter clickListener = new ClickRouter(1, this);

   @Override
   public final void initViews() {
      this.actionBar.setVisibility(RelativeLayout.VISIBLE);
      this.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
      // Root and action bar get the same theme_blue so the bar blends into the page.
      this.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
      this.leftButton.setVisibility(ImageButton.VISIBLE);
      this.leftButton.setImageResource(R.drawable.btn_click_back);
      this.leftButton.setImageTintList(ResourcesCompat.getColorStateList(this.getResources(), R.color.theme_white_press_selector, this.getTheme()));
      this.leftButton.setBackgroundColor(Color.TRANSPARENT);
      this.leftButton.setOnClickListener(this.clickListener);

      this.titleText.setVisibility(TextView.VISIBLE);
      this.titleText.setText(this.getString(R.string.txt_connect));

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // Only a success is forwarded. Any other result leaves this screen open.
         if (resultCode == RESULT_OK) {
            // data may be null on a result; the caller then gets RESULT_OK with an empty intent
            // instead of a crash.
            Bundle extras = data != null ? data.getExtras() : null;
            Intent resultIntent = new Intent();
            if (extras != null) {
               resultIntent.putExtras(extras);
            }
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
         }

   }

   @Override
   public final void initData() {
      // btnConfirm must exist in activity_add3; otherwise findViewById returns null and
      // setOnClickListener throws.
      Button confirmButton = this.findViewById(R.id.btnConfirm);
      confirmButton.setOnClickListener(this.clickListener);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_add3;
   }

   @Override
   public final ContextRefHolder createPresenter() {
      return new Add2WifiExtrasReader();
   }
}
