/*
 * Screen shown while a cat collar is being added. initViews restyles the base action bar in blue,
 * and initData keeps the display on and binds the connecting image, fail text, retry button and
 * connecting text. Every clickable view shares one ClickRouter. The presenter callbacks in this
 * package open the pet-card picker or the success screen from this activity with request code 23.
 * A RESULT_OK from either makes this screen return RESULT_OK and close, so the add-collar screens
 * close as a chain.
 */
package com.velrovo.ebocode.acty.collar;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.click.ClickRouter;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.ebo.intl.R;
import contract.ConnectCatCollarView;

public class ConnectCatCollarActivity extends BaseActivity<ConnectCatCollarPresenter> implements ConnectCatCollarView {
    public TextView connectingTextView;
    public TextView failTextView;
    public Button retryButton;

    /**
     * One router instance is set on the back button, the connecting image and the retry button, so
     * every tap on this screen reaches the same dispatcher.
     */
    public final ClickRouter clickListener = new ClickRouter(12, this);

    @Override
    public final void initViews() {
        actionBar.setVisibility(View.VISIBLE);

        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_adding_colloar));
        rightButton.setVisibility(View.GONE);

        // These calls run after the bg_main_view colour above, so the bar and root end up
        // theme_blue and the back icon takes the white press selector tint.
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_connect_cat_collar;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new ConnectCatCollarPresenter();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 is the one both presenter callbacks use when they launch
        // SelectPetCardActivity or ConnectCatCollarSuccessActivity from this screen.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImageView mConnectingIv = findViewById(R.id.img_connecting);
        mConnectingIv.setOnClickListener(clickListener);
        failTextView = findViewById(R.id.tv_connect_fail);
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(clickListener);
        connectingTextView = findViewById(R.id.connecting_tv);
    }

}
