/*
 * Shows a themed screen with a confirm button. It posts a false toggle through MainEvents when its
 * data is set up, and it reports RESULT_OK when closed with back. The back arrow and btnConfirm
 * share one AppClickListener built with code 1, and SuccessPresenter(0) is the presenter.
 */
package com.velrovo.ebocode.acty.add;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.acty.main.MainEvents;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.ebo.intl.R;
import ui.listener.AppClickListener;

public class Add6SuccessActivity extends BaseActivity<SuccessPresenter> {
   public static final int INITIAL_CODE;
   public final AppClickListener clickListener = new AppClickListener(1, this);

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
      this.leftButton.setOnClickListener(this.clickListener);

      this.titleText.setVisibility(TextView.VISIBLE);
      this.titleText.setText(this.getString(R.string.txt_connect));

   }

   @Override
   public final void onBackPressed() {
      // The caller gets RESULT_OK even on back, and the launching intent itself is returned as
      // result data, so any extras this screen was started with flow back unchanged.
      this.setResult(RESULT_OK, this.getIntent());
      this.finish();
   }

   @Override
   public final void initData() {
      Button setUpButton = this.findViewById(R.id.btnConfirm);
      setUpButton.setOnClickListener(this.clickListener);
      // Posted each time initData runs, after the confirm button is wired.
      MainEvents.postToggle(false);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_add6;
   }

   @Override
   public final ContextRefHolder createPresenter() {
      return new SuccessPresenter(0);
   }
}
