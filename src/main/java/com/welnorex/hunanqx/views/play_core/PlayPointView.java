/*
 * Draws the first and last times of a frame list as labels under a play timeline: the start at the
 * left edge and the end aligned to the right edge. updateTimeArr converts each PlayData time to an
 * HH:mm string and redraws, and onSizeChanged records the width used for that alignment.
 */
package com.welnorex.hunanqx.views.play_core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.welnorex.hunanqx.tool.Utility;
import welnorex.api.tools.CU_T;

import java.util.List;

/**
 * <p>
 * 自定义播放时间轴 开始与结束时间  比如开始时间：11:30  结束时间：13:30
 */
public class PlayPointView extends View {
    private String[] timeArr = null;
    public Paint paint = null; // 画笔
    private int view_W = 0;

    private float intervalW = 0; // 字体之间的距离
    private int text_width = 0; // 时间的字宽度 根据string的长度和字体大小来
    private int distance = 0; // 字高度 + 间隔（15px ） + 游标的高度(12dp)

    public PlayPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize(Utility.dp2px(getContext(),12));
        // Measured from a sample HH:mm string and used to right-align the end label, so every time
        // is assumed to be about this wide.
        text_width =getFontWidth(paint, "02:23");
        // Baseline y for both labels: glyph height plus 15 px plus 12 dp, leaving space above the
        // text.
        distance = getFontHeight(paint)+15+Utility.dp2px(getContext(),12);
    }

    /**
     * 更新 字时间
     *
     * @param PlayData
     */
    public void updateTimeArr(List<PlayCore.PlayData> PlayData) {
        timeArr = new String[PlayData.size()];
        for(int i = 0; i < PlayData.size(); i++){
            PlayCore.PlayData play_data = PlayData.get(i);
            String start_time = CU_T.getInstance().getFormatTime(play_data.time, "HH:mm");
            timeArr[i] = start_time;
        }
        // Integer division before the value is stored as a float: a width of 1000 with 3 times
        // gives 333. An empty list makes this divide by zero and throw.
        intervalW = view_W/timeArr.length;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(timeArr == null) return;

        int size = timeArr.length;
        String start_time = timeArr[0];
        // With a single frame, the start and end labels show the same time.
        String end_time = timeArr[size-1];
        canvas.drawText(start_time, 0, distance, paint);
        // Placed at the view width minus the sample text width, so it ends near the right edge.
        canvas.drawText(end_time, view_W - text_width, distance, paint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        view_W = w;
        if(timeArr == null) return;
        // Recomputed here because updateTimeArr may run before layout, while view_W is still 0.
        intervalW = view_W / timeArr.length;
    }
    /**
     * 获取字高度
     * @param paint Paint
     * @return 高度
     */
   private int getFontHeight(Paint paint) {
        Rect rect = new Rect();
        // Takes the bounds of one full-height CJK glyph as the line height.
        paint.getTextBounds("正", 0, 1, rect);
        return rect.height();
   }

    /**
     * 获取字宽度
     * @param paint Paint
     * @param str
     * @return 宽度
     */
    public int getFontWidth(Paint paint,String str)
    {
        if(str==null||str.equals(""))
        {
            return 0;
        }
        else
        {
            Rect rect = new Rect();
            paint.getTextBounds(str, 0, str.length(), rect);
            return rect.width();
        }
    }
}
