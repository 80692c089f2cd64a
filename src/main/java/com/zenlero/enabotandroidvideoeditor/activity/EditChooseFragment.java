/*
 * Fragment that lets the user pick or record video clips and pass them on to the preview and clip
 * screens. initData fills the shared static directory paths in JsonFieldUtils, binds the views to
 * one click router, sets up the GL camera preview and filter list, and registers a media-scan
 * receiver. The lifecycle callbacks open the camera when shown or resumed while visible, and
 * release it on stop or hide. Picks come back from the preview screen through onActivityResult and
 * are kept with order numbers and a total duration in a popup list. composeNextClip walks
 * clipModels one clip at a time before openClipActivity starts the clip screen, and the receiver
 * resets the picks, flags and recorded clips together.
 */
package com.zenlero.enabotandroidvideoeditor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callback.ComposeCallback;

import app.editor.ui.AppBarOffsetListener;
import app.editor.ui.ChooseFragmentTask;
import app.editor.ui.ChosenMediaAdapter;
import app.editor.ui.EditChooseAdapter;
import app.editor.ui.EditMessageHandler;
import app.editor.ui.EmptyScrollListener;
import app.editor.ui.FragmentCloseListener;
import app.editor.ui.ItemTouchCallback;

import app.ui.click.ClickRouter;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.view.TouchHandler;
import com.velrovo.ebocode.device.live.ControlOrProgressDialog;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.base.BaseFragment;
import com.zenlero.enabotandroidvideoeditor.camera.gl.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.view.ClipProgressBar;
import com.zenlero.enabotandroidvideoeditor.view.MyLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import compose.ComposeTask;

import app.util2.JsonFieldUtils;

import contract.ChooseView;

import app.dispatch.ObjectDispatcher;

import app.editor.model.FilterItem;

import app.media2.TaskRunnable;
import app.media2.ToastView;
import app.media2.VariantHandler;

import app.camera.render.CameraHelper;
import app.camera.render.CameraPreviewRenderer;
import app.camera.render.GlRenderHelper;


import app.task.CoroutineUtils;
import app.task.RunnableTask;

import util.DelayUtils;

import video.CameraManager2;
import video.EncoderStartTask;
import video.VideoEncoder;

import app.video.options.BlockSpec;
import app.video.options.ScaleMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The generic type is the presenter that createPresenter supplies and openCamera uses to reload
 * the media list.
 */
public class EditChooseFragment extends BaseFragment<EditMessageHandler> implements ChooseView {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Read once from the CameraManager2 singleton in the constructor. In this class every camera
     * open, release and preview-size lookup goes through this shared instance, and its camera
     * field is set to null after each release.
     */
    public final CameraManager2 cameraManager;
    public GlRenderHelper glRenderHelper;
    // 是否打开关闭闪光灯
    public ImageView flashButton;
    //前后摄像头
    public ImageView switchCameraButton;
    public RelativeLayout topLayout;
    public ImageView closeButton;
    public ImageView captureCloseButton;
    public ToastView tipView;
    public GlVideoView glView;

    public boolean isReset;
    public CameraHelper cameraHelper;
    public boolean isHiddenState;
    public volatile boolean isCancelled; // 取消状态标志

    public ImageView functionButton;
    /**
     * Index into filterItems for the active filter; if switchFilter sees the starting value -1, it
     * wraps it to the last item.
     */
    public int currentFilterPosition = -1;
    // 当前使用的滤镜对象
    public ArrayList filterItems;
    // ImageView筛选时显示的图标
    public int currentFilterIcon = 0;
    public TextView totalTimeText;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; the tasks posted and delayed below run there.
     */
    public final Handler mainHandler = new Handler();
    public long elapsedTime;
    public TextView typeVideoText;
    public float downX = -1.0F;
    public float downY = -1.0F;

