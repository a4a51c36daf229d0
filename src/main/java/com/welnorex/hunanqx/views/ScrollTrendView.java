/*
 * Draws a multi-day weather trend chart. Each day gets a column with its labels and icons, plus
 * high and low temperature points joined across columns by straight or curved lines. The
 * constructors store the parallel day, temperature and icon arrays and call init, which checks
 * them, finds the temperature range and picks the split column. onSizeChanged turns the view size
 * into column spacing, row heights, pixels per degree, line paints and scaled icons, and onDraw
 * then paints everything through drawOneLine using that layout. A high of 100 or a low of -100
 * marks a missing reading, and no point, label or segment is drawn for it.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.welnorex.hunanqx.tool.Utility;
import com.welnorex.hunanqx.tool.tools.DeBugLog;

import java.util.HashMap;
import java.util.List;

/**
 * 单条趋势，
 */
public class ScrollTrendView extends View {
    /**
     * A stored colour of 0 means unset, so the matching getter returns its default colour instead;
     * the same rule holds for the other colour fields.
     */
    private int mGesturePaintColor;
    private final Paint mGesturePaint;//高温画笔
    private int mGesturePaintLowColor;
    private final Paint mGesturePaintLow;//低温画笔
    /**
     * Dashed paints are configured in onSizeChanged and stroke the segments that lie before column
     * lineId.
     */
    private final Paint dashedPaint  =new Paint();
    private final Paint dashedPaintlow  =new Paint();
    private Paint mPaint;
    private int mPaintColor;
    private Paint mPaint2;
    private int mPaint2Colo;
    private Paint mTemPaint;
    private int mTemPaintCorlor;
    private Paint mTopWePaint;
    private int mTopWePaintColor;
    private Paint mBitMapPaint;
    int Size;
    /**
     * Replaced by the list size in init. It stays 0 when init returns early or is never called.
     */
    private  int pointNum = 0;// 有多少个连接点
    /**
     * Runs after super(context), so getContext is already available; at density 1.5 the 3.5 dp
     * radius becomes (int)(5.25 + 0.5) = 5 pixels.
     */
    private int radius = dip2px(getContext(), 3.5f);// 圆的半径
    private Context mContext;
    /**
     * Horizontal distance between neighbouring column centres, from integer division of the width
     * by pointNum.
     */
    private float xD = 0;// x轴两点间距

    private int src_H = 0;        //视图的总高度
    private float textTop_H = 0;    //显示天气类型，日期的范围的高度
    private float interval_H = 0;   //图表与温度之间的间隔
    private float line_H = 0 ;      //最高气温的基线（最高）
    private float line_L = 0;
    private float Baseline_H = 0 ;  //最低温度的基线（最高点）
    private float Baseline_L = 0;   //最低气温的基线 （最低点）
    private float lowText_H = 0 ;

    private Boolean isBitmapFloow = false; //是否显示最低温度的图标在最低温度的上方
    private Boolean isCurveLine = false;   //是否以曲线连接温度点

    private float H = 0 ;
    private float baseH =  120 ;
    private float beginH = 0;
    /**
     * X is the x of the first column centre, so column i is centred at X + xD * i.
     */
    private float X = 0, Y = 0;
    /**
     * Starting range used when every reading is a skipped value.
     */
    private int topY = 10, lowY = 0;
    float space = 0, space1 = 0;
    /**
     * Pixels per degree, truncated to an int; a point's y is line_L - (t - lowY) * temspace.
     */
    int temspace = 0;
    private int[] topTem;
    private int[] lowTem;
    private Bitmap[] topBitmaps;
    private Bitmap[] lowBitmaps;
    /**
     * One map per day, read under the keys "weekDate", "date", "Toptype" and "lowtype"; it lines
     * up by index with topTem, lowTem and both icon arrays.
     */
    private List<HashMap<String ,String >> dates;
    /**
     * Compared with each day's "weekDate" in init to choose lineId.
     */
    private String linkStr;
    /**
     * Segments that start at a column index below lineId are dashed; with no match it stays 0 and
     * every segment is solid.
     */
    private int lineId;

    private TextSizeCallback callback;

