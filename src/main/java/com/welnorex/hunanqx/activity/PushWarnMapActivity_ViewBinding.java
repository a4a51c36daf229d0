/*
 * Fills PushWarnMapActivity's view fields from its layout and wires the back view to
 * onViewClicked. The back view is both a typed field and a click source, so it is looked up once
 * and then cast. unbind nulls the four fields and detaches that single listener.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnorex.hunanqx.R;

public class PushWarnMapActivity_ViewBinding implements Unbinder {
    private PushWarnMapActivity target;

    private View view2131296902;

    public PushWarnMapActivity_ViewBinding(PushWarnMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushWarnMapActivity_ViewBinding(final PushWarnMapActivity target, View source) {
        this.target = target;

        View view;
        // The description names both uses, so a missing view is reported against the field and the
        // method together.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws if it is not.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131296902 = view;
        // The debouncing listener ignores repeat taps that land before the main loop runs again,
        // so one back press finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // mWarningMapView comes from R.id.map, and initView relies on it being bound before it
        // calls getMap.
        target.mWarningMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mWarningMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        PushWarnMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.mWarningMapView = null;

        // Only the back view received a listener, so it is the only one detached.
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
    }
}
