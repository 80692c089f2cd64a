/*
 * Runs a video editing screen with panels for music and volume, timed effects, filters, text
 * overlays and publishing. The clip list arrives in the intent, and setupTimeline sums the clip
 * durations and thumb counts, sizes the thumbnail strip and starts frame extraction. The presenter
 * plays the clips: updatePlayer hands it the clips and the preview surface, and stopPlayer stops
 * its thread and waits for it. Button clicks go to the single onClick switch. Saving copies seek
 * bar, filter, watermark and text state into the shared VideoEditor singleton, then starts a
 * background thread for the export.
 */
package com.zenlero.enabotandroidvideoeditor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.FrameExtractor;
import app.media2.ToastView;
import app.media2.VariantHandler;
import app.media2.VideoEditor;
import app.editor.model.EffectModel;
import app.editor.model.FilterItem;
import app.editor.model.WatermarkModel;
import app.gl.FilterHolder;
import app.gl.ColorEffect;
import app.gl.LutEffect;
import app.gl.MaskEffect;
import app.gl.BaseFilter;
import util.DelayUtils;
import app.task.CoroutineUtils;
import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import callback.ConnectionHolder;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.adapter.EditClipFrameAdapter;
import com.zenlero.enabotandroidvideoeditor.base.BaseActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.videoeffect.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.view.ClipColorSlideBar;
import com.zenlero.enabotandroidvideoeditor.view.CustomCircleProgressBar;
import com.zenlero.enabotandroidvideoeditor.view.MyLinearLayoutManager;
import com.zenlero.enabotandroidvideoeditor.view.RangeSeekBar;
import com.zenlero.enabotandroidvideoeditor.view.VerticalSeekBar;
import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;

import com.velrovo.ebocode.acty.add.Add2InputTextWatcher;
import com.velrovo.ebocode.base.ContextRefHolder;

import app.editor.ui.VideoPlaybackController;
import app.editor.ui.EditActivityTask;
import app.editor.ui.EditTaskRunner;
import app.editor.ui.EditSeekBarListener;
import app.editor.ui.EditTouchListener;
import app.editor.ui.EditLayoutListener;
import app.editor.ui.EffectAdapter;
import app.editor.ui.FilterAdapter;
import app.editor.ui.MusicAdapter;
import app.editor.ui.ActivityHandler;
import app.editor.ui.ColorSelectListener;
import app.editor.ui.KeyStoreUtil;
import app.editor.ui.SearchClickListener;
import app.editor.ui.TimelineRangeListener;

import app.util2.JsonFieldUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Activity whose presenter is a VideoPlaybackController; it is also the click listener for each
 * view that initData registers with it.
 */
public class EditActivity extends BaseActivity<VideoPlaybackController> implements View.OnClickListener, ConnectionHolder
{
	public GlVideoView glVideoView;
	public ImageView backButton;
	public ImageView publishButton;

	public LinearLayout mainMenuLayout;
	public TextView mainMenuMusic;
	public TextView mainMenuEffects;
	public TextView mainMenuFilter;
	public TextView mainMenuText;

	public LinearLayout musicVolumeLayout;
	public LinearLayout musicVolumeTitleLayout;
	public TextView musicTitle;
	public TextView volumeTitle;
	public RecyclerView musicRecyclerView;
	public ArrayList musicItems;

	public RelativeLayout volumeLayout;
	public AppCompatSeekBar originalVolumeSeekBar;
	public AppCompatSeekBar addedVolumeSeekBar;
	public TextView originalVolumeValue;
	public TextView addedVolumeValue;

	public LinearLayout effectsLayout;
	public LinearLayout effectsTitleLayout;
	public ImageView effectsRevertButton;
	public RecyclerView effectsFrameRecyclerView;
	public ClipColorSlideBar effectsFrameSlideBar;
	/**
	 * Effect entries in the order they were added; revert drops the last one and rebuilds the
	 * sorted list from the rest.
	 */
	public final ArrayList undoStack = new ArrayList<>();
	/**
	 * Working copy that rebuildSortedEffects clears and refills from its argument.
	 */
	public final ArrayList sortedItems = new ArrayList<>();
	/**
	 * Sorted effects passed to VideoEditor.texts on save; rebuildSortedEffects may point this at
	 * KeyStoreUtil's shared list, so clearing it also empties that list.
	 */
	public List textList = new ArrayList<>();
	public RecyclerView effectsRecyclerView;
	public ArrayList effectItems;
	public ImageView effectsCloseButton;
	public TextView effectsNextButton;

	public LinearLayout filterLayout;
	public LinearLayout filterTitleLayout;
	public RecyclerView filterRecyclerView;

	public ArrayList filterItems;
	public FilterAdapter filterAdapter;
	public TextView watermarkButton;

	public FilterHolder filterHolder;
	public BaseFilter baseFilter;

	public RelativeLayout textPopupLayout;
	public TextView textDoneButton;
	public EditText textContent;
	public ImageView textAlignButton;

	public VerticalSeekBar textColorSeekBar;
	/**
	 * False means centered text; the align button flips it together with the EditText gravity and
	 * icon.
	 */
	public boolean textAlignLeft;
	public LinearLayout textTimeLayout;
	public TextView textSelectedDuration;
	public ImageView textTimeCloseButton;
	public RecyclerView textTimeFrameRecyclerView;
	public RangeSeekBar rangeSeekBar;

	public float downX;
	public float downY;
	public float cachedX = -1, cachedY = -1;

