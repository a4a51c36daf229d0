/*
 * Hooks PushReceiveActivity.onViewClicked to the back and menu views and removes those hooks
 * again. Each view found is kept in a field so unbind can clear its click listener. Every click
 * passes through a debouncing listener before it reaches the activity.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class PushReceiveActivity_ViewBinding implements Unbinder {
    private PushReceiveActivity target;

    private View view2131296902;
    private View view2131296555;

    public PushReceiveActivity_ViewBinding(PushReceiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushReceiveActivity_ViewBinding(final PushReceiveActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        // The view is kept so that unbind can detach this listener later.
        view2131296902 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the main loop has
        // run again after a handled click. A quick double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The menu view is wired the same way; onViewClicked does nothing for it.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PushReceiveActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of detaching the listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops these views from calling into the released activity.
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
    }
}
