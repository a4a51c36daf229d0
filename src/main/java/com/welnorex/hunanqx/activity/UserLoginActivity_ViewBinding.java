/*
 * Wires the three social login views of UserLoginActivity to its onViewClicked method and removes
 * that wiring again on unbind. The constructor looks up each view, keeps a reference to it and
 * attaches a debouncing listener. unbind clears those listeners and references and may run only
 * once.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
    private UserLoginActivity target;

    private View sinaView;
    private View qqView;
    private View wechatView;

    /**
     * Searches the window's decor view, so the content view must already be set, as onCreate does
     * before binding.
     */
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_sina, "method 'onViewClicked'");
        sinaView = view;
        // DebouncingOnClickListener drops further clicks until the current one is handled, so a
        // quick double tap starts only one authorization.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UserLoginActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
    }
}
