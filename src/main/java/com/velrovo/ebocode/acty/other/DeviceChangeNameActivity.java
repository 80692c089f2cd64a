/*
 * Shows a name-editing screen with a back button in a black title bar. When an activity started
 * for a result from here returns RESULT_OK, this screen passes that success back to its own
 * caller.
 */
package com.velrovo.ebocode.acty.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.wv;

public class DeviceChangeNameActivity extends BaseActivity implements b70 {
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back button is handled, and canClick filters each tap first.
            if (!canClick(v))
                return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void setupTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.edit_name));
    }

    @Override
    @Nullable
    public jx createPresenter() {
        return new wv();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_change_name;
    }

    @Override
    public void initViews() {

        EditText editName = (EditText) findViewById(R.id.texName);

    }
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // On RESULT_OK, whatever the request code, the returned extras are copied into a new
        // Intent, which stays empty when none came back. This screen then finishes with RESULT_OK,
        // so success moves up the chain of screens.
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
