/*
 * Binds WeatherPlusFragment's title view and sends clicks on rl_1 and rl_2 to onViewClicked, which
 * tells the two apart by view id. unbind clears the field and both listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.welnorex.hunanqx.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class WeatherPlusFragment_ViewBinding implements Unbinder {
    private WeatherPlusFragment target;

    private View view2131296754;
    private View view2131296756;

    public WeatherPlusFragment_ViewBinding(final WeatherPlusFragment target, View source) {
        this.target = target;

        // Fails with the quoted description if the layout lacks a TextView with this id.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // rl_1 and rl_2 only take clicks and fill no field, so they are kept solely so unbind can
        // detach their listeners.
        View view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
        view2131296756 = view;
        view2131296756.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeatherPlusFragment target = this.target;
        // target turns null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
