/*
 * Shows notification settings with a back button and a title-bar switch, each handled by a
 * listener field that initTitleBar wires up. The back button finishes the screen. Each switch
 * change is only written to the log. The presenter comes from createPresenter as a bx.
 */
package com.velrovo.ebocode.acty.settings;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.custom.view.SwitchButton;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.bx;
import com.umeng.umzid.pro.jx;

public class NotificationActivity extends BaseActivity implements b70 {
    /**
     * Only btn_left is handled, and any other id passes through the switch with no effect.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isValidClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
            }
        }
    };

    // Logs state changes of the title bar switch.
    public SwitchButton.OnCheckedChangeListener switchListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton switchButton, boolean flag) {
            // The log records isPressed along with the new state, which shows whether the switch
            // was in the pressed state when the change fired.
            LogUtils.I(tag,
                    "onCheckedChanged-- isPressed:" + switchButton.isPressed() + "  ,isChecked:" + flag);
        }
    };

    @Override
    public void initTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.text_notifications));
        // The switch is made visible and given its listener here in the title bar setup, not in
        // initView.
        titleSwitch.setVisibility(View.VISIBLE);
        titleSwitch.setOnCheckedChangeListener(switchListener);
    }

    @Override
    public @Nullable
    jx createPresenter() {
        return new bx();
    }

    @Override
    public void initView() {
        ImageView messageImageView = findViewById(R.id.imageMessage);
        TextView textView = findViewById(R.id.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }
}
