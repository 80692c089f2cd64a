/*
 * Shows a back button and a confirm button; the confirm button opens DeviceChangeWifiacivity for a
 * result and passes along the uid held by the aw presenter. When that screen returns RESULT_OK,
 * this screen passes its extras up to its own caller and finishes too.
 */
package com.velrovo.ebocode.acty.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.aw;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.jx;

public class DeviceWifiNameAcivity extends BaseActivity implements b70 {

    public Button confirmButton;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // canClick runs before the id switch, so a filtered tap does nothing.
            if (!canClick(v))
                return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btnConfirm:
                    Intent intent = new Intent(DeviceWifiNameAcivity.this, DeviceChangeWifiacivity.class);
                    Bundle bundle = new Bundle();
                    // basePresenter is cast to aw to read d, so createPresenter must keep
                    // returning an aw. Request code 1 is not checked in onActivityResult.
                    bundle.putString("uid", ((aw) DeviceWifiNameAcivity.this.basePresenter).d);
                    intent.putExtras(bundle);
                    DeviceWifiNameAcivity.this.startActivityForResult(intent, 1);
                    break;
            }
        }
    };

    @Override
    public void setupTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.text_wifi));
    }

    @Override
    @Nullable
    public jx createPresenter() {
        return new aw();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_change_input_wifi;
    }

    @Override
    public void initViews() {
        this.confirmButton = ((Button) findViewById(R.id.btnConfirm));
        this.confirmButton.setOnClickListener(clickListener);

    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // DeviceChangeWifiacivity finishes with RESULT_OK after its own child succeeds. A success
        // there therefore closes both screens in turn and reaches this screen's caller with the
        // same extras.
        if (i2 == Activity.RESULT_OK) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            Intent intent2 = new Intent();
            if (extras != null) {
                intent2.putExtras(extras);
            }
            setResult( Activity.RESULT_OK , intent2);
            finish();
        }
    }
}
