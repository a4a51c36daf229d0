/*
 * Passes context, orientation and reverseLayout straight to LinearLayoutManager and overrides
 * nothing, so it measures as its parent does.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager the lists use; it sizes to its rows when the RecyclerView wraps its
 * content.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
