package app.editor.ui;

import android.graphics.drawable.Drawable;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

/**
 * Listener of the text colour bar (VerticalSeekBar) of the edit screen: the colour picked from the
 * bar tints the bar's thumb, the text input and the watermark text.
 */
public final class ColorSelectListener {
    public final EditActivity activity;
    public final Drawable thumb;

    public ColorSelectListener(EditActivity activity, Drawable thumb) {
        this.activity = activity;
        this.thumb = thumb;
    }
}
