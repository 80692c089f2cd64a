/*
 * Device information screen built on BaseActivity: it supplies the layout and a
 * DeviceInfoPresenter, shows a title bar with a back button, and wires three buttons that each
 * open a device screen. Every launch passes the presenter's uid under the "uid" extra and starts
 * that screen for a result. All four buttons share one click listener.
 */
package com.velrovo.ebocode.acty.main.devicelist;

import app.ebo.code.base.BasePresenter;
import app.ebo.code.ui.device.presenter.DeviceInfoPresenter;
import app.ebo.code.view.DeviceInfoView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.devicesettings.DeviceAutoPlayActivity;
import com.velrovo.ebocode.acty.other.AboutDevicectivity;
import com.velrovo.ebocode.acty.other.DeviceChangeWifiacivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

public class DeviceInfoLitivity extends BaseActivity implements DeviceInfoView {

    public Button wifiButton;
    public Button autoPlayButton;
    public Button aboutButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deviceinfo;
    }



    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new DeviceInfoPresenter();
    }

    @Override
    public void initTitleBar() {
        // The title bar uses the main background colour, and the left button acts as back, sharing
        // clickListener with the body buttons.
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.drawable.btn_click_back);
        leftButton.setOnClickListener(clickListener);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        wifiButton = findViewById(R.id.btnChangeWifi);
        autoPlayButton = findViewById(R.id.btnAutoPlay);
        aboutButton = findViewById(R.id.btnAboutMe);
        // These three buttons and the back button all go through the same isClickValid check
        // before acting.
        wifiButton.setOnClickListener(clickListener);
        autoPlayButton.setOnClickListener(clickListener);
        aboutButton.setOnClickListener(clickListener);
    }

    /**
     * Clicks rejected by isClickValid are dropped before the id switch. The btn_left case finishes
     * the screen; the other cases cast presenter to DeviceInfoPresenter to read uid, so presenter
     * must be the one returned by createPresenter.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!isClickValid(v)){
                return;
            }
            switch (v.getId()) {

                case R.id.btn_left:{
                    LogUtils.D(TAG, "onClick   btn_left");
                    finish();
                }break;
                case R.id.btnAboutMe:{
                    LogUtils.D(TAG, "onClick   btnAboutMe");
                    Intent intent = new Intent(DeviceInfoLitivity.this, AboutDevicectivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", ((DeviceInfoPresenter)presenter).uid);
                    intent.putExtras(bundle);
                    // About and auto-play both use request code 5; the wifi change screen uses 6.
                    startActivityForResult(intent, 5);
                }break;
                case R.id.btnAutoPlay:{
                    LogUtils.D(TAG, "onClick   btnAutoPlay");
                    Intent intent = new Intent(DeviceInfoLitivity.this, DeviceAutoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", ((DeviceInfoPresenter)presenter).uid);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5);
                }break;
                case R.id.btnChangeWifi:{
                    LogUtils.D(TAG, "onClick   btnChangeWifi");


                    Intent intent = new Intent(DeviceInfoLitivity.this, DeviceChangeWifiacivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", ((DeviceInfoPresenter)presenter).uid);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 6);


                }break;
                default:
                    break;
            }
        }
    };
}