	public RelativeLayout publishPopupLayout;
	public ImageView publishCloseButton;
	public TextView publishSaveButton;
	public SeekBar publishSaveSeekBar;

	public RelativeLayout publishSavePopupLayout;
	public CustomCircleProgressBar publishProgressBar;
	public TextView publishCancelButton;
	public final ArrayList watermarkViews = new ArrayList<>();
	/**
	 * Id that the text menu passes to showTextInput for a new overlay.
	 */
	public int nextWatermarkId;
	public int selectedWatermarkId = -1;
	/**
	 * Display size in pixels from initData; at save it is the reference size for scaling watermark
	 * bitmaps to the output resolution.
	 */
	public int previewWidth;
	public int previewHeight;
	/**
	 * Size that applyPreviewLayout gives the GL view; the width is also stored on each exported
	 * watermark model.
	 */
	public int videoViewWidth;
	public int videoViewHeight;
	/**
	 * Passed to the presenter by updatePlayer; onResume restarts playback only once this is set.
	 */
	public Surface previewSurface;

	public EditClipFrameAdapter clipFrameAdapter;
	public ActivityHandler activityHandler;
	public int thumbWidth, thumbHeight;

	/**
	 * Static, and replaced on each startFrameExtraction call.
	 */
	public static FrameExtractor frameExtractor;
	private Add2InputTextWatcher textWatcher;
	public ArrayList videoModels;
	/**
	 * Sum of all clip durations, added up only on the first setupTimeline call.
	 */
	public long totalDurationMs;
	public long selectedStartMs, selectedEndMs;
	public int totalThumbs;
	public int currentClipIndex;
	/**
	 * 12 when the total is 10 seconds or longer, otherwise 6; shared out across clips by duration.
	 */
	public int maxThumbs;
	/**
	 * Running total of thumbnails requested across extraction calls.
	 */
	public int processedFrames;

	public long elapsedTime;
	public boolean scheduled;
	public boolean ready;
	public int lastProgress;
	public Handler mainHandler = new Handler();
	/**
	 * When true, hideSavePopup and onDestroy release the VideoEditor singleton.
	 */
	public boolean exportStarted;
	/** While an effect item is held: playback progress then extends the effect bar. */
	public boolean effectPressed;

	/**
	 * Together with the added-volume seek bar, decides whether the export gets extra audio.
	 */
	public String audioPath;
	public boolean audioEnabled;
	/**
	 * Export resolution picked from the quality seek bar when saving.
	 */
	public int outputWidth, outputHeight;

	public int currentFilterIcon = 0;
	/**
	 * Starts at -1; updateFilterSelection wraps any out-of-range value before using it.
	 */
	public int currentFilterPos = -1;
	public ArrayList musicIcons;
	public ToastView toastView;

	public EffectModel effectModel;
	public ColorEffect colorEffect;
	public LutEffect lutEffect;
	public MaskEffect maskEffect;

	@Override
	public final int getLayoutId()
	{
		return R.layout.activity_edit;
	}

	/**
	 * The controller gets a reference to this activity.
	 */
	@Override
	public final VideoPlaybackController createPresenter()
	{
		return new VideoPlaybackController(this);
	}

	/**
	 * Hides the action bar supplied by the base class.
	 */
	@Override
	public final void initView()
	{
		actionBarLayout.setVisibility(View.GONE);
	}

	/**
	 * Binds every view first, because setupTimeline, called near the end, writes to the range seek
	 * bar and duration label and reads videoModels.
	 */
	@Override
	public final void initData()
	{
		// Static helpers are pointed at this activity so they can reach it without a reference
		// being passed.
		DelayUtils.activity = this;
		VariantHandler.getInstance();
		VariantHandler.appContext = this;

		glVideoView = findViewById(R.id.edit_glsurfaceview);
		backButton = findViewById(R.id.edit_back);
		publishButton = findViewById(R.id.edit_publish);
		effectsCloseButton = findViewById(R.id.edit_effects_close);
		effectsNextButton = findViewById(R.id.edit_effects_next);
		mainMenuLayout = findViewById(R.id.edit_main_menu_layout);
		mainMenuMusic = findViewById(R.id.edit_main_menu_music);
		mainMenuEffects = findViewById(R.id.edit_main_menu_effects);
		mainMenuFilter = findViewById(R.id.edit_main_menu_filter);
		mainMenuText = findViewById(R.id.edit_main_menu_text);
		musicVolumeLayout = findViewById(R.id.edit_music_volume_layout);
		musicVolumeTitleLayout = findViewById(R.id.edit_music_volume_title_layout);
		musicTitle = findViewById(R.id.edit_music_title);
		volumeTitle = findViewById(R.id.edit_volume_title);
		musicRecyclerView = findViewById(R.id.edit_music_recyclerview);
		volumeLayout = findViewById(R.id.edit_volume_layout);
		originalVolumeSeekBar = findViewById(R.id.edit_volume_original_seekbar);
		addedVolumeSeekBar = findViewById(R.id.edit_volume_added_seekbar);
		originalVolumeValue = findViewById(R.id.edit_volume_original_value);
		addedVolumeValue = findViewById(R.id.edit_volume_added_value);

		effectsLayout = findViewById(R.id.edit_effects_layout);
		effectsTitleLayout = findViewById(R.id.edit_effects_title_layout);
		TextView effectsTitle = findViewById(R.id.edit_effects_title);
		effectsRevertButton = findViewById(R.id.edit_effects_revert);
		FrameLayout effectsFrameLayout = findViewById(R.id.edit_effects_frame_layout);
		effectsFrameRecyclerView = findViewById(R.id.edit_effects_frame_recyclerview);
		effectsFrameSlideBar = findViewById(R.id.edit_effects_frame_slide_bar);
		effectsRecyclerView = findViewById(R.id.edit_effects_recyclerview);

		filterLayout = findViewById(R.id.edit_filter_layout);
		filterTitleLayout = findViewById(R.id.edit_filter_title_layout);
		TextView filterTitle = findViewById(R.id.edit_filter_title);
		filterRecyclerView = findViewById(R.id.edit_filter_recyclerview);
		watermarkButton = findViewById(R.id.edit_watermark);

		textPopupLayout = findViewById(R.id.edit_text_popup_layout);
		textDoneButton = findViewById(R.id.edit_text_done);
		textContent = findViewById(R.id.edit_text_content);
		textAlignButton = findViewById(R.id.edit_text_align);
		textColorSeekBar = findViewById(R.id.edit_text_color_seekbar);
		textTimeLayout = findViewById(R.id.edit_text_time_layout);
		textSelectedDuration = findViewById(R.id.edit_text_time_selected_duration);
		textTimeCloseButton = findViewById(R.id.edit_text_time_close);
		textTimeFrameRecyclerView = findViewById(R.id.edit_text_time_frame_recyclerview);
		rangeSeekBar = findViewById(R.id.edit_text_time_range_seekbar);

		publishPopupLayout = findViewById(R.id.edit_publish_popup_layout);
		publishCloseButton = findViewById(R.id.edit_publish_close);
		publishSaveButton = findViewById(R.id.edit_publish_save);
		publishSaveSeekBar = findViewById(R.id.edit_publish_save_seekbar);

		publishSavePopupLayout = findViewById(R.id.edit_publish_save_popup_layout);
		publishProgressBar = findViewById(R.id.edit_publish_save_progressbar);
		publishCancelButton = findViewById(R.id.edit_publish_save_cancel);

		// Every later read casts these entries to EditChooseModel.
		videoModels = getIntent().getParcelableArrayListExtra("VIDEO_MODEL_LIST");

        // The preview reference size is the full display size in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        previewWidth = metrics.widthPixels;

        DisplayMetrics metrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics2);
        previewHeight = metrics2.heightPixels;