    public ImageView captureButton;//相机
    public ImageView startStopButton;
    public CoordinatorLayout coordinatorLayout;//整体界面
    public AppBarLayout appBarLayout;
    public TextView toolbarTitle;
    public RecyclerView recyclerView;
    public RecyclerView popupRecyclerView;
    public TextView startEditButton;
    public ClipProgressBar progressBar;
    public TextView uploadOkText;
    public ImageView deleteButton;
    // 进度条锁
    public final Object progressLock = new Object();
    public LinearLayout popupLayout;
    public ImageView closePopupButton;
    // 当前的编辑对象
    public final ArrayList<EditChooseModel> selectedList = new ArrayList<>();
    /**
     * addSelectedModel and removeSelectedModel sum the total duration from this list, and the
     * popup adapter is built over it on first use.
     */
    public final ArrayList<EditChooseModel> selectedModels = new ArrayList<>();
    public final ArrayList<EditChooseModel> pendingList = new ArrayList<>();

    /**
     * Field initializers run in declaration order, so selectedModels already exists here and this
     * starts at 0. onActivityResult moves it by one per pick or unpick, and the receiver sets it
     * back to 0.
     */
    public int selectedCount = selectedModels.size();
    public EditChooseAdapter clipAdapter;
    public EditChooseModel currentModel;
    public int currentPosition;
    public ChosenMediaAdapter popupAdapter;

    // 剪辑专用变量
    public int clipIndex = 0;
    /**
     * composeNextClip reads these clips by clipIndex, and openClipActivity passes the whole list
     * to the clip screen.
     */
    public final ArrayList<EditChooseModel> clipModels = new ArrayList<>();
    public ComposeTask clipTask;
    public ControlOrProgressDialog uploadTask;
    public int uploadIndex = 0;
    /**
     * Paths of recorded clips. resetCaptureState reads the one at uploadIndex, and clearSelection
     * deletes every listed file before emptying the list.
     */
    public final ArrayList<String> clipPaths = new ArrayList<>();
    /**
     * True while recording; resetCaptureState and onStop check it before touching the encoder.
     */
    public boolean isCapturing;
    public int currentClipIndex;
    public SurfaceTexture surfaceTexture;

