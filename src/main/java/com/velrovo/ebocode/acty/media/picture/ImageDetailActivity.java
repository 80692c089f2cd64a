/*
 * Screen that shows one media item in either an image view or a video view inside a video layout,
 * with delete and save buttons and left and right buttons in the action bar. All four buttons
 * share one ClickHandler, which is given this activity, so the click behaviour lives there rather
 * than here. This class binds the views, styles the bar, and makes the back key stop any showing
 * video before it closes the screen.
 */
package com.velrovo.ebocode.acty.media.picture;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import click.ClickHandler;
import com.velrovo.ebocode.acty.add.MediaInitTask;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.ebo.intl.R;

import page.PageView;

/**
 * 详情页面
 */
public class ImageDetailActivity extends BaseActivity<MediaInitTask> implements PageView {

    public ImageView imageView;
    public VideoView videoView;

    public LinearLayout videoLayout;
    public MediaController mediaController;

    public String shareUrl;
    public String savePath;
    public String imagePath;
    public String videoPath;
    public String mediaName;
    public String thumbnailPath;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public final void initData() {
        // Views are looked up here, so fields such as imageView and videoView stay null until
        // initData has run.
        imageView = (ImageView) findViewById(R.id.img_show);
        videoLayout = (LinearLayout) findViewById(R.id.video_ll);
        videoView = (VideoView) findViewById(R.id.video_show);

        Button deleteButton = (Button)findViewById(R.id.image_delete);
        deleteButton.setOnClickListener(clickListener);
        Button saveButton = (Button)findViewById(R.id.image_save);
        saveButton.setOnClickListener(clickListener);

    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new MediaInitTask(1);
    }

    @Override
    public final void initViews() {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.txt_media_files));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.item_media_info);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setOnClickListener(clickListener);

        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // This later call decides the bar color, so theme_blue shows rather than the bg_main_view
        // color set above.
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));

        // Tints both icons from a color state list so they change color while pressed.
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
        rightButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }


    /**
     * Created during field initialization, before initData and initViews attach it, so the
     * listener is never null when those methods run.
     */
    public final ClickHandler clickListener = new ClickHandler(16, this);

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: if the media controller is showing, it is hidden and the video stopped first.
        // The activity then finishes either way, and returning true keeps the default back
        // handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i(tag, "onKeyDown: 返回建被点击了");
            if (mediaController != null && mediaController.isShowing()) {
                mediaController.hide();
                videoView.stopPlayback();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
