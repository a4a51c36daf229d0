/*
 * Builds a scrollable weather trend chart for a list of WeatherSkBean readings: a fixed left strip
 * draws the vertical axis, the scale labels and the unit, and a wider right strip inside a
 * horizontal scroll view draws bars, a Bézier curve or a polyline, with value labels and slanted
 * time labels. setData (or the long constructor) must supply the list before the first size pass,
 * because onSizeChanged throws when it is null. onSizeChanged then measures, reads the values
 * through getGraduation and derives the shared geometry fields (interval_Y, interval_G, baseTop,
 * baseLine). It then rebuilds both child views, which read those outer fields on every draw.
 * setTypeAndStyle and the paint setters change how the chart is drawn, and changeView recomputes
 * the scale and geometry from the last measured height and repaints both children.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.WeatherSkBean;
import com.welnorex.hunanqx.tool.tools.DeBugLog;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.ScrollListenerHorizontalScrollView;

import java.util.List;

/**灵活的折线统计图*/
public class LiveTrendView extends LinearLayout {

    /**
     * pageNum is how many data columns fit in one visible width of the right strip, and
     * graduationNum is both the count of scale labels on the left and the divisor used to build
     * them.
     */
    private int pageNum=6,graduationNum=5;//默认一页6条显示，图纵坐标默认有5等份内容
    private Paint paintX=new Paint();//坐标轴画笔
    private Paint paintY=new Paint();//界限线画笔
    private Paint paintG=new Paint();//梯度画笔
    private Paint paintD=new Paint();//当天日期画笔
    private Paint paintC=new Paint();//点画笔
    private Paint paintL=new Paint();//趋势线画笔
    private Paint paintT=new Paint();//点上或者柱上对应文字画笔
    private Paint paintS=new Paint();//横向切割画笔

    private Paint paintWarn=new Paint(Paint.ANTI_ALIAS_FLAG);//警戒线画笔
    private Paint paintWarnText=new Paint();//警戒线文字区域画笔
    private int warningLineColor;//警戒线颜色
    private int type,style;//统计图数据类型，统计图趋势表示风格
    private String unit;//数据单位

    LiveLeftItemView liveLeftItemView;
    LiveRightItemView liveRightItemView;

    /**
     * Holds color resource ids, not resolved colors, in the order X, Y, G, D, L, T; the right view
     * reads slot 4 as the normal trend color whenever a point is outside the warning condition.
     */
    private int[] paintColor ={R.color.gray,R.color.gray,R.color.gray,R.color.gray,R.color.blue_text,R.color.gray};//UI的画笔颜色
    /**
     * Only 1 and -1 are tested during drawing; any other value draws no warning line and paints
     * every bar or segment with the normal color.
     */
    private int warningLineUpAndDown ;//-1 小于预警范围进预警,0 不预警；1 大于预警范围进预警
    /**
     * Separately from this default, a data value of exactly -100 in allPointData is treated as a
     * gap: bars are skipped and line or curve segments touching it are not drawn.
     */
    private float warningLine = -100;//警戒线
    private int allPointNum;//数据点总和
    /**
     * Weights passed to LinearLayout: with {1,6} the left strip gets 1/7 of the width and the
     * scroll view 6/7.
     */
    private int[] proportionX ={1,6};//X轴方向上，坐标区和绘图区的比例
    /**
     * Vertical split of the height into top margin, plot band and bottom margin for the time
     * labels; the parts are summed as ints, so with {10,50,15} the height is cut into 75 equal
     * units.
     */
    private float[] proportionY ={10,50,15};//Y轴方向上，上方空白:左坐标区:下方空白的比例
    private float interval_Y,interval_G;//Y间隔，纵向梯度间隔
    private String[] graduation =null;//纵向梯度值
    /**
     * baseLine is the y of the value 0 and baseTop the y that maxData maps to; a value v is drawn
     * at baseLine - v * plotBandHeight / maxData.
     */
    private float maxData=0,baseTop,baseLine;//要绘制的最大值,顶端Y值，基线Y值
    private float[] allPointData = null;//所有数据点
    /**
     * getContext() already works here because field initializers run after the LinearLayout super
     * constructor has stored the context.
     */
    private float timeGraduation =Tools.dip2px(getContext(), 3.5f);//默认日期线长3.5dp
    private float columnarW = Tools.dip2px(getContext(), 10);//柱子的宽度默认10dp
    private String dateDay="";//显示在方框内的大大的日期
    /**
     * Index of the point whose time is shown in the left strip once the scroll passes its column;
     * setData and onSizeChanged set it to the last index.
     */
    private int changeDay=0;//每到一个新的日期，则为改变了的日子

