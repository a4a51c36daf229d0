/*
 * Draws a grey dashed stroke one dp thick, with 4 dp dashes and 3 dp gaps, so the pattern looks
 * the same across screen densities. The path is rebuilt from the current size on every draw, so
 * resizing needs no extra call.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed divider through the middle of the view: horizontal when the view is wider than high,
 * vertical otherwise.
 */
public class DashLineView extends View {
    private Paint mPaint;
    /**
     * Reused across draws so onDraw allocates nothing; reset clears the previous segment first.
     */
    private Path mPath = new Path();

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setStrokeWidth(density);
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        // A square view takes the horizontal branch; a 200x4 px view gets a line from (0,2) to
        // (200,2).
        if (w >= h) {
            mPath.moveTo(0, h / 2f);
            mPath.lineTo(w, h / 2f);
        } else {
            mPath.moveTo(w / 2f, 0);
            mPath.lineTo(w / 2f, h);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
