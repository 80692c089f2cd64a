/*
 * Trims a set of video clips down to one selected time range. It reads the clip list from the
 * intent and sums the clips' durations and thumbnail counts. From those sums it sizes the
 * thumbnails to the screen width, sets up the range seek bar over the total length in
 * milliseconds, and starts frame extraction for the current clip, which reports back through
 * frameListener. The presenter does the preview playback. Focus sets the preview up once, resume
 * restarts playback when a surface exists, and stop halts the play thread and waits for it to
 * finish.
 */
package com.zenlero.enabotandroidvideoeditor.activity;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.FrameExtractor;
import app.media2.VariantHandler;

import app.media.MediaPlayThread;

import app.dispatch.ObjectDispatcher;

import util.DelayUtils;

import app.editor.ui.ActivityHandler;
import app.editor.ui.EditClipPresenter;
import app.editor.ui.EditClipSingleClickListener;
import app.editor.ui.LayoutSizeRunnable;
import app.editor.ui.TimelineRangeListener;

import app.task.CoroutineUtils;

import app.util2.JsonFieldUtils;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.device.live.ControlOrProgressDialog;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.adapter.EditClipFrameAdapter;
import com.zenlero.enabotandroidvideoeditor.base.BaseActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.videoeffect.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.view.MyLinearLayoutManager;
import com.zenlero.enabotandroidvideoeditor.view.RangeSeekBar;

import java.io.File;
import java.util.ArrayList;

import contract.EditClipView;

public class EditClipSingleActivity extends BaseActivity<EditClipPresenter> implements EditClipView {

    public ImageView confirmButton;
    public ImageView cancelButton;

    public RangeSeekBar rangeSeekBar;

    public TextView selectedDurationText;

    public RecyclerView frameRecyclerView;
    public EditClipFrameAdapter frameAdapter;

    /**
     * Static, so every instance of the activity shares it; each loadCurrentClip call replaces it
     * with a new extractor.
     */
    public static FrameExtractor frameTask;

    public ArrayList videoModels;
    public GlVideoView videoView;
    public LinearLayout glSurfaceLayout;

    /**
     * Selection bounds in milliseconds; initData sets them to the whole timeline, from 0 to
     * totalDuration.
     */
    public long selectStart;
    public long selectEnd;
    /**
     * Thumbnail width is the screen width divided by totalThumbCount, or 100 when that count is
     * zero.
     */
    public int thumbWidth;
    public int thumbHeight;

    /**
     * Makes sure the preview setup in onWindowFocusChanged runs only on the first focus gain.
     */
    public boolean initialized;
    public Surface surface;

    public ControlOrProgressDialog liveDevice;

    // Index of the clip whose frames are extracted next
    public int currentClipIndex;

    /**
     * Set to 12 or 6 by the total length; loadCurrentClip shares it out across the clips by
     * duration.
     */
    public int thumbsPerClip;