    public EditReceiver editReceiver;
    public FragmentCloseListener closeListener;
    /**
     * Built once with this fragment as the callback owner. It is attached to popupRecyclerView
     * when the popup adapter is first created, which gives the chosen-clip list drag and swipe
     * handling.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(this));

    public EditChooseFragment() {
        // 等待相机管理器单例的类锁释放后再读取实例
        synchronized (CameraManager2.class) {
        }
        cameraManager = CameraManager2.instance;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_choose;
    }


    @Override
    public final EditMessageHandler createPresenter() {
        return new EditMessageHandler();
    }

    @Override
    public final void initView() {
        // Hides the action bar inherited from BaseFragment; the title is set on the toolbar found
        // in initData instead.
        actionBarLayout.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        // 初始化目录
        JsonFieldUtils.rootDir = getActivity().getExternalFilesDir(null).getAbsolutePath();
        // Each path below is built by appending to rootDir with File.separator and ends with a
        // separator, so callers can append a file name directly. For example, the clip temp folder
        // ends up as rootDir + /EBO/Media/VideoEditor/Clip/ClipTemp/.
        JsonFieldUtils.mediaDir = JsonFieldUtils.rootDir +
                File.separator + "EBO" +
                File.separator + "Media" +
                File.separator;
        JsonFieldUtils.editorDir = JsonFieldUtils.mediaDir + "VideoEditor" + File.separator;
        JsonFieldUtils.captureDir = JsonFieldUtils.editorDir + "Capture" + File.separator;
        JsonFieldUtils.clipDir = JsonFieldUtils.editorDir + "Clip" + File.separator;
        JsonFieldUtils.clipTempDir = JsonFieldUtils.clipDir + "ClipTemp" + File.separator;
        JsonFieldUtils.musicDir = JsonFieldUtils.editorDir + "Music" + File.separator;
        // The finished-edit folder sits under the shared Movies directory rather than app storage,
        // and exportDir points to the same path.
        JsonFieldUtils.editOutputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) +
                File.separator + "EBO" +
                File.separator + "Media" +
                File.separator + "Edit" + File.separator;
        JsonFieldUtils.editTempDir = JsonFieldUtils.editorDir + "EditTemp" + File.separator;
        JsonFieldUtils.exportDir = JsonFieldUtils.editOutputDir;
        // outputDir, videoDir and editDirPath all share the clip folder.
        JsonFieldUtils.outputDir = JsonFieldUtils.clipDir;
        JsonFieldUtils.videoDir = JsonFieldUtils.clipDir;
        JsonFieldUtils.editDirPath = JsonFieldUtils.clipDir;
        // These paths sit under the app cache directory. clearTempDirs does not touch them; it
        // deletes only the capture, clip, music and edit-temp folders.
        String cacheDir = getActivity().getCacheDir().getAbsolutePath() + File.separator + "VideoEditor" + File.separator;
        JsonFieldUtils.tempDir = cacheDir + "Temp" + File.separator;
        JsonFieldUtils.editDir = cacheDir + "EditFrames" + File.separator;
        JsonFieldUtils.frameCacheDir = cacheDir + "ClipFrames" + File.separator;
        JsonFieldUtils.textImageDir = cacheDir + "Text" + File.separator;
        // 清空目录下的文件
        clearTempDirs();
        // 保存窗口并实例化VariantHandler类
        DelayUtils.activity = getActivity();
        VariantHandler.getInstance();
        VariantHandler.activity = getActivity();
        VariantHandler.appContext = getActivity();

        // Views are read through getView(), which is null until the layout from getLayoutId has
        // been inflated, so initData must run after that.
        topLayout = (RelativeLayout) getView().findViewById(R.id.edit_capture_top_layout);
        RelativeLayout bottomLayout = (RelativeLayout) getView().findViewById(R.id.edit_capture_bottom_layout);

        glView = (GlVideoView) getView().findViewById(R.id.edit_capture_surfaceview);
        closeButton = (ImageView) getView().findViewById(R.id.edit_choose_close);
        captureCloseButton = (ImageView) getView().findViewById(R.id.edit_capture_close);
        flashButton = (ImageView) getView().findViewById(R.id.edit_capture_flash);
        functionButton = (ImageView) getView().findViewById(R.id.edit_capture_function);
        TextView timeText = (TextView) getView().findViewById(R.id.edit_capture_time);

        progressBar = (ClipProgressBar) getView().findViewById(R.id.edit_capture_progress_bar);

        switchCameraButton = (ImageView) getView().findViewById(R.id.edit_capture_switch_camera);
        startStopButton = (ImageView) getView().findViewById(R.id.edit_capture_start_stop);
        uploadOkText = (TextView) getView().findViewById(R.id.edit_capture_upload_ok);
        deleteButton = (ImageView) getView().findViewById(R.id.edit_capture_delete);

        typeVideoText = (TextView) getView().findViewById(R.id.edit_capture_type_video);

        ImageView prepareButton = (ImageView) getView().findViewById(R.id.edit_capture_prepare);

        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.edit_choose_layout);
        appBarLayout = (AppBarLayout) getView().findViewById(R.id.edit_choose_appbar_layout);
        CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) getView().findViewById(R.id.edit_choose_collapsing_toolbar_layout);

        captureButton = (ImageView) getView().findViewById(R.id.edit_choose_iv_capture);
        Toolbar toolbar = getView().findViewById(R.id.edit_choose_toolbar);
        toolbarTitle = getView().findViewById(R.id.edit_choose_toolbar_title);
        TextView chooseTypeText = getView().findViewById(R.id.edit_choose_tv_type_video);

        recyclerView = getView().findViewById(R.id.edit_choose_recyclerview);
        popupLayout = (LinearLayout) getView().findViewById(R.id.edit_choose_layout_popup);
        closePopupButton = (ImageView) getView().findViewById(R.id.edit_choose_iv_close_popup);
        TextView tipText = (TextView) getView().findViewById(R.id.edit_choose_tv_popup_tip);
        totalTimeText = (TextView) getView().findViewById(R.id.edit_choose_tv_total_time);
        popupRecyclerView = (RecyclerView) getView().findViewById(R.id.edit_choose_popup_recyclerview);
        startEditButton = (TextView) getView().findViewById(R.id.edit_choose_tv_start_edit);


        toolbarTitle.setText(getResources().getString(R.string.txt_editor_videos));
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));

        // Every tappable control shares the clickListener router declared at the end of the class.
        // It is a field initializer, so it is already set when initData runs.
        closeButton.setOnClickListener(clickListener);
        captureCloseButton.setOnClickListener(clickListener);
        flashButton.setOnClickListener(clickListener);
        functionButton.setOnClickListener(clickListener);
        switchCameraButton.setOnClickListener(clickListener);
        startStopButton.setOnClickListener(clickListener);
        uploadOkText.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        captureButton.setOnClickListener(clickListener);
        closePopupButton.setOnClickListener(clickListener);
        startEditButton.setOnClickListener(clickListener);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());

        // The popup list scrolls as a single column, while the media grid shows three columns.
        popupRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addOnScrollListener(new EmptyScrollListener());

        // 配置预览渲染器
        ObjectDispatcher previewCallback = new ObjectDispatcher(27, this);
        // The preview renderer gets its own CameraHelper; the cameraHelper field stays null until
        // switchFilter creates a separate one.
        CameraHelper previewFilter = new CameraHelper();
        glView.renderer = new CameraPreviewRenderer(previewFilter, previewCallback);
        glView.renderer.videoView = glView;
        // Requests a GLES 2 context with an 8-bit RGBA surface, a 16-bit depth buffer and no
        // stencil buffer, and sets the holder format to RGBA_8888 to match.
        glView.setEGLContextClientVersion(2);
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.setRenderer(glView.renderer);
        // WHEN_DIRTY draws a frame only when requestRender is called, not continuously.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        glView.setOnTouchListener(new TouchHandler(1, this));

        // Index 0 is the Eno entry and starts selected; then comes one entry per drawable id found
        // for "source", named from E35 upward. With three ids the list is Eno, E35, E36, E37.
        ArrayList<Integer> imageSortList = CoroutineUtils.loadDrawableIds(getActivity(), "source");
        filterItems = new ArrayList<>();
        FilterItem filterItem = new FilterItem();
        filterItem.icon = R.mipmap.edit_filter_icon;
        filterItem.name = "Eno";
        filterItem.selected = true;
        filterItems.add(filterItem);
        for (int i = 0; i < imageSortList.size(); i++) {
            FilterItem item = new FilterItem();
            item.icon = imageSortList.get(i);
            item.name = "E" + (35 + i);
            item.selected = false;
            filterItems.add(item);
        }
        progressBar.setMax(6000);

        // 注册广播接收器，监听媒体文件的变化
        IntentFilter intentFilter = new IntentFilter();
        // Because a data scheme is added, only intents carrying a file: URI match this filter; a
        // scan intent without data is not delivered.
        intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentFilter.addDataScheme("file");
        // 创建广播接收器实例并注册它
        editReceiver = new EditReceiver();
        // Registered with the local broadcast manager, so only broadcasts sent through it inside
        // this app arrive; onDestroy unregisters it.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(editReceiver, intentFilter);
        }
    }


    /**
     * 取消视频合成
     */
    public final void cancelCompose(boolean isCancel) {
        // The flag is set before the cancel so that any later composeNextClip call returns at
        // once. Only the receiver clears it again.
        isCancelled = true;
        if (clipTask != null) {
            clipTask.cancel();
            clipTask = null;
        }
    }


