/*
 * Per-hour chart entry holding screen geometry for the wind box and temperature point, plus
 * values; res starts at -1.
 */
package com.welnorex.hunanqx.model;

import android.graphics.Point;
import android.graphics.Rect;

public class HourItem {
    public Rect windyBoxRect; // 风速风向数字图标的位置和范围
    public Point tempPoint; // 温度折线图当前点的位置
    public int windy; // 风速，等级
    public double temperature; // 温度
    public int res = -1;
    public String time; // 时间
}
