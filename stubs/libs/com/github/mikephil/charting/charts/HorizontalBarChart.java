/** Stand-in for MPAndroidChart 3.0.x (not the real library): 
 * bars drawn as rectangles growing to the right, the x (category) axis running down the left
 * side with its formatter's labels at each step of its granularity, the right axis's values
 * along the bottom.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * Only the right axis is drawn, along the bottom; the left axis supplies at most a minimum,
 * whereas the library's horizontal chart also draws the left axis along the top.
 */
public class HorizontalBarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBorders;
    /**
     * Defaults to true here; in the library the grid background is off until enabled.
     */
    private boolean drawGridBackground = true;
    private final DecimalFormat numberFormat = new DecimalFormat("#.##");
    private final RectF bar = new RectF();

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float textSize = sp(10f);
        // Fixed 40 dp and 24 dp margins, where the library sizes its offsets from measured axis
        // labels.
        RectF area = new RectF(content.left + (xAxis.isEnabled() ? dp(40) : 0), content.top,
                content.right - dp(24), content.bottom - (axisRight.isEnabled() ? textSize * 2 : 0));
        if (area.width() <= 0 || area.height() <= 0) return;
        float half = mData.getBarWidth() / 2f;
        float xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : mData.getXMin() - half;
        float xMax = mData.getXMax() + half;
        YAxis valueAxis = axisLeft.getAxisMinimum() != null ? axisLeft : axisRight;
        float yMin = valueAxis.getAxisMinimum() != null ? valueAxis.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = Math.max(mData.getYMax(), yMin + 1f);
        if (xMax <= xMin) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(area, mPaint);
        }
        mPaint.setTextSize(textSize);
        if (axisRight.isEnabled()) {
            float step = step(axisRight, yMax - yMin);
            for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax; v += step) {
                float px = mapY(v, yMin, yMax, area);
                if (axisRight.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, area.top, px, area.bottom, mPaint);
                }
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(axisRight, v), px, area.bottom + textSize * 1.5f, mPaint);
            }
        }

        float unit = area.height() / (xMax - xMin);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cy = area.top + (e.getX() - xMin) * unit;
                float value = yMin + (e.getY() - yMin) * mPhaseX * mPhaseY;
                bar.set(mapY(Math.max(yMin, 0f), yMin, yMax, area), cy - half * unit,
                        mapY(value, yMin, yMax, area), cy + half * unit);
                bar.sort();
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mPaint);
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextAlign(Paint.Align.LEFT);
                // Values always use the fixed #.## format, not the data set's value formatter as
                // in the library.
                canvas.drawText(numberFormat.format(e.getY()), bar.right + dp(3), cy + textSize / 3f, mPaint);
            }
        }

        if (xAxis.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setColor(Color.DKGRAY);
            float step = step(xAxis, xMax - xMin);
            for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax; v += step) {
                float cy = area.top + (v - xMin) * unit;
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(area.left, cy, area.right, cy, mPaint);
                canvas.drawText(format(xAxis, v), area.left - dp(4), cy + textSize / 3f, mPaint);
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(area.left, area.top, area.left, area.bottom, mPaint);
        }
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(area, mPaint);
        }
    }

    /** At least the granularity, and about labelCount labels over range; whole numbers from 1 up. */
    private static float step(AxisBase axis, float range) {
        // Granularity always applies here; the library applies it only when granularity is
        // enabled.
        float step = Math.max(axis.getGranularity(), range / Math.max(1, axis.getLabelCount()));
        if (step <= 0f) step = 1f;
        return step >= 1f ? (float) Math.ceil(step) : step;
    }

    private String format(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : numberFormat.format(value);
    }

    private static float mapY(float value, float min, float max, RectF area) {
        return area.left + (value - min) / (max - min) * area.width();
    }
}
