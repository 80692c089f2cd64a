/*
 * Shows one wheel of twelve interval labels built in code, and wires it with its adapter and a
 * selection listener into the presenter from createPresenter, in the same pattern as the mode
 * picker. Backing out finishes without a result, so a caller like DeviceAutoPlayActivity, which
 * acts only on RESULT_OK, keeps its screen open.
 */
package com.velrovo.ebocode.acty.devicesettings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.custom.wheel.view.WheelView;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.us;
import com.umeng.umzid.pro.vs;
import com.umeng.umzid.pro.wy;

import java.util.ArrayList;

/**
 * 设置间隔时间
 */
public class SettingTimeActivity extends BaseActivity implements b70 {
    /**
     * Holds the interval wheel, found under the id wheelMode in this screen's own layout, and also
     * stored in the presenter as d.
     */
    public WheelView modeWheel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_time;
    }

    @Nullable
    @Override
    public jx createPresenter() {
        // initView casts this.presenter to vs, so this return type and that cast must stay in
        // step.
        return new vs();
    }

    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(0);
        leftButton.setOnClickListener(this.clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.device_info_auout_play));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.mipmap.icon_gou);
        rightButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.invite_text_bt_selector));
        rightButton.setOnClickListener(this.clickListener);
    }
    @Override
    public void initView() {
        WheelView view = (WheelView) findViewById(R.id.wheelMode);
        modeWheel = view;
        vs presenter = (vs) this.presenter;
        presenter.d = view;
        view.setTextColorCenter(ContextCompat.getColor(presenter.c(), R.color.white));
        // intervals: 1, 3, then 5 to 50 minutes in steps of 5
        ArrayList<String> intervals = new ArrayList<>();
        // Indexes 0 and 1 are special-cased; from index 2 the value is (i - 1) * 5, so index 2
        // gives 5, index 3 gives 10 and index 11 gives 50.
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                intervals.add("1 mins");
            } else if (i == 1) {
                intervals.add("3 mins");
            } else {
                intervals.add((i - 1) * 5 + " mins");
            }
        }
        // As in the mode picker, the list goes into field a, the adapter is kept as e and the
        // listener is built with the presenter.
        wy intervalAdapter = new wy();
        presenter.e = intervalAdapter;
        intervalAdapter.a = intervals;
        presenter.d.setAdapter(intervalAdapter);
        presenter.d.setOnItemSelectedListener(new us(presenter));
    }
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isClickValid(v)) {
                return;
            }
            // Only btn_left is matched; it closes the screen without calling setResult.
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
            }
        }
    };
}