    public ScrollTrendView(Context context) {
        super(context);
        mGesturePaint  =new Paint();
        mGesturePaintColor  = 0;
        mGesturePaintLow  =new Paint();
        mGesturePaintLowColor  = 0;
        mPaint  =new Paint();
        mPaintColor = 0;
        mPaint2  =new Paint();
        mPaint2Colo = 0;

        mTemPaint = new Paint();
        mTemPaintCorlor = 0;
        mTopWePaint = new Paint();
        mTopWePaintColor  = 0;

        mBitMapPaint  =new Paint();
        this.mContext = context;
    }

    /**
     * All five arrays must have the same nonzero length and every icon must be non-null, or init
     * leaves the view with nothing to plot; linkStr stays null here, so no column matches and
     * lineId stays 0.
     */
    public ScrollTrendView(Context context, List<HashMap<String ,String >> dates, int[] topTem, int[] lowTem, Bitmap[] bitmaps, Bitmap[] lowBitmaps) {
        super(context);
        mGesturePaint  =new Paint();
        mGesturePaintColor  = 0;
        mGesturePaintLow  =new Paint();
        mGesturePaintLowColor  = 0;
        mPaint  =new Paint();
        mPaintColor = 0;
        mPaint2  =new Paint();
        mPaint2Colo = 0;

        mTemPaint = new Paint();
        mTemPaintCorlor = 0;
        mTopWePaint = new Paint();
        mTopWePaintColor  = 0;

        mBitMapPaint  =new Paint();
        this.mContext = context;
        this.dates =dates;
        this.topTem  = topTem;
        this.lowTem  = lowTem;
        this.topBitmaps = bitmaps;
        this.lowBitmaps = lowBitmaps;
        init();
    }
    /**
     * Same as the previous constructor, but urlcode becomes linkStr; if the third day's "weekDate"
     * equals it, lineId is 2 and the segments 0→1 and 1→2 are dashed.
     */
    public ScrollTrendView(Context context, List<HashMap<String ,String >> dates, int[] topTem, int[] lowTem, Bitmap[] bitmaps, Bitmap[] lowBitmaps, String urlcode) {
        super(context);
        mGesturePaint  =new Paint();
        mGesturePaintColor  = 0;
        mGesturePaintLow  =new Paint();
        mGesturePaintLowColor  = 0;
        mPaint  =new Paint();
        mPaintColor = 0;
        mPaint2  =new Paint();
        mPaint2Colo = 0;

        mTemPaint = new Paint();
        mTemPaintCorlor = 0;
        mTopWePaint = new Paint();
        mTopWePaintColor  = 0;

        mBitMapPaint  =new Paint();
        this.mContext = context;
        this.dates =dates;
        this.topTem  = topTem;
        this.lowTem  = lowTem;
        this.topBitmaps = bitmaps;
        this.lowBitmaps = lowBitmaps;
        this.linkStr = urlcode;
        init();
    }
    /**
     * Needs dates and all four arrays to be set, so it cannot run usefully after the one-argument
     * constructor, which leaves them null.
     */
    public void init(){
        // If the lengths differ or an icon is null, init stops early. pointNum then stays 0,
        // lineId stays 0 and topY/lowY keep their defaults, so onSizeChanged and onDraw do not
        // touch these arrays.
        if((dates.size()==0 || dates.size()!= topTem.length || topTem.length!= lowTem.length || lowTem.length != topBitmaps.length || topBitmaps.length != lowBitmaps.length)){//传入对象不对，不作绘制
            DeBugLog.e("TRENDVIEW", "传入参数数组长度不一致！！！");
            return;
        }
        for(int i=0; i< dates.size() ;  i++){
            if(topBitmaps[i]==null || lowBitmaps[i]==null){
                DeBugLog.w("TRENDVIEW", "传入天气图标数据为空！！！");
                return;
            }
        }

        pointNum  =  dates.size();
        DeBugLog.e("TRENDVIEW", "长度="+dates.size());

        // Highs fill the first half and lows the second, so one pass covers both; with topTem {30,
        // 100} and lowTem {20, 18} the array is {30, 100, 20, 18} and the range comes out as lowY
        // 18, topY 30.
        int temps[] = new int[pointNum*2];
        for(int i=0; i<pointNum ;i++ ){//得出典型的温度最大最小值
            temps[i] = topTem[i];
            temps[i+pointNum] = lowTem[i];
        }
        // Values 100 and -100 are left out of the range. The range starts from the first entry
        // that is neither of them; the defaults topY = 10 and lowY = 0 stay only when every entry
        // is one of them.
        for(int i=0;i<temps.length;i++){
            if(temps[i]!=100 && temps[i] !=-100){
                topY = temps[i];
                lowY = temps[i];
                break;
            }
        }
        for(int i=0;i<temps.length;i++){
            if(temps[i] ==100 ||temps[i] == -100){
                continue;
            }
            if(topY < temps[i]){
                topY = temps[i];
            }
            if(lowY > temps[i])
                lowY = temps[i];
        }

        // Every entry needs a "weekDate" value, because equals is called on it; only the first
        // match is kept.
        for(int i=0;i<dates.size();i+=1){
            if(dates.get(i).get("weekDate").equals(linkStr)){
                lineId = i;
                break;
            }
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h , oldw, oldh);
        src_H = h;
        // Integer division: w = 1000 with 7 points gives xD = 142.
        xD = pointNum == 0 ? 0 : (w) / pointNum;

        interval_H =  Utility.dp2px(mContext, 5);
        // One text band is a fifteenth of the height, for example 60 pixels when h = 900; labels,
        // text sizes and icon heights are all derived from it.
        textTop_H =  (int) (h/15);
        mGesturePaint.setAntiAlias(true);// 去除锯齿
        mGesturePaint.setStyle(Paint.Style.STROKE);// 不会填充内部的点
        mGesturePaint.setStrokeWidth(dip2px(mContext, 2));// 设置渲染宽度
        // Line paint colours are fixed here, so a colour set after layout reaches these paints
        // only at the next size change, while the circle paints pick it up on every draw.
        mGesturePaint.setColor(getmGesturePaintColor());

        mGesturePaintLow.setAntiAlias(true);// 去除锯齿
        mGesturePaintLow.setStyle(Paint.Style.STROKE);// 不会填充内部的点
        mGesturePaintLow.setStrokeWidth(dip2px(mContext, 2));// 设置渲染宽度


        mTopWePaint.setAntiAlias(true);
        mTemPaint.setAntiAlias(true);

        dashedPaint.setColor(getmGesturePaintColor());
        dashedPaint.setStyle(Paint.Style.STROKE);// 不会填充内部的点
        dashedPaint.setStrokeWidth(dip2px(mContext, 2));// 设置渲染宽度
        DashPathEffect mEffects  = new DashPathEffect(new float[] {dip2px(mContext, 2), dip2px(mContext, 3),
                dip2px(mContext, 2), dip2px(mContext, 3)}, 0.5f);
        dashedPaint.setPathEffect(mEffects);

        dashedPaintlow.setColor(getmGesturePaintLowColor());
        dashedPaintlow.setStyle(Paint.Style.STROKE);// 不会填充内部的点
        dashedPaintlow.setStrokeWidth(dip2px(mContext, 2));// 设置渲染宽度
        dashedPaintlow.setPathEffect(mEffects);

        mGesturePaintLow.setColor(getmGesturePaintLowColor());

        // isBitmapFloow must be set before layout, since it picks which vertical layout these
        // values describe; in this mode the plot band sits in the middle half, inset by half a
        // text band and one glyph height, and Baseline_L equals line_L.
        if(getIsBitmapFloow()){
            line_H = h / 4 +textTop_H /2 + getFontHeight(mGesturePaint, "正");
            line_L = (h/4 *3) - textTop_H /2 - getFontHeight(mGesturePaintLow, "正");
            Baseline_L = line_L;
            temspace = (int) ((line_L - line_H) / (topY - lowY));
        }
        else{
            // Example for h = 900, if the 20 dp and 15 dp offsets come to 40 and 30 pixels:
            // Baseline_H 300, Baseline_L 720, line_H 340, line_L 690, and a 12-degree range gives
            // temspace (int)(350 / 12) = 29.
            Baseline_H =  (h /3) ;
            Baseline_L =  (h * 4 / 5) ;
            line_H = Baseline_H +  Utility.dp2px(mContext, 20);
            line_L = Baseline_L -  Utility.dp2px(mContext, 15);
            temspace = (int) ((line_L - line_H) / (topY - lowY));
        }

        // Centres the row of columns: with w = 1000, 7 points and xD 142, X = (1000 - 852) / 2 =
        // 74, so the last centre lands at 926.
        X = (w- (pointNum-1) * xD)/2;

        // 改变bitmap 的大小
        if(pointNum > 0){
        topBitmaps = bitmaps(topBitmaps, w, (int) (textTop_H));
        lowBitmaps = bitmaps(lowBitmaps, w, (int) (textTop_H));
        }
        // Reports two thirds of the band height, converted to sp, to a listener only if one was
        // set before this size change.
        if(callback!=null){
            callback.changeTextSize(Utility.px2sp(mContext, (textTop_H/3 *2)));
        }

        mPaint.setStrokeWidth(Utility.dp2px(mContext, 1.5f));
        mPaint.setAntiAlias(true);
        mPaint2.setStrokeWidth(Utility.dp2px(mContext, 1.5f));
        mPaint2.setAntiAlias(true);
    }



