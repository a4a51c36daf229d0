/*
 * Keeps the Activity and the action bar View passed to its constructor in private fields for the
 * object's lifetime.
 */
package com.welnorex.hunanqx.views;

import android.app.Activity;
import android.view.View;

/**
 * Holds the action bar row that fragment_base includes (includeActionBarView) for a fragment that
 * uses the base layout, together with the activity it belongs to.
 */
public class ActionBarView {
    private Activity mActivity;
    private View mView;

    public ActionBarView(Activity activity, View view) {
        this.mActivity = activity;
        this.mView = view;
    }
}
