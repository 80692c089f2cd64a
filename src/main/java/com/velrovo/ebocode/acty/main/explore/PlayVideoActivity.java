/*
 * Shows a screen holding an ExoPlayer PlayerView beneath a title bar with a back button. initView
 * finds the PlayerView and hands it to the presenter built by createPresenter, so the presenter
 * holds the view after layout inflation. initTitleBar styles the bar and sets the back listener.
 */
package com.velrovo.ebocode.acty.main.explore;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.bt;
import com.umeng.umzid.pro.jx;

public class PlayVideoActivity extends BaseActivity implements b70 {
    public PlayerView playerView;



    @Override
    public int getLayoutId() {
        return R.layout.activity_paly_video;
    }

    @Override
    public void initView() {
        playerView = (PlayerView) findViewById(R.id.playerView);
        ((bt)presenter).d = playerView;
    }

    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));

        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        // backClickListener is a field initialised at construction, so it is non-null here.
        leftButton.setOnClickListener(backClickListener);
        titleText.setVisibility(View.VISIBLE);
        // The app_name string is read from com.umeng.umzid.R, not from the imported R class.
        titleText.setText(getString(com.umeng.umzid.R.string.app_name));
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new bt();
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks for which canClick returns false are dropped before the id is checked.
            if (!canClick(v)) return;
            // Only a view whose id is btn_left finishes the activity; any other id reaches default
            // and does nothing.
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
