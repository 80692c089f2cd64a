/*
 * Draws a bar chart in one of three modes, hours, days of a month or months, chosen by the three
 * show flags. onDraw picks the mode's Y and X labels, draws grid lines and Y labels through
 * drawYLabels, then draws one bar per histogramData entry. drawYLabels sets gridSpacing, which the
 * bar heights then use, so the grid must be drawn before the bars. onSizeChanged supplies width
 * and height, which stay 0 until the first layout. setSelectMonth switches to day mode with a day
 * count and redraws.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlero.ebo.intl.R;

import java.util.ArrayList;
import java.util.List;

public class HistogramView extends View {
    public Paint gridPaint, barPaint, labelPaint;
    public float width, height;
    public float gridSpacing;
    public Context context;
    /**
     * Raw list; onDraw casts each element to Integer, so any other element type throws
     * ClassCastException while drawing.
     */
    public List histogramData;
    /**
     * Y labels run from the top grid line down to the baseline.
     */
    public final String[] hourYLabels = new String[]{"200", "100", "0"};
    public final String[] dayYLabels = new String[]{"2.0k", "1.0k", "0.0k"};
    public final String[] monthYLabels = new String[]{"2.0k", "0.0k"};
    /**
     * Holds a day count rather than a day; onDraw labels the X axis only when it is 28, 29, 30 or
     * 31.
     */
    public int selectedDay = 0;
    /**
     * onDraw tests hours, then days, then months, so the first true flag wins; if none is true, no
     * grid is drawn and bars use the hour scale with the last gridSpacing.
     */
    public boolean showHours = true;
    public boolean showDays = false;
    public boolean showMonths = false;

    /**
     * The AttributeSet constructor sets context, the paints and histogramData. This one
     * delegates to it with no attributes.
     */
    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        List<Integer> gridValues = new ArrayList<>();

        //设置画笔颜色
        gridPaint.setColor(context.getResources().getColor(R.color.text_gray));
        barPaint.setColor(context.getResources().getColor(R.color.text_setting_gray));
        labelPaint.setColor(context.getResources().getColor(R.color.text_gray));
        barPaint.setStyle(Paint.Style.FILL);

        histogramData = new ArrayList<>();
    }

    /**
     * 绘制X轴标签
     */
    public final void drawXLabels(Canvas canvas, String[] labels) {
        int labelCount = labels.length;
        // With width 1000 px, density 2 and four labels, spacing is (1000 - 20) / 4 = 245 px, and
        // label i sits at i * 245 + 56.
        float labelSpacing = ((width - dpToPx(10)) / labelCount);
        for (int i = 0; i < labelCount; i++) {
            float labelX = i * labelSpacing + dpToPx(28);
            canvas.drawText(labels[i], labelX, height - dpToPx(5), labelPaint);
        }
    }

    /**
     * 绘制Y轴标签
     */
    public final void drawYLabels(Canvas canvas, String[] labels) {
        int labelCount = labels.length;
        // Height 400 px at density 2 with three labels gives (400 - 40) / 3 = 120, lines at 120,
        // 240 and 360; the last line lands on height minus 20dp, the bars' baseline.
        gridSpacing = (height - dpToPx(20)) / labelCount;
        for (int i = 1; i <= labelCount; i++) {
            canvas.drawLine(dpToPx(28), gridSpacing * i, width, gridSpacing * i, gridPaint);//画网格
            labelPaint.setTextAlign(Paint.Align.LEFT);
            labelPaint.setTextSize(25);
            // Label i - 1 goes beside line i, so the largest value sits on the top line; the 4dp
            // shift drops the text baseline just under the line.
            canvas.drawText(labels[i - 1], 0, gridSpacing * i + dpToPx(4), labelPaint);//写Y轴数字
        }
    }

    /**
     * 按月显示所选月份的天数并重绘
     */
    public void setSelectMonth(int month) {
        this.selectedDay = month;
        showHours = false;
        showDays = true;
        showMonths = false;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] xLabels = null;
        if (showHours) {
            xLabels = context.getResources().getStringArray(R.array.hour_array);
            //先画Y轴上的网格
            drawYLabels(canvas, hourYLabels);
            //画X轴上的标签
            drawXLabels(canvas, xLabels);
        } else if (showDays) {
            // Any other value leaves xLabels null, so day mode then draws the grid and bars
            // without X labels.
            if (selectedDay == 28) {
                xLabels = new String[]{"1", "5", "9", "13", "17", "21", "25", "28"};
            } else if (selectedDay == 29) {
                xLabels = new String[]{"1", "5", "9", "13", "17", "21", "25", "29"};
            } else if (selectedDay == 30) {
                xLabels = new String[]{"1", "5", "9", "13", "17", "21", "25", "30"};
            } else if (selectedDay == 31) {
                xLabels = new String[]{"1", "5", "9", "13", "17", "21", "25", "31"};
            }
            //先画Y轴上的网格
            drawYLabels(canvas, dayYLabels);
            //画X轴上的标签
            if (xLabels != null) {
                drawXLabels(canvas, xLabels);
            }
        } else if (showMonths) {
            xLabels = context.getResources().getStringArray(R.array.month_array);
            //先画Y轴上的网格
            drawYLabels(canvas, monthYLabels);
            //画X轴上的标签
            drawXLabels(canvas, xLabels);
        }


        //画直方图
        int barCount = histogramData.size();
        // With an empty list barWidth becomes infinite in float division, but the loop body never
        // runs.
        float barWidth = ((width - dpToPx(28)) / barCount);
        for (int i = 0; i < barCount; i++) {
            Log.i("HistogramView", "drawHistogram: " + histogramData.get(i));
            float barX = i * barWidth + dpToPx(28);//（28 ： y轴标签所占长度）
            // Each bar fills the right half of its slot: with barWidth 40 and barX 56, left is 76
            // and right is 96.
            int left = (int) (barX + barWidth / 2);
            int right = left + (int) (barWidth / 2);
            int bottom = (int) (height - dpToPx(20));
            // In hour mode a value of 100 rises one gridSpacing, reaching the line labelled "100".
            int top = bottom - (int) (((Integer) histogramData.get(i)) * gridSpacing / 100.0F);
            // Day values are divided by 1000 so 1000 reaches "1.0k"; month values by 2000 so 2000
            // reaches "2.0k" on the two-label grid.
            if (showDays) {
                top = bottom - (int) (((Integer) histogramData.get(i)) * gridSpacing / 1000.0F);
            } else if (showMonths) {
                top = bottom - (int) (((Integer) histogramData.get(i)) * gridSpacing / 2000.0F);
            }
            RectF rectF = new RectF(left, top, right, bottom);
            canvas.drawRect(rectF, barPaint);
        }
    }

    /**
     * 在视图尺寸发生变化时调用
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i("HistogramView", "onSizeChanged: w = " + w + ",h = " + h);
        // Stored for onDraw, which reads these instead of calling getWidth and getHeight.
        width = w;
        height = h;
    }

    /**
     * 将dp转换为px
     */
    public final int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel: density 2.75 and 10dp gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