    /**
     * Kept by reference and read again on every scroll event and every draw of the right view, so
     * changes to the list show on the next redraw.
     */
    private List<WeatherSkBean> forecastDatas;
    private int viewW;
    private float viewH;
    private  Context mContext;
    /**
     * One slot per data point, allocated empty by setData and onSizeChanged; in wind charts the
     * right view draws windBitmaps[i] at each point.
     */
    private  Bitmap[] windBitmaps =null;
    /**
     * When true, getGraduation rounds maxData up to a multiple of graduationNum so every label is
     * a whole number.
     */
    private boolean  graduationIsInt =true;//是否是整型的 图表梯度
    /**
     * Leaves forecastDatas null, so setData must run before the view is measured, otherwise
     * onSizeChanged throws.
     */
    public LiveTrendView(Context paramContext) {
        super(paramContext);
        this.mContext=paramContext;
    }
    /**参数依次：上下文，数据集合，页显示数量，纵向梯度总数量，X轴比例，Y轴比例*/
    public LiveTrendView(Context paramContext, List<WeatherSkBean> forecastDatas, int pageNum, int graduationNum, int[] proportionX, float[] proportionY) {
        super(paramContext);
        this.mContext=paramContext;
        // The constructor only stores settings; the child views and geometry are created later by
        // onSizeChanged, once the real width and height are known.
        this.forecastDatas =forecastDatas;
        this.pageNum=pageNum;
        this.graduationNum = graduationNum;
        if (proportionX!=null)  this.proportionX =proportionX;
        if (proportionY!=null)  this.proportionY =proportionY;

        // Logs the getOther value of each entry for debugging; it also throws at once if the list
        // is null.
        for(int i=0;i<forecastDatas.size();i++){
            DeBugLog.e("forecastDatasforecastDatas",forecastDatas.get(i).getOther()+"");
        }

    }

    /**类型及风格设置,附带设置警戒线区域的颜色
     * 风格：257柱状；258曲线；259直线
     * 类型:1降水；2风力；3湿度；4气压；5气温；6其他；7日照*/
    public void setTypeAndStyle(int type, int style, float warningLine, int warningLineColor, int warningLineUpAndDown, boolean isInvalidate){
        // Type selects which WeatherSkBean field getGraduation reads and which unit getUnit
        // returns; style selects bar, curve or polyline drawing in the right view.
        this.type = type;
        this.style = style;
        this.warningLine = warningLine;
        this.warningLineColor = warningLineColor;
        this.warningLineUpAndDown = warningLineUpAndDown;
        // Dashes of 2dp drawn and 3dp blank, used for the warning line; warningLineColor is a
        // resource id resolved through getResources.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{ Tools.dip2px(mContext, 2),Tools.dip2px(mContext, 3)}, 1.0f);
        paintWarn.setAntiAlias(true);
        paintWarn.setStyle(Paint.Style.STROKE);
        paintWarn.setStrokeWidth(Tools.dip2px(getContext(), 1f));
        paintWarn.setPathEffect(dashPathEffect);
        paintWarn.setColor(getResources().getColor(warningLineColor));


        paintWarnText.setAntiAlias(true);
        paintWarnText.setColor(getResources().getColor(warningLineColor));
        paintWarnText.setStyle(Paint.Style.FILL);
        paintWarnText.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        paintWarnText.setTextSize(Tools.dip2px(mContext,12));
        // Without isInvalidate the new type and warning settings are stored but the scale is not
        // recomputed until changeView or the next size change.
        if(isInvalidate) changeView();




    }
    /**
     * Recomputes the scale and vertical geometry from the last measured viewH without rebuilding
     * children; if no size pass has happened yet, viewH is 0 and every derived y value is 0.
     */
    public void changeView(){
        if (forecastDatas==null) {
            throw new NullPointerException("实况数据为空");
        }

        allPointNum = forecastDatas.size();//要显示的总数据量
        graduation =new String[graduationNum];//纵向梯度
        getGraduation();//获取各个梯度值
        int allParts = 0;
        // Each running sum is cast to int, so fractional parts of the proportions are dropped:
        // {10.5, 50, 15} sums to 75, not 75.5.
        for(int i = 0,z = proportionY.length;i<z;i++){
            allParts = (int) (allParts + proportionY[i]);
        }
        // With viewH 300 and the default {10,50,15}: interval_Y = 300/75 = 4, interval_G = 50*4/5
        // = 40, baseTop = 40 and baseLine = 240.
        interval_Y = 1.0f*viewH/allParts;
        interval_G = 1.0f*proportionY[1]*interval_Y/graduationNum;//界限框范围内纵向梯度间隔
        baseTop = interval_Y*proportionY[0];  //允许显示的顶端y值
        baseLine = interval_Y*(proportionY[0]+proportionY[1]);  //界限框底端基线y值

        // Bars need a filled paint, while the curve and polyline need a stroked paint of the same
        // color.
        if (style== STYLE.columnar)    paintL.setStyle(Paint.Style.FILL);
        else paintL.setStyle(Paint.Style.STROKE);
        // postInvalidate queues a redraw of each child, which then reads the recomputed fields.
        if (liveLeftItemView!=null) liveLeftItemView.postInvalidate();
        if (liveRightItemView!=null) liveRightItemView.postInvalidate();
    }



