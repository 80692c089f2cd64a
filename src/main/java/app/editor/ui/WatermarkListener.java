package app.editor.ui;

import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;

/**
 * Taps on a text watermark of the edit screen: a tap selects it (only its border shows), the edit
 * corner reopens the text input with its text, the time corner opens the time range bar for it,
 * and the delete corner removes it.
 */
public final class WatermarkListener implements WatermarkView.OnWatermarkListener {
    public final int viewId;
    public final EditActivity activity;
    public final WatermarkView watermark;

    public WatermarkListener(int viewId, EditActivity activity, WatermarkView watermark) {
        this.viewId = viewId;
        this.activity = activity;
        this.watermark = watermark;
    }

    @Override
    public void onSelected(WatermarkView view) {
        activity.selectedWatermarkId = view.getViewId();
        for (int i = 0; i < activity.watermarkViews.size(); i++) {
            WatermarkView other = (WatermarkView) activity.watermarkViews.get(i);
            other.setShowBorder(other == view);
        }
    }

    @Override
    public void onEdit(WatermarkView view) {
        activity.showTextInput(view.getViewId(), view.getText(), true);
    }

    @Override
    public void onTimeRange(WatermarkView view) {
        activity.selectedWatermarkId = view.getViewId();
        activity.textTimeLayout.setVisibility(View.VISIBLE);
        activity.setupTimeline(view.getViewId());
    }

    @Override
    public void onDelete(WatermarkView view) {
        activity.watermarkViews.remove(view);
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        if (activity.selectedWatermarkId == view.getViewId()) {
            activity.selectedWatermarkId = -1;
        }
    }
}
