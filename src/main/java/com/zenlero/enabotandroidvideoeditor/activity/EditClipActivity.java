/*
 * Runs the clip editing screen: it reads the clips passed in the intent, lists them, builds a
 * strip of timeline thumbnails shared out by clip duration with a range bar over their summed
 * length, and previews them through a GL view played by the ClipPlaybackController presenter.
 * refreshTimeline adds durations into fields and then starts thumbnail extraction at currentIndex,
 * so resetRange must clear those totals before it runs again. Playback is attached on resume once
 * a surface exists and torn down on stop. The static helpers find a clip by timeline position,
 * trim the selected clip into a temporary file, show a save dialog, and build one ffmpeg command
 * that scales, pads, crossfades and concatenates the clips into a single output file.
 */
package com.zenlero.enabotandroidvideoeditor.activity;

import app.util2.JsonFieldUtils;
import app.dispatch2.TaggedDispatcher;
import app.editor.ui.ActivityHandler;
import app.editor.ui.ClipAdapter;
import app.editor.ui.ClipItemTouchCallback;
import app.editor.ui.ClipLayoutRunner;
import app.editor.ui.ClipPlaybackController;
import app.editor.ui.ClipTask;
import app.editor.ui.EditClipClickListener;
import app.editor.ui.TimelineRangeListener;
import app.editor.ui.TransitionAdapter;
import app.media2.FrameExtractor;
import app.media2.VariantHandler;
import app.gl.BaseFilter;
import callback.ComposeCallback;
import clip.ClipRenderer;
import util.DelayUtils;
import app.task.CoroutineUtils;
import app.editor.model.TransitionItem;
import contract.EditClipView;

import com.velrovo.ebocode.base.CancelListener;
import com.velrovo.ebocode.device.live.ControlOrProgressDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.adapter.EditClipFrameAdapter;
import com.zenlero.enabotandroidvideoeditor.base.BaseActivity;
import com.zenlero.enabotandroidvideoeditor.clip.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.view.MyLinearLayoutManager;
import com.zenlero.enabotandroidvideoeditor.view.RangeSeekBar;
import com.zenlero.jni.FFmpegCmd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;


/**
 * Shot clip editing page.
 */
public class EditClipActivity extends BaseActivity<ClipPlaybackController> implements EditClipView {

    /**
     * Index of the clip that splitCurrentClip trims; when it is 0 the temporary directory is
     * emptied first.
     */
    public int selectedIndex;
    public RecyclerView itemRecycler;
    public RecyclerView frameRecycler;
    public RangeSeekBar rangeSeekBar;
    public ImageView backButton;
    public TextView nextButton;
    public GlVideoView glVideoView;
    public LinearLayout glSurfaceLayout;
    public TextView selectedDurationText;
    public RecyclerView transitionRecycler;
    public TransitionAdapter merger;
    /**
     * Holds EditChooseModel items from the intent. The same list object goes to the adapter and to
     * the presenter, so changes made here are seen by both.
     */
    public ArrayList clipList; // clips being edited
    public ArrayList transitionList;
    public EditClipFrameAdapter frameAdapter;
    /**
     * Sum of clip durations in milliseconds, added up by refreshTimeline; only resetRange sets it
     * back to zero.
     */
    public long totalDuration;
    /**
     * Sum of the clips' own thumb counts, used to divide the screen width into thumbnail widths.
     */
    public int thumbCount;
    public int thumbWidth, thumbHeight;
    /**
     * Selected range on the timeline in milliseconds; refreshTimeline resets it to cover the whole
     * of totalDuration.
     */
    public long rangeStart, rangeEnd;
    public double totalSeconds;
    public LinearLayout bottomLayout;
    public ClipAdapter clipAdapter;
    public boolean focusHandled;
    /**
     * frameCount is the thumbnail total for the whole timeline (6 or 12), framesDone is how many
     * have been given to clips so far, and currentIndex is the clip whose frames are extracted
     * next.
     */
    public int frameCount, framesDone, currentIndex;

