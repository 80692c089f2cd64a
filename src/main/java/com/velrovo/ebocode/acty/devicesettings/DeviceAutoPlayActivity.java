/*
 * Builds the automatic-motion settings screen: a title bar with back and confirm buttons, hour and
 * minute wheels, seven weekday toggle buttons, and two text rows that open the mode and interval
 * pickers. initView passes both wheels and their adapters to the presenter returned by
 * createPresenter, so it depends on this.presenter already holding that object. Weekday choices
 * live only in each button's view tag and background. When a picker returns RESULT_OK, its extras
 * go straight back to this screen's caller and the screen closes, while j0 lets other code set the
 * time text from any thread.
 */
package com.velrovo.ebocode.acty.devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.custom.wheel.view.WheelView;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.o60;
import com.umeng.umzid.pro.ps;
import com.umeng.umzid.pro.qs;
import com.umeng.umzid.pro.rs;
import com.umeng.umzid.pro.wy;

import java.util.ArrayList;

/**
 * 设备自动运动设置
 */
public class DeviceAutoPlayActivity extends BaseActivity implements o60 {

    /**
     * Found in initView and also stored in the presenter as f and g, so this activity and the
     * presenter refer to the same two wheels.
     */
    public WheelView hourWheel, minuteWheel;
    /**
     * timeText only changes through j0; modeText and eventText are clickable rows that launch the
     * mode and interval pickers.
     */
    public TextView timeText, modeText, eventText;
    /**
     * Each button keeps its selected state as a Boolean in its view tag, where a null tag counts
     * as unselected; the blue or gray background mirrors that tag.
     */
    public Button sunButton, monButton, tuesButton, wedButton, thursButton, friButton, satButton;

    @Override
    public int getLayoutId() {
        // The layout must define every id looked up in initView, or findViewById returns null and
        // the later setOnClickListener calls on those views fail.
        return R.layout.activity_device_autoplay;
    }

