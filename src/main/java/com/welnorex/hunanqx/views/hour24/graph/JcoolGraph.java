/*
 * Draws a list of Jchart points spread evenly over the view's full width; setData only copies the
 * list and requests a redraw, and onDraw computes every position from the current size. Values are
 * scaled between the lowest and highest value in the list, with room kept above for the value
 * texts and below for the labels.
 */
package com.welnorex.hunanqx.views.hour24.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welnorex.hunanqx.views.hour24.models.Jchart;

import java.util.ArrayList;
import java.util.List;

/**
 * A line graph across the view's width: one column per Jchart, its point placed by value between
 * the lowest and highest, joined by lines, the value above the point and the label at the bottom.
 */
public class JcoolGraph extends View {
    private List<Jchart> mLines = new ArrayList<>();
    private Paint mLinePaint;
    private Paint mTextPaint;
    private float mRadius;

    public JcoolGraph(Context context) {
        this(context, null);
    }

    public JcoolGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The radius also sets the gap of the value text, two radii above the point.
        mRadius = 3 * density;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#FFC400"));
        mLinePaint.setStrokeWidth(1.5f * density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Draws these points; the list is copied.
     */
    public void setData(List<Jchart> lines) {
        mLines = new ArrayList<>(lines);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLines.size();
        // An empty list draws nothing; this also guards the read of the first element and the
        // division by count.
        if (count == 0) {
            return;
        }
        float max = mLines.get(0).getValue();
        float min = max;
        for (Jchart chart : mLines) {
            max = Math.max(max, chart.getValue());
            min = Math.min(min, chart.getValue());
        }
        float textSize = mTextPaint.getTextSize();
        float labelY = getHeight() - textSize / 2;
        // Example with 22 px text and 300 px height: points span y 44 to 245 and labels sit at
        // 289.
        float top = textSize * 2;
        float bottom = getHeight() - textSize * 2.5f;
        float columnWidth = getWidth() / (float) count;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < count; i++) {
            Jchart chart = mLines.get(i);
            // With 600 px width and six points, columns are 100 px wide and points sit at x 50,
            // 150 and so on up to 550.
            float x = columnWidth * i + columnWidth / 2;
            // Equal values sit in the middle.
            float y = max == min ? (top + bottom) / 2 : top + (max - chart.getValue()) / (max - min) * (bottom - top);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, mLinePaint);
            }
            // Dots use the line paint, so they share its colour.
            canvas.drawCircle(x, y, mRadius, mLinePaint);
            // Drops a trailing .0 so 3.0 shows as 3.
            String value = String.valueOf(chart.getValue());
            if (value.endsWith(".0")) {
                value = value.substring(0, value.length() - 2);
            }
            canvas.drawText(value, x, y - mRadius * 2, mTextPaint);
            if (chart.getLabel() != null) {
                canvas.drawText(chart.getLabel(), x, labelY, mTextPaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