    /**
     * Relies on init having rejected null icons: scaleBitmapH returns null for a null bitmap, and
     * that null cannot be unboxed into scaleBitmap's float parameter.
     */
    public Bitmap[] bitmaps(Bitmap[] source, int w, int b_h){
        Bitmap[] scaled = new Bitmap[source.length];
        for(int i=0;i<source.length;i++){
            float S = scaleBitmapH(source[i], b_h);
            scaled[i] = scaleBitmap(source[i], S);
        }
        return scaled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything is drawn from the layout computed in onSizeChanged, so the view needs a size
        // before this draws anything in place.
        drawOneLine(canvas);
    }



    public void drawOneLine(Canvas canvas){

        // Both text paints use 0.6 of the band height, and colours are re-read on every draw.
        mTopWePaint.setTextSize(textTop_H * 0.6f);
        mTopWePaint.setColor(getmTopWePaintColor());
        mTemPaint.setTextSize(textTop_H * 0.6f);
        mTemPaint.setColor(getmTemPaintCorlor());

        mPaint.setColor(getmGesturePaintColor());
        mPaint2.setColor(getmGesturePaintLowColor());
        for(int i =0;i<pointNum;i++){
            // Measurements are tight glyph bounds, so text is centred on the column x by
            // subtracting half its width, and it is centred inside the band by using its bounds
            // height.
            float topText_H = getFontHeight(mTopWePaint, dates.get(i).get("weekDate"));
            float topText_W = getFontWidth(mTopWePaint, dates.get(i).get("weekDate"));
            float topType_W = getFontWidth(mTopWePaint, dates.get(i).get("Toptype"));


            //-- 画文字
            if(dates.get(i).get("weekDate").equals("今天")){
                Paint paint = new Paint();
                paint.setColor(Color.YELLOW);
                paint.setTextSize(textTop_H * 0.6f);
                canvas.drawText(dates.get(i).get("weekDate"), X + xD * i - topText_W/2
                        ,( textTop_H - topText_H )/2 + topText_H, paint);
            }else{
                canvas.drawText(dates.get(i).get("weekDate"),X + xD  * i -topText_W/2 - 0
                        ,( textTop_H - topText_H )/2 + topText_H ,mTopWePaint);
            }

            //日期
            float date_W =getFontWidth(mTopWePaint, dates.get(i).get("date"));
            // The date uses a fixed light grey, and the next line restores the label colour
            // because mTopWePaint is used again for the weather type text.
            mTopWePaint.setColor(Color.rgb(200, 200, 200));
            canvas.drawText(dates.get(i).get("date")
                    ,X + xD  * i -date_W/2 - 0
                    ,textTop_H + topText_H ,mTopWePaint);
            mTopWePaint.setColor(getmTopWePaintColor());
            // Without isBitmapFloow the high icon sits at three bands down; with it the icon
            // floats above the high point, two glyph heights plus its own height above the point's
            // y.
            if(!getIsBitmapFloow())
                canvas.drawBitmap(topBitmaps[i], X + xD * i - topBitmaps[i].getWidth()/2 , textTop_H *3 , mTopWePaint);
            else
                canvas.drawBitmap(topBitmaps[i], X + xD * i - topBitmaps[i].getWidth()/2 , Baseline_L  -(topTem[i]- lowY) * temspace - getFontHeight(mTemPaint, topTem[i]+"°") *2 -topBitmaps[i].getHeight(), mTopWePaint);
            //-- 天气类型
            canvas.drawText(dates.get(i).get("Toptype"),X + xD  * i -topType_W/2   , textTop_H *2 + (textTop_H - topText_H), mTopWePaint);


            // lowtext_H is measured but the placements below use topText_H; the low type text goes
            // in the last band of the view.
            int lowtext_H = getFontHeight(mTopWePaint, dates.get(i).get("lowtype"));
            float lowText_W = getFontWidth(mTopWePaint, dates.get(i).get("lowtype"));
            if(!getIsBitmapFloow())
                canvas.drawBitmap(lowBitmaps[i], X + xD * i - lowBitmaps[i].getWidth()/2 , Baseline_L + (textTop_H - topText_H)/2 + topText_H, mTopWePaint);
            else
                canvas.drawBitmap(lowBitmaps[i], X + xD * i - lowBitmaps[i].getWidth()/2
                        , Baseline_L  -(lowTem[i] - lowY) * temspace + getFontHeight(mTemPaint, lowTem[i]+"°") *2
                        ,mTopWePaint);
            canvas.drawText(dates.get(i).get("lowtype"),X + xD  * i -lowText_W/2 , src_H - textTop_H + topText_H ,mTopWePaint);

            // A segment joins column i to i + 1, so the last column only gets its point and
            // labels, and a segment is left out when either end is a missing reading.
            if(i < pointNum-1){
                if(isCurveLine){
                    Path pH = null;
                    if(topTem[i] == 100 || topTem[i+1] ==100){
                        pH = null;
                    }else{
                        pH = new Path();
                        // The lowest temperature sits on line_L and each degree lifts the point by
                        // temspace: with line_L 690, lowY 18 and temspace 29, 30 degrees lands at
                        // 690 - 12 * 29 = 342.
                        pH.moveTo(X+ xD  * i, line_L - (topTem[i] - lowY) * temspace);
                        // Both control points sit at the horizontal midpoint, one at each end's
                        // height, so the curve leaves and enters each point flat and bends in
                        // between.
                        pH.cubicTo(X+ xD * i + xD / 2 , line_L - (topTem[i] - lowY) * temspace , X + xD * i  + xD / 2 , line_L - (topTem[i+1]- lowY)* temspace, X + xD * (i + 1) , line_L - (topTem[i+1]- lowY) * temspace  );
                    }
                    Path pL = null;
                    if(lowTem[i] ==-100 || lowTem[i+1] == -100){
                        pL = null;
                    }
                    else{
                        pL = new Path();
                        pL.moveTo(X+ xD  * i, line_L - (lowTem[i] - lowY) * temspace);
                        pL.cubicTo(X+ xD * i + xD / 2 , line_L - (lowTem[i] - lowY) * temspace , X + xD * i  + xD / 2 , line_L - (lowTem[i+1]- lowY)* temspace, X + xD * (i + 1) , line_L - (lowTem[i+1]- lowY) * temspace  );

                    }

                    // Segments that start before lineId are dashed, and the rest are solid in the
                    // high or low line colour.
                    if(i < lineId){
                        if( pH != null)
                            canvas.drawPath(pH, dashedPaint);
                        if( pL != null )
                            canvas.drawPath(pL, dashedPaintlow);
                    }else{
                        if( pH != null)
                            canvas.drawPath(pH, mGesturePaint);
                        if( pL != null )
                            canvas.drawPath(pL, mGesturePaintLow);
                    }

                }else{
                    // The straight-line mode uses the same skipping and dashing rules as the curve
                    // mode, just with drawLine.
                    if(i < lineId){
                        if(!(topTem[i] ==100 || topTem[i+1] ==100))
                            canvas.drawLine(X+ xD * i
                                                    , line_L - (topTem[i] - lowY) * temspace
                                                    , X + xD * (i+1)
                                                    , line_L - (topTem[i+1]- lowY) * temspace,dashedPaint
                            );
                        if(!(lowTem[i] ==-100 || lowTem[i+1] == -100))
                            canvas.drawLine(X+ xD * i
                                                   ,   line_L - (lowTem[i] - lowY) * temspace
                                                  , X + xD * (i+1)
                                                    ,line_L - (lowTem[i+1]- lowY) * temspace, dashedPaintlow
                            );
                    }else{
                        if(!(topTem[i] ==100 || topTem[i+1] ==100))
                            canvas.drawLine(X+ xD * i
                                                    , line_L - (topTem[i] - lowY) * temspace
                                                    , X + xD * (i+1)
                                                    , line_L - (topTem[i+1]- lowY) * temspace,mGesturePaint
                            );
                        if(!(lowTem[i] ==-100 || lowTem[i+1] == -100))
                            canvas.drawLine(X+ xD * i
                                                    ,   line_L - (lowTem[i] - lowY) * temspace
                                                    , X + xD * (i+1)
                                                    ,line_L - (lowTem[i+1]- lowY) * temspace,mGesturePaintLow
                            );
                    }

                }
            }

            // Only a high of 100 is treated as missing here; its label and circle are skipped, but
            // the column's text and icons were already drawn.
            if(topTem[i] != 100){
                if(getIsBitmapFloow()){
                    canvas.drawText(topTem[i]+ "℃",X + xD * i - getFontWidth(mTemPaint, topTem[i]+"℃")/2
                            ,Baseline_L - (topTem[i]- lowY) * temspace - getFontHeight(mTemPaint, topTem[i]+"℃")  ,mTemPaint);
                }else{//显示白天气温
                    canvas.drawText(topTem[i]+ "℃",X + xD * i - getFontWidth(mTemPaint, topTem[i]+"℃")/2
                            ,Baseline_H - textTop_H + ((textTop_H - topText_H)) + interval_H ,mTemPaint);
                }
                // High circles use mPaint, whose colour was set from the high line colour at the
                // start of the draw.
                canvas.drawCircle(X + xD * i , line_L - (topTem[i]- lowY )* temspace, radius, mPaint);
            }
            if(lowTem[i] != -100){

                if(getIsBitmapFloow()){//显示在最低温度的上方
                    canvas.drawText(lowTem[i]+ "℃", X + xD * i - getFontWidth(mTemPaint, lowTem[i]+"℃")/2
                            , Baseline_L - (lowTem[i] - lowY) * temspace + getFontHeight(mTemPaint, lowTem[i]+"℃") * 2, mTemPaint);
                }else{//显示在最低温度的下方
                    canvas.drawText(lowTem[i]+ "℃",X + xD * i - getFontWidth(mTemPaint, lowTem[i]+"℃")/2
                            , Baseline_L + topText_H, mTemPaint);
                }
                // Low circles use mPaint2, which carries the low line colour.
                canvas.drawCircle(X + xD * i , line_L - (lowTem[i]- lowY )* temspace, radius, mPaint2);
            }

        }

    }