    @Nullable
    @Override
    public jx createPresenter() {
        // initView casts this.presenter back to rs, so the type returned here and that cast must
        // change together.
        return new rs();
    }

    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_click_back));
        // Colour 0 is fully transparent, so only the back drawable shows.
        leftButton.setBackgroundColor(0);
        // Both title buttons share clickListener, which picks the action by view id.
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
        hourWheel = (WheelView) findViewById(R.id.wheelHout);
        minuteWheel = (WheelView) findViewById(R.id.wheelMin);
        timeText = (TextView) findViewById(R.id.textTime);
        modeText = (TextView) findViewById(R.id.textMode);
        eventText = (TextView) findViewById(R.id.textEvent);
        sunButton = (Button) findViewById(R.id.btnSun);
        monButton = (Button) findViewById(R.id.btnMon);
        tuesButton = (Button) findViewById(R.id.btnTues);
        wedButton = (Button) findViewById(R.id.btnWed);
        thursButton = (Button) findViewById(R.id.btnThurs);
        friButton = (Button) findViewById(R.id.btnFri);
        satButton = (Button) findViewById(R.id.btnSat);
        satButton.setOnClickListener(clickListener);
        friButton.setOnClickListener(clickListener);
        thursButton.setOnClickListener(clickListener);
        wedButton.setOnClickListener(clickListener);
        tuesButton.setOnClickListener(clickListener);
        monButton.setOnClickListener(clickListener);
        sunButton.setOnClickListener(clickListener);
        eventText.setOnClickListener(clickListener);
        modeText.setOnClickListener(clickListener);

        // The cast gives access to the presenter's fields; it throws ClassCastException if
        // createPresenter returns another type.
        rs presenter = (rs) this.presenter;
        // hour wheel aligned right (5), minute wheel aligned left (3)
        presenter.f = hourWheel;
        // presenter.c() supplies the Context used to resolve the white centre text colour.
        hourWheel.setTextColorCenter(ContextCompat.getColor(presenter.c(), R.color.white));
        presenter.f.setGravity(5);
        presenter.g = minuteWheel;
        minuteWheel.setTextColorCenter(ContextCompat.getColor(presenter.c(), R.color.white));
        presenter.g.setGravity(3);

        // Labels are zero-padded to two digits, so index 7 gives "07" and index 12 gives "12"; a
        // wheel index therefore equals the hour it shows, 0 through 23.
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        wy hourAdapter = new wy();
        // The adapter gets its list in field a before being attached to the wheel, and the
        // presenter also keeps it as d.
        presenter.d = hourAdapter;
        hourAdapter.a = hours;
        presenter.f.setAdapter(hourAdapter);
        // The selection listener is constructed with the presenter, not with this activity.
        presenter.f.setOnItemSelectedListener(new ps(presenter));

        // Same padding as the hours, over 60 entries: index 5 gives "05" and index 59 gives "59".
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        wy minuteAdapter = new wy();
        presenter.e = minuteAdapter;
        minuteAdapter.a = minutes;
        presenter.g.setAdapter(minuteAdapter);
        // Same wiring as the hour wheel, with the minute adapter kept as e and the listener built
        // as qs.
        presenter.g.setOnItemSelectedListener(new qs(presenter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both pickers, request codes 12 and 13, are handled the same way; any other
        // result code leaves this screen open.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            // The picker's extras are copied into a new Intent and returned unchanged as this
            // screen's result before it finishes.
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * As an instance field it is created during construction, so it already exists when
     * initTitleBar and initView register it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that isClickValid rejects are dropped before any toggle or navigation
            // happens.
            if(!isClickValid(v)){
                return;
            }
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btnSun:
                    // A null tag is first set to false, so the first tap turns the day on: null
                    // becomes false, the else branch sets true and the blue background, and a
                    // second tap sets false and the gray background.
                    if(sunButton.getTag()==null) sunButton.setTag(false);
                    if (((boolean) sunButton.getTag())) {
                        sunButton.setTag(false);
                        sunButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        sunButton.setTag(true);
                        sunButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                // Each remaining weekday case repeats the Sunday toggle on its own button; case
                // order does not matter because the switch matches by id.
                case R.id.btnMon:
                    if(monButton.getTag()==null) monButton.setTag(false);
                    if (((boolean) monButton.getTag())) {
                        monButton.setTag(false);
                        monButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        monButton.setTag(true);
                        monButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                case R.id.btnFri:
                    if(friButton.getTag()==null) friButton.setTag(false);
                    if (((boolean) friButton.getTag())) {
                        friButton.setTag(false);
                        friButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        friButton.setTag(true);
                        friButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                case R.id.btnSat:
                    if(satButton.getTag()==null) satButton.setTag(false);
                    if (((boolean) satButton.getTag())) {
                        satButton.setTag(false);
                        satButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        satButton.setTag(true);
                        satButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                case R.id.btnTues:
                    if(tuesButton.getTag()==null) tuesButton.setTag(false);
                    if (((boolean) tuesButton.getTag())) {
                        tuesButton.setTag(false);
                        tuesButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        tuesButton.setTag(true);
                        tuesButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                case R.id.btnWed:
                    if(wedButton.getTag()==null) wedButton.setTag(false);
                    if (((boolean) wedButton.getTag())) {
                        wedButton.setTag(false);
                        wedButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        wedButton.setTag(true);
                        wedButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                case R.id.btnThurs:
                    if(thursButton.getTag()==null) thursButton.setTag(false);
                    if (((boolean) thursButton.getTag())) {
                        thursButton.setTag(false);
                        thursButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_gray_back));
                    } else {
                        thursButton.setTag(true);
                        thursButton.setBackground(ContextCompat.getDrawable(DeviceAutoPlayActivity.this,R.drawable.yuan_blue));
                    }
                    break;
                case R.id.textMode:
                    // request code 12: mode selection
                    startActivityForResult(new Intent(DeviceAutoPlayActivity.this, ModeActivity.class), 12);
                    break;
                case R.id.textEvent:
                    // request code 13: interval selection
                    startActivityForResult(new Intent(DeviceAutoPlayActivity.this, SettingTimeActivity.class), 13);
                    break;
            }
        }
    };

    @Override
    public void j0(String text) {
        // The text is set inside runOnUiThread so j0 can be called from a background thread while
        // the view is only touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the update if j0 runs before initView has assigned timeText.
                if(timeText!= null){
                    timeText.setText(text);
                }
            }
        });
    }
}
