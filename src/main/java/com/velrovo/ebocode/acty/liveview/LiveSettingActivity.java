/*
 * Edits live-view settings with three seek bars and a save button in the toolbar. When the user
 * drags the speed bar, setSpeed is called on the presenter; dragging the transmission bar stores
 * its value in the presenter's transmission field; the shooting bar is only logged. Save calls the
 * presenter's save and then finishes, while back just finishes. The presenter pushes current
 * values back through setSpeedProgress and setTransmissionProgress, which post onto the UI thread.
 */
package com.velrovo.ebocode.acty.liveview;

import lib.client.mvp.presenter.live.LiveSettingPresenter;
import lib.client.mvp.base.BasePresenter;
import lib.client.mvp.view.LiveSettingView;

import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

public class LiveSettingActivity extends BaseActivity implements LiveSettingView {
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic changes, including those made by setSpeedProgress and
            // setTransmissionProgress, arrive with fromUser false and are ignored, so values
            // pushed by the presenter are not echoed back to it.
            if(!fromUser){
                return;
            }
            switch (seekBar.getId()){
                case R.id.seekBarShooting:
                    LogUtils.I(tag,"seekBarShooting  progress:"+progress);
                    break;
                case R.id.seekBarSpeed:
                    // Progress here is 0 to 4, because initView sets the speed bar's max to 4.
                    LogUtils.I(tag,"seekBarSpeed  progress:"+progress);
                    ((LiveSettingPresenter) presenter).setSpeed(progress);
                    break;
                case R.id.seekBarTransmission:
                    // The value is only stored on the presenter here, not sent. With a max of 1 it
                    // is either 0 or 1.
                    LogUtils.I(tag,"seekBarTransmission  progress:"+progress);
                    ((LiveSettingPresenter) presenter).transmission = progress ;
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(!checkClick(v)){
                return;
            }

            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                // The back button calls finish without save, so only this button reaches the
                // presenter's save.
                case R.id.tv_right:
                    ((LiveSettingPresenter)presenter).save();
                    finish();
                    break;

            }

        }};

    public SeekBar speedSeekBar, transmissionSeekBar,shootingSeekBar;

    @Override
    public int getLayoutId() {
        // FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_NO_LIMITS let the window content extend into the
        // screen area normally taken by system decorations.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        return R.layout.activity_live_setting;
    }

    @Override
    public void setupToolbar() {
        toolbarLayout.setVisibility(View.VISIBLE);
        toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));

        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.color.transparent);
        backButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_click_back3));
        backButton.setOnClickListener(clickListener);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(getString(R.string.saved));
        saveButton.setBackgroundResource(R.drawable.btn_bg_color_og);
        saveButton.setOnClickListener(clickListener);

    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new LiveSettingPresenter();
    }

    @Override
    public void initView() {
        // Adding FLAG_FULLSCREEN to the current attributes and writing them back hides the status
        // bar while keeping the window's other flags.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags|= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);

        speedSeekBar = (SeekBar)findViewById(R.id.seekBarSpeed);
        transmissionSeekBar = (SeekBar)findViewById(R.id.seekBarTransmission);
        shootingSeekBar=(SeekBar)findViewById(R.id.seekBarShooting);
        // These maximums fix the ranges the listener reports: speed 0 to 4, transmission 0 to 1,
        // shooting 0 to 2.
        speedSeekBar.setMax(4);
        transmissionSeekBar.setMax(1);
        shootingSeekBar.setMax(2);
        speedSeekBar.setOnSeekBarChangeListener(seekBarListener);
        transmissionSeekBar.setOnSeekBarChangeListener(seekBarListener);
        shootingSeekBar.setOnSeekBarChangeListener(seekBarListener);

    }

    @Override
    public void setSpeedProgress(final int progress) {
        // Posting to the UI thread lets the presenter call this from any thread. The null check
        // covers a call made before initView has found the bar.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(speedSeekBar!=null){
                    speedSeekBar.setProgress(progress);

                }

            }
        });
    }

    @Override
    public void setTransmissionProgress(final int progress) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(transmissionSeekBar!=null){
                    transmissionSeekBar.setProgress(progress);

                }
            }
        });

    }
}
