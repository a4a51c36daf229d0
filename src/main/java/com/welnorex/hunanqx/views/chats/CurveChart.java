/*
 * onDraw scans both lists for one shared max and min, so both curves use the same vertical scale,
 * then maps each value linearly between margins left for labels. Nothing is drawn until setTotal
 * gives a positive count and some value exists. setData keeps the caller's lists, not copies, so
 * later changes show on the next redraw.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Daily high and low temperature curves. The width is split into setTotal columns (the day columns
 * of the list above it); each day's high and low are points at the middle of its column, joined by
 * lines, with the high's value above its point and the low's below.
 */
public class CurveChart extends View {
    private int mHighColor = Color.parseColor("#FFC400");
    private int mLowColor = Color.WHITE;
    /**
     * 0 means no column count yet, and onDraw returns early.
     */
    private int mTotal = 0;
    private ArrayList<CurveBean> mHighList = new ArrayList<>();
    private ArrayList<CurveBean> mLowList = new ArrayList<>();

    private Paint mLinePaint;
    private Paint mTextPaint;
    private float mRadius;

    public CurveChart(Context context) {
        this(context, null);
    }

    public CurveChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(1.5f * density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHighColor(int color) {
        mHighColor = color;
        invalidate();
    }

    public void setLowColor(int color) {
        mLowColor = color;
        invalidate();
    }

    /**
     * Number of columns the width is split into.
     */
    public void setTotal(int total) {
        mTotal = total;
        invalidate();
    }

    public void setData(ArrayList<CurveBean> highList, ArrayList<CurveBean> lowList) {
        mHighList = highList;
        mLowList = lowList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTotal <= 0) {
            return;
        }
        float max = 0;
        float min = 0;
        boolean first = true;
        for (CurveBean bean : mHighList) {
            // first seeds max and min with the first value seen, so all-negative temperatures do
            // not keep the starting 0.
            if (first || bean.value > max) max = bean.value;
            if (first || bean.value < min) min = bean.value;
            first = false;
        }
        for (CurveBean bean : mLowList) {
            if (first || bean.value > max) max = bean.value;
            if (first || bean.value < min) min = bean.value;
            first = false;
        }
        if (first) {
            return;
        }
        // Room for one line of text above the highest and below the lowest point.
        float textRoom = mTextPaint.getTextSize() * 2;
        float top = textRoom;
        // With 24 px text, textRoom is 48 px, so on a 300 px tall view points span y 48 to 252.
        float bottom = getHeight() - textRoom;
        float columnWidth = getWidth() / (float) mTotal;
        drawCurve(canvas, mHighList, mHighColor, max, min, top, bottom, columnWidth, true);
        drawCurve(canvas, mLowList, mLowColor, max, min, top, bottom, columnWidth, false);
    }

    private void drawCurve(Canvas canvas, ArrayList<CurveBean> list, int color, float max, float min,
                           float top, float bottom, float columnWidth, boolean textAbove) {
        mLinePaint.setColor(color);
        mTextPaint.setColor(color);
        // Days beyond mTotal are not drawn, and a shorter list just ends its curve early.
        int count = Math.min(list.size(), mTotal);
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < count; i++) {
            float value = list.get(i).value;
            float x = columnWidth * i + columnWidth / 2;
            // Equal values sit in the middle.
            float y = max == min ? (top + bottom) / 2 : top + (max - value) / (max - min) * (bottom - top);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, mLinePaint);
            }
            canvas.drawCircle(x, y, mRadius, mLinePaint);
            String text = formatValue(value) + "°";
            if (textAbove) {
                // The y of drawText is the baseline, so the high label ends two radii above the
                // point, and the low label adds one text size to clear the point below.
                canvas.drawText(text, x, y - mRadius * 2, mTextPaint);
            } else {
                canvas.drawText(text, x, y + mRadius * 2 + mTextPaint.getTextSize(), mTextPaint);
            }
            lastX = x;
            lastY = y;
        }
    }

    private static String formatValue(float value) {
        // Whole numbers print as "25.0" and become "25"; "25.5" and exponent forms such as
        // "1.0E10" stay as they are.
        String text = String.valueOf(value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text;
    }

    public static class CurveBean {
        public float value;
    }
}
