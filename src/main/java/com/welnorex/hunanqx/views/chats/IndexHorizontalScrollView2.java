/*
 * Subclass with no behaviour of its own: scrolling forwards the position to the chart that
 * setToday24HourView links, and a Today24HourView2 can be linked because it is a Today24HourView.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll view of the minute-rain chart (Today24HourView2); it works as IndexHorizontalScrollView.
 */
public class IndexHorizontalScrollView2 extends IndexHorizontalScrollView {

    public IndexHorizontalScrollView2(Context context) {
        super(context);
    }

    public IndexHorizontalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
