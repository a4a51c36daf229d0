/*
 * Forwards ScrollView's onScrollChanged to one optional listener after the base class has handled
 * it, passing new and old scroll offsets in pixels. A new listener replaces the old one, and null
 * stops the callbacks.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical ScrollView of a city page. It reports every scroll position change to a listener,
 * so the page can fade the background as it scrolls.
 */
public class ExpandScrollView extends ScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public ExpandScrollView(Context context) {
        super(context);
    }

    public ExpandScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires for every change, including scrollTo calls from code and each fling step, so
        // listener work should be cheap.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
