/*
 * Shows a single wheel of mode names read from the string array R.array.mode, and wires the wheel,
 * its adapter and a selection listener into the presenter from createPresenter. The back button
 * finishes without setting a result, which the caller receives as RESULT_CANCELED, so
 * DeviceAutoPlayActivity stays open.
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
import com.umeng.umzid.pro.ss;
import com.umeng.umzid.pro.ts;
import com.umeng.umzid.pro.wy;

import java.util.ArrayList;

/**
 * 模式设置
 */
public class ModeActivity extends BaseActivity implements b70 {

    /**
     * Also stored in the presenter as d during initView.
     */
    public WheelView modeWheel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mode;
    }

    @Nullable
    @Override
    public jx createPresenter() {
        // initView casts this.presenter to ts, so this return type and that cast must match.
        return new ts();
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
        ts presenter = (ts) this.presenter;
        presenter.d = view;
        view.setTextColorCenter(ContextCompat.getColor(presenter.c(), R.color.white));
        ArrayList<String> modes = new ArrayList<>();
        // Wheel indexes follow the array's order, so reordering the resource changes which mode
        // each index means.
        String[] modeNames = presenter.c().getResources().getStringArray(R.array.mode);
        for (int i = 0; i < modeNames.length; i++) {
            modes.add(modeNames[i]);
        }
        // The adapter receives its list in field a before the wheel uses it and is kept in the
        // presenter as e; selections go to a listener built with the presenter.
        wy modeAdapter = new wy();
        presenter.e = modeAdapter;
        modeAdapter.a = modes;
        presenter.d.setAdapter(modeAdapter);
        presenter.d.setOnItemSelectedListener(new ss(presenter));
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