    public final void adjustPreviewSize() {

        // The preview fills the screen height and its width scales by the preview aspect. With a
        // 2000 px tall screen and a 1920x1080 preview size, b = 2000/1920 ≈ 1.042 and width ≈
        // 1.042 × 1080 ≈ 1125 px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) glView.getLayoutParams();

        Camera camera = cameraManager.camera;
        float b = (float) screenHeight / (camera != null ? camera.getParameters().getPreviewSize().width : 0);
        Camera camera1 = cameraManager.camera;

        // The camera is read again for the height. Both reads rely on the camera that openCamera
        // starts just before calling this.
        params.width = (int) (b * (camera1 != null ? camera1.getParameters().getPreviewSize().height : 0));
        params.height = screenHeight;
        params.gravity = Gravity.CENTER;

        glView.setLayoutParams(params);
    }

    /**
     * 合成视频下一个片段
     */
    public final void composeNextClip() {

        // Checked at the start of every step, so a cancel stops the chain at the next clip.
        if (isCancelled) {
            return;
        }

        // clipIndex must be below clipModels.size() here; each skip below increments it before
        // recursing.
        String clipPath = clipModels.get(clipIndex).getPath();

        // 获取文件大小
        if (CoroutineUtils.getFileSize(clipPath) == 0) {
            // A clip whose file size is 0 is skipped without composing. With three clips where the
            // last is empty, reaching it moves clipIndex to 3, which ends the run.
            clipIndex++;
            if (clipIndex >= clipModels.size()) {
                // 全部视频片段合成完毕
                // 释放资源
                cancelCompose(true);
                // cancelCompose(true) sets isCancelled, so once the run ends, further calls return
                // until the receiver resets the flag.
                mainHandler.post(new ChooseFragmentTask(this, 1));
                // 打开剪辑界面
                openClipActivity();
            } else {
                // 否则合成下一个视频片段
                composeNextClip();
            }
        } else {
            // 发起剪辑任务
            // 组装outputPath
            String outputPath = JsonFieldUtils.clipTempDir + "Video_Clip_" + System.currentTimeMillis() + "clipcompose.mp4";
            // The trim window spans the whole source, from 0 to the duration read for the file.
            // Nothing is cut; the clip is only re-encoded at 720x1280 with its aspect preserved.
            long fromTime = CoroutineUtils.getDuration(clipPath);
            // An empty path is not composed, and this branch then returns without moving clipIndex
            // or starting another step.
            if (!TextUtils.isEmpty(clipPath)) {
                ComposeTask composer = new ComposeTask(clipPath, outputPath);
                composer.scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
                composer.mute = false;
                composer.flipVertical = false;
                composer.flipHorizontal = false;
                composer.trimStartMs = 0L;
                composer.trimEndMs = fromTime;
                composer.outputResolution = new BlockSpec(720, 1280, 0);
                // Stored before execution so cancelCompose can reach the running task.
                this.clipTask = composer;
                // The callback gets the output path, so the result file is known when the task
                // reports back. This branch does not advance clipIndex itself.
                composer.listener = new ComposeCallback(this, outputPath, 7);
                // 创建单一线程池，用于执行视频合成任务
                ExecutorService executorService = composer.executor;
                // If the task has no executor yet, a single-thread one is created, so the compose
                // work runs off the calling thread.
                if (executorService == null) {
                    // 如果线程池尚未创建，则创建一个新的单一线程池
                    composer.executor = Executors.newSingleThreadExecutor();
                }
                // 使用线程池执行视频合成任务
                composer.executor.execute(new TaskRunnable(1, composer));
            }
        }
    }