    /**
     * Running sum of the frame counts that loadCurrentClip has asked for.
     */
    public int totalThumbsAdded;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_clip_single ;
    }


    @Override
    public final void initView() {
        this.actionBarLayout.setVisibility(View.GONE);

    }

    @Override
    public final void initData() {
        // Publishes this activity through a static field of DelayUtils.
        DelayUtils.editClipView = this;
        
        this.glSurfaceLayout = (LinearLayout) findViewById(R.id.edit_clip_glsurfaceview_layout);
        this.videoView = (GlVideoView) findViewById(R.id.edit_clip_glsurfaceview);

        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.edit_clip_bottom_main_layout);
        this.selectedDurationText = (TextView) findViewById(R.id.edit_clip_selected_duration);

        RelativeLayout frameLayout= (RelativeLayout) findViewById(R.id.edit_clip_frame_layout);
        this.frameRecyclerView = (RecyclerView) findViewById(R.id.edit_clip_frame_recyclerview);
        this.rangeSeekBar = (RangeSeekBar) findViewById(R.id.edit_clip_range_seekbar);

        RelativeLayout cancelConfirmLayout= (RelativeLayout) findViewById(R.id.edit_clip_bottom_cancel_confirm_layout);

        this.cancelButton = (ImageView) findViewById(R.id.edit_clip_cancel);
        this.confirmButton = (ImageView) findViewById(R.id.edit_clip_confirm);

        // The list must be present and non-empty: the loop below calls size(), and later steps
        // index into it.
        this.videoModels = getIntent().getParcelableArrayListExtra("VIDEO_MODEL_LIST");

        this.cancelButton.setOnClickListener(new EditClipSingleClickListener(this, 0));
        this.confirmButton.setOnClickListener(new EditClipSingleClickListener(this, 1));

        this.frameRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        this.frameAdapter = new EditClipFrameAdapter(this);
        this.frameRecyclerView.setAdapter(this.frameAdapter);

        // Must exist before loadCurrentClip runs, because the listener is handed to the
        // FrameExtractor there.
        this.frameListener = new ActivityHandler(this);

        int totalFrames = 0;
        long totalDuration = 0;

        for (int i = 0; i < this.videoModels.size(); i++) {
            EditChooseModel videoModel = (EditChooseModel) this.videoModels.get(i);
            long duration = videoModel.getDuration();
            int frameCount = videoModel.getThumbCount();
            totalFrames += frameCount;
            totalDuration += duration;
        }

        // Both fields start at zero, so after the first call they hold the plain sums over all
        // clips.
        this.totalThumbCount += totalFrames;
        this.totalDuration += totalDuration;

        // Timelines of ten seconds or more get more thumbnails
        if (this.totalDuration >= 10000) {
            this.thumbsPerClip = 12;
        } else {
            this.thumbsPerClip = 6;
        }

        this.frameAdapter.maxItems = this.thumbsPerClip;
        this.selectedDurationText.setText(getResources().getString(R.string.txt_editor_selected) + " " + CoroutineUtils.formatSeconds((int) this.totalDuration) + "s");

        DisplayMetrics displayMetrics = VariantHandler.appContext.getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        totalSeconds = (double) this.totalDuration / 1000.0d;
        // For example, a 1080-pixel-wide screen with 9 thumbnails in total gives 120 pixels each;
        // the zero check avoids dividing by zero.
        this.thumbWidth = this.totalThumbCount == 0 ? 100 : screenWidth / this.totalThumbCount;

        this.thumbHeight = getResources().getDimensionPixelSize(R.dimen.edit_clip_thumb_height);
        this.selectStart = 0L;
        this.selectEnd = this.totalDuration;

        this.rangeSeekBar.setAbsoluteMaxValuePrim(1000.0d);
        this.rangeSeekBar.setSelectedMinValue(this.selectStart);

        this.rangeSeekBar.setAbsoluteMinValuePrim(0);

        // selectEnd already equals totalDuration, so both branches leave the selected maximum and
        // the absolute maximum at the total length; for an 800 ms timeline both become 800.
        if (this.totalDuration <= 1000) {
            this.rangeSeekBar.setSelectedMaxValue(this.totalDuration);
            this.rangeSeekBar.setAbsoluteMaxValuePrim((double) this.totalDuration);
        } else {
            this.rangeSeekBar.setSelectedMaxValue(this.selectEnd);
            this.rangeSeekBar.setAbsoluteMaxValuePrim((double) this.totalDuration);
        }
        this.rangeSeekBar.setMin_cut_time(1500);
        this.rangeSeekBar.setNotifyWhileDragging(true);

        // Runs only after thumbsPerClip, the thumbnail size and totalDuration are all set, because
        // it reads every one of them.
        loadCurrentClip();

        this.rangeSeekBar.setOnRangeSeekBarChangeListener(new TimelineRangeListener(this, this.totalDuration, 2));
        this.videoView.initialize(new ObjectDispatcher(29, this));
    }

    @Override
    public final EditClipPresenter createPresenter() {
        return new EditClipPresenter(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The layout height is only known once the window has focus; preview setup uses that
        // height and the first clip's path.
        if (!this.initialized && hasFocus) {
            this.initialized = true;
            EditClipPresenter presenter = this.presenter;
            EditChooseModel videoModel  = (EditChooseModel) this.videoModels.get(0);
            String path = videoModel.getPath();
            int totalHeight = this.glSurfaceLayout.getHeight();
            presenter.setupPreview(totalHeight, path);
        }
    }

    /**
     * For example, with thumbsPerClip 12, a 4000 ms clip in a 10000 ms timeline has a share of
     * 0.4, and 12 × 0.4 = 4.8 is truncated to 4 frames. The frame cache directory is created if
     * needed and then emptied, so any frames already written there are deleted before the new
     * extractor starts.
     */
    public final void loadCurrentClip() {
        EditChooseModel videoModel = (EditChooseModel) this.videoModels.get(this.currentClipIndex);

        String path = videoModel.getPath();
        // Share of the whole timeline taken by this clip
        float percentage = (float) videoModel.getDuration() / this.totalDuration;
        int frameCount = (int) (this.thumbsPerClip * percentage);
        this.totalThumbsAdded += frameCount;
        File saveDir = new File(JsonFieldUtils.frameCacheDir);
        if (!saveDir.exists()) {

            saveDir.mkdirs();
        }

        CoroutineUtils.clearDirectory(saveDir.getAbsolutePath());
        // The total timeline duration is passed here, not the current clip's own duration.
        frameTask = new FrameExtractor(this.thumbWidth, this.thumbHeight, frameListener, path, saveDir.getAbsolutePath(), this.totalDuration, frameCount);

        frameTask.start();
    }
    /**
     * Created when the activity is constructed, so it is bound to that thread's looper.
     */
    public final Handler handler = new Handler();

       
    public double totalSeconds;

    public volatile boolean running;

    public ActivityHandler frameListener;

    public int totalThumbCount;

    public long totalDuration;

    @Override
    public final void onProgressUpdate(int current, int total) {
        // runOnUiThread lets this be called from any thread; the view update always runs on the UI
        // thread.
        this.runOnUiThread(new LayoutSizeRunnable(this, current, total));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The surface is still null on the first resume, so playback only restarts once a surface
        // has been stored.
        if (this.surface != null) {
            this.resumePreview();
        }
    }


    @Override
    public final void onStop() {
        // Playback stops before the superclass handles onStop.
        this.stopPreview();
        super.onStop();
    }


    /**
     * The presenter is given the current clip list and surface before startPlayback, since
     * playback reads them from its own fields.
     */
    public final void resumePreview() {
        if(this.presenter != null) {
            EditClipPresenter presenter = this.presenter;
            ArrayList list = this.videoModels;
            Surface surface = this.surface;
            presenter.videoModels = list;
            presenter.surface = surface;
            presenter.startPlayback();
        }

    }

    public final void stopPreview() {
        if(this.presenter != null) {
            EditClipPresenter presenter = this.presenter;
            // The presenter's play state is reset first. The thread is then told to fail, and join
            // waits until it has ended so its resources are not released while it still runs. If
            // the wait is interrupted, the stack trace is printed and the release still goes
            // ahead.
            presenter.playState = 0;
            if(presenter.playThread != null) {
                MediaPlayThread mediaPlayThread = presenter.playThread;
                mediaPlayThread.fail();

                try {

                        presenter.playThread.join();

                }
                catch (InterruptedException ie) {
                      ie.printStackTrace();
                }
                presenter.playThread.releaseResources();

            }

        }

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
