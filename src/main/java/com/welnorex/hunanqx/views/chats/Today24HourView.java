/*
 * Lays out and draws an hourly line chart on a view as wide as its columns, meant to sit inside an
 * IndexHorizontalScrollView. setDatas copies the items and texts and runs computeLayout, which
 * fixes each item's point, the top and bottom point heights for the axis labels, the baseline of
 * the time row and the content height. onMeasure and onDraw only read these results.
 * setScrollOffset, fed by the scroll view, moves the axis labels with the visible area. Subclasses
 * change only the text above each point, through getValueText.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.welnorex.hunanqx.model.HourItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hourly chart, one column per HourItem (140 px wide after a 100 px left margin): a line through
 * the items' points, each value above its point and each time under its column. An item's
 * tempPoint is used as given; items without one are placed from their temperature. The three axis
 * labels stay at the left edge of the part that the IndexHorizontalScrollView holding the chart
 * shows.
 */
public class Today24HourView extends View {
    private static final int MARGIN_LEFT_ITEM = 100;
    private static final int MARGIN_RIGHT_ITEM = 100;
    /**
     * Column geometry in px: item i is centred at 100 + 140 × i + 70, so the first three centres
     * are 170, 310 and 450.
     */
    private static final int ITEM_WIDTH = 140;
    /**
     * Floor for the measured content height in px; computeLayout only ever raises it.
     */
    private static final int MIN_HEIGHT = 400;
    /**
     * Range of y used for items that come without a point.
     */
    private static final int POINT_TOP = 80;
    private static final int POINT_BOTTOM = 280;

    private List<HourItem> mItems = new ArrayList<>();
    private List<Point> mPoints = new ArrayList<>();
    private String mMaxText;
    private String mMiddleText;
    private String mMinText;
    /**
     * Horizontal scroll of the holding scroll view; the axis labels are drawn 10 px to the right
     * of it.
     */
    private int mScrollOffset = 0;
    /**
     * Smallest and largest y among the points, given or computed, so the max and min axis labels
     * line up with the highest and lowest drawn point.
     */
    private int mPointTopY = POINT_TOP;
    private int mPointBottomY = POINT_BOTTOM;
    /**
     * Baseline of the time row, below the points and the wind boxes.
     */
    private int mTimeY;
    private int mContentHeight = MIN_HEIGHT;

    private Paint mLinePaint;
    private Paint mPointPaint;
    private Paint mTextPaint;
    private Paint mAxisPaint;

    public Today24HourView(Context context) {
        this(context, null);
    }

