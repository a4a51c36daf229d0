/*
 * Draws a horizontally scrollable bar chart of weather readings against time labels, with a value
 * axis and grid that stay fixed on the left. setData, or onSizeChanged when data exists, turns
 * each item's reading into a float in dataArr, using -999 for missing or non-numeric values, then
 * calls getHD to set min and the value per grid interval. onSizeChanged derives the pixel geometry
 * from the screen width and the label font. onDraw places each bar through min, valueStep and
 * pixelStep, and onTouchEvent shifts bars and time labels through offSet.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.model.GraphResultBean;
import com.welnorex.hunanqx.tool.tools.ABNumberUtil;

import java.util.ArrayList;
import java.util.List;

import welnorex.api.tools.CU_T;

public class ColumnarView extends View {

    private int viewWidth = 0;
    private int viewHeight = 0;
    private float startX = 0;// startX为Y轴上的数字到轴的距离 + Y轴线自身的宽度，
    /**
     * Vertical margin in pixels: the baseline sits at viewHeight - startY, and the grid height is
     * viewHeight minus twice this value.
     */
    private int startY = 120;
    /**
     * Number of bar spacings that fit across the plot; it sets pointSpacing and is the item count
     * above which dragging is allowed.
     */
    private int pointNum = 5;
    /**
     * Count of horizontal grid lines including the baseline, so the grid has yNum - 1 intervals.
     */
    private int yNum = 6;
    /**
     * Data value covered by one grid interval, set by getHD.
     */
    private float valueStep = 0;
    private float pointSpacing = 0;// X轴上两个数字的间距
    private float pixelStep = 0;// 像素级的间距，每一格的像素
    private Paint paint = null;
    private float lineWidth = 5;
    private float max = 0F; // 保存最大值
    /**
     * Sentinel stored in dataArr for a missing or non-numeric value; getHD skips it, and min keeps
     * it until the first real value is seen.
     */
    private float defaultTemp = -999F;
    private float min = defaultTemp;
    /**
     * Held by reference: setData writes each item's graph value into it, and drawing reads time
     * and graph value straight from it.
     */
    private ArrayList<GraphResultBean.DatasBean> myArrayList = null;
    private List<Float> dataArr = new ArrayList<Float>();
    int dataCount = 0;

    private String unit = "";
    /**
     * Horizontal scroll in pixels added to every bar and time label; it is kept at 0 or below, so
     * content only moves left of its start position.
     */
    private float offSet = 0;
    /**
     * Offset committed by the last finished drag or by setDefaultRight; a new drag adds its
     * movement to this value.
     */
    private float lastOff = 0;
    /**
     * Chooses which reading setData copies into the graph value; the XML constructor leaves it
     * empty, so no branch matches and existing graph values are used.
     */
    String weather_code = "";
    private int text_color = Color.WHITE;
    private int color = Color.parseColor("#0a85c6");

    /**
     * Item count, used for the grid extent and the drag limit.
     */
    int allpoint;

    private float pointX = 0;// 滑动起始点的X坐标值


    public ColumnarView(Context paramContext, AttributeSet attrs) {
        super(paramContext, attrs);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Size comes from the screen width, not from the layout pass.
        this.viewWidth = MyApplication.SCR_W;
        this.viewHeight = MyApplication.SCR_W*2/3;
    }

    public ColumnarView(Context context, String weather_code) {
        super(context);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.viewWidth = MyApplication.SCR_W;
        // The height here is two thirds of the screen width; the XML constructor uses the same
        // height.
        this.viewHeight = MyApplication.SCR_W*2/3;
        this.weather_code = weather_code;
    }


    public void setDefaultRight(){
        if(myArrayList == null ){
            return;
        }
        // Scrolls so the last bars are shown: with 24 items, pointNum 5 and spacing 186, offSet
        // becomes -(18 * 186) = -3348; with pointNum + 1 items or fewer it stays 0.
        offSet  =  Math.min(0, -((myArrayList.size()-1 - pointNum)*pointSpacing));
        lastOff = offSet ;
        invalidate();
    }

    //数据保存在myArrayList
    public void setData(ArrayList<GraphResultBean.DatasBean> myArrayList) {
        Log.e("erer",""+myArrayList.size());
        // The caller's list is kept, so the setGraphValue calls below change the caller's items.
        this.myArrayList = myArrayList;
        dataArr.clear();
        dataCount = 0;
        // max starts at 0, not at the first value, so it never drops below 0 even when every value
        // is negative.
        max = 0F;
        min = defaultTemp;
        for (int i = 0; i < myArrayList.size(); i++) {
            //刷新数据（用于切换到不同数据，刷新数据）
            if(weather_code.equals("rain")){
                this.myArrayList .get(i).setGraphValue(myArrayList.get(i).getRain());
            }else if(weather_code.equals("temperature")){
                this.myArrayList .get(i).setGraphValue(myArrayList.get(i).getTemperature());
            }else if(weather_code.equals("humidity")){
                this.myArrayList .get(i).setGraphValue(myArrayList.get(i).getHumidity());
            }else if(weather_code.equals("wind")){
                this.myArrayList .get(i).setGraphValue(myArrayList.get(i).getWind());
            }else if(weather_code.equals("press")){
                this.myArrayList .get(i).setGraphValue(myArrayList.get(i).getPress());
            }else if(weather_code.equals("visibility")){
                this.myArrayList .get(i).setGraphValue(myArrayList.get(i).getVisibility());
            }
            // Bad values become the sentinel, so dataArr stays aligned with myArrayList by index.
            if(TextUtils.isEmpty(this.myArrayList.get(i).getGraphValue())||!ABNumberUtil.isIntegerOrFloatNumber(this.myArrayList.get(i).getGraphValue())){
                dataArr.add(defaultTemp);
            }else {
                dataArr.add(Float.parseFloat(this.myArrayList.get(i).getGraphValue()));
            }
            dataCount++;
        }
        allpoint = myArrayList.size();
        // getHD also updates min and max; for an empty list it returns valueStep unchanged.
        valueStep = getHD(dataArr);
        invalidate();
    }

    protected void onMeasure(int paramInt1, int paramInt2) {
        // Always square at screen width, ignoring the parent's measure specs, while drawing only
        // uses the top two thirds (viewHeight).
        this.setMeasuredDimension(MyApplication.SCR_W, MyApplication.SCR_W);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    //刷新数据时调用
    public void refreshView(){
        invalidate();
    }


    public void setShowingPoint(int point) {
        this.pointNum = point;

        paint.setTextSize(CU_T.getInstance().dip2px(getContext(),11));
        // Half the width of "9999.9" at 11dip, reserved at the right edge of the plot.
        float max = ABNumberUtil.getFontWidth(paint,"9999.9")/2;

        // Example: viewWidth 1080, startX 100, half label 50, pointNum 5 gives (1080 - 100 - 50) /
        // 5 = 186 pixels between bars; before onSizeChanged, startX is still 0.
        this.pointSpacing = (this.viewWidth  - this.startX  - max)
                / this.pointNum;
    }

    public void setYUnitPoint(int yNum2) {
        this.yNum = yNum2;
        // Example: viewHeight 720, startY 120 and yNum 6 give (720 - 240) / 5 = 96 pixels per
        // interval.
        this.pixelStep = (((float) this.viewHeight - (float) this.startY * 2) / (float) (this.yNum - 1));
    }

    // 尺寸变化时重新计算间距，并把当前数据再读入dataArr
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        paint.setTextSize(CU_T.getInstance().dip2px(getContext(),11));
        float max = ABNumberUtil.getFontWidth(paint,"9999.9")/2;

        // Room for the widest Y label plus the axis line width, so labels right-aligned to the
        // axis fit inside the view.
        this.startX  = max *2  + lineWidth ;

        this.pointSpacing = (this.viewWidth  - this.startX  - max)
                / this.pointNum;

        this.pixelStep = (((float) this.viewHeight - (float) this.startY * 2) / (float) (this.yNum - 1));
        // Geometry is recomputed even without data; values are re-parsed only once a list exists.
        if (myArrayList == null) {
            return;
        }
        dataArr.clear();
        dataCount = 0;
        this.max = 0F;
        min = defaultTemp;
        for (int i = 0; i < myArrayList.size(); i++) {
            float f2 = defaultTemp;
            try {
                // Reads the graph value setData already filled; a null or unparsable value throws,
                // and the catch leaves the sentinel in place.
                f2 = Float.parseFloat(this.myArrayList.get(i).getGraphValue().toString());
            } catch (Exception localException) {
            }
            dataArr.add(f2);
            dataCount++;
        }
        allpoint = myArrayList.size();
        valueStep = getHD(dataArr);
    }

    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        drawData(paramCanvas);
    }

    private void drawData(Canvas paramCanvas) {
        this.paint.setStrokeWidth(1.5f);
        this.paint.setColor(Color.parseColor("#C6CBCF"));
        this.paint.setAntiAlias(false);


        // Without data only the two axis lines are drawn, so an empty chart still shows its frame.
        if(myArrayList==null) {
            //横线，相当于x轴
            paramCanvas.drawLine(this.startX -5 +offSet,
                    this.viewHeight - this.startY,
                    this.viewWidth -5,
                    this.viewHeight - this.startY,
                    this.paint);

            //竖直线，相当于y轴
            paramCanvas.drawLine(this.startX,
                    this.viewHeight - 8,
                    this.startX,
                    this.viewHeight - this.startY,
                    this.paint);
            return;
        }

        float endX = this.viewWidth -5;
        // The grid is widened to reach past the last bar: startX 100 with 24 items at 186 gives
        // 100 + 4464 = 4564, larger than viewWidth - 5.
        if(this.startX + this.allpoint * this.pointSpacing>endX) {
            endX = this.startX + this.allpoint * this.pointSpacing;
        }


        // 绘制横方向上的格子
        for (int i = 0; i < this.yNum; i++) {
            // Grid lines ignore offSet, so they stay in place while bars scroll over them.
            paramCanvas.drawLine(this.startX,
                    this.viewHeight - this.startY - this.pixelStep
                            * i,
                    endX,
                    this.viewHeight - this.startY - this.pixelStep
                            * i,
                    this.paint);
        }

        // 竖方向（X）虚线的画笔
        Paint paint = new Paint();
        paint.setColor(Color.GRAY); // 设置灰色
        //intervals：实线长度、虚线长度交替，2,4,2,4为一组；phase：偏移量
        PathEffect effects = new DashPathEffect(new float[]{2,4,2,4},.5f);
        paint.setPathEffect(effects);


        Paint paint3=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStrokeWidth(3);
        paint3.setStyle(Paint.Style.FILL);
        for (int i = 0; i < allpoint; i++) {
            // Skips items whose bar centre, at startX + (i + 1) * pointSpacing + offSet, has
            // scrolled left of the Y axis.
            if(this.startX + (i + 1) * this.pointSpacing+offSet>=this.startX){
                this.paint.setStrokeWidth(0.5F);
                this.paint.setColor(Color.BLACK);
                this.paint.setAntiAlias(false);

                this.paint.setAntiAlias(true);
                this.paint.setTextSize(CU_T.getInstance().dip2px(getContext(),11));

                this.paint.setColor(text_color);

                String drawtime = this.myArrayList.get(i).getTime();
                // Labels longer than three characters are split into two lines, 30 pixels apart,
                // and moved 40 pixels right; both lines are centred by the width of the whole
                // string.
                if(drawtime.length()>3) {
                    String drawtime0 = drawtime.substring(0, 3);
                    String drawtime1 = drawtime.substring(3, drawtime.length());
                    paramCanvas.drawText(drawtime0,
                            this.startX + (i + 1) * this.pointSpacing
                                    - ABNumberUtil
                                    .getFontWidth(this.paint, drawtime) / 2+offSet+40,
                            this.viewHeight - this.startY
                                    + this.paint.getTextSize(),
                            this.paint);
                    paramCanvas.drawText(drawtime1,
                            this.startX + (i + 1) * this.pointSpacing
                                    - ABNumberUtil
                                    .getFontWidth(this.paint, drawtime) / 2+offSet+40,
                            this.viewHeight - this.startY
                                    + this.paint.getTextSize() + 30,
                            this.paint);
                }else {
                    drawtime = this.myArrayList.get(i).getTime();
                    paramCanvas.drawText(drawtime,
                            this.startX + (i + 1) * this.pointSpacing
                                    - ABNumberUtil
                                    .getFontWidth(this.paint, drawtime) / 2+offSet,
                            this.viewHeight - this.startY
                                    + this.paint.getTextSize() + 6,
                            this.paint);
                }
                Log.e("time",drawtime);
            }
        }

        // 绘制柱状图
        for (int i = 0; i < this.myArrayList.size(); i++) {
            if(this.startX + (i+1) * this.pointSpacing+offSet>=this.startX){
                // Items holding the sentinel get no bar and no number, but keep their time label
                // and slot.
                if(!TextUtils.isEmpty(this.myArrayList.get(i).getGraphValue()) && ABNumberUtil.isIntegerOrFloatNumber(this.myArrayList.get(i).getGraphValue())) {
                    // 柱子
                    this.paint.setColor(Color.parseColor("#0a85c6"));
                    // Bars are 24 pixels wide; height is (value - min) / valueStep * pixelStep
                    // plus 2, so value 23.4 with min 10, step 2.7 and 96 pixels per interval rises
                    // about 478 pixels, and a value equal to min still shows a 2 pixel bar.
                    paramCanvas.drawRect( this.startX
                                    + (i+1) * this.pointSpacing + offSet - 12,
                            this.viewHeight - this.startY - (Float.parseFloat(this.myArrayList.get(i).getGraphValue()) - min) / valueStep * this.pixelStep - 2, this.startX
                                    + (i+1) * this.pointSpacing + offSet + 12, this.viewHeight - this.startY , this.paint);

                    // 数字文字
                    this.paint.setColor(text_color);
                    this.paint.setTextSize(CU_T.getInstance().dip2px(this.getContext(),11));

                    this.paint.setShadowLayer(1, 0.5f, 0.5f, Color.WHITE); // 设置阴影

                    paramCanvas.drawText(this.myArrayList.get(i).getGraphValue(),
                            this.startX
                                    + (i+1) * this.pointSpacing
                                    - ABNumberUtil.getFontWidth(this.paint,
                                    this.myArrayList.get(i).getGraphValue())
                                    / 2+offSet, this.viewHeight - this.startY
                                    - ((Float.parseFloat(this.myArrayList.get(i).getGraphValue()) - min) / this.valueStep)
                                    * this.pixelStep - this.paint.getTextSize() * 0.4F, this.paint);
                    // The shadow must be cleared because the same paint draws the axis labels and
                    // unit afterwards.
                    this.paint.setShadowLayer(0, 0, 0, Color.TRANSPARENT); // 取消阴影

                }
            }
        }
        this.paint.setTextSize(CU_T.getInstance().dip2px(getContext(),11));

        this.paint.setStrokeWidth(0.5F);

        // 绘制竖方向的刻度
        for (int i = 1; i < this.yNum; i++) {

            this.paint.setAntiAlias(false);
            this.paint.setColor(Color.GRAY);
            // Label value for line i is min + valueStep * i, so with min 10 and step 2.7 the top
            // line (i = 5) reads 23.5, just above the maximum 23.4.
            String s1 = CU_T.getInstance().getTrim(
                    String.valueOf(this.min + this.valueStep * i),"0.0");
            this.paint.setColor(Color.BLACK);
            this.paint.setAntiAlias(true);

            this.paint.setColor(text_color);

            // 绘制Y轴上的数字
            paramCanvas.drawText(
                    s1,
                    this.startX
                            - ABNumberUtil.getFontWidth(this.paint, s1)
                            - this.lineWidth- 2,
                    this.viewHeight - this.startY
                            - (this.pixelStep * i) + this.paint.getTextSize() / 2, this.paint);

            // 绘制 横方向的细线,x轴上面的线
            paramCanvas.drawLine(this.startX,
                    this.viewHeight - this.startY
                            - (this.pixelStep * i),endX,  this.viewHeight
                            - this.startY - (this.pixelStep * i), this.paint);


        }

        this.paint.setColor(text_color);

        // Baseline label showing min, aligned the same way as the other Y labels.
        paramCanvas.drawText(
                CU_T.getInstance().getTrim(this.min,"0.0"),
                this.startX
                        - ABNumberUtil.getFontWidth(this.paint,
                        CU_T.getInstance().getTrim(this.min,"0.0"))
                        - this.lineWidth - 2, this.viewHeight
                        - this.startY + this.paint.getTextSize() / 2,
                this.paint);

        // 绘制Y轴
        this.paint.setStrokeWidth(1.5f);
        this.paint.setColor(Color.parseColor("#C6CBCF"));
        // The axis runs from 60 pixels below the top down to the baseline, above the topmost grid
        // line at startY.
        paramCanvas.drawLine(this.startX ,
                60 ,
                this.startX ,
                this.viewHeight - this.startY, this.paint);

        // 画单位
        this.paint.setTextSize(CU_T.getInstance().dip2px(getContext(),11));
        this.paint.setColor(text_color);
        // Unit text goes left of the axis top, at startY / 2 plus one text height from the top.
        paramCanvas.drawText(this.unit, this.startX
                - ABNumberUtil.getFontWidth(this.paint, this.unit) - 5, this.startY
                / 2 + this.paint.getTextSize(), this.paint);

    }

    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only works when there are more items than pointNum; otherwise offSet
                // stays where it is.
                if(myArrayList!=null&&myArrayList.size()>pointNum) {
                    offSet = lastOff+(event.getX() - pointX);
                    if (offSet >= 0) {
                        offSet = 0;
                    } else if (offSet <= -((allpoint-pointNum )*pointSpacing + 100)) {
                        offSet = -((allpoint-pointNum )*pointSpacing + 100);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Committing here makes the next drag continue from where this one stopped instead
                // of jumping back.
                lastOff = offSet;
                break;
        }
        // Android sends later move and up events only if this returns true for the down event,
        // which default View handling does when the view is clickable.
        return super.onTouchEvent(event);
    }
    /**
     * 更新最大值、最小值，并计算Y轴每格的数值间距
     *
     * @param paramArrayList 保存数值的列表
     * @return 每格的数值间距
     */
    private float getHD(List<Float> paramArrayList) {
        // A null or empty list leaves min, max and valueStep unchanged.
        if ((paramArrayList != null) && (paramArrayList.size() > 0)) {
            for (float f :paramArrayList) {
                if (f == defaultTemp) {
                    continue;
                }
                // Because max started at 0, it only rises, so the value range always includes 0.
                max = Math.max(f, max);
                // min and max are fields; setData and onSizeChanged reset them before each pass.
                min = Math.min(f, min == defaultTemp ? max : min);
            }

            // The range is raised to at least 0.5, then doubled, rounded up and divided by 10: a
            // range of 13.4 gives ceil(26.8) / 10 = 2.7, so five intervals cover 13.5.
            double max2 = max - min < 0.5 ? 0.5 : max - min;
            valueStep = (float) (Math.ceil(max2 * 2) / 10);
        }

        return valueStep;
    }
}
