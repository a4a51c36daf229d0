/*
 * Forwards HorizontalScrollView's onScrollChanged to one optional listener after the base
 * handling, with new and old offsets in pixels.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll position change to a listener.
 */
public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    /**
     * With only this constructor the view is built in code; inflating from a layout needs a
     * (Context, AttributeSet) constructor.
     */
    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