    public Today24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#FFC400"));
        mLinePaint.setStrokeWidth(3);
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(Color.WHITE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        // Text sizes follow the screen density, e.g. 12 × 2 = 24 px at density 2, while point
        // coordinates and ITEM_WIDTH are raw pixels.
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.parseColor("#CCFFFFFF"));
        mAxisPaint.setTextSize(11 * density);
        // Sets the layout fields for an empty list, so measuring before setDatas gives a view 200
        // px wide and 400 px high.
        computeLayout();
    }

    /**
     * Draws these items; the three texts are the axis labels at the highest, middle and lowest
     * point (a null text is not drawn). The list is copied.
     */
    public void setDatas(List<HourItem> items, String maxText, String middleText, String minText) {
        mItems = new ArrayList<>(items);
        mMaxText = maxText;
        mMiddleText = middleText;
        mMinText = minText;
        // Recomputed before requestLayout so onMeasure sees the new width and height.
        computeLayout();
        requestLayout();
        invalidate();
    }

    /**
     * Called by the holding scroll view with its horizontal scroll position.
     */
    void setScrollOffset(int scrollX) {
        mScrollOffset = scrollX;
        invalidate();
    }

    /**
     * The text drawn above a point.
     */
    protected String getValueText(HourItem item) {
        return formatValue(item.temperature) + "°";
    }

    /**
     * Drops a trailing .0 so whole numbers read as 3 rather than 3.0; other values keep Java's
     * double formatting, e.g. 2.5.
     */
    static String formatValue(double value) {
        String text = String.valueOf(value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text;
    }

    private void computeLayout() {
        mPoints.clear();
        // First pass: min and max temperature over all items, including those that bring their own
        // point, seeded from item 0.
        double max = 0;
        double min = 0;
        for (int i = 0; i < mItems.size(); i++) {
            double t = mItems.get(i).temperature;
            if (i == 0 || t > max) max = t;
            if (i == 0 || t < min) min = t;
        }
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < mItems.size(); i++) {
            HourItem item = mItems.get(i);
            Point point = item.tempPoint;
            if (point == null) {
                // For temperatures 10, 20 and 30 the max 30 maps to y 80, 20 to 180 and the min 10
                // to 280, so higher values are drawn higher.
                int x = MARGIN_LEFT_ITEM + i * ITEM_WIDTH + ITEM_WIDTH / 2;
                // Equal values sit in the middle of the range.
                double ratio = max == min ? 0.5 : (max - item.temperature) / (max - min);
                point = new Point(x, (int) (POINT_TOP + ratio * (POINT_BOTTOM - POINT_TOP)));
            }
            mPoints.add(point);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        // With no items top and bottom would stay at the int extremes; the default range keeps the
        // axis labels and time row at the usual heights.
        if (mPoints.isEmpty()) {
            top = POINT_TOP;
            bottom = POINT_BOTTOM;
        }
        mPointTopY = top;
        mPointBottomY = bottom;
        // Times go below both the lowest point and the bottom of the wind boxes.
        int lowest = bottom;
        for (HourItem item : mItems) {
            if (item.windyBoxRect != null) {
                lowest = Math.max(lowest, item.windyBoxRect.bottom);
            }
        }
        // Example at density 2 (text 24 px): points ending at y 280 give a time baseline of 328
        // and a content height of max(400, 352) = 400.
        mTimeY = lowest + (int) (mTextPaint.getTextSize() * 2);
        mContentHeight = Math.max(MIN_HEIGHT, mTimeY + (int) mTextPaint.getTextSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits every column plus both margins, e.g. 24 items give 100 + 100 + 3360 = 3560
        // px, which is what the scroll view scrolls across; resolveSize fits the height to the
        // parent's spec.
        int width = MARGIN_LEFT_ITEM + MARGIN_RIGHT_ITEM + ITEM_WIDTH * mItems.size();
        setMeasuredDimension(width, resolveSize(mContentHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6;
        // A view given less height than the content needs draws the heights scaled down to fit.
        float scaleY = getHeight() > 0 && getHeight() < mContentHeight ? getHeight() / (float) mContentHeight : 1f;
        // Example: 300 px of height for 400 of content draws every y at 0.75 times, x unscaled.
        // Lines join consecutive points only, so one item shows a dot and no line.
        for (int i = 0; i < mPoints.size() - 1; i++) {
            Point a = mPoints.get(i);
            Point b = mPoints.get(i + 1);
            canvas.drawLine(a.x, a.y * scaleY, b.x, b.y * scaleY, mLinePaint);
        }
        for (int i = 0; i < mPoints.size(); i++) {
            HourItem item = mItems.get(i);
            Point p = mPoints.get(i);
            canvas.drawCircle(p.x, p.y * scaleY, radius, mPointPaint);
            // The value text sits two radii (12 px) above the dot's centre.
            canvas.drawText(getValueText(item), p.x, p.y * scaleY - radius * 2, mTextPaint);
            if (item.time != null) {
                canvas.drawText(item.time, MARGIN_LEFT_ITEM + i * ITEM_WIDTH + ITEM_WIDTH / 2, mTimeY * scaleY, mTextPaint);
            }
        }
        // Following the scroll position keeps the labels 10 px inside the left edge of the visible
        // part rather than of the chart itself.
        float x = mScrollOffset + 10;
        // Each axis text is centred on the height it marks.
        float centre = -(mAxisPaint.ascent() + mAxisPaint.descent()) / 2;
        // With ascent negative and descent positive, centre is the baseline shift that puts the
        // middle of the text on the marked y; null labels are skipped.
        if (mMaxText != null) {
            canvas.drawText(mMaxText, x, mPointTopY * scaleY + centre, mAxisPaint);
        }
        if (mMiddleText != null) {
            canvas.drawText(mMiddleText, x, (mPointTopY + mPointBottomY) / 2f * scaleY + centre, mAxisPaint);
        }
        if (mMinText != null) {
            canvas.drawText(mMinText, x, mPointBottomY * scaleY + centre, mAxisPaint);
        }
    }
}