		// The GL view is initialized with a dispatcher bound to this activity.
		glVideoView.initialize(new ObjectDispatcher(26, this));
		glVideoView.setOnTouchListener(new EditTouchListener(this, 1));
		musicRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
		effectsRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
		effectsFrameRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
		filterRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
		textTimeFrameRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));

		// The directory is created before CoroutineUtils is pointed at it; startFrameExtraction
		// repeats this check and gives the same path to FrameExtractor as its output folder.
		File editDir = new File(JsonFieldUtils.editDir);
		if (!editDir.exists())
		{
			editDir.mkdirs();
		}
		CoroutineUtils.setDirectory(editDir.getAbsolutePath());

		musicItems = new ArrayList<>();
		musicIcons = CoroutineUtils.loadIcons(EditActivity.this, "edit_music_icon");

        new Thread(new EditActivityTask(this, 8)).start();

		effectItems = new ArrayList<>();

		// Position 0 of the effect list is always the "None" entry; the loop below appends the
		// three real effects by index.
		EffectModel effectModelNone = new EffectModel();
		effectModelNone.icon = R.mipmap.edit_effects_icon10;
		effectModelNone.name = getResources().getString(R.string.txt_editor_none);
		effectModelNone.code = "None";
		effectItems.add(effectModelNone);

		for (int i = 0; i < 3; i++)
		{
			EffectModel effect = new EffectModel();
			if (i == 0)
			{
				effect.icon = R.mipmap.edit_effects_icon11;
				effect.name = getResources().getString(R.string.txt_editor_scale);
				effect.code = "Scale";
			}
			else if (i == 1)
			{
				effect.icon = R.mipmap.edit_effects_icon10;
				effect.name = getResources().getString(R.string.txt_editor_soul);
				effect.code = "Soul";
			}
			else if (i == 2)
			{
				effect.icon = R.mipmap.edit_effects_icon11;
				effect.name = getResources().getString(R.string.txt_editor_wave);
				effect.code = "Wave";
			}
			effectItems.add(effect);
		}

		ArrayList icons = CoroutineUtils.loadIcons(EditActivity.this, "source");
		filterItems = new ArrayList<>();

		// The first filter, "Eno", is selected by default. Each loaded icon then gets a name
		// offset by 35, so icon index 0 becomes "E35" and index 2 becomes "E37".
		FilterItem filterItem = new FilterItem();
		filterItem.icon = R.mipmap.edit_filter_icon;
		filterItem.name = "Eno";
		filterItem.selected = true;
		filterItems.add(filterItem);

		for (int i = 0; i < icons.size(); i++)
		{
			FilterItem item = new FilterItem();
			item.icon = (Integer) icons.get(i);
			item.name = "E" + (i + 35);
			item.selected = false;
			filterItems.add(item);
		}

		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		effectsCloseButton.setOnClickListener(this);
		effectsNextButton.setOnClickListener(this);
		mainMenuMusic.setOnClickListener(this);
		mainMenuEffects.setOnClickListener(this);
		mainMenuFilter.setOnClickListener(this);
		mainMenuText.setOnClickListener(this);
		musicVolumeTitleLayout.setOnClickListener(this);
		musicTitle.setOnClickListener(this);
		volumeTitle.setOnClickListener(this);
		effectsTitleLayout.setOnClickListener(this);
		effectsRevertButton.setOnClickListener(this);
		filterTitleLayout.setOnClickListener(this);
		textAlignButton.setOnClickListener(this);
		textTimeCloseButton.setOnClickListener(this);
		publishCloseButton.setOnClickListener(this);
		publishSaveButton.setOnClickListener(this);
		publishCancelButton.setOnClickListener(this);

		// clipFrameAdapter is still null here, so this takes the first-time branch, which never
		// reads the argument.
		setupTimeline(0);

		originalVolumeSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 0));
		addedVolumeSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 1));

		// The watermark button gets a touch listener rather than a click listener.
		watermarkButton.setOnTouchListener(new EditTouchListener(this, 0));

		Drawable thumb = textColorSeekBar.getThumb();
		textColorSeekBar.setOnSelectColorListener(new ColorSelectListener(this, thumb));

		WindowManager mainWin = EditActivity.this.getWindowManager();
		DisplayMetrics measure = new DisplayMetrics();
		mainWin.getDefaultDisplay().getMetrics(measure);
		final int screenHeight = measure.heightPixels;
		ViewTreeObserver observer = textPopupLayout.getViewTreeObserver();

		// The screen height in pixels goes to the layout listener watching the text popup.
		EditLayoutListener screenListener = new EditLayoutListener(screenHeight, 0, this);
        observer.addOnGlobalLayoutListener(screenListener);
		// Starting at 50 makes the default export resolution 720x1280 in the save branch of
		// onClick.
		publishSaveSeekBar.setProgress(50);
		publishSaveSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 2));
	}

	/**
	 * Static helper that applies the filter at currentFilterPos. The position wraps first: with 5
	 * filters, 5 becomes 0 and -1 becomes 4. It records the icon, creates the filter objects if
	 * needed and queues a task on the GL view. It marks the item selected, shows the filter name
	 * for one second when the filter panel is hidden, and refreshes the adapter if one exists.
	 */
	public static void updateFilterSelection(EditActivity activity)
	{
		// Wrap the selected position around the filter list
		int count = activity.filterItems.size();
		if (activity.currentFilterPos >= count)
		{
			activity.currentFilterPos = 0;
		}
		else if (activity.currentFilterPos < 0)
		{
			activity.currentFilterPos = count - 1;
		}

		FilterItem item = (FilterItem) activity.filterItems.get(activity.currentFilterPos);
		activity.currentFilterIcon = item.icon;

		if (activity.filterHolder == null) 
		{
			activity.filterHolder = new FilterHolder();
		}
		if (activity.baseFilter == null) 
		{
			activity.baseFilter = new BaseFilter();
		}

		// queueEvent hands the task to the GL view's event queue rather than running it here.
		activity.glVideoView.queueEvent(new EditActivityTask(activity, 0));
		if (activity.currentFilterPos >= 0 && activity.currentFilterPos < activity.filterItems.size())
		{
			((FilterItem) activity.filterItems.get(activity.currentFilterPos)).selected = true;
			
			if (activity.filterLayout.getVisibility() != View.VISIBLE)
			{
				if (activity.toastView == null) 
				{
					activity.toastView = new ToastView(activity);
				}
				
				ToastView toastView = activity.toastView;
				toastView.messageView.setText(((FilterItem) activity.filterItems.get(activity.currentFilterPos)).name);
				toastView.messageView.setVisibility(View.VISIBLE);
				// Removing the pending hide before posting it again restarts the 1000 ms window,
				// so quick repeated changes keep the label visible.
				toastView.handler.removeCallbacks(toastView.hideTask);
				toastView.handler.postDelayed(toastView.hideTask, 1000);
			}
		}

		if (activity.filterAdapter != null) {
			activity.filterAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sizes the GL view to videoViewWidth by videoViewHeight and centers it in its
	 * ConstraintLayout parent: both biases are 0.5 and the vertical margins are zero.
	 */
	public final void applyPreviewLayout()
	{
		ConstraintLayout.LayoutParams lp = 
            (ConstraintLayout.LayoutParams) glVideoView.getLayoutParams();
		lp.width = videoViewWidth;
		lp.height = videoViewHeight;
		lp.verticalBias = 0.5f;
		lp.horizontalBias = 0.5f;
		lp.topMargin = 0;
		lp.bottomMargin = 0;
		glVideoView.setLayoutParams(lp);
	}

	/**
	 * Releases the exporter only once an export has started, then hides the progress popup.
	 */
	public final void hideSavePopup()
	{
		if (exportStarted)
		{
			VideoEditor.getInstance().release();
		}
		publishSavePopupLayout.setVisibility(View.GONE);
	}

	/**
	 * Requests thumbnails for the clip at currentClipIndex, in proportion to its share of the
	 * total duration. For example, with maxThumbs 12, a 5000 ms clip in a 20000 ms total gives
	 * weight 0.25 and (int) 3.0 = 3 thumbs, and processedFrames grows by 3. The cast truncates, so
	 * small shares can round down to zero.
	 */
	public final void startFrameExtraction()
	{
		EditChooseModel model = (EditChooseModel) videoModels.get(currentClipIndex);
		String path = model.getPath();
		float weight = (float) model.getDuration() / totalDurationMs;
		int thumbs = (int) (maxThumbs * weight);
		processedFrames += thumbs;
		File outDir = new File(JsonFieldUtils.editDir);
		if (!outDir.exists())
		{
			outDir.mkdirs();
		}
		CoroutineUtils.setDirectory(outDir.getAbsolutePath());
		// The extractor receives activityHandler, the target size, the output folder and the thumb
		// count for this clip only.
		frameExtractor = new FrameExtractor(thumbWidth, thumbHeight, activityHandler,
            path, outDir.getAbsolutePath(), totalDurationMs, thumbs);
		frameExtractor.start();
	}

	/**
	 * Copies the list into sortedItems. With more than one entry, it runs them through the
	 * KeyStoreUtil singleton: insertSorted is called per index from last to first, the result is
	 * reversed, duplicates fall away in the singleton's set, and the set's contents are sorted
	 * into its list using the singleton as Comparator. With zero or one entry, they are appended
	 * to the current textList instead.
	 */
	public final void rebuildSortedEffects(ArrayList list)
    {
		if (sortedItems != null)
		{
			sortedItems.clear();
			sortedItems.addAll(list);
			if (sortedItems.size() > 1)
			{
				KeyStoreUtil instance = null;
				// Double-checked lazy creation of the shared singleton.
				if (KeyStoreUtil.instance == null)
				{
					synchronized (KeyStoreUtil.class)
					{
						if (KeyStoreUtil.instance == null)
							KeyStoreUtil.instance = new KeyStoreUtil(0);
					}
				}
				instance = KeyStoreUtil.instance;

				// The singleton's list and set are shared between calls, so both are emptied
				// before reuse.
				if (!instance.list.isEmpty())
				{
					instance.list.clear();
				}
				if (!((Set) instance.set).isEmpty())
				{
					((Set) instance.set).clear();
				}

				// The second condition stops the loop if insertSorted leaves the list shorter than
				// the index being read.
				for (int i = sortedItems.size() - 1; i >= 0 && sortedItems.size() > i; i--)
				{
					EffectModel model = (EffectModel) sortedItems.get(i);
					KeyStoreUtil.insertSorted(sortedItems, model, i);
				}

				if (sortedItems.size() > 1)
				{
					Collections.reverse(sortedItems);
					((Set) instance.set).addAll(sortedItems);
					for (Object obj : (Set) instance.set)
					{
						EffectModel model2 = (EffectModel) obj;
						instance.list.add(model2);
					}

					// The set gives no guaranteed order, so sorting afterward fixes the final
					// order.
					Collections.sort(instance.list, instance);
				}
				else
				{
					instance.list.addAll(sortedItems);
				}
				// textList now aliases the singleton's list rather than holding a copy.
				textList = instance.list;
			}
			else
			{
				textList.addAll(sortedItems);
			}
		}
    }

	/**
	 * Has two modes. On the first call, with no adapter yet, it builds the thumbnail strip and the
	 * initial range over the whole video. On later calls it loads the time range of the watermark
	 * whose id matches into the range seek bar and the "selected" label.
	 */
	public final void setupTimeline(int watermarkId)
    {
		if (clipFrameAdapter != null)
		{
			long duration = totalDurationMs;
			for (int i = 0; i < watermarkViews.size(); i++)
			{
				WatermarkView view = (WatermarkView) watermarkViews.get(i);
				if (view.getViewId() == watermarkId)
				{
					long startTime = view.getStartTime();
					// An end time of 0 means the overlay lasts to the end. With a 20000 ms video,
					// a start of 3000 and an end of 0, the range becomes 3000 to 20000, and 17000
					// ms goes to formatSeconds.
					long endTime = view.getEndTime() == 0 ? 
						duration : view.getEndTime();
					selectedStartMs = startTime;
					selectedEndMs = endTime;
					textSelectedDuration.setText(getResources().getString(R.string.txt_editor_selected)
						+ " " + CoroutineUtils.formatSeconds((int) (selectedEndMs - selectedStartMs)) + "s");
					rangeSeekBar.setAbsoluteMinValuePrim(0);
					rangeSeekBar.setNormalizedMinValueTime(0);
					rangeSeekBar.setNormalizedMaxValueTime(1);
					rangeSeekBar.setSelectedMinValue(startTime);
					if (duration <= 1000)
					{
						rangeSeekBar.setAbsoluteMaxValuePrim(duration);
						rangeSeekBar.setSelectedMaxValue(endTime);
					}
					else
					{
						rangeSeekBar.setAbsoluteMaxValuePrim(duration);
						rangeSeekBar.setSelectedMaxValue(endTime);
					}
					RangeSeekBar seekBar = rangeSeekBar;
					// The thumb positions saved on the view are written straight into the bar,
					// then invalidate redraws it.
					double min = view.getNormalizedMinValue();
					double max = view.getNormalizedMaxValue();
					seekBar.normalizedMin = min;
					seekBar.normalizedMax = max;
					seekBar.invalidate();
					break;
				}
			}
			// Applied whether or not a watermark id matched.
			rangeSeekBar.setMin_cut_time(1500);
			rangeSeekBar.setNotifyWhileDragging(true);
		}
		else
		{
			clipFrameAdapter = new EditClipFrameAdapter(this);
			textTimeFrameRecyclerView.setAdapter(clipFrameAdapter);
			activityHandler = new ActivityHandler(this);
			// Only the first call sums durations and thumb counts, so totalDurationMs and
			// totalThumbs are not counted twice.
			for (int i = 0; i < videoModels.size(); i++)
			{
				EditChooseModel model = (EditChooseModel) videoModels.get(i);
				long duration = model.getDuration();
				int thumbCount = model.getThumbCount();
				totalThumbs += thumbCount;
				totalDurationMs += duration;
			}
			if (totalDurationMs >= 10000)
			{
				maxThumbs = 12;
			}
			else
			{
				maxThumbs = 6;
			}
			clipFrameAdapter.maxItems = maxThumbs;
			textSelectedDuration.setText(getResources().getString(R.string.txt_editor_selected) + " "
				+ CoroutineUtils.formatSeconds((int) totalDurationMs) + "s");
			int screenWidth = VariantHandler.appContext.getResources().getDisplayMetrics().widthPixels;
			long totalDuration = totalDurationMs;
			// Splits the screen width among all thumbnails, so 12 thumbs on a 1080 px screen are
			// 90 px wide; the 100 px fallback avoids dividing by zero when no clip reports thumbs.
			thumbWidth = totalThumbs == 0 ? 100 : screenWidth / totalThumbs;
			thumbHeight = getResources().getDimensionPixelSize(R.dimen.edit_clip_thumb_height);
			selectedStartMs = 0;
			selectedEndMs = totalDuration;
			rangeSeekBar.setAbsoluteMaxValuePrim(1000);
			rangeSeekBar.setSelectedMinValue(0);
			rangeSeekBar.setAbsoluteMinValuePrim(0);
			if (totalDuration <= 1000)
			{
				rangeSeekBar.setSelectedMaxValue(totalDuration);
				rangeSeekBar.setAbsoluteMaxValuePrim(totalDuration);
			}
			else
			{
				rangeSeekBar.setSelectedMaxValue(totalDuration);
				rangeSeekBar.setAbsoluteMaxValuePrim(totalDuration);
			}
			rangeSeekBar.setMin_cut_time(1500);
			rangeSeekBar.setNotifyWhileDragging(true);
			// Extraction begins with the clip at currentClipIndex, which is 0 on the first call.
			startFrameExtraction();
			// The listener captures the total duration as it stands right now.
			rangeSeekBar.setOnRangeSeekBarChangeListener(
				new TimelineRangeListener(this, totalDurationMs, 0));
		}
	}

	/**
	 * Opens the text popup with the given text and the caret at its end, then forces the soft
	 * keyboard up. text must not be null because its length is read. The watcher is attached only
	 * once, while the done listener is replaced on every call so it carries the current id and
	 * flag.
	 */
	public final void showTextInput(final int watermarkId, String text, final boolean flag)
    {
		textPopupLayout.setVisibility(View.VISIBLE);
		textContent.setText(text);
		textContent.setSelection(text.length());
		textContent.requestFocus();
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput
            (textContent, InputMethodManager.SHOW_FORCED);
		if (textWatcher == null)
		{
			textWatcher = new Add2InputTextWatcher(this, 5);
			textContent.addTextChangedListener(textWatcher);
		}
		textDoneButton.setOnClickListener(
			new SearchClickListener(this, flag, watermarkId));
	}

	/**
	 * Switches between the main menu and the effects panel. Closing restores the preview layout
	 * and the top buttons and hides all watermark borders. Opening builds a fresh effect adapter
	 * and, if the thumbnail adapter exists, reuses it for the effect frame strip; the same
	 * instance also feeds the text time strip.
	 */
	public final void toggleEffectsPanel(boolean show)
	{
		if (!show)
		{
			mainMenuLayout.setVisibility(View.VISIBLE);
			effectsLayout.setVisibility(View.GONE);
			applyPreviewLayout();
			backButton.setVisibility(View.VISIBLE);
			publishButton.setVisibility(View.VISIBLE);
			effectsCloseButton.setVisibility(View.GONE);
			effectsNextButton.setVisibility(View.GONE);
			for (int i = 0; i < watermarkViews.size(); i++)
			{
				((WatermarkView) watermarkViews.get(i)).setShowBorder(false);
			}
		}
		else
		{
			mainMenuLayout.setVisibility(View.GONE);
			effectsLayout.setVisibility(View.VISIBLE);
			EffectAdapter effectAdapter = new EffectAdapter
                (EditActivity.this, EditActivity.this, effectItems);
			effectsRecyclerView.setAdapter(effectAdapter);
			if (clipFrameAdapter != null)
			{
				effectsFrameRecyclerView.setAdapter(clipFrameAdapter);
			}
			// The slide bar measures its progress against the total video duration.
			effectsFrameSlideBar.setTotalProgress(totalDurationMs);
			// Posting defers the task until after the panel's layout pass.
			effectsLayout.post(new EditActivityTask(this, 9));
		}
	}

	/**
	 * Slides the publish panel up from one panel height below over 200 ms, or down out of view.
	 * The visibility checks stop the animation from replaying when the panel is already in the
	 * requested state.
	 */
	public final void showPublishPanel(boolean show)
	{
		if (show)
		{
			if (publishPopupLayout.getVisibility() != View.VISIBLE)
			{
				Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
				animation.setDuration(200);
				publishPopupLayout.startAnimation(animation);
				publishPopupLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (publishPopupLayout.getVisibility() != View.GONE)
		{
			Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
			animation.setDuration(200);
			publishPopupLayout.startAnimation(animation);
			publishPopupLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Closes the topmost layer first: the save popup, then the publish panel with playback
	 * resumed, and only then the default back action.
	 */
	@Override
	public final void onBackPressed()
	{
		if (publishSavePopupLayout.getVisibility() == View.VISIBLE)
		{
			hideSavePopup();
		}
		else if (publishPopupLayout.getVisibility() == View.VISIBLE)
		{
			showPublishPanel(false);
			updatePlayer();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Resets the clip index so the next updatePlayer starts from the first clip. It then calls
	 * fail on the player and joins it, which blocks the calling thread until the player thread
	 * ends; an interrupt during the wait is only printed.
	 */
	public final void stopPlayer()
	{
		VideoPlaybackController controller = presenter;
		controller.clipIndex = 0;
		if (controller.player != null)
		{
			controller.player.fail();
			try
			{
				controller.player.join();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gives the controller the current clip list and preview surface, then starts the clip at its
	 * current index.
	 */
	public final void updatePlayer()
	{
		VideoPlaybackController controller = presenter;
		controller.clips = videoModels;
		controller.surface = previewSurface;
		controller.playCurrentClip();
	}

	/**
	 * Dispatches every click registered in initData by view id.
	 */
	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		int durationMs;
		String moviePath;
		BaseFilter filter;
        
		if (id == R.id.edit_back)
		{
			finish();
		}
		else if (id == R.id.edit_publish)
		{
			// Watermark borders are hidden and playback stopped before the publish panel opens.
			for (int i = 0; i < watermarkViews.size(); i++)
			{
				((WatermarkView) watermarkViews.get(i)).setShowBorder(false);
			}
			showPublishPanel(true);
			stopPlayer();
			watermarkButton.setDrawingCacheEnabled(false);
		}
		else if (id == R.id.edit_effects_close)
		{
			toggleEffectsPanel(false);
		}
		else if (id == R.id.edit_effects_next)
		{
			toggleEffectsPanel(false);
		}
		else if (id == R.id.edit_main_menu_music)
		{
			mainMenuLayout.setVisibility(View.GONE);
			musicVolumeLayout.setVisibility(View.VISIBLE);
			MusicAdapter musicAdapter = new MusicAdapter
                (EditActivity.this, EditActivity.this, musicItems);
			musicRecyclerView.setAdapter(musicAdapter);
		}
		else if (id == R.id.edit_main_menu_effects)
		{
			toggleEffectsPanel(true);
		}
		else if (id == R.id.edit_main_menu_filter)
		{
			mainMenuLayout.setVisibility(View.GONE);
			filterLayout.setVisibility(View.VISIBLE);
			filterAdapter = new FilterAdapter
                (EditActivity.this, EditActivity.this, filterItems);
			filterRecyclerView.setAdapter(filterAdapter);
		}
		else if (id == R.id.edit_main_menu_text)
		{
			showTextInput(nextWatermarkId, "", false);
		}
		else if (id == R.id.edit_music_volume_title_layout)
		{
			mainMenuLayout.setVisibility(View.VISIBLE);
			musicVolumeLayout.setVisibility(View.GONE);
		}
		else if (id == R.id.edit_music_title)
		{
			musicRecyclerView.setVisibility(View.VISIBLE);
			volumeLayout.setVisibility(View.GONE);
		}
		else if (id == R.id.edit_volume_title)
		{
			musicRecyclerView.setVisibility(View.GONE);
			volumeLayout.setVisibility(View.VISIBLE);
		}
		else if (id == R.id.edit_effects_revert)
		{
			// Revert pops the last effect and the last colored segment on the slide bar, then
			// rebuilds the sorted list from what remains. Since textList was just cleared, a
			// single remaining effect ends up as its only entry.
			if (undoStack.size() > 0)
			{
				undoStack.remove(undoStack.size() - 1);
			}
			if (textList != null)
			{
				textList.clear();
			}
			if (effectsFrameSlideBar.clips != null && effectsFrameSlideBar.clips.size() > 0)
			{
				effectsFrameSlideBar.clips.remove(effectsFrameSlideBar.clips.size() - 1);
				effectsFrameSlideBar.invalidate();
			}
			rebuildSortedEffects(undoStack);
		}
		else if (id != R.id.edit_effects_title_layout)
		{
			if (id == R.id.edit_filter_title_layout)
			{
				mainMenuLayout.setVisibility(View.VISIBLE);
				filterLayout.setVisibility(View.GONE);
			}
			else if (id == R.id.edit_text_align)
			{
				if (!textAlignLeft)
				{
					textAlignLeft = true;
					// The button toggles between the two gravities.
					textContent.setGravity(Gravity.START);
					textAlignButton.setImageResource(R.mipmap.edit_text_align_left);
				}
				else
				{
					textAlignLeft = false;
					textContent.setGravity(Gravity.CENTER_HORIZONTAL);
					textAlignButton.setImageResource(R.mipmap.edit_text_align_enter);
				}
			}
			else if (id == R.id.edit_text_time_close)
			{
				textTimeLayout.setVisibility(View.GONE);
			}
			else if (id == R.id.edit_publish_close)
			{
				showPublishPanel(false);
				updatePlayer();
			}
			else if (id == R.id.edit_publish_save)
			{
				publishSavePopupLayout.setVisibility(View.VISIBLE);
				publishProgressBar.setProgress(0);
				File exportFile = new File(JsonFieldUtils.exportDir);
				if (!exportFile.exists())
				{
					exportFile.mkdirs();
				}
				// Only the first clip's path and duration are read here; that duration becomes the
				// end time of any overlay whose end is 0.
				moviePath = ((EditChooseModel) videoModels.get(0)).getPath();
				durationMs = (int) CoroutineUtils.getDuration(moviePath);
				exportFile.getAbsolutePath();
				if (!TextUtils.isEmpty(moviePath))
				{
					// Output resolution follows the steps of the quality seek bar
					int progress = publishSaveSeekBar.getProgress();
					// Only the exact steps 0, 25, 50, 75 and 100 set a size; any other progress
					// keeps the previous outputWidth and outputHeight.
					if (progress == 0)
					{
						outputWidth = 480;
						outputHeight = 848;
					}
					else if (progress == 25)
					{
						outputWidth = 540;
						outputHeight = 960;
					}
					else if (progress == 50)
					{
						outputWidth = 720;
						outputHeight = 1280;
					}
					else if (progress == 75)
					{
						outputWidth = 1080;
						outputHeight = 1920;
					}
					else if (progress == 100)
					{
						outputWidth = 1440;
						outputHeight = 2560;
					}
					// The GL view's filter is reused only when it is a FilterHolder; otherwise a
					// plain BaseFilter is exported.
					if (glVideoView.getFilter() instanceof FilterHolder)
					{
						filter = glVideoView.getFilter();
					}
					else
					{
						filter = new BaseFilter();
					}
					// Seek bar percentages become gains, so progress 80 gives 0.8.
					float video = (float) originalVolumeSeekBar.getProgress() / 100.0f;
					float audio = (float) addedVolumeSeekBar.getProgress() / 100.0f;
					// Extra audio is on only when its volume is above zero and an audio path is
					// set.
					if (audio <= 0.0f)
					{
						audioEnabled = false;
					}
					else if (TextUtils.isEmpty(audioPath))
					{
						audioEnabled = false;
					}
					else
					{
						audioEnabled = true;
					}
					// These settings go onto the shared singleton, which is read after the export
					// thread starts.
					VideoEditor instance = VideoEditor.getInstance();
					instance.pendingFiles = videoModels;
					instance.hasFilter = true;
					instance.paused = audioEnabled;
					instance.outputPath = audioPath;
					instance.filter = filter;
					instance.width = outputWidth;
					instance.height = outputHeight;
					instance.enabled = true;
					VideoEditor.getInstance().videoVolume = video;
					VideoEditor.getInstance().audioVolume = audio;
					if (watermarkViews != null && watermarkViews.size() > 0)
					{
						ArrayList overlays = new ArrayList<>();
						for (int i = 0; i < watermarkViews.size(); i++)
						{
							WatermarkView watermarkView = (WatermarkView) watermarkViews.get(i);
							WatermarkModel model = new WatermarkModel();
							// Position and time range are copied as they are; the bitmap is
							// rescaled below.
							float x = watermarkView.getX();
							float y = watermarkView.getY();
							model.x = x;
							model.y = y;
							model.screenHeight = previewHeight;
							model.displayWidth = videoViewWidth;
							watermarkView.getWidth();
							model.height = watermarkView.getHeight();
							model.startTime = watermarkView.getStartTime();
							model.endTime = watermarkView.getEndTime() == 0 ? durationMs : watermarkView.getEndTime();
							Bitmap bitmap = watermarkView.getBitmap();
							Matrix matrix = new Matrix();
							int bitmapWidth = bitmap.getWidth();
							int bitmapHeight = bitmap.getHeight();
							// The overlay keeps its share of the screen at the output resolution.
							// A 300 px wide bitmap on a 1080 px preview with 720 px output gives
							// scaleX = 300 / 1080 * 720 = 200, and the matrix factor is 200 / 300,
							// or about 0.667.
							float scaleX = (float) bitmapWidth / 
								(float) previewWidth * (float) outputWidth;
							float scaleY = (float) bitmapHeight / 
								(float) previewHeight * (float) outputHeight;
							matrix.postScale(scaleX / (float) bitmapWidth, 
								scaleY / (float) bitmapHeight);
							model.bitmap = Bitmap.createBitmap
                                (bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
							// The bitmap taken from the view is recycled after createBitmap has
							// run.
							if (!bitmap.isRecycled())
							{
								bitmap.recycle();
							}
							overlays.add(model);
						}
						VideoEditor.getInstance().overlays = overlays;
					}
					else
					{
						// With no watermarks, null is set so overlays from an earlier save are not
						// reused.
						VideoEditor.getInstance().overlays = null;
					}
					if (textList != null && textList.size() > 0)
					{
						VideoEditor.getInstance().texts = textList;
					}
					else
					{
						VideoEditor.getInstance().texts = null;
					}
					VideoEditor.getInstance().setOnVideoSaveListener(
                        new TaggedDispatcher(21, this));
					// The export runs on its own thread with the first clip's duration and path.
					new Thread(new EditTaskRunner(this, durationMs, moviePath)).start();
				}
			}
			else if (id == R.id.edit_publish_save_cancel)
			{
				hideSavePopup();
			}
		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();
	}

	/**
	 * Playback restarts only once a surface exists and the publish panel is closed, so returning
	 * to a screen with that panel open keeps the player stopped.
	 */
	@Override
	public final void onResume()
	{
		super.onResume();
		if (previewSurface != null && publishPopupLayout.getVisibility() != View.VISIBLE)
		{
			updatePlayer();
		}
	}

	/**
	 * Closes the save popup, releasing the exporter if an export started, and stops and waits for
	 * the player before the base class stops.
	 */
	@Override
	public final void onStop()
	{
		hideSavePopup();
		stopPlayer();
		super.onStop();
	}

	/**
	 * Releases a started export, then deletes the temp and edit directories, including the edit
	 * directory that received extracted frames.
	 */
	@Override
	public final void onDestroy()
	{
		if (exportStarted)
		{
			VideoEditor.getInstance().release();
		}
		CoroutineUtils.deleteFile(new File(JsonFieldUtils.tempDir));
		CoroutineUtils.deleteFile(new File(JsonFieldUtils.editDir));
		mainHandler = null;
		super.onDestroy();
	}
}
