/*
 * Plots one weather series as a line chart that scrolls sideways, with grid lines, axis labels and
 * a label over each point. setData reads the field chosen by weather_code from each bean, stores
 * it as the bean's graph value, collects the floats in dataArr and gets the value step hD from
 * getHD. onSizeChanged works out startX, xD and yD from the label text width and fixed margins.
 * drawData maps each value to a pixel position using min, hD, yD and offSet. Touch drags change
 * offSet, and lastOff keeps the offset between drags.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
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

public class CurlLineView extends View {
	private int viewWidth = 0;
	private int viewHeight = 0;
	private float startX = 0;// 画图起始点坐标
	/**
	 * Bottom and top margin in pixels; viewHeight - startY is the baseline of the x axis that
	 * values are plotted up from.
	 */
	private int startY = 120;

	private int pointNum = 4;// 默认画的点的个数
	private int yNum = 7;// Y轴显示多少个单位刻度
	/**
	 * Data units per grid row; grid row i stands for min + hD * i.
	 */
	private float hD = 0;// 阶差
	private float xD = 0;// X轴之间的阶差
	private float yD = 0;// Y轴之间的阶差

	private Paint paint = null;
	private float lW = 5;// 左右文字与图的距离
	private float R = 6; // 实心圆半径

	private float max = 0;// 数据中的最大值
	private float defaultValue = -999;
	/**
	 * -999 marks min as unset; getHD also skips data values equal to it.
	 */
	private float min = defaultValue;// 数据中的最小值

	// bean 的集合
	private ArrayList<GraphResultBean.DatasBean> myArrayList = null;
	// 集合的 value 值
	private List<Float> dataArr = new ArrayList<Float>();
	private String unit = "";// y轴标识

	/**
	 * Horizontal scroll in pixels, kept at 0 or below by onTouchEvent and setDefaultRight, and
	 * added to every point's x.
	 */
	private float offSet = 0;

	/**
	 * Offset when the last drag ended; the next drag adds its movement to this.
	 */
	private float lastOff = 0;

	private String weather_code = "";

	private String wind_direction = "";

	private int text_color = Color.WHITE;

	/**
	 * Stays 0 here, so subtracting it from the circle position changes nothing.
	 */
	private int mBitmapSize = 0;
	private float pointX = 0;

	/**
	 * The height is two thirds of the screen width, but onMeasure still reports a square of SCR_W.
	 */
	public CurlLineView(Context context, String weather_code) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		this.weather_code = weather_code;
		viewWidth = MyApplication.SCR_W;
		viewHeight = (MyApplication.SCR_W * 2) / 3;
	}

	/**
	 * weather_code stays empty here, so setData matches no branch and reads each bean's existing
	 * graph value.
	 */
	public CurlLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		viewWidth = MyApplication.SCR_W;
		viewHeight = viewWidth;
	}

	/**
	 * Each bean's graph value is replaced by the chosen field, or "0" if that text is not a
	 * number, e.g. a temperature of "abc" is stored and plotted as 0.
	 */
	public void setData(ArrayList<GraphResultBean.DatasBean> arrayList) {

		this.myArrayList = arrayList;

		for (int i = 0; i < arrayList.size(); i++) {
			if (weather_code.equals("press")) {
				String str = arrayList.get(i).getPress();
				if (ABNumberUtil.isDouble(str)) {
					myArrayList.get(i).setGraphValue(str);
				} else {
					myArrayList.get(i).setGraphValue("0");
				}
			} else if (weather_code.equals("temperature")) {
				String str = arrayList.get(i).getTemperature();
				if (ABNumberUtil.isDouble(str)) {
					myArrayList.get(i).setGraphValue(str);
				} else {
					myArrayList.get(i).setGraphValue("0");
				}
			} else if (weather_code.equals("humidity")) {
				String str = arrayList.get(i).getHumidity();
				if (ABNumberUtil.isDouble(str)) {
					myArrayList.get(i).setGraphValue(str);
				} else {
					myArrayList.get(i).setGraphValue("0");
				}
			} else if (weather_code.equals("wind")) {
				String str = arrayList.get(i).getWind();
				if (ABNumberUtil.isDouble(str)) {
					myArrayList.get(i).setGraphValue(str);
				} else {
					myArrayList.get(i).setGraphValue("0");
				}
			} else if (weather_code.equals("visibility")) {
				String str = arrayList.get(i).getVisibility();
				if (ABNumberUtil.isDouble(str)) {
					myArrayList.get(i).setGraphValue(str);
				} else {
					myArrayList.get(i).setGraphValue("0");
				}
			} else if (weather_code.equals("rain")) {
				String str = arrayList.get(i).getRain();
				if (ABNumberUtil.isDouble(str)) {
					myArrayList.get(i).setGraphValue(str);
				} else {
					myArrayList.get(i).setGraphValue("0");
				}
			}
			dataArr.add(Float.parseFloat(myArrayList.get(i).getGraphValue()));
		}
		// Needs dataArr to hold the values before the step is derived, because getHD updates min
		// and max from it.
		hD = getHD(dataArr);

		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and always asks for SCR_W by SCR_W.
		setMeasuredDimension(MyApplication.SCR_W, MyApplication.SCR_W);
	}

	// setUnit 设置图的标识
	public void setUnit(String unit) {
		this.unit = unit;
	}

	// 更新视图
	public void refreshView() {
		invalidate();
	}

	// 设置显示多少个点
	public void setShowingPoint(int count) {
		pointNum = count;
		paint.setTextSize(CU_T.getInstance().dip2px(getContext(), 11));
		float textWidth = ABNumberUtil.getFontWidth(paint, "9999.9") / 2;
		// Splits the width to the right of the labels, less half a label, into pointNum columns,
		// e.g. (1080 - 100 - 30) / 4 = 237.5. startX is 0 until onSizeChanged has run.
		xD = (viewWidth - startX - textWidth) / pointNum;

	}

	// 设置Y轴坐标单位点个数
	public void setYUnitPoint(int count) {
		yNum = count;
		// Spreads the rows over the height minus both startY margins, e.g. (720 - 240) / 6 = 80 px
		// for 7 rows.
		yD = (viewHeight - startY * 2.0f) / (yNum - 1);
	}

	// 尺寸变化时重新计算坐标参数
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		paint.setTextSize(CU_T.getInstance().dip2px(getContext(), 11));

		float textWidth = ABNumberUtil.getFontWidth(paint, "9999.9") / 2;
		// Leaves room for a full "9999.9" label plus the gap lW to the left of the y axis.
		startX = 2 * textWidth + lW;
		xD = (viewWidth - startX - textWidth) / pointNum;
		yD = (viewHeight - startY * 2.0f) / (yNum - 1);
		// Before setData is called myArrayList is null and no values are read. Values are
		// appended to dataArr, not replacing it.
		for (int i = 0; myArrayList != null && i < myArrayList.size(); i++) {
			// Float.parseFloat(),如果value为空或者null那么此处为0；
			if (!TextUtils.isEmpty(myArrayList.get(i).getGraphValue())) {
				dataArr.add(Float.parseFloat(myArrayList.get(i).getGraphValue()));
			} else {
				dataArr.add((float) 0);
			}
		}
		// 得到阶差
		hD = getHD(dataArr);
	}

	// onDraw 重绘图
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawData(canvas);
	}

	// drawData 绘制图形的方法
	private void drawData(Canvas canvas) {

		paint.setStrokeWidth(1.5f);
		paint.setColor(Color.parseColor("#C6CBCF"));
		paint.setAntiAlias(false);

		// myArrayList为空的时候，只画坐标轴
		if (myArrayList == null) {
			canvas.drawLine(startX - 5 + offSet, viewHeight - startY, viewWidth - 5, viewHeight - startY, paint);
			canvas.drawLine(startX, viewHeight - 8, startX, viewHeight - startY, paint);
			return;
		}

		// Grid lines reach past the right edge when the points need more room; they are not moved
		// by offSet.
		float lineWidth = viewWidth - 5;
		if (startX + myArrayList.size() * xD > lineWidth) {
			lineWidth = startX + myArrayList.size() * xD;
		}

		// 绘制表格横线
		for (int i = 1; i < yNum; i++) {
			// Each grid line is raised 20 px like the points, so the line for row i lines up with
			// the value min + hD * i.
			canvas.drawLine(startX, viewHeight - startY - yD * i - 20, lineWidth, viewHeight - startY - yD * i - 20,
					paint);// 横向线
		}
		canvas.drawLine(startX, viewHeight - startY, lineWidth, viewHeight - startY, paint);// 坐标轴

		// 绘制图形的折线以及点
		Paint paint1 = new Paint();
		paint1.setColor(Color.parseColor("#C6CBCF"));

		DashPathEffect effects = new DashPathEffect(new float[] { 2, 4, 2, 4 }, 1);

		// 设置虚线效果
		paint1.setPathEffect(effects);
		Paint mP = new Paint(Paint.ANTI_ALIAS_FLAG);
		mP.setStrokeWidth(3);
		// 设置曲线颜色
		mP.setColor(Color.parseColor("#FFC400"));

		Paint mPs = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPs.setStrokeWidth(3);
		// 设置曲线颜色
		mPs.setColor(Color.parseColor("#00000000"));

		int startIndex = 0;
		for (int i = startIndex; i < myArrayList.size() - 1; i++) {

			if (!TextUtils.isEmpty(myArrayList.get(i).getGraphValue()) && !TextUtils.isEmpty(myArrayList.get(i + 1).getGraphValue())) {
				// Point i sits (i + 1) columns right of the axis, so the first point is one column
				// in from it.
				float startX_Line = startX + xD * (i + 1) + offSet;
				float endX_Line = startX + xD * (i + 2) + offSet;

				// Example: viewHeight 720 and startY 120 give a baseline of 600; with min 10, hD 2
				// and yD 80, the value 14 gives 600 - 2 * 80 - 20 = 420.
				float startY_Line = (viewHeight - startY) - (Float.parseFloat(myArrayList.get(i).getGraphValue()) - min) / hD * yD
						- 20;
				float endY_Line = (viewHeight - startY) - (Float.parseFloat(myArrayList.get(i + 1).getGraphValue()) - min) / hD * yD
						- 20;

				if (startX_Line >= startX) {
					// 绘制折线
					if (weather_code.equals("visibility") || weather_code.equals("press")) {
						if (TextUtils.equals(myArrayList.get(i).getGraphValue(), "0")
								|| TextUtils.equals(myArrayList.get(i + 1).getGraphValue(), "0")) {
							canvas.drawLine(startX_Line, startY_Line, endX_Line, endY_Line, mPs);
						} else {
							canvas.drawLine(startX_Line, startY_Line, endX_Line, endY_Line, mP);
						}
					} else {
						canvas.drawLine(startX_Line, startY_Line, endX_Line, endY_Line, mP);
					}
				} else {
					float startXLine;
					float startYLine;
					// Only a segment that crosses the axis is drawn, clipped to it; segments
					// wholly to the left are skipped.
					if (startX_Line > startX - (endX_Line - startX_Line)) {
						// 将线段截断到Y轴处
						float offX = startX_Line - endX_Line;
						// Finds the y of the line through both end points at x = startX, so the
						// clipped segment keeps its slope.
						startYLine = (startY_Line - endY_Line) / offX * startX + (startX_Line * endY_Line - startY_Line * endX_Line) / offX;
						startXLine = startX;

						// 绘制折线
						if (weather_code.equals("visibility") || weather_code.equals("press")) {
							if (TextUtils.equals(myArrayList.get(i).getGraphValue(), "0")
									|| TextUtils.equals(myArrayList.get(i + 1).getGraphValue(), "0")) {
								canvas.drawLine(startXLine, startYLine, endX_Line, endY_Line, mPs);
							} else {
								canvas.drawLine(startXLine, startYLine, endX_Line, endY_Line, mP);
							}
						} else {
							canvas.drawLine(startXLine, startYLine, endX_Line, endY_Line, mP);
						}
					}
				}
			}

		}

		// 绘制X轴标识
		for (int i = 0; i < myArrayList.size(); i++) {
			// Labels only the points at or right of the y axis.
			if (startX + xD * (i + 1) + offSet >= startX) {
				paint.setStrokeWidth(0.5f);
				paint.setColor(Color.BLACK);
				paint.setAntiAlias(false);
				paint.setAntiAlias(true);
				paint.setTextSize(CU_T.getInstance().dip2px(getContext(), 11));
				paint.setColor(text_color);
				String info0 = myArrayList.get(i).getTime();
				// A time longer than 3 characters is drawn on two lines, the first 3 characters
				// and then the rest 30 px lower, shifted 40 px right and centred on the width of
				// the whole string.
				if (info0.length() > 3) {
					String info00 = info0.substring(0, 3);
					String info01 = info0.substring(3, info0.length());

					canvas.drawText(info00,
							startX + xD * (i + 1) - ABNumberUtil.getFontWidth(paint, info0) / 2 + offSet + 40,
							(viewHeight - startY) + paint.getTextSize(), paint);// 日期

					canvas.drawText(info01,
							startX + xD * (i + 1) - ABNumberUtil.getFontWidth(paint, info0) / 2 + offSet + 40,
							(viewHeight - startY) + paint.getTextSize() + 30, paint);// 日期
				} else {
					int pos = i;
					String info = myArrayList.get(pos).getTime();
					canvas.drawText(info,
							startX + xD * (i + 1) - ABNumberUtil.getFontWidth(paint, info) / 2 + offSet, (viewHeight - startY)
									+ paint.getTextSize() + 6, paint);// 日期
				}
				Log.e("myArrayList", info0);
			}
		}

		// 绘制图形的实心点、以及数字
		for (int i = 0; i < myArrayList.size(); i++) {
			float xValue = startX + xD * (i + 1) + offSet;// 确定圆的x坐标值
			if (xValue >= startX) {
				paint.setColor(Color.parseColor("#7FB4CB8D"));

				if (!TextUtils.isEmpty(myArrayList.get(i).getGraphValue())) {
					canvas.drawCircle(xValue - mBitmapSize,
							(viewHeight - startY) - (Float.parseFloat(myArrayList.get(i).getGraphValue()) - min) / hD * yD
									- mBitmapSize - 20, 5, mP);// 实心圆
				}

				// 绘制数字
				paint.setColor(text_color);
				paint.setTextSize(CU_T.getInstance().dip2px(getContext(), 11));
				paint.setShadowLayer(1, 0.5f, 0.5f, 0);
				// A value that does not parse keeps f at 0, so its label is placed as if the value
				// were 0.
				float f = 0;
				try {
					f = Float.parseFloat(myArrayList.get(i).getGraphValue());
				} catch (Exception e) {
					// 非数字的值按0定位
				}
				String string = myArrayList.get(i).getGraphValue();
				canvas.drawText(string, startX + xD * (i + 1) - ABNumberUtil.getFontWidth(paint, string) / 2 + offSet,
						(viewHeight - startY) - (f - min) / hD * yD - paint.getTextSize() * 0.5f - 20, paint);// 数值
				paint.setShadowLayer(0, 0, 0, 0);
			}
		}

		// 绘制Y轴刻度
		paint.setColor(0x00000000);
		canvas.drawRect(0, 0, startX, viewHeight, paint);
		paint.setTextSize(CU_T.getInstance().dip2px(getContext(), 11));
		paint.setStrokeWidth(0.5f);
		for (int i = 0; i < yNum; i++) {
			paint.setAntiAlias(false);
			paint.setColor(text_color);
			// Scale labels step from min by hD and sit on baseline - yD * i, without the 20 px
			// lift the grid lines get.
			String temp = CU_T.getInstance().getTrim(String.valueOf(min + hD * i), "0.0");
			paint.setColor(Color.BLACK);
			paint.setAntiAlias(true);
			paint.setColor(text_color);
			canvas.drawText(temp, startX - ABNumberUtil.getFontWidth(paint, temp) - lW - 2, viewHeight - startY - yD * i
					+ paint.getTextSize() / 2, paint);
		}
		paint.setColor(0x00000000);

		canvas.drawText(CU_T.getInstance().getTrim(min, "0.0"),
				startX - ABNumberUtil.getFontWidth(paint, CU_T.getInstance().getTrim(min, "0.0")) - lW - 2, viewHeight - startY
						+ paint.getTextSize() / 2, paint);

		paint.setStrokeWidth(1.5f);
		paint.setColor(Color.parseColor("#C6CBCF"));

		// The vertical axis runs from y = 60 down to the baseline.
		canvas.drawLine(startX, 60, startX, viewHeight - startY, paint);
		paint.setTextSize(CU_T.getInstance().dip2px(getContext(), 11));
		paint.setColor(text_color);
		// The unit is drawn left of the axis, about half the top margin down.
		canvas.drawText(unit, startX - ABNumberUtil.getFontWidth(paint, unit) - 5, (startY / 2) + paint.getTextSize(), paint);
	}

	public void setDefaultRight() {
		if (myArrayList == null)
			return;
		// Scrolls so the last points are in view, e.g. 10 points, pointNum 4 and xD 100 give -500;
		// with pointNum + 1 points or fewer the result is 0.
		offSet = Math.min(0, -(myArrayList.size() - 1 - pointNum) * xD);
		lastOff = offSet;
		invalidate();
	}

	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			pointX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (myArrayList != null) {
				// Dragging only scrolls when there are more points than pointNum.
				if (myArrayList.size() > pointNum) {
					offSet = lastOff + (event.getX() - pointX);
					// Keeps the offset between 0 and -100 - (size - pointNum) * xD, e.g. -700 for
					// 10 points, pointNum 4 and xD 100.
					if (offSet >= 0) {
						offSet = 0;
					} else if (offSet <= -100 - ((myArrayList.size() - pointNum) * xD)) {
						offSet = -100 - ((myArrayList.size() - pointNum) * xD);
					}
					invalidate();
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			// Saves the offset so the next drag continues from where this one stopped.
			lastOff = offSet;
			break;

		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * min and max are fields and are never reset, so later calls widen the range they already
	 * hold; max starts at 0, so the range always includes 0 from the first call.
	 */
	private float getHD(List<Float> dataArr) {
		if (dataArr != null && dataArr.size() > 0) {

			for (Float float1 : dataArr) {
				if (float1 != defaultValue) {
					max = Math.max(float1, max);
					// While min is unset, the value is compared with max, so the first value
					// becomes min. Example: 12, 18, 15 give max 18 and min 12.
					min = Math.min(float1, (min == defaultValue ? max : min));
				}
			}

			float margin = max - min;
			// Twice the range, rounded up, over 10: a range of 6 gives ceil(12) / 10 = 1.2, and
			// any range below 0.5 counts as 0.5, which gives 0.1. An empty list keeps the earlier
			// hD.
			hD = (float) (Math.ceil((margin < 0.5 ? 0.5f : margin) * 2) / 10);
		}

		return hD;
	}
}
