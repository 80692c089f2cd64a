/*
 * Takes range-bar changes and writes them into one of three editors, chosen by kind: 0 for
 * EditActivity watermarks, 1 for EditClipActivity's clip list, and any other value for
 * EditClipSingleActivity. Every callback first stores the min and max on the activity. A move
 * refreshes the selected-duration label. A release writes the range into the models, and for kinds
 * 1 and 2 it also restarts the preview. The offset decides how range values become model times.
 */
package app.editor.ui;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.base.BaseActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.view.RangeSeekBar;
import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;

import app.task.CoroutineUtils;

import rangebar.RangeChangeListener;

import java.util.ArrayList;

public final class TimelineRangeListener implements RangeChangeListener {
    /**
     * Must match the activity type passed in, because target is cast by kind on every callback; a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * A value of 1000 or less makes kinds 1 and 2 multiply range values by the activity's
     * totalSeconds; larger values store the range values as they are.
     */
    public long offset;

    public TimelineRangeListener(BaseActivity activity, long offset, int kind) {
        this.kind = kind;
        this.target = activity;
        this.offset = offset;
    }

    public void onRangeChanged(RangeSeekBar rangeSeekBar, long minValue, long maxValue, int action) {
        switch (kind) {
            case 0: {
                EditActivity editActivity = (EditActivity) target;
                editActivity.selectedStartMs = minValue;
                editActivity.selectedEndMs = maxValue;
                // ACTION_UP stores the range on the selected item, and ACTION_MOVE only refreshes the
                // selected-duration text. Every action first updates the activity's start and end
                // fields.
                if (action == RangeSeekBar.ACTION_UP) {
                    // Store the new range on the selected watermark
                    ArrayList watermarkViews = editActivity.watermarkViews;
                    // Only the first watermark whose id matches the selected one is updated; when
                    // none matches, the range stays only on the activity.
                    for (int i = 0; i < watermarkViews.size(); i++) {
                        WatermarkView watermark = (WatermarkView) watermarkViews.get(i);
                        if (watermark.getViewId() == editActivity.selectedWatermarkId) {
                            watermark.setStartTime(editActivity.selectedStartMs);
                            watermark.setEndTime(editActivity.selectedEndMs);
                            watermark.setNormalizedMinValue(rangeSeekBar.getNormalizedMinValue());
                            watermark.setNormalizedMaxValue(rangeSeekBar.getNormalizedMaxValue());
                            watermarkViews.set(i, watermark);
                            return;
                        }
                    }
                } else if (action == RangeSeekBar.ACTION_MOVE) {
                    // The label is the selected string, a space, formatSeconds of end minus start
                    // cast to int, and "s"; other actions leave the label alone.
                    editActivity.textSelectedDuration.setText(editActivity.getResources().getString(R.string.txt_editor_selected) + " "
                            + CoroutineUtils.formatSeconds((int) (editActivity.selectedEndMs - editActivity.selectedStartMs)) + "s");
                }
                return;
            }
            case 1: {
                EditClipActivity clipActivity = (EditClipActivity) target;
                clipActivity.rangeStart = minValue;
                clipActivity.rangeEnd = maxValue;
                if (action == RangeSeekBar.ACTION_UP) {
                    // With a single clip the whole range maps onto that clip; with several clips,
                    // the start and end can fall in different clips.
                    if (clipActivity.clipList.size() == 1) {
                        EditChooseModel model = (EditChooseModel) clipActivity.clipList.get(0);
                        int indexOf = clipActivity.clipList.indexOf(model);
                        if (offset <= 1000L) {
                            // With offset at most 1000, a rangeStart of 3 and totalSeconds of 4
                            // store a start of 12; above 1000, the 3 is stored.
                            model.setStartTime((long) (clipActivity.rangeStart * clipActivity.totalSeconds));
                            model.setEndTime((long) (clipActivity.rangeEnd * clipActivity.totalSeconds));
                        } else {
                            model.setStartTime(clipActivity.rangeStart);
                            model.setEndTime(clipActivity.rangeEnd);
                        }
                        // The model is changed in place and written back at the index that indexOf
                        // finds for it.
                        clipActivity.clipList.set(indexOf, model);
                    } else {
                        // Each position holds the clip index and the time before that clip
                        long[] startPosition = EditClipActivity.findClipAt(clipActivity, clipActivity.rangeStart);
                        // If findClipAt reports clip 1 with 5000 before it, a rangeStart of 6000
                        // becomes a start of 1000 inside that clip.
                        int startIndex = (int) startPosition[0];
                        long startOffset = startPosition[1];
                        long[] endPosition = EditClipActivity.findClipAt(clipActivity, clipActivity.rangeEnd);
                        int endIndex = (int) endPosition[0];
                        long endOffset = endPosition[1];
                        EditChooseModel startModel = (EditChooseModel) clipActivity.clipList.get(startIndex);
                        int startModelIndex = clipActivity.clipList.indexOf(startModel);
                        if (offset <= 1000L) {
                            startModel.setStartTime((long) ((clipActivity.rangeStart - startOffset) * clipActivity.totalSeconds));
                        } else {
                            startModel.setStartTime(clipActivity.rangeStart - startOffset);
                        }
                        clipActivity.clipList.set(startModelIndex, startModel);
                        // Only the start clip's start time and the end clip's end time change;
                        // clips in between keep their own times, and when both ends fall in one
                        // clip, that model gets both.
                        EditChooseModel endModel = (EditChooseModel) clipActivity.clipList.get(endIndex);
                        int endModelIndex = clipActivity.clipList.indexOf(endModel);
                        if (offset <= 1000L) {
                            endModel.setEndTime((long) ((clipActivity.rangeEnd - endOffset) * clipActivity.totalSeconds));
                        } else {
                            endModel.setEndTime(clipActivity.rangeEnd - endOffset);
                        }
                        clipActivity.clipList.set(endModelIndex, endModel);
                    }
                    // Runs after all model times are written, detaching the presenter before
                    // attaching it again.
                    clipActivity.detachPresenter();
                    clipActivity.attachPresenter();
                } else if (action == RangeSeekBar.ACTION_MOVE) {
                    clipActivity.selectedDurationText.setText(clipActivity.getResources().getString(R.string.txt_editor_selected) + " "
                            + CoroutineUtils.formatSeconds((int) (clipActivity.rangeEnd - clipActivity.rangeStart)) + "s");
                }
                return;
            }
            default: {
                EditClipSingleActivity singleActivity = (EditClipSingleActivity) target;
                singleActivity.selectStart = minValue;
                singleActivity.selectEnd = maxValue;
                if (action == RangeSeekBar.ACTION_UP) {
                    // Times are written only when there is exactly one model; with none or
                    // several, the preview is still stopped and resumed.
                    if (singleActivity.videoModels.size() == 1) {
                        EditChooseModel model = (EditChooseModel) singleActivity.videoModels.get(0);
                        int indexOf = singleActivity.videoModels.indexOf(model);
                        if (offset <= 1000L) {
                            model.setStartTime((long) (singleActivity.selectStart * singleActivity.totalSeconds));
                            model.setEndTime((long) (singleActivity.selectEnd * singleActivity.totalSeconds));
                        } else {
                            model.setStartTime(singleActivity.selectStart);
                            model.setEndTime(singleActivity.selectEnd);
                        }
                        singleActivity.videoModels.set(indexOf, model);
                    }
                    singleActivity.stopPreview();
                    singleActivity.resumePreview();
                } else if (action == RangeSeekBar.ACTION_MOVE) {
                    singleActivity.selectedDurationText.setText(singleActivity.getResources().getString(R.string.txt_editor_selected) + " "
                            + CoroutineUtils.formatSeconds((int) (singleActivity.selectEnd - singleActivity.selectStart)) + "s");
                }
                return;
            }
        }
    }
}
