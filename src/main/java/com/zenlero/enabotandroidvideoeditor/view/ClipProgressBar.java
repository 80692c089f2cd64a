/*
 * Extends ProgressBar to draw a dot at each progress value kept in clipMarks, a raw list of
 * Integer marks in the order they were added. deleteClipProgress undoes the newest mark. It rolls
 * progress back to the previous mark or 0, drops the mark, and subtracts the gap from the
 * currentClipIndex of the EditChooseFragment reached through the event.
 */
package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.dispatch2.TaggedDispatcher;
import app.ui.click.ClickRouter;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;

import clip.ClipProgressEvent;

import java.util.ArrayList;

public class ClipProgressBar extends ProgressBar {
    public final Paint markPaint;
    public final ArrayList clipMarks = new ArrayList();
    public boolean firstDrawDone;

    public ClipProgressBar(Context context) {
        this(context, null, 0);
    }

    public ClipProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint = new Paint();
        this.markPaint.setAntiAlias(true);
        this.markPaint.setStrokeWidth(30.0F);
        this.markPaint.setColor(Color.WHITE);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the first pass only draws the bar itself
        if (!this.firstDrawDone) {
            this.firstDrawDone = true;
        } else {
            int canvasWidth = this.getWidth();
            int canvasHeight = this.getHeight();
            int max = this.getMax();
            this.getProgress();
            // Dots are a quarter of the bar height thick, e.g. 10 px for a 40 px bar.
            this.markPaint.setStrokeWidth((float)canvasHeight / 4.0F);
            int clipCount = this.clipMarks.size();
            if (clipCount > 0) {
                for(int i = 0; i < clipCount; ++i) {
                    int mark = (Integer) this.clipMarks.get(i);
                    // Maps a mark to x by its share of max, e.g. mark 30 of max 120 on a 400 px
                    // bar lands at 100 px.
                    int markPosition = (int)((float)mark / (float)max * (float)canvasWidth);
                    canvas.drawPoint((float)markPosition, (float)canvasHeight / 2.0F, this.markPaint);
                }
            }
        }
    }

    public void deleteClipProgress(ClipProgressEvent event) {
        if (this.clipMarks.size() > 0) {
            // With marks [20, 50] progress goes back to 20 and the index drops by 30; with only
            // [20] it goes to 0 and drops by 20. An empty list leaves everything unchanged.
            int lastClip = (Integer) this.clipMarks.get(this.clipMarks.size() - 1);
            int progressToRemove;
            if (this.clipMarks.size() > 1) {
                progressToRemove = (Integer) this.clipMarks.get(this.clipMarks.size() - 2);
            } else {
                progressToRemove = 0;
            }

            int progressDifference = lastClip - progressToRemove;
            this.setProgress(progressToRemove);
            this.clipMarks.remove(this.clipMarks.size() - 1);
            this.invalidate();
            // Requires event to be a TaggedDispatcher whose target is a ClickRouter aimed at an
            // EditChooseFragment, or the casts throw ClassCastException.
            EditChooseFragment fragment = (EditChooseFragment)(((ClickRouter)((TaggedDispatcher)event).target).target);
            fragment.currentClipIndex -= progressDifference;
        }
    }
}
