// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.util.List;

/**
 * A spider-web chart: one spoke per x label, web rings for the y axis, and each data set as a
 * polygon whose corner on each spoke sits at the value's share of the largest value.
 */
public class RadarChart extends View {
    private final XAxis mXAxis = new XAxis();
    /**
     * The y axis's label flag is ignored, and ring values are never drawn, unlike MPAndroidChart.
     */
    private final YAxis mYAxis = new YAxis();
    /**
     * The legend's settings are stored, but the legend is never drawn, unlike MPAndroidChart.
     */
    private final Legend mLegend = new Legend();
    private RadarData mData;
    private String mDescription = "Description";
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * There is no touch handling here, so the chart cannot be rotated or tapped to highlight as in
     * MPAndroidChart.
     */
    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    /** In dp. */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setData(RadarData data) {
        mData = data;
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null data set draws nothing here, unlike MPAndroidChart's chart, which draws its
        // no-data text instead.
        if (mData == null || mData.getXVals() == null || mData.getXVals().isEmpty()) return;
        List<String> labels = mData.getXVals();
        int spokes = labels.size();
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float labelRoom = mXAxis.isEnabled() ? mTextPaint.getTextSize() * 2.5f : dp(4);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - labelRoom;
        if (radius <= 0) return;
        float step = (float) (2 * Math.PI / spokes);

        float max = 0;
        float min = Float.MAX_VALUE;
        for (RadarDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getVal());
                min = Math.min(min, e.getVal());
            }
        }
        if (mYAxis.isStartAtZeroEnabled() || min == Float.MAX_VALUE) min = 0;
        float range = max - min <= 0 ? 1 : max - min;

        // web: spokes, then the rings
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(mWebColor);
        mWebPaint.setStrokeWidth(dp(mWebLineWidth) / 2);
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, step, i), y(cy, radius, step, i), mWebPaint);
        }
        int rings = mYAxis.getLabelCount() - 1;
        if (mInnerWebLineWidth > 0 && rings > 0) {
            mWebPaint.setStrokeWidth(dp(mInnerWebLineWidth) / 2);
            for (int r = 1; r <= rings; r++) {
                float rr = radius * r / rings;
                mPath.reset();
                for (int i = 0; i < spokes; i++) {
                    if (i == 0) mPath.moveTo(x(cx, rr, step, i), y(cy, rr, step, i));
                    else mPath.lineTo(x(cx, rr, step, i), y(cy, rr, step, i));
                }
                mPath.close();
                canvas.drawPath(mPath, mWebPaint);
            }
        }

        // data sets
        for (RadarDataSet set : mData.getDataSets()) {
            mPath.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                // The largest value always reaches the outer ring here, whereas MPAndroidChart
                // scales to its y-axis range, whose top can lie above the largest value.
                float rr = radius * (e.getVal() - min) / range;
                float px = x(cx, rr, step, e.getXIndex());
                float py = y(cy, rr, step, e.getXIndex());
                if (first) mPath.moveTo(px, py);
                else mPath.lineTo(px, py);
                first = false;
            }
            mPath.close();
            if (set.isDrawFilledEnabled()) {
                mDataPaint.setStyle(Paint.Style.FILL);
                mDataPaint.setColor(set.getFillColor());
                mDataPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(mPath, mDataPaint);
            }
            if (set.getLineWidth() > 0) {
                mDataPaint.setStyle(Paint.Style.STROKE);
                mDataPaint.setColor(set.getColor());
                mDataPaint.setStrokeWidth(dp(set.getLineWidth()));
                canvas.drawPath(mPath, mDataPaint);
            }
            if (mData.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                Paint valuePaint = new Paint(mTextPaint);
                valuePaint.setTextSize(dp(mData.getValueTextSize()));
                for (Entry e : set.getEntries()) {
                    float rr = radius * (e.getVal() - min) / range;
                    // Values print with String.valueOf here, not through MPAndroidChart's value
                    // formatter.
                    canvas.drawText(String.valueOf(e.getVal()), x(cx, rr, step, e.getXIndex()),
                            y(cy, rr, step, e.getXIndex()) - dp(4), valuePaint);
                }
            }
        }

        // spoke labels
        if (mXAxis.isEnabled()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float labelRadius = radius + mTextPaint.getTextSize();
            for (int i = 0; i < spokes; i++) {
                String label = labels.get(i);
                if (label == null) continue;
                canvas.drawText(label, x(cx, labelRadius, step, i),
                        y(cy, labelRadius, step, i) - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }

        if (!mDescription.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(4), getHeight() - dp(4), mTextPaint);
        }
    }

    /** Spoke i starts at the top and goes clockwise. */
    private static float x(float cx, float r, float step, int i) {
        return (float) (cx + r * Math.sin(step * i));
    }

    private static float y(float cy, float r, float step, int i) {
        return (float) (cy - r * Math.cos(step * i));
    }
}
