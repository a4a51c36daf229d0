/*
 * Links one Today24HourView to this scroll view: after setToday24HourView, every horizontal scroll
 * change passes the new left scroll position to the chart, which redraws its axis labels at that
 * x. Until a chart is linked, or after null is linked, scrolling behaves as a plain
 * HorizontalScrollView.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrolls a Today24HourView sideways and tells it the scroll position, so the chart keeps its axis
 * labels in view.
 */
public class IndexHorizontalScrollView extends HorizontalScrollView {
    private Today24HourView today24HourView;

    public IndexHorizontalScrollView(Context context) {
        super(context);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToday24HourView(Today24HourView today24HourView) {
        this.today24HourView = today24HourView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (today24HourView != null) {
            today24HourView.setScrollOffset(l);
        }
    }
}
