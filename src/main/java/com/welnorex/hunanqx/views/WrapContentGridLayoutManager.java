/*
 * Passes the context and span count straight to GridLayoutManager, whose two-argument form lays
 * out vertically and not reversed.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The GridLayoutManager the grids use; it sizes to its rows when the RecyclerView wraps its
 * content.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
