/*
 * Shows one video full-screen before it is selected. It reads the source path, the list index and
 * the checked state from the intent, then binds the views and registers a surface callback on the
 * SurfaceView's holder. It also wires up the surface and close clicks, the selection checkbox and
 * the progress seek bar. The presenter holds the player, which onDestroy stops and releases after
 * removing the callback.
 */
package com.zenlero.enabotandroidvideoeditor.activity;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.device.live.ControlSeekBarListener;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.base.BaseActivity;

import app.editor.ui.PreviewClickListener;
import app.editor.ui.PreviewPlayerHandler;
import app.editor.ui.PreviewSurfaceCallback;
import app.editor.ui.SelectionCheckListener;

import contract.PreviewView;

public class EditPreviewActivity extends BaseActivity<PreviewPlayerHandler> implements PreviewView {

    public SurfaceView previewSurface;
    public ImageView playButton;
    public ImageView closeButton;
    public CheckBox selectCheckBox;
    public TextView indexText;

    public SeekBar progressSeekBar;
    public TextView totalProgressText;


    public TextView currentProgressText;
    public String sourcePath;
    public boolean autoPlay = true;
    /**
     * The same instance is added in initData and removed in onDestroy, so it is kept in a final
     * field.
     */
    public final PreviewSurfaceCallback mediaPlayer = new PreviewSurfaceCallback(this);
    

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_preview;
    }

    @Override
    public final PreviewPlayerHandler createPresenter() {
        return new PreviewPlayerHandler();
    }

    @Override
    public final void initView() {
        this.actionBarLayout.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        Intent mainIntent = getIntent();
        this.sourcePath = mainIntent.getStringExtra("VIDEO_SOURCE_PATH");

        // Missing extras fall back to index 0 and unchecked.
        int modelIndex = mainIntent.getIntExtra("VIDEO_MODEL_INDEX", 0 );
        boolean isModelChecked = mainIntent.getBooleanExtra("VIDEO_MODEL_IS_CHECKED",false);

        this.previewSurface = (SurfaceView) findViewById(R.id.edit_preview_surfaceview);
        this.playButton = (ImageView) findViewById(R.id.edit_preview_play);
        this.closeButton = (ImageView) findViewById(R.id.edit_preview_close);

        this.selectCheckBox = (CheckBox) findViewById(R.id.edit_preview_checkbox);
        this.indexText = (TextView) findViewById(R.id.edit_preview_index);
        this.currentProgressText = (TextView) findViewById(R.id.edit_preview_current_progress);
        this.progressSeekBar = (SeekBar) findViewById(R.id.edit_preview_seekbar);

        this.totalProgressText = (TextView) findViewById(R.id.edit_preview_total_progress);

        // Places this surface above any regular SurfaceView in the window, though still below the
        // window's own views.
        this.previewSurface.setZOrderMediaOverlay(true);
        //Attach a new SurfaceHolder.Callback interface that will be used to send information about state changes to this Surface.
        this.previewSurface.getHolder().addCallback(this.mediaPlayer);

        this.previewSurface.setOnClickListener(new PreviewClickListener(this, 0));
        this.closeButton.setOnClickListener(new PreviewClickListener(this, 1));

        this.selectCheckBox.setChecked(isModelChecked);
        // The index text is always set, but it is only visible while the clip is checked.
        this.indexText.setVisibility(isModelChecked ? View.VISIBLE : View.GONE);
        this.indexText.setText(String.valueOf(modelIndex));

        this.selectCheckBox.setOnCheckedChangeListener(new SelectionCheckListener(this, 0));
        this.progressSeekBar.setOnSeekBarChangeListener(new ControlSeekBarListener(2, this));
    }

    @Override
    public final void onDestroy() {
        // The callback is removed before the player is released.
        if (this.previewSurface.getHolder() != null) {
            this.previewSurface.getHolder().removeCallback(this.mediaPlayer);
        }

        if (this.presenter != null) {
            PreviewPlayerHandler presenter = this.presenter;
            if (presenter.player != null) {
                // The player is stopped only if it is playing; it is then released and the field
                // cleared so it cannot be reused.
                if (presenter.player.isPlaying()) {
                    presenter.player.stop();
                }
                presenter.player.release();
                presenter.player = null;
            }
        }
        super.onDestroy();
    }
}