    public LinearLayout transitionLayout;
    /**
     * Clips produced by splitCurrentClip, kept in call order.
     */
    public final ArrayList createdClips = new ArrayList();
    public int pendingIndex;
    /**
     * Static, so one extractor reference is shared by every instance of this screen.
     */
    public static FrameExtractor thumbTask;
    /**
     * Created without a Looper argument while the activity is constructed, so it posts to the main
     * thread; exportMergedVideo uses it to hand work back to the UI.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Attached to itemRecycler in initData, giving its rows the touch handling that
     * ClipItemTouchCallback defines.
     */
    public final ItemTouchHelper touchHelper = new ItemTouchHelper(new ClipItemTouchCallback(this));
    public TextView transitionTitle;
    /**
     * Position in clipList that a result for request code 100 replaces.
     */
    public int editIndex;

    /**
     * Receives output from FrameExtractor; refreshTimeline makes a new one before each extraction
     * starts.
     */
    public ActivityHandler frameListener;
    /**
     * surface and secondSurface become the presenter's input and output surfaces; playback is
     * attached only while surface is non-null.
     */
    public Surface surface;
    public Surface secondSurface;
    public ControlOrProgressDialog progressDialog;

    public EditClipActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_clip;
    }

    @Override
    public final void initView() {
        actionBarLayout.setVisibility(View.GONE);
    }

    @Override
    public final ClipPlaybackController createPresenter() {
        return new ClipPlaybackController(this);
    }

    @Override
    public final void initData() {
        DelayUtils.context = this;
        ConstraintLayout relativeLayout = (ConstraintLayout) findViewById(R.id.edit_clip_top_layout);
        backButton = findViewById(R.id.edit_back);
        nextButton = findViewById(R.id.edit_clip_next);
        glSurfaceLayout = (LinearLayout) findViewById(R.id.edit_clip_glsurfaceview_layout);
        glVideoView = (GlVideoView) findViewById(R.id.edit_clip_glsurfaceview);
        bottomLayout = findViewById(R.id.edit_clip_bottom_main_layout);
        selectedDurationText = findViewById(R.id.edit_clip_selected_duration);
        RelativeLayout selectedPanelLayout = findViewById(R.id.edit_clip_frame_layout);
        frameRecycler = (RecyclerView) findViewById(R.id.edit_clip_frame_recyclerview);
        rangeSeekBar = (RangeSeekBar) findViewById(R.id.edit_clip_range_seekbar);
        TextView tipTextView = findViewById(R.id.edit_clip_tip);
        itemRecycler = (RecyclerView) findViewById(R.id.edit_clip_item_recyclerview);
        transitionLayout = findViewById(R.id.edit_clip_bottom_transition_layout);
        transitionTitle = findViewById(R.id.edit_clip_transition_title);
        transitionRecycler = findViewById(R.id.edit_clip_transition_recyclerview);
        Intent intent = getIntent();
        // Must be non-null: the adapter, refreshTimeline and every static helper index into this
        // list.
        clipList = intent.getParcelableArrayListExtra("VIDEO_MODEL_LIST");
        intent.getBooleanExtra("VIDEO_FROM_CAPTURE", false);

        backButton.setOnClickListener(new EditClipClickListener(this, 0));
        nextButton.setOnClickListener(new EditClipClickListener(this, 1));

        frameRecycler.setLayoutManager(new MyLinearLayoutManager(EditClipActivity.this));
        itemRecycler.setLayoutManager(new MyLinearLayoutManager(EditClipActivity.this));
        // Five columns for the eleven transition choices: two full rows and one item on a third.
        transitionRecycler.setLayoutManager(new GridLayoutManager(this, 5));

        clipAdapter = new ClipAdapter(this, this, clipList);
        itemRecycler.setAdapter(clipAdapter);

        touchHelper.attachToRecyclerView(itemRecycler);

        Resources res = getResources();
        transitionList = new ArrayList();

        // Eleven choices are built and added in this order, so their positions run from 0 for none
        // to 10 for push.
        TransitionItem none = new TransitionItem();
        TransitionItem right = new TransitionItem();
        TransitionItem left = new TransitionItem();
        TransitionItem up = new TransitionItem();
        TransitionItem down = new TransitionItem();
        TransitionItem solution = new TransitionItem();
        TransitionItem spiral = new TransitionItem();
        TransitionItem radial = new TransitionItem();
        TransitionItem conical = new TransitionItem();
        TransitionItem linear = new TransitionItem();
        TransitionItem push = new TransitionItem();
        none.iconRes = R.mipmap.edit_transition_none;
        right.iconRes = R.mipmap.edit_transition_right;
        left.iconRes = R.mipmap.edit_transition_left;
        up.iconRes = R.mipmap.edit_transition_up;
        down.iconRes = R.mipmap.edit_transition_down;
        solution.iconRes = R.mipmap.edit_transition_solution;
        spiral.iconRes = R.mipmap.edit_transition_spiral;
        radial.iconRes = R.mipmap.edit_transition_radial;
        conical.iconRes = R.mipmap.edit_transition_conical;
        linear.iconRes = R.mipmap.edit_transition_linear;
        push.iconRes = R.mipmap.edit_transition_push;
        none.title = res.getString(R.string.txt_editor_none);
        right.title = res.getString(R.string.txt_editor_right);
        left.title = res.getString(R.string.txt_editor_left);
        up.title = res.getString(R.string.txt_editor_up);
        down.title = res.getString(R.string.txt_editor_down);
        solution.title = res.getString(R.string.txt_editor_solution);
        spiral.title = res.getString(R.string.txt_editor_spiral);
        radial.title = res.getString(R.string.txt_editor_radial);
        conical.title = res.getString(R.string.txt_editor_conical);
        linear.title = res.getString(R.string.txt_editor_linear);
        push.title = res.getString(R.string.txt_editor_push);
        transitionList.add(none);
        transitionList.add(right);
        transitionList.add(left);
        transitionList.add(up);
        transitionList.add(down);
        transitionList.add(solution);
        transitionList.add(spiral);
        transitionList.add(radial);
        transitionList.add(conical);
        transitionList.add(linear);
        transitionList.add(push);

        transitionTitle.setOnClickListener(new EditClipClickListener(this, 2));
        // Must run after clipList and frameRecycler are set, since it reads both and starts
        // thumbnail extraction.
        refreshTimeline();

        // Set up the GL view with its own renderer.
        GlVideoView videoView = glVideoView;
        TaggedDispatcher dispatcher = new TaggedDispatcher(23, this);
        BaseFilter filter = new BaseFilter();
        videoView.renderer = new ClipRenderer(filter, dispatcher);
        // The renderer keeps a reference back to the view it draws into.
        videoView.renderer.videoView = videoView;
        // OpenGL ES 2.0 context with 8 bits per RGBA channel, a 16-bit depth buffer and no
        // stencil; the RGBA_8888 holder format matches that config, so alpha is kept.
        videoView.setEGLContextClientVersion(2);
        videoView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        videoView.getHolder().setFormat(PixelFormat.RGBA_8888);
        videoView.setRenderer(videoView.renderer);
        // Frames are drawn only when a render is requested, not continuously.
        videoView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 carries one replacement model; a result without data changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                EditChooseModel model = data.getParcelableExtra("VIDEO_MODEL");
                clipList.set(editIndex, model);
                // refreshTimeline adds durations and thumb counts onto the current field values,
                // so they are zeroed first; without this the totals would double.
                resetRange();
                refreshTimeline();
                clipAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Until a Surface has been stored in surface, resuming does not start playback.
        if (surface != null) attachPresenter();
    }

    @Override
    public final void onStop() {
        // Background tasks are stopped before the base class handles the stop.
        detachPresenter();
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // focusHandled lets the layout runner run only on the first focus gain of this instance;
        // posting it to the layout defers it until this callback has returned.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            glSurfaceLayout.post(new ClipLayoutRunner(EditClipActivity.this, 0));
        }
    }

    /**
     * Starts extracting timeline frames for the current clip; the last clip
     * takes up whatever frames are still missing.
     */
    public final void startThumbnailTask() {
        EditChooseModel model = (EditChooseModel) clipList.get(currentIndex);
        String path = model.getPath();
        long duration = model.getDuration();
        // Each clip gets a share of frameCount in proportion to its length, and at least two
        // frames. With frameCount 6 and clips of 4000 and 3000 ms, clip 0 gets (int)(6 × 0.571) =
        // 3 and clip 1 gets (int)(6 × 0.429) = 2.
        float s = (float) duration / totalDuration;
        int thumbCount = (int) (frameCount * s);
        thumbCount = thumbCount > 1 ? thumbCount : 2;
        framesDone += thumbCount;
        // The last clip takes the frames lost to rounding: in that example framesDone is 5 after
        // clip 1, so it gets one more, making 3, and framesDone reaches 6. Because every clip
        // takes at least two, the sum can pass frameCount, and nothing is taken back then.
        if (currentIndex >= clipList.size() - 1 && framesDone < frameCount) {
            int diff = frameCount - framesDone;
            thumbCount = thumbCount + diff;
            framesDone = framesDone + diff;
        }
        File file = new File(JsonFieldUtils.tempDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The temporary directory is emptied before every extraction, so frames written there
        // earlier are removed.
        CoroutineUtils.cleanDirectory(file.getAbsolutePath());
        // The extractor writes into that directory and reports to frameListener, which must
        // already exist; it is given totalDuration and this clip's share of frames.
        thumbTask = new FrameExtractor(thumbWidth, thumbHeight, frameListener, path, file.getAbsolutePath(), totalDuration, thumbCount);
        thumbTask.start();
    }

    /**
     * Zeroes every total and counter that refreshTimeline and startThumbnailTask accumulate; the
     * next refreshTimeline rebuilds the range and thumbnail sizes.
     */
    public final void resetRange() {
        totalDuration = 0;
        rangeStart = 0;
        rangeEnd = 0;
        totalSeconds = 0;
        thumbCount = 0;
        thumbWidth = 0;
        thumbHeight = 0;
        currentIndex = 0;
        frameCount = 0;
        framesDone = 0;
    }

    /**
     * Recomputes totals, resets the range bar and starts frame extraction.
     */
    public final void refreshTimeline() {

        // A new adapter and frame listener are made on each refresh, so thumbnails from the
        // previous timeline are dropped.
        frameAdapter = new EditClipFrameAdapter(this);
        frameRecycler.setAdapter(frameAdapter);
        frameListener = new ActivityHandler(this);
        for (int i = 0; i < clipList.size(); i++) {
            EditChooseModel model = (EditChooseModel) clipList.get(i);
            model.getPath();
            long duration = model.getDuration();
            // This local shadows the field; its value is added to this.thumbCount, which the
            // thumbnail width uses below.
            int thumbCount = model.getThumbCount();
            this.thumbCount += thumbCount;
            totalDuration += duration;
        }
        // Ten seconds or more get twice as many timeline frames.
        if (totalDuration >= 10 * 1000) {
            frameCount = 12;
        } else {
            frameCount = 6;
        }
        frameAdapter.maxItems = frameCount;
        selectedDurationText.setText(getResources().getString(R.string.txt_editor_selected) + " " + CoroutineUtils.formatSeconds((int) totalDuration) + "s");

        DisplayMetrics dm = VariantHandler.appContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        totalSeconds = ((double) totalDuration) / 1000;

        // The screen width is split across all thumb counts: a 1080-pixel screen with 9 thumbs
        // gives 120 pixels each. With no thumbs the width falls back to 100.
        thumbWidth = thumbCount == 0 ? 100 : screenWidth / thumbCount;
        thumbHeight = getResources().getDimensionPixelSize(R.dimen.edit_clip_thumb_height);

        rangeStart = 0;
        rangeEnd = totalDuration;
        // The bar ends up spanning 0 to totalDuration in milliseconds, with the whole span
        // selected.
        rangeSeekBar.setAbsoluteMaxValuePrim(1000.0);

        rangeSeekBar.setSelectedMinValue(0L);

        rangeSeekBar.setAbsoluteMinValuePrim(0.0);
        if (totalDuration <= 1000) {
            rangeSeekBar.setSelectedMaxValue(totalDuration);
            rangeSeekBar.setAbsoluteMaxValuePrim((double) totalDuration);
        } else {
            rangeSeekBar.setSelectedMaxValue(totalDuration);
            rangeSeekBar.setAbsoluteMaxValuePrim((double) totalDuration);
        }
        rangeSeekBar.setMin_cut_time(1500L);// 设置最小裁剪时间
        rangeSeekBar.setNotifyWhileDragging(true);

        // Extraction begins with clip currentIndex, which is 0 on the first call or after
        // resetRange.
        startThumbnailTask();
        // The listener captures totalDuration as it is now, which is why a new one is set on each
        // refresh.
        rangeSeekBar.setOnRangeSeekBarChangeListener(new TimelineRangeListener(this, totalDuration, 1));
    }

    /**
     * Hands the controller the shared clip list, both surfaces and the view, then calls
     * startPlayback; does nothing while there is no presenter.
     */
    public final void attachPresenter() {
        if (presenter != null) {
            ClipPlaybackController controller = presenter;
            controller.clips = clipList;
            controller.inputSurface = surface;
            controller.outputSurface = secondSurface;
            controller.videoView = glVideoView;
            controller.startPlayback();
        }
    }

    /**
     * Stops both playback tasks. The current one is failed and the pending one aborted; each is
     * joined before its resources are released, so nothing is freed while its thread still runs.
     * join blocks the caller, here the UI thread during onStop. An interrupt is only printed, and
     * the release still follows.
     */
    public final void detachPresenter() {
        if (presenter != null) {
            ClipPlaybackController controller = presenter;
            if (controller.currentTask != null) {
                controller.currentTask.fail();
                try {
                    controller.currentTask.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                controller.currentTask.releaseResources();
            }
            if (controller.pendingTask != null) {
                controller.pendingTask.abort();
                try {
                    controller.pendingTask.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                controller.pendingTask.releaseResources();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the new offsets to the renderer and refreshes it.
     */
    @Override
    public final void onProjectionOffsetsChanged(int xOffset, int yOffset) {
        final int off1 = xOffset;
        final int off2 = yOffset;
        GlVideoView gl = glVideoView;
        // Offsets that arrive before the renderer is set are dropped, not kept.
        if (gl.renderer != null) {
            gl.renderer.xOffset = off1;
            gl.renderer.yOffset = off2;
            gl.renderer.updateProjection();
        }
    }

    /**
     * Wraps a single file in a one-clip list spanning its whole duration, opens EditActivity with
     * it and finishes this screen, so going back does not return here.
     */
    public final void openSingleVideo(String path) {
        ArrayList<EditChooseModel> clipList = new ArrayList<>();
        EditChooseModel clip = new EditChooseModel();
        long duration = CoroutineUtils.getVideoDuration(path);
        clip.setPath(path);
        clip.setThumbnail(path);
        File file = new File(path);
        clip.setFileName(file.getName());
        clip.setDuration(duration);
        clip.setStartTime(0L);
        clip.setEndTime(duration);
        clip.setIndex(0);
        clip.setChecked(false);
        clipList.add(clip);
        Intent intent = new Intent(this, EditActivity.class);
        intent.putParcelableArrayListExtra("VIDEO_MODEL_LIST", clipList);
        startActivity(intent);
        finish();
    }

    /**
     * Returns {clip index, start of that clip on the timeline in ms} for a timeline time. With
     * clips of 4000 and 3000 ms, 5000 gives {1, 4000}, and 4000 gives {0, 0} because a clip's end
     * time still belongs to it. A time past the last clip leaves both values at 0.
     */
    public static long[] findClipAt(EditClipActivity activity, long totalTime) {
        long[] times = new long[2];
        long curTotalTime = 0;
        for (int i = 0; i < activity.clipList.size(); i++) {
            EditChooseModel m = (EditChooseModel) activity.clipList.get(i);
            long duration = m.getDuration();
            curTotalTime += duration;
            if (totalTime <= curTotalTime) {
                //应该是当前的素材
                times[0] = i;
                times[1] = curTotalTime - duration;
                break;
            }
        }
        return times;
    }

    /**
     * Trims the selected clip to its start and end times into a new timestamped file in the
     * temporary directory; the callback is given the new path.
     */
    public static void splitCurrentClip(EditClipActivity activity) {
        EditChooseModel model = (EditChooseModel) activity.clipList.get(activity.selectedIndex);
        String path = model.getPath();
        long startTime = model.getStartTime();
        long endTime = model.getEndTime();
        File file = new File(JsonFieldUtils.tempDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Cleared before the first clip only: the clips split before this one stay for the merge.
        if (activity.selectedIndex == 0) CoroutineUtils.cleanDirectory(file.getAbsolutePath());
        String newPath = file + File.separator + "Video_Clip_" + System.currentTimeMillis() + ".mp4";
        EditChooseModel target = new EditChooseModel();
        target.setPath(newPath);
        target.setTransitionId(model.getTransitionId());
        // The new clip is recorded before trimming finishes. If trimVideo throws, it is handled as a
        // failed trim, which clears createdClips; the entry copies only path and transition id.
        activity.createdClips.add(target);
        ComposeCallback callback = new ComposeCallback(activity, newPath, 10);
        try {
            CoroutineUtils.trimVideo(path, newPath, startTime, endTime, callback);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailed();
        }

    }

    /**
     * Reuses one dialog per activity. Back presses and outside touches do not cancel it, so the
     * listener runs only when it is cancelled in code.
     */
    public static void showSaveProgress(EditClipActivity activity) {
        if (activity.progressDialog == null) {
            activity.progressDialog = new ControlOrProgressDialog(activity, "save...");
        } else {
            activity.progressDialog.setMessage("save...");
        }
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
        activity.progressDialog.setOnCancelListener(new CancelListener(2, activity));
    }

    /**
     * Runs ffmpeg synchronously: once for each clip without audio, then once for the merge, and
     * passes the result to the UI thread afterwards.
     */
    public static void exportMergedVideo(EditClipActivity activity, ArrayList localVideoModels) {
        try {

        StringBuilder cmd = new StringBuilder("ffmpeg -y");//覆盖生成新文件
        StringBuilder sbScale = new StringBuilder();//对视频进行缩放
        StringBuilder sbPad = new StringBuilder();//对视频进行填充
        StringBuilder sbBlur = new StringBuilder();//合并各视频的音轨
        StringBuilder sbVstack = new StringBuilder();//视频之间的转场
        int transitionFrameLength = 500;
        long durationMs = 0L;

        // Each clip whose metadata reports no audio track is remuxed with a generated silent
        // track. The video is copied, the silence is encoded as AAC and cut to the video's length
        // by -shortest. This gives every input the audio stream that the [i:a] concat below needs,
        // and the model's path is switched to the new file in place.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        for (int i = 0; i < localVideoModels.size(); i++) {
            retriever.setDataSource(((EditChooseModel) localVideoModels.get(i)).getPath());
            String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            if (hasAudio == null) {
                EditChooseModel m = (EditChooseModel) localVideoModels.get(i);
                String oldPath = m.getPath();
                String newPath = JsonFieldUtils.tempDir + System.currentTimeMillis() + ".mp4";
                String commandStr = "ffmpeg -y -f lavfi -i anullsrc -i " + oldPath + " -shortest -c:v copy -c:a aac -map 0:a -map 1:v " + newPath;
                commandStr = String.format(commandStr, newPath);
                String[] command = commandStr.split(" ");
                FFmpegCmd.execute(command);
                m.setPath(newPath);
                localVideoModels.set(i, m);
            }
        }
        } finally {
            // The retriever is released even if a remux throws.
            retriever.release();
        }
        // Posted to the UI thread through uiHandler once the audio pass is done.
        activity.uiHandler.post(new ClipLayoutRunner(activity, 1));
        // The output frame is fixed at 720 by 1280 portrait.
        int outputWidth = 720;
        int outputHeight = 1280;
        String outPath = JsonFieldUtils.videoDir
                + File.separator
                + "Video_Clip_"
                + System.currentTimeMillis()
                + ".mp4";
        for (int i = 0; i < localVideoModels.size(); i++) {
            EditChooseModel model = (EditChooseModel) localVideoModels.get(i);
            String path = model.getPath();
            int transitionId = model.getTransitionId();
            String transition = "";
            // Ids 0 to 10 each name an ffmpeg xfade transition for the cut out of this clip.
            if (transitionId == 0) transition = "fade";
            else if (transitionId == 1) transition = "slideright";
            else if (transitionId == 2) transition = "slideleft";
            else if (transitionId == 3) transition = "slideup";
            else if (transitionId == 4) transition = "slidedown";
            else if (transitionId == 5) transition = "circleclose";
            else if (transitionId == 6) transition = "circleopen";
            else if (transitionId == 7) transition = "pixelize";
            else if (transitionId == 8) transition = "diagbr";
            else if (transitionId == 9) transition = "radial";
            else if (transitionId == 10) transition = "smoothright";

            durationMs = durationMs + CoroutineUtils.getVideoDuration(path);
            // Offset for the transition out of clip i, in seconds: running duration so far minus
            // 500 ms, minus 500 ms more per earlier clip. For clips of 4000 and 3000 ms this gives
            // 3.5 for the first transition, so its 0.5 s fade ends exactly at the end of clip 0.
            float start = (durationMs - (i * transitionFrameLength + transitionFrameLength)) / 1000.0F;
            cmd.append(" -i " + path);
            // Each input is scaled to 720 wide, with height kept in proportion but capped at 1280,
            // and given a 1/30 timebase, since xfade needs both inputs to share one. The single
            // quotes stop the comma inside min() from splitting the filter. A 1920×1080 input
            // becomes 720×405.
            sbScale.append("[" + i + ":v]scale=" + outputWidth + ":'min(" + outputHeight + "," + outputWidth + "/iw*ih)',settb=expr=1/" + 30 + "[vs" + i + "];");
            // Pads onto a 720×1280 canvas and centres vertically: for the 405-high example the top
            // offset is 640 − 202.5 = 437.5.
            sbPad.append("[vs" + i + "]pad=" + outputWidth + ":" + outputHeight + ":0:" + outputHeight + "/2-'min(" + outputHeight + "," + outputWidth + "/iw*ih)'/2[vsp" + i + "];");
            // N clips need N−1 xfades. The first joins vsp0 and vsp1 into vspx0, and each later
            // one joins the previous result with the next clip, so three clips give
            // [vsp0][vsp1]…[vspx0]; then [vspx0][vsp2]…[vspx1];.
            if (i < localVideoModels.size() - 1) {
                if (i == 0) {
                    sbVstack.append("[vsp" + i + "][vsp" + (i + 1) + "]xfade=transition=" + transition + ":duration=" + ((float) transitionFrameLength / 1000F) + ":offset=" + start + ",format=yuv420p[vspx" + i + "];");
                } else {
                    //获取上一个结果过滤器的名称
                    String t1 = sbVstack.substring(sbVstack.lastIndexOf("[") + 1, sbVstack.lastIndexOf("]"));
                    // The reused label comes from the last bracket pair in sbVstack, which is the
                    // previous xfade's output. With clips of 4000, 3000 and 2000 ms this offset is
                    // (7000 − 1000)/1000 = 6.0; the first result is 6500 ms long, so this fade
                    // also ends at that result's end.
                    sbVstack.append("[" + t1 + "][vsp" + (i + 1) + "]xfade=transition=" + transition + ":duration=" + ((float) transitionFrameLength / 1000F) + ":offset=" + start + ",format=yuv420p[vspx" + i + "];");
                }
            }
            // Audio labels are collected for concat, which joins the tracks end to end with no
            // crossfade.
            sbBlur.append("[" + i + ":a]");
        }

        // 合并指令

        cmd.append(" -filter_complex ");//使用过滤复杂功能
        // The trailing space after [a] is what separates the filter graph from -map once the
        // command is split on spaces.
        sbBlur.append("concat=n=" + localVideoModels.size() + ":v=0:a=1[a] ");
        cmd.append(sbScale.toString());
        cmd.append(sbPad.toString());
        cmd.append(sbVstack.toString());
        cmd.append(sbBlur.toString());
        //获取上一个结果过滤器的名称
        String t1 = sbVstack.substring(sbVstack.lastIndexOf("[") + 1, sbVstack.lastIndexOf("]"));
        // The mapped video is the last xfade output, found the same way, so this step relies on at
        // least two clips having built a chain; audio comes from the concat output [a].
        cmd.append("-map [" + t1 + "] -map [a] -c:v libx264 -preset superfast");
        cmd.append(" %s");
        // %s is filled with the output path, then the string is split on single spaces into
        // arguments, so no filter segment may contain a space.
        String commandStr = String.format(cmd.toString(), outPath);
        String[] command = commandStr.split(" ");
        FFmpegCmd.execute(command);
        // The finished path is handed on after a one-second delay on the UI thread; any
        // IOException raised in these steps is rethrown unchecked.
        activity.uiHandler.postDelayed(new ClipTask(activity, outPath, 0), 1000);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
