/*
 * Confirmation screen shown after a collar is bound; the binding callback starts it with request
 * code 23. It reuses the base action bar with a back button and title, and sends the back button
 * and the confirm button through one ClickRouter. It reports RESULT_OK to its caller when the back
 * key is pressed. It does the same when a screen it started with code 23 returns RESULT_OK, so the
 * connecting screen closes along with it.
 */
package com.velrovo.ebocode.acty.collar;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.ui.click.ClickRouter;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.ebo.intl.R;
import presenter.FeedbackPresenter;

public class ConnectCatCollarSuccessActivity extends BaseActivity<FeedbackPresenter> {
    public final ClickRouter clickListener = new ClickRouter(13, this);

    @Override
    public final void initViews() {
        actionBar.setVisibility(View.VISIBLE);

        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_add_collar));
        rightButton.setVisibility(View.GONE);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_connect_cat_collar_success;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new FeedbackPresenter(2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key counts as completion, not cancel: RESULT_OK is set before finish, so
        // ConnectCatCollarActivity finishes as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initData() {
        Button mBtnConfirm = findViewById(R.id.btnConfirm);
        mBtnConfirm.setOnClickListener(clickListener);
    }
}