    /**
     * Several chosen clips (clipModels), none of them rotated: they go to the clip screen as they
     * are; the clip screen merges them on export.
     */
    public final void mergeVideos() {
        openClipActivity();
    }

    /**
     * Several chosen clips (clipModels), some of them rotated: each is re-encoded upright at
     * 720x1280 first (composeNextClip, one after the other under the progress dialog), then the
     * clip screen opens with the new files.
     */
    public final void rotateVideos() {
        composeNextClip();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCodem, Intent data) {
        super.onActivityResult(requestCode, resultCodem, data);
        // 100 is the request code openPreview uses.
        if (requestCode == 100) {
            if (resultCodem == Activity.RESULT_OK && data != null) {
                // Only a change of state does anything: picking an already-checked clip or
                // unpicking an unchecked one leaves the counts untouched.
                boolean isChecked = data.getBooleanExtra("VIDEO_MODEL_IS_CHECKED", false);
                if (isChecked) {
                    if (!currentModel.isChecked()) {
                        selectedCount++;
                        // The order number is one past the current count, so with two clips
                        // already picked this one becomes 3.
                        currentModel.setIndex(selectedModels.size() + 1);
                        currentModel.setChecked(true);
                        // 刷新当前选中
                        clipAdapter.notifyItemChanged(currentPosition);
                        addSelectedModel(currentModel);
                    }
                } else {
                    if (currentModel.isChecked()) {
                        selectedCount--;
                        // The old order number is read before it is zeroed, so removeSelectedModel
                        // can shift down every later number.
                        int i = currentModel.getIndex();
                        currentModel.setIndex(0);
                        currentModel.setChecked(false);
                        // 更新当前选中
                        clipAdapter.notifyItemChanged(currentPosition);
                        removeSelectedModel(currentModel, i);
                    }
                }
            }
        }
    }

