package rangebar;

import com.zenlero.enabotandroidvideoeditor.view.RangeSeekBar;

/**
 * Hears a RangeSeekBar: the selected range in ms, with action 0 (press), 2 (drag) or 1 (release).
 */
public interface RangeChangeListener {
    void onRangeChanged(RangeSeekBar rangeSeekBar, long minValue, long maxValue, int action);
}