    /**
     * 依据宽度来得出比例
     * @param bitmap
     * @param w
     * @return
     */
    public static Float scaleBitmapW(Bitmap bitmap, float w) {
        // Ratio that scales the bitmap to the given width, for example 40 / 80 = 0.5; null when
        // there is no bitmap.
        if (bitmap == null ) {
            return null;
        }
        return w / bitmap.getWidth();
    }

    /**
     * 依据高度来得出比例
     * @param bitmap
     * @param h
     * @return
     */
    public static Float scaleBitmapH(Bitmap bitmap, float h) {
        // Ratio that scales the bitmap to the given height, returned boxed, so a null bitmap
        // yields null rather than a number.
        if (bitmap == null ) {
            return null;
        }
        return h / bitmap.getHeight();
    }

    /**
     * 对Bitmap进行缩放 已知图片大小，通过缩放比例以及来自定义显示的大小
     *
     * @param bitmap
     * @param scale
     * 缩放比例
     * @return
     */
    public static synchronized Bitmap scaleBitmap(Bitmap bitmap,
                                                  float scale) {
        // The method is static synchronized, so calls are serialised on the class object.
        Bitmap bitmap2 = null;
        if (null == bitmap) {
            return null;
        }
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // 得到新的图片
            Matrix matrix = new Matrix();
            // The same factor on both axes keeps the aspect ratio.
            matrix.postScale(scale, scale); // 长和宽放大缩小的比例
            if (w > 0 && h > 0) {
                // Filtering is on, for smoother scaled icons; a zero-sized source is returned as
                // is.
                bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
                        true);
            } else {
                bitmap2 = bitmap;
            }
        } catch (Exception e) {
        }
        // If createBitmap throws, the exception is swallowed and null is returned.
        return bitmap2;
    }


    /**
     * Width of the glyphs' tight bounds, not the advance width; null or empty text gives 0.
     */
    private int getFontWidth(Paint p,String text){
        int width = 0;
        if(text == null || text.equals("") )
            return width;

        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);

        width = rect.width();
        return width;
    }
    /**
     * 获得文字的size
     * @param wid
     * 指定文字需要的宽度
     * @param p
     * 画笔
     * @param text
     * 测试文字
     * @return
     * 返回文字应该的字体size
     */
    private float getTextSize(Paint p,String text,float wid){
        // Each pass lowers size by one and measures the text at 0.65 of that size, stopping at the
        // first width below wid; the return value is the size before that 0.65 factor, and the
        // paint is left at the last size it tested.
        float size = p.getTextSize();
        boolean yes;
        do{
            size--;

            p.setTextSize(size*0.65f);
            int w = getFontWidth(p,text);
            yes = w < wid;

        }while(!yes);
        return size;
    }




    /**
     * Height of the glyphs' tight bounds for this exact text, so different strings can measure
     * different heights; null or empty text gives 0.
     */
    private int getFontHeight(Paint p,String text){
        int height = 0;
        if(text == null || text.equals("") )
            return height;
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        height = rect.height();
        return height;
    }


    private  int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 2 dp at density 2 is
        // (int)(4.5) = 4.
        return (int) (dpValue * scale + 0.5f);
    }

    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 10 pixels at density 2 is (int)(5.5) = 5.
        return (int) (pxValue / scale + 0.5f);
    }
    public int getmGesturePaintColor() {
        // Default high colour is red, so a colour value of 0 cannot be chosen through the setter.
        return mGesturePaintColor == 0 ? Color.RED : mGesturePaintColor;
    }

    public void setmGesturePaintColor(int mGesturePaintColor) {
        this.mGesturePaintColor = mGesturePaintColor;
    }

    public int getmGesturePaintLowColor() {
        // Default low colour is blue; it feeds the low line, the dashed low line and the low
        // circles.
        return mGesturePaintLowColor == 0 ? Color.BLUE : mGesturePaintLowColor;
    }

    public void setmGesturePaintLowColor(int mGesturePaintLowColor) {
        this.mGesturePaintLowColor = mGesturePaintLowColor;
    }

    public int getmPaintColor() {
        return mPaintColor == 0 ? Color.WHITE : mPaintColor;
    }

    public void setmPaintColor(int mPaintColor) {
        this.mPaintColor = mPaintColor;
    }

    public int getmTemPaintCorlor() {
        // Default colour for temperature labels is green.
        return mTemPaintCorlor == 0 ? Color.GREEN : mTemPaintCorlor;
    }

    public void setmTemPaintCorlor(int mTemPaintCorlor) {
        this.mTemPaintCorlor = mTemPaintCorlor;
    }

    public int getmTopWePaintColor() {
        // Default colour for the day, weather type and low type labels is black; the date row
        // ignores it and uses grey.
        return mTopWePaintColor == 0 ? Color.BLACK : mTopWePaintColor;
    }

    public void setmTopWePaintColor(int mTopWePaintColor) {
        this.mTopWePaintColor = mTopWePaintColor;
    }

    public int getmPaint2Colo() {
        return mPaint2Colo == 0 ? Color.WHITE : mPaint2Colo;
    }

    public void setmPaint2Colo(int mPaint2Colo) {
        this.mPaint2Colo = mPaint2Colo;
    }

    public Boolean getIsCurveLine() {
        // Read on every draw, so a change shows after the next invalidate without a new layout.
        return isCurveLine;
    }

    public void setIsCurveLine(Boolean isCurveLine) {
        this.isCurveLine = isCurveLine;
    }

    public Boolean getIsBitmapFloow() {
        // Read in both onSizeChanged and drawOneLine, so a change needs a new layout to keep the
        // labels and points lined up.
        return isBitmapFloow;
    }

    public void setIsBitmapFloow(Boolean isBitmapFloow) {
        this.isBitmapFloow = isBitmapFloow;
    }

    public void setCallback(TextSizeCallback callback){
        // Only takes effect at the next onSizeChanged, so it should be set before the view is laid
        // out.
        this.callback = callback;
    }
}