    /**
     * 打开预览界面
     */
    public static void openPreview(EditChooseFragment fragment, EditChooseModel model, int position) {
        // The model and position are stored before the file check, so onActivityResult acts on
        // this clip. A path to a missing file opens nothing, while a null path still opens the
        // preview.
        fragment.currentModel = model;
        fragment.currentPosition = position;
        String path = model.getPath();
        if (path == null || new File(path).exists()) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), EditPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_SOURCE_PATH", path);
            bundle.putInt("VIDEO_MODEL_INDEX", model.getIndex());
            bundle.putBoolean("VIDEO_MODEL_IS_CHECKED", model.isChecked());
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 100);
        }
    }

    /**
     * 添加选中的片段并更新总时长
     */
    public final void addSelectedModel(EditChooseModel model) {
        // The popup is made visible on every add.
        popupLayout.setVisibility(View.VISIBLE);
        ArrayList<EditChooseModel> list = selectedModels;
        // The first pick goes straight into selectedModels, and the adapter is then built over
        // that list with drag handling attached. Later picks go into the adapter's items, with an
        // insert notice for the last slot.
        if (popupAdapter == null) {
            list.add(model);
            if (popupAdapter == null) {
                popupAdapter = new ChosenMediaAdapter(this, getContext(), list);
                popupRecyclerView.setAdapter(popupAdapter);
                itemTouchHelper.attachToRecyclerView(popupRecyclerView);
            }
        } else {
            List items = popupAdapter.items;
            items.add(model);
            popupAdapter.notifyItemInserted(items.size() - 1);
        }
        // Durations are summed as a long and cast to int for formatting; clips of 3000 and 4500
        // give 7500.
        long totalDuration = 0L;
        for (int i = 0; i < list.size(); i++) {
            totalDuration += list.get(i).getDuration();
        }
        totalTimeText.setText(CoroutineUtils.formatDuration((int) totalDuration));
    }

    /**
     * 移除选中的片段，更新总时长并调整其余片段的序号
     */
    public final void removeSelectedModel(EditChooseModel model, int removedIndex) {
        // Before any adapter exists, the model is removed from selectedModels directly. Otherwise
        // its position in the adapter items is looked up before removal, so notifyItemRemoved gets
        // the slot it occupied.
        ChosenMediaAdapter adapter = popupAdapter;
        ArrayList<EditChooseModel> list = selectedModels;
        if (adapter == null) {
            list.remove(model);
            if (popupAdapter == null) {
                popupAdapter = new ChosenMediaAdapter(this, getContext(), list);
                popupRecyclerView.setAdapter(popupAdapter);
                itemTouchHelper.attachToRecyclerView(popupRecyclerView);
            }
        } else {
            List items = adapter.items;
            int position = items.indexOf(model);
            items.remove(model);
            adapter.notifyItemRemoved(position);
        }
        long totalDuration = 0L;
        for (int i = 0; i < list.size(); i++) {
            totalDuration += list.get(i).getDuration();
        }
        totalTimeText.setText(CoroutineUtils.formatDuration((int) totalDuration));
        // The popup is shown and then hidden again when nothing is left picked.
        popupLayout.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            popupLayout.setVisibility(View.GONE);
        }
        // Later order numbers close the gap, so removing number 2 turns 3 and 4 into 2 and 3. Only
        // checked items in selectedList are shifted.
        for (int i = 0; i < selectedList.size(); i++) {
            EditChooseModel item = selectedList.get(i);
            int index = item.getIndex();
            if (item.isChecked() && index > removedIndex) {
                index--;
                item.setIndex(index);
                selectedList.set(i, item);
            }
        }
        // The refresh task is posted to mainHandler rather than run inline, so it runs after this
        // call returns.
        mainHandler.post(new ChooseFragmentTask(this, 2));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Deletes the capture, clip, music and edit-temp folders again as the fragment goes away,
        // like the clear done in initData.
        clearTempDirs();
        // 注销广播接收器
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(editReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onHiddenChanged(boolean isSupportHidden) {
        super.onHiddenChanged(isSupportHidden);
        // Kept so onResume does not reopen the camera while the fragment is hidden.
        isHiddenState = isSupportHidden;
        if (!isSupportHidden) {
            openCamera();
        } else {
            // Hiding stops and releases the camera and nulls the reference so the next openCamera
            // starts fresh. resetCaptureState(true) then returns to the chooser and deletes
            // recorded clips.
            if (cameraManager != null) {
                if (cameraManager.camera != null) {
                    cameraManager.camera.stopPreview();
                    cameraManager.camera.release();
                    cameraManager.camera = null;
                }
            }
            resetCaptureState(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isHiddenState) {
            openCamera();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same release as when hidden. A recording in progress is then ended with
        // resetCaptureState(false), which keeps the partial clip instead of discarding it.
        if (cameraManager != null) {
            if (cameraManager.camera != null) {
                cameraManager.camera.stopPreview();
                cameraManager.camera.release();
                cameraManager.camera = null;
            }
        }
        if (isCapturing) {
            resetCaptureState(false);
        }
    }

    public void setOnFragmentCloseListener(FragmentCloseListener listener) {
        closeListener = listener;
    }

    /**
     * 生成对应的滤镜
     */
    public static void switchFilter(EditChooseFragment fragment) {
        // Wraps the index at both ends: with five filters, 5 becomes 0 and -1 becomes 4, so
        // callers can step by one in either direction.
        if (fragment.currentFilterPosition >= fragment.filterItems.size()) {
            fragment.currentFilterPosition = 0;
        } else if (fragment.currentFilterPosition < 0) {
            fragment.currentFilterPosition = fragment.filterItems.size() - 1;
        }

        fragment.currentFilterIcon = ((FilterItem) fragment.filterItems.get(fragment.currentFilterPosition)).icon;
        // 使用滤镜对象类型 获得滤镜生成器对象
        if (fragment.glRenderHelper == null) {
            fragment.glRenderHelper = new GlRenderHelper();

        }
        if (fragment.cameraHelper == null) {
            fragment.cameraHelper = new CameraHelper();
        }

        // 在GLSurfaceView线程中进行设置操作
        fragment.glView.queueEvent(new ChooseFragmentTask(fragment, 3));
        // After the wrap the index is in range for a non-empty list, so the entry is marked
        // selected and its name is shown.
        if (fragment.currentFilterPosition >= 0 && fragment.currentFilterPosition < fragment.filterItems.size()) {
            ((FilterItem) fragment.filterItems.get(fragment.currentFilterPosition)).selected = true;
            if (fragment.tipView == null) {
                fragment.tipView = new ToastView(fragment.getActivity());
            }
            // 显示滤镜名称，1秒后执行隐藏任务
            ToastView tipView = fragment.tipView;
            tipView.messageView.setText(((FilterItem) fragment.filterItems.get(fragment.currentFilterPosition)).name);
            tipView.messageView.setVisibility(View.VISIBLE);
            Handler handler = tipView.handler;
            TaskRunnable hideTask = tipView.hideTask;
            // Removing the pending hide before posting a new one restarts the 1 s timer. Quick
            // successive switches keep the name visible until 1 s after the last one.
            handler.removeCallbacks(hideTask);
            handler.postDelayed(hideTask, 1000);
        }
    }

    /**
     * 打开相机预览并在后台重新加载数据
     */
    public final void openCamera() {
        // The preview starts only once surfaceTexture has been set; before that, only the media
        // reload below runs.
        if (cameraManager != null) {
            if (surfaceTexture != null) {
                cameraManager.startPreview(cameraManager.cameraId, surfaceTexture);
                adjustPreviewSize();
            }
        }

        EditMessageHandler presenter = this.presenter;
        if (presenter != null) {
            // Pending items are cleared on the calling thread before the reload thread starts, so
            // the background task begins from an empty list.
            ArrayList mediaList = presenter.pendingItems;
            if (mediaList != null) {
                mediaList.clear();
            }
            new Thread(new RunnableTask(25, presenter)).start();
        }
    }

    /**
     * 初始化类变量，从头开始
     */
    public final void resetCaptureState(boolean isCancel) {
        // A running recording is stopped by clearing the encoder's running flag and posting a task
        // to the encoder's own handler, so the stop runs on that handler's thread.
        if (isCapturing) {
            // 停止当前录制
            VideoEncoder encoder = glView.renderer.encoder;
            encoder.running = false;
            encoder.handler.post(new EncoderStartTask(encoder, 1));
        }
        isCapturing = false;
        switchCameraButton.setVisibility(View.VISIBLE);
        uploadOkText.setVisibility(View.VISIBLE);
        startStopButton.setBackgroundResource(R.drawable.bg_circle_checkbox_checked);
        // false keeps the clip just recorded; true discards everything and goes back to the
        // chooser.
        if (!isCancel) {
            typeVideoText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            uploadOkText.setText("");
            Drawable drawable = getResources().getDrawable(R.mipmap.edit_capture_upload_ok);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            uploadOkText.setCompoundDrawables(null, drawable, null, null);

            synchronized (progressLock) {
                // The current clip index becomes a mark on the progress bar, added under the lock
                // shared with clearSelection.
                progressBar.clipMarks.add(currentClipIndex);
            }

            // uploadIndex must be a valid index into clipPaths. It moves past this clip whether or
            // not the file exists, so the next recording reads the next path.
            String videoPath = clipPaths.get(uploadIndex);
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
                // The task for the finished file runs 500 ms later on mainHandler, and only if the
                // file exists.
                mainHandler.postDelayed(new app.tasks.TaskRunnable(14, this, videoPath),
                        500);
            }
            uploadIndex++;
        } else {
            coordinatorLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            clearSelection();
        }
    }

    /**
     * Static, so it needs no instance, but new File throws on a null path, so initData must set
     * these folders before the first call.
     */
    public static void clearTempDirs() {
        CoroutineUtils.deleteDir(new File(JsonFieldUtils.captureDir));
        CoroutineUtils.deleteDir(new File(JsonFieldUtils.clipDir));
        CoroutineUtils.deleteDir(new File(JsonFieldUtils.musicDir));
        CoroutineUtils.deleteDir(new File(JsonFieldUtils.editTempDir));
    }

    /**
     * 重置拍摄状态并删除已拍摄的片段
     */
    public final void clearSelection() {
        // Each file in clipPaths is deleted before the list is cleared, and uploadIndex returns to
        // 0 so the next recording reads the first path.
        elapsedTime = 0;

        // 清空视频资源路径
        uploadIndex = 0;
        if (clipPaths.size() > 0) {
            for (int i = 0; i < clipPaths.size(); i++) {
                File file = new File(clipPaths.get(i));
                file.delete();
            }
        }

        clipPaths.clear();
        pendingList.clear();
        // 再次检查上传状态
        if (uploadIndex == 0) {
            typeVideoText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            // Resources are read only while attached, since getResources needs a host activity.
            if (getActivity() != null) {
                uploadOkText.setText(getResources().getString(R.string.txt_editor_upload));
                Drawable drawable = getResources().getDrawable(R.mipmap.edit_capture_upload_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                uploadOkText.setCompoundDrawables(null, drawable, null, null);
            }
        }

        // The clip index is zeroed and the progress reset task is posted while the lock that
        // resetCaptureState uses for clip marks is held.
        currentClipIndex = 0;
        synchronized (progressLock) {
            mainHandler.post(new ChooseFragmentTask(this, 5));
        }
    }

    /**
     * 打开剪辑界面
     */
    public final void openClipActivity() {
        Intent intent = new Intent(getActivity(), EditClipActivity.class);
        // The list goes out as a parcelable extra under VIDEO_MODEL_LIST, so EditChooseModel has
        // to be Parcelable.
        intent.putParcelableArrayListExtra("VIDEO_MODEL_LIST", clipModels);
        startActivity(intent);
    }

    /**
     * Initialized with the instance, so it exists before initData attaches it to every button.
     */
    public final ClickRouter clickListener = new ClickRouter(23, this);

    public class EditReceiver extends BroadcastReceiver {
        /**
         * Any matching scan broadcast resets the whole screen: picks, popup, compose progress and
         * flags, then the recorded clips through clearSelection.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            selectedList.clear();
            selectedModels.clear();
            selectedCount = 0;

            clipModels.clear();
            clipIndex = 0;
            // This is the only place isCancelled is cleared, so composeNextClip can run again
            // after an earlier run or cancel.
            isCancelled = false;
            isReset = false;
            popupLayout.setVisibility(View.GONE);
            clearSelection();
        }
    }


}