    /**依次设置：要填充的数据集合，页显示数量，纵向梯度总数量，X轴比例，Y轴比例*/
    public void setData(List<WeatherSkBean> forecastDatas, int pageNum, int graduationNum, int[] proportionX, float[] proportionY){
        // The fields are replaced before the null check below, so a null list still overwrites the
        // previous settings before the exception.
        this.forecastDatas =forecastDatas;
        this.pageNum=pageNum;
        this.graduationNum = graduationNum;
        if (proportionX!=null)  this.proportionX =proportionX;
        if (proportionY!=null)  this.proportionY =proportionY;

        if (this.forecastDatas==null) {
            throw new NullPointerException("实况数据为空");
        }
        allPointNum = this.forecastDatas.size();//要显示的总数据量
        graduation =new String[graduationNum];//纵向梯度
        //获取各个梯度值:因为现在还没开始绘制图，所以viewH,viewW,interval_Y,interval_X为空，用size是为了快
        getGraduation();

        // Reallocated empty on every call, so any bitmaps from an earlier data set are dropped.
        windBitmaps =new Bitmap[allPointNum];//allPointNum里装的都是风的图片
        if (forecastDatas.size()>0) {
            dateDay = forecastDatas.get(0).getTime();///获得最左侧面大大的日期
        }
        // The loop leaves changeDay equal to allPointNum-1; with fewer than two points it keeps
        // its previous value.
        for (int i=0;i<allPointNum-1;i++){
            changeDay = i+1;

        }

        //子视图已创建时不再重建
        if (liveLeftItemView!=null&&liveRightItemView!=null){
            // Width is one column times max(allPointNum, pageNum) in integer math: viewW 720 and
            // {1,6} give 720*6/7 = 617, /6 = 102 per column, so 10 points give 1020 px and 4
            // points still give 6*102 = 612.
            liveRightItemView.getLayoutParams().width = this.viewW *this.proportionX[1]/(this.proportionX[0]+this.proportionX[1])/pageNum*(allPointNum>pageNum?allPointNum:pageNum);
            liveRightItemView.requestLayout();
            changeView();
            return;
        }
        // First build; if no size pass has happened yet, viewW and viewH are 0 and the children
        // are created with zero size until onSizeChanged rebuilds them.
        removeAllViews();
        liveLeftItemView = new LiveLeftItemView(mContext);
        liveRightItemView = new LiveRightItemView(mContext);
        // A width of 0 with a weight lets LinearLayout share the width by proportionX.
        addView(liveLeftItemView, new LayoutParams(0, (int)viewH, this.proportionX[0]));
        final int rightViewW = this.viewW *this.proportionX[1]/(this.proportionX[0]+this.proportionX[1])/pageNum*(allPointNum>pageNum?allPointNum:pageNum);
        //////////////////包裹第二个图表：偏移量//////////////////////////////////
        final ScrollListenerHorizontalScrollView scrollView = new ScrollListenerHorizontalScrollView(mContext);
        scrollView.setHorizontalScrollBarEnabled(false);//横向滚动条隐藏
        LinearLayout scrollLayout = new LinearLayout(mContext);
        scrollView.addView(scrollLayout);
        // Switches the large time label in the left strip between the first point and the
        // changeDay point as the right strip scrolls.
        scrollView.setOnScrollChangedListener(new ScrollListenerHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int nowScrollValue, int y, int oldScrollValue, int oldY) {
                Tools.showLog(nowScrollValue+"***"+oldScrollValue+"*"+changeDay);
                // The threshold is the left edge of column changeDay in integer math: with 102 px
                // columns and changeDay 9, the label changes once the scroll passes 918 px.
                if (nowScrollValue> viewW * LiveTrendView.this.proportionX[1]
                        / (LiveTrendView.this.proportionX[0] + LiveTrendView.this.proportionX[1])//右侧总宽度
                        / pageNum//右侧总宽度除以一页的显示的数量就是一个宽度
                        * changeDay//一个日期的durg长度
                        ){
                    // changeDay must be a valid index here; it is the last index set above.
                    dateDay = forecastDatas.get(changeDay).getTime();//日期改变时重新绘制日期
                    liveLeftItemView.postInvalidate();
                }else{
                    dateDay = forecastDatas.get(0).getTime();//日期改变时重新绘制日期
                    liveLeftItemView.postInvalidate();
                }
            }
        });
        // The inner LinearLayout gets the full chart width so the HorizontalScrollView has content
        // wider than itself to scroll.
        LayoutParams  scrollParams = new LayoutParams(rightViewW,(int)viewH);
        scrollLayout.addView(liveRightItemView,scrollParams);
        // The scroll view takes the right-hand share of this layout's width by weight.
        addView(scrollView, new LayoutParams(0, (int)viewH, this.proportionX[1]));
    }
    /**改变painter的颜色与字号*/
    public void setPaintColor(int paintX_Color,int paintY__Color,int pantG_Color,int paintD__Color,int paintL__Color,int paintT__Color,int paintG_Size,int paintT_Size){
        /**坐标轴画初始化准备*/
        paintX.setColor(getResources().getColor(paintX_Color));
        /**界限框线画线初始化准备*/
        paintY.setColor(getResources().getColor(paintY__Color));
        /**梯度画笔初始化*/
        paintG.setColor(getResources().getColor(pantG_Color));
        /**日期画笔初始化*/
        paintD.setColor(getResources().getColor(paintD__Color));
        /**趋势线画笔*/
        paintL.setColor(getResources().getColor(paintL__Color));
        // All color arguments are resource ids; the two size arguments are in dp and go through
        // Tools.dip2px.
        paintT.setColor(getResources().getColor(paintT__Color));

        paintG.setTextSize(Tools.dip2px(mContext,paintG_Size));
        paintT.setTextSize(Tools.dip2px(mContext,paintT_Size));
        // The time labels use the same text size as the scale labels.
        paintD.setTextSize(Tools.dip2px(mContext,paintG_Size));
        paintC.setColor(getResources().getColor(paintL__Color));
        // Replaces the whole id table, so the normal trend color read from slot 4 during drawing
        // follows paintL__Color.
        paintColor =new int[]{ paintX_Color, paintY__Color, pantG_Color, paintD__Color, paintL__Color, paintT__Color};

    }


    /**按类型获取单位*/
    public String getUnit(){
        // Chosen only from type; an unknown type yields an empty string, which getFontWidth and
        // getFontHeight measure as 0.
        String unit = "";
        switch(type){
            case TYPE.rain:
                unit = "mm";
                break;
            case TYPE.temp:
                unit = "℃";
                break;
            case TYPE.wind:
                unit = "m/s";
                break;
            case TYPE.humidity:
                unit = "%";
                break;
            case TYPE.pressure:
                unit = "hPa";
                break;
            case TYPE.sun:
                unit = "h";
                break;
            case TYPE.other:
                unit = "";
                break;
            default:
                break;
        }
        return unit;
    }

    /**单位设置*/
    public void setUnit(String unit) {
        this.unit = unit;
    }
    /**
     * A resource id sets the color; with isDashPath the same 2dp/3dp dash pattern as the warning
     * line is applied, otherwise any dash is removed.
     */
    public void setSeparate(int color, boolean isDashPath){
        paintS.setColor(getResources().getColor(color));
        if(isDashPath){
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{ Tools.dip2px(mContext, 2),Tools.dip2px(mContext, 3)}, 1.0f);
            paintS.setPathEffect(dashPathEffect);
        }else{
            paintS.setPathEffect(null);
        }

    }
    /**获取各个梯度值*/
    public String[] getGraduation() {
        // Fills allPointData with the field selected by type and tracks the largest value, then
        // builds graduationNum label strings from it; any type not in the switch leaves every
        // point at 0.
        int size = forecastDatas.size();
        allPointData =new float[size];
        // Starting at 0 means negative readings never lower the top of the scale; an all-negative
        // or empty list keeps maxData at 0 before rounding.
        maxData=0;
        for(int i = 0;i<size;i++){
            switch (type) {
                case TYPE.rain:
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getRain(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getRain(),0)>maxData){
                        DeBugLog.e("forecastDatas","rain"+forecastDatas.get(i).getRain());
                        maxData = Tools.getFloat(forecastDatas.get(i).getRain(),0);
                    }
                    break;
                case TYPE.temp:
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getTemperature(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getTemperature(),0)>maxData){
                        maxData = Tools.getFloat(forecastDatas.get(i).getTemperature(),0);
                    }
                    break;
                case TYPE.wind:                       // 2 风力
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getWind(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getWind(),0)>maxData){
                        maxData = Tools.getFloat(forecastDatas.get(i).getWind(),0);
                    }
                    break;
                case TYPE.humidity:                  // 3 湿度
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getHumidity(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getHumidity(),0)>maxData){
                        maxData = Tools.getFloat(forecastDatas.get(i).getHumidity(),0);
                    }
                    break;
                case TYPE.pressure:            //4 大气压
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getPressure(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getPressure(),0)>maxData){
                        maxData = Tools.getFloat(forecastDatas.get(i).getPressure(),0);
                    }
                    break;
                case TYPE.other:                    //6 无限定其他气象要素
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getOther(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getOther(),0)>maxData){
                        DeBugLog.e("forecastDatas","other"+forecastDatas.get(i).getOther());
                        maxData = Tools.getFloat(forecastDatas.get(i).getOther(),0);
                    }
                    break;
                case TYPE.sun:
                    allPointData[i] = Tools.getFloat(forecastDatas.get(i).getSun(),0);
                    if(Tools.getFloat(forecastDatas.get(i).getSun(),0)>maxData){
                        DeBugLog.e("forecastDatas","sun"+forecastDatas.get(i).getSun());
                        maxData = Tools.getFloat(forecastDatas.get(i).getSun(),0);
                    }
                    break;
                default:
                    break;
            }
        }
        // The float branch divides maxData into equal steps without rounding it: maxData 7.3 with
        // 5 steps gives 1.46, 2.92, 4.38, 5.84, 7.30.
        if(!graduationIsInt){
            //最大值/梯度就是每个梯度，同时略去向上取整
            DeBugLog.e("graduationIsInt","graduationIsInt2");
            for(int i = 0;i<graduationNum;i++)
                graduation[i] = Tools.getTrim(maxData/graduationNum*(i+1),"0.00");
        }else{
            DeBugLog.e("graduationIsInt","graduationIsInt1");
            // This always adds between 1 and graduationNum: 23 with 5 steps becomes 25 (labels
            // 5..25), while an exact 25 becomes 30 and 0 becomes 5.
            maxData += graduationNum-maxData%graduationNum;
            for(int i = 0;i<graduationNum;i++)
                graduation[i] = ""+Tools.getInt(""+maxData/graduationNum*(i+1),0);
        }

        return graduation;
    }

    /**
     * Read only by the next getGraduation, so call changeView or setData afterwards for it to take
     * effect.
     */
    public  void setGraduationIsInt(boolean graduationIsInt){
        this.graduationIsInt = graduationIsInt;
        DeBugLog.e("graduationIsInt",graduationIsInt+"");
    }
    /**在画布上大小改变时的设定值,进入方法后默认大小值获得*/
    protected void onSizeChanged(int w, int h, int oldw, int oldh){

        // Runs on every size change: it stores the size, recomputes the scale and geometry,
        // configures all paints and rebuilds both children from scratch.
        super.onSizeChanged(w, h, oldw, oldh);
        viewH = h;//画布高度
        viewW = w;//画布宽度

        // Data must be set before layout; this check covers the single-argument constructor.
        if (forecastDatas==null) {
            throw new NullPointerException("实况数据为空");
        }
        Tools.showLog("onSizeChanged");
        allPointNum = forecastDatas.size();//要显示的总数据量
        graduation =new String[graduationNum];//纵向梯度
        //获取各个梯度值:因为现在还没开始绘制图，所以viewH,viewW,interval_Y,interval_X为空，用size是为了快
        getGraduation();
        // Same int-truncated sum and geometry as changeView, computed here from the new h.
        int allParts = 0;
        for(int i = 0,z = proportionY.length;i<z;i++){
            allParts = (int) (allParts + proportionY[i]);
        }
        interval_Y = 1.0f*viewH/allParts;
        interval_G = 1.0f*proportionY[1]*interval_Y/graduationNum;//界限框范围内纵向梯度间隔
        baseTop = interval_Y*proportionY[0];  //允许显示的顶端y值
        baseLine = interval_Y*(proportionY[0]+proportionY[1]);  //界限框底端基线y值

        Tools.showLog("size="+viewH+"*"+baseTop+"*"+baseLine+"*"+interval_Y*allParts);

        /**坐标轴画初始化准备*/
        paintX.setAntiAlias(true);
        // Only stroke width, style and text size are set here; colors come from setPaintColor and
        // the single-color setters.
        paintX.setStyle(Paint.Style.FILL);
        paintX.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        paintX.setTextSize(Tools.dip2px(mContext,14));
        /**界限框线画线初始化准备*/
        paintY.setAntiAlias(true);
        paintY.setStyle(Paint.Style.FILL);
        paintY.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        paintY.setTextSize(Tools.dip2px(mContext,14));
        /**梯度画笔初始化*/
        paintG.setAntiAlias(true);
        paintG.setStyle(Paint.Style.FILL);
        paintG.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        /**日期画笔初始化*/
        paintD.setAntiAlias(true);
        paintD.setStyle(Paint.Style.FILL);
        paintD.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        /**点画笔*/
        paintC.setAntiAlias(true);
        paintC.setStyle(Paint.Style.FILL);
        paintC.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        paintC.setTextSize(Tools.dip2px(mContext,14));
        /**横向切割画笔*/
        this.paintS.setAntiAlias(true);
        this.paintS.setStyle(Paint.Style.STROKE);
        this.paintS.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        /**趋势线画笔*/
        this.paintL.setAntiAlias(true);
        if (style==(STYLE.columnar))    this.paintL.setStyle(Paint.Style.FILL);
        else this.paintL.setStyle(Paint.Style.STROKE);
        this.paintL.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));
        this.paintL.setTextSize(Tools.dip2px(mContext,14));
        /**趋势文字画笔*/
        this.paintT.setAntiAlias(true);
        this.paintT.setStyle(Paint.Style.FILL);
        this.paintT.setStrokeWidth(Tools.dip2px(getContext(), 1.5f));

        ///////////////包裹第一个图表：界限值//////////////////////////////////
        removeAllViews();
        // Each size change discards the previous children and scroll position, then creates new
        // ones sized from w and h.
        liveLeftItemView = new LiveLeftItemView(mContext);
        liveRightItemView = new LiveRightItemView(mContext);
        addView(liveLeftItemView, new LayoutParams(0, h, this.proportionX[0]));
        // The same column-times-count width as in setData, computed from the new w.
        final int rightViewW = w*this.proportionX[1]/(this.proportionX[0]+this.proportionX[1])/pageNum*(allPointNum>pageNum?allPointNum:pageNum);
        //////////////////包裹第二个图表：偏移量//////////////////////////////////
        final ScrollListenerHorizontalScrollView scrollView = new ScrollListenerHorizontalScrollView(mContext);
        scrollView.setHorizontalScrollBarEnabled(false);//横向滚动条隐藏
        LinearLayout scrollLayout = new LinearLayout(mContext);
        scrollView.addView(scrollLayout);
        // As in setData, the bitmap array is reallocated empty for the current point count.
        windBitmaps =new Bitmap[allPointNum];//allPointNum里装的都是风的图片
        if (forecastDatas.size()>0) {
            dateDay = forecastDatas.get(0).getTime();///获得最左侧面大大的日期
        }
        for (int i=0;i<allPointNum-1;i++){
            changeDay = i+1;
        }
        // Same scroll rule as in setData, but it uses the captured w rather than viewW.
        scrollView.setOnScrollChangedListener(new ScrollListenerHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int nowScrollValue, int y, int oldScrollValue, int oldY) {
                Tools.showLog(nowScrollValue+"***"+oldScrollValue+"*"+changeDay);
                if (nowScrollValue> w
                        * proportionX[1]
                        / (proportionX[0] + proportionX[1])//右侧总宽度
                        / pageNum//右侧总宽度除以一页的显示的数量就是一个宽度
                        * changeDay//一个日期的durg长度
                        ){
                    dateDay = forecastDatas.get(changeDay).getTime();//日期改变时重新绘制日期
                    liveLeftItemView.postInvalidate();
                }else{
                    dateDay = forecastDatas.get(0).getTime();//日期改变时重新绘制日期
                    liveLeftItemView.postInvalidate();
                }
            }
        });
        LayoutParams  scrollParams = new LayoutParams(rightViewW,h);
        scrollLayout.addView(liveRightItemView,scrollParams);
        addView(scrollView, new LayoutParams(0, h, this.proportionX[1]));
        // Children are added while a layout is in progress, so a second layout is requested 200 ms
        // later; the message code is ignored by the handler.
        handler.sendEmptyMessageDelayed(0x123,200);
    }
    /**
     * Created without an explicit Looper, so it is bound to the thread that constructs the view.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            requestLayout();//子视图添加后重新布局
        }
    };
    /**
     * Draws the vertical axis, the scale labels and the unit; all geometry comes from the outer
     * view's fields.
     */
    class LiveLeftItemView extends View {
        private int leftViewW,leftViewH;
        public LiveLeftItemView(Context context) {
            super(context);
        }

        /**
         * Only the width is used in drawing; the labels are right-aligned against it.
         */
        protected void onSizeChanged(int w, int h, int oldw, int oldh){

            super.onSizeChanged(w, h, oldw, oldh);
            leftViewW = w;
            leftViewH = h;

        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            DeBugLog.e("liveTrendView","leftViewW="+"");
            //画y轴方向上的竖线
            canvas.drawLine(leftViewW -Tools.dip2px(mContext, 1),0, leftViewW,baseLine+Tools.dip2px(mContext, 0.5f),paintX);

            /**画界限内的梯度值*/
            for(int i = 0;i<graduationNum;i++){
                // Each label is right-aligned 5dp left of the axis and centered on grid line i+1:
                // with interval_G 40 and baseLine 240, label 0 sits at y 200 and the last at 40.
                canvas.drawText(graduation[i],leftViewW-Tools.dip2px(mContext, 5)-getFontWidth(paintX,graduation[i]),baseLine-interval_G*(i+1)+getFontHeight(paintX,graduation[i])/2, paintG);
            }
            Tools.showLog("size"+getFontHeight(paintX,getUnit()));
            // The unit is drawn at the top of the strip, right-aligned like the scale labels, 5 px
            // below its own text height.
            canvas.drawText(getUnit(),leftViewW-Tools.dip2px(mContext, 5)-getFontWidth(paintX,getUnit()),getFontHeight(paintX,getUnit())+5,paintG);


        }
    }

    /**
     * Draws the chart body: the warning line, the bars or lines, the point markers, value labels,
     * time ticks, slanted time labels and the baseline.
     */
    class LiveRightItemView extends View {
        private  int rightViewW;
        private  float R_internal_X;
        private  float R_internal_Y;
        private  float icon_H;
        public LiveRightItemView(Context context) {
            super(context);
        }

        protected void onSizeChanged(int w, int h, int oldw, int oldh){

            super.onSizeChanged(w, h, oldw, oldh);
            rightViewW = w;
            // icon_H is a tenth of the height and is stored here but not read during drawing.
            icon_H =h/10;
            for(int i = 0;i<allPointNum;i++){
            }

        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            DeBugLog.e("liveTrendView","rightViewW="+"");
            /**每页显示pageNum个数据，但是allPointNum<pageNum时，用pageNum（为了占满画布）*/
            R_internal_X=rightViewW/(allPointNum>pageNum?allPointNum :pageNum);
            // Units per value: plot band 200 px and maxData 25 give 8 px per unit, so 25 reaches
            // baseTop.
            R_internal_Y= (proportionY[1]*interval_Y)/maxData;
            /**画界限框内的多条水平网格线**/
            for(int j = 0;j<graduationNum;j++){
                Path path = new Path();
                path.moveTo(0,baseLine-interval_G*(j+1));
                path.lineTo(rightViewW,baseLine-interval_G*(j+1));
            }

            // The dashed line is split into two halves around a centered label, with a 10 px gap
            // on each side of the text.
            if (warningLineUpAndDown==1||warningLineUpAndDown==-1){//大于或小于预警范围进预警
                canvas.drawText("警戒线",rightViewW/2-getFontWidth(paintWarnText,"警戒线")/2,baseLine-R_internal_Y*warningLine+getFontHeight(paintWarnText,"警戒线")/2,paintWarnText);
                Path pathRed = new Path();
                pathRed.moveTo(0,baseLine-R_internal_Y*warningLine);
                pathRed.lineTo(rightViewW/2-getFontWidth(paintWarnText,"警戒线")/2-10,baseLine-R_internal_Y*warningLine);

                canvas.drawPath(pathRed,paintWarn);

                Path pathRed2 = new Path();
                pathRed2.moveTo(rightViewW/2+getFontWidth(paintWarnText,"警戒线")/2+10,baseLine-R_internal_Y*warningLine);
                pathRed2.lineTo(rightViewW,baseLine-R_internal_Y*warningLine);

                canvas.drawPath(pathRed2,paintWarn);
            }
            /**画界限内的数据走势*/
            for(int i = 0;i < allPointNum;i++){
                switch (style) {
                    case STYLE.columnar:
                        // Bars are columnarW wide and centered in column i: with 102 px columns
                        // and 10 px bars, bar 0 spans x 46 to 56 from baseLine up to the scaled
                        // value.
                        if (allPointData[i]== -100)break;
                        if (warningLineUpAndDown ==1){//大于预警范围进预警
                            // For warning mode 1 a bar is highlighted when its value is strictly
                            // above warningLine; for -1, strictly below.
                            if (allPointData[i]>warningLine){
                                paintL.setColor(getResources().getColor(warningLineColor));
                            } else{
                                paintL.setColor(getResources().getColor(paintColor[4]));
                            }
                        } else if (warningLineUpAndDown ==-1){//小于预警范围进预警

                            if (allPointData[i]<warningLine){
                                paintL.setColor(getResources().getColor(warningLineColor));
                            } else{
                                paintL.setColor(getResources().getColor(paintColor[4]));
                            }
                        } else{
                            paintL.setColor(getResources().getColor(paintColor[4]));
                        }

                        /**柱状图走势*/
                        canvas.drawRect(
                                R_internal_X *i+R_internal_X /2-columnarW /2,//left
                                baseLine-R_internal_Y*allPointData[i],//top
                                R_internal_X*i+R_internal_X/2+columnarW/2,//right
                                baseLine,//bottom
                                paintL);

                        break;
                    case STYLE.bight:
                        // The curve is drawn per segment from point i to i+1, so the last point
                        // starts no segment.
                        float a = allPointData[i];
                        if (i >= allPointNum - 1)break;
                        float b = allPointData[i+1];
                        /**两点值为-100时，两点之间不画线*/
                        if (a== -100||b== -100)break;
                        Path path = new Path();
                        // The control points share x at the column boundary, one at each
                        // endpoint's height, giving a smooth S from center i to center i+1.
                        path.moveTo(R_internal_X *i+R_internal_X /2, baseLine-R_internal_Y*a);
                        path.cubicTo(R_internal_X *(i+1), baseLine-R_internal_Y*a,
                                R_internal_X *(i+1), baseLine-R_internal_Y*b,
                                R_internal_X *(i+1)+R_internal_X/2, baseLine-R_internal_Y*b);

                        // A segment takes the warning color if either endpoint meets the
                        // condition, so a crossing segment is colored entirely.
                        if (warningLineUpAndDown ==1){//大于预警范围进预警
                            if (a>warningLine||b> warningLine){
                                paintL.setColor(getResources().getColor(warningLineColor));
                            } else{
                                paintL.setColor(getResources().getColor(paintColor[4]));
                            }
                        } else if (warningLineUpAndDown ==-1){//小于预警范围进预警

                            if (a<warningLine||b<warningLine){
                                paintL.setColor(getResources().getColor(warningLineColor));
                            } else{
                                paintL.setColor(getResources().getColor(paintColor[4]));
                            }
                        } else{
                            paintL.setColor(getResources().getColor(paintColor[4]));
                        }
                        canvas.drawPath(path,paintL);
                        /**贝塞尔走势*/

                        break;
                    case STYLE.straight:
                        // A gap value at i skips the segment to its right, while a gap at i+1 is
                        // still used as an endpoint here, unlike the curve style.
                        if (allPointData[i]== -100)break;
                        if (i<allPointNum-1){
                            if (warningLineUpAndDown ==1){//大于预警范围进预警
                                if (allPointData[i]>warningLine||allPointData[i+1]>warningLine){
                                    paintL.setColor(getResources().getColor(warningLineColor));
                                } else{
                                    paintL.setColor(getResources().getColor(paintColor[4]));
                                }
                            } else if (warningLineUpAndDown ==-1){//小于预警范围进预警

                                if (allPointData[i]<warningLine||allPointData[i+1]<warningLine){
                                    paintL.setColor(getResources().getColor(warningLineColor));
                                } else{
                                    paintL.setColor(getResources().getColor(paintColor[4]));
                                }
                            } else{
                                paintL.setColor(getResources().getColor(paintColor[4]));
                            }
                            // Segments run between column centers using the same value-to-y
                            // mapping as the bars.
                            canvas.drawLine(R_internal_X *i+R_internal_X /2, baseLine-R_internal_Y*allPointData[i], R_internal_X *(i+1)+R_internal_X /2, baseLine-R_internal_Y*allPointData[i+1], paintL);
                        }

                        break;
                    default:
                        break;
                }

                //风力类型画风向图标，其它类型画点
                if(type == TYPE.wind){
                    // Each wind bitmap is centered on its data point.
                    canvas.drawBitmap(windBitmaps[i], R_internal_X *i+R_internal_X /2-windBitmaps[i].getWidth()/2, baseLine-R_internal_Y*allPointData[i]-windBitmaps[i].getHeight()/2, paintC);
                }else{
                    // Bars get no dot; curve and polyline points get a 2.5dp filled circle in the
                    // trend color.
                    if (style!=STYLE.columnar)
                        canvas.drawCircle(R_internal_X *i+R_internal_X /2, baseLine-R_internal_Y*allPointData[i], Tools.dip2px(getContext(), 2.5f), paintC);
                }

                // Any exception while drawing this point's labels is caught, and the loop goes on
                // to the next point.
                try {
                // The value label is measured with paintL but drawn with paintT, centered on the
                // column and lifted half its height above the point.
                canvas.drawText(Tools.getTrim(allPointData[i],"0.0"), R_internal_X /2+R_internal_X* i-getFontWidth(paintL,Tools.getTrim(allPointData[i],"0.0"))/2, baseLine-R_internal_Y*allPointData[i]-getFontHeight(paintL,allPointData[i]+"")/2, paintT);
                // A short timeGraduation-long tick below the baseline marks each column center.
                canvas.drawLine(R_internal_X *i+R_internal_X /2, baseLine, R_internal_X *i+R_internal_X /2, baseLine+ timeGraduation, paintY);
                /**画日期折线*/
                drawText(canvas, forecastDatas.get(i).getTime(), R_internal_X /2 + R_internal_X * i - getFontWidth(paintD, forecastDatas.get(i).getTime()) / 2, (baseLine + timeGraduation + getFontHeight(paintD, forecastDatas.get(i).getTime()) + 35), paintD, -45);
                }catch (Exception e){
                }
            }
            /**画界限内的所基线*/
            canvas.drawLine(0, baseLine ,rightViewW, baseLine ,paintY);
        }

    }

    /**获取文字宽度*/
    private int getFontWidth(Paint paint, String text){
        // Null or empty text measures as 0 without calling getTextBounds.
        if(text == null || text.equals("")){
            return 0;
        }else{
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect.width();
        }
    }

    /**获取文字的大小*/
    private float getTextSize(Paint paint, String text, float width){
        // Steps size down by 1 and applies 0.65 times that as the text size until the text is
        // narrower than width; it returns the unscaled size, and the paint keeps the last scaled
        // size.
        float size = paint.getTextSize();
        do{
            paint.setTextSize((size -= 1)*0.65f);
        }while(getFontWidth(paint, text) >= width);
        return size;
    }

    /**获取文字高度*/
    private int getFontHeight(Paint paint, String text){
        // Height of the actual glyph bounds of the text, not the font's line height, so different
        // strings give different heights.
        if(text == null || text.equals("")){
            return 0;
        }else{
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect.height();
        }

    }

    /*** 改变painter的颜色*/
    public void setPaintX_Color(int color){
        /**坐标轴画初始化准备*/
        paintX.setColor(getResources().getColor(color));
        // The length guard keeps the id table consistent even after setPaintColor has replaced it.
        if (paintColor!=null&&paintColor.length>0) paintColor[0] = color;
    }

    public void setPaintY_Color(int color){
        paintY.setColor(getResources().getColor(color));
        if (paintColor!=null&&paintColor.length>1) paintColor[1] = color;
    }

    public void setPaintG_Color(int color){
        paintG.setColor(getResources().getColor(color));
        if (paintColor!=null&&paintColor.length>2) paintColor[2] = color;
    }

    public void setPaintD_Color(int color){
        paintD.setColor(getResources().getColor(color));
        if (paintColor!=null&&paintColor.length>3) paintColor[3] = color;
    }

    public void setPaintL_Color(int color){
        // The point-dot paint follows the trend color, and slot 4 makes warning-free bars and
        // segments use it as well.
        paintL.setColor(getResources().getColor(color));
        paintC.setColor(getResources().getColor(color));
        if (paintColor!=null&&paintColor.length>4) paintColor[4] = color;
    }

    public void setPaintT_Color(int color){
        paintT.setColor(getResources().getColor(color));
        if (paintColor!=null&&paintColor.length>5) paintColor[5] = color;
    }

    /**
     * Size in dp, converted to px through Tools.dip2px.
     */
    public void setPaintG_Size(int size){
        paintG.setTextSize(Tools.dip2px(mContext,size));

    }

    public void setPaintT_Size(int size){
        paintT.setTextSize(Tools.dip2px(mContext,size));
    }

    public void setBitmaps(Bitmap[] bitmaps, int index, int drawRes, int reqWidth, int reqHeight, int degress){
        // Scales a drawable by the smaller of the two ratios so it fits inside reqWidth by
        // reqHeight while keeping its aspect ratio, and stores the result in bitmaps[index].
        Bitmap bitmap = Tools.getResBitmapFor8888(mContext, drawRes);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        float heightRatio = (float) reqHeight / height;
        float widthRatio = (float) reqWidth / width;
        // For a 64x32 image into 20x20, heightRatio is 0.625 and widthRatio 0.3125; 0.3125 is
        // chosen, giving 20x10.
        float b = heightRatio > widthRatio ? widthRatio : heightRatio;
        bitmaps[index] = Tools.scaleBitmap(bitmap, b, degress);
    }

    /**画布旋转至底部画文字*/
    private void drawText(Canvas canvas, String text, float startX, float startY, Paint paint, float degress){
        // Rotates the canvas around the text origin, draws, then rotates back by the same angle so
        // later drawing is not tilted.
        if(degress != 0){
            canvas.rotate(degress, startX, startY);
        }
        canvas.drawText(text, startX, startY, paint);
        if(degress != 0){
            canvas.rotate(-degress, startX, startY);
        }
    }

    /**种类*/
    public class TYPE{
        /**
         * Type codes compared against the type field; they choose the data field in getGraduation
         * and the unit in getUnit.
         */
        public static final int rain = 1;
        public static final int temp = 5;
        public static final int wind = 2;
        public static final int humidity = 3;
        public static final int pressure = 4;
        public static final int other = 6;
        public static final int sun = 7;
    }
    /**风格*/
    public class STYLE{
        /**
         * Style codes 257, 258 and 259, compared against the style field in onDraw and when
         * choosing the fill or stroke mode of paintL.
         */
        public static final int columnar = 0X101;//柱状图
        public static final int bight = 0X102;//贝塞尔曲线
        public static final int straight = 0X103;
    }

}
