/*
 * Shows one step of adding a device: the confirm button opens Add2SetWifictivity for a result, and
 * the toolbar back button closes the screen. When that child returns RESULT_OK, its extras are
 * copied into a new intent, set as this screen's own result, and the screen finishes, so the data
 * travels on to whoever started this one. Both buttons share one click listener, which first
 * passes the view through checkClick.
 */
package com.velrovo.ebocode.acty.add;

import lib.client.mvp.presenter.add.AddDevicePresenter;
import lib.client.mvp.base.BasePresenter;
import lib.client.mvp.view.BaseView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

public class Add1ctivity extends BaseActivity implements BaseView {

    public Button confirmButton;

    public View.OnClickListener clickListener=new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // A false from checkClick drops the click before any view id is examined.
            if (!checkClick(v)) {
                return;
            }

            int i = v.getId();
            if (i == R.id.btn_confirm) {
                // Request code 1 is passed, but onActivityResult never reads it; only the result
                // code decides what happens.
                startActivityForResult(new Intent(Add1ctivity.this, Add2SetWifictivity.class),1);

            } else if (i == R.id.btn_left) {
                finish();
            }

        }};

    @Override
    public void setupToolbar() {
        toolbarLayout.setVisibility(View.VISIBLE);
        toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_click_back2));
        backButton.setBackgroundResource(R.color.transparent);
        backButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.add_divices));

    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new AddDevicePresenter();
    }

    @Override
    public void initView() {
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(clickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel from the child, leaves this screen open.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            // A fresh intent carries the child's extras, so the caller receives the same keys the
            // child returned.
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add1;
    }

}
