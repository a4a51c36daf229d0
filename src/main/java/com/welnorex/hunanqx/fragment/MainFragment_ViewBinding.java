/*
 * Binds MainFragment's view fields to the views of its layout and sends clicks on three of them to
 * onViewClicked. The constructor finds each view by id in source, casts it to the field's type and
 * assigns it; unbind then clears every field and click listener. A binding is single-use: a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.welnorex.hunanqx.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.RefreshableView;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; this is the state the double-unbind check reads.
     */
    private MainFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners after the fragment fields
     * are cleared.
     */
    private View view2131296528;
    private View view2131296832;
    private View view2131296526;

    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the layout has no view of that id or
        // type, so a layout change surfaces here.
        target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
        target.ivQXBackground = Utils.findRequiredViewAsType(source, R.id.ivQXBackground, "field 'ivQXBackground'", ImageView.class);
        target.ivMHBackground = Utils.findRequiredViewAsType(source, R.id.ivMHBackground, "field 'ivMHBackground'", ImageView.class);
        // This view both fills a field and takes clicks, so it is looked up once and then cast,
        // and the same view is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ivTitleBtnLeft, "field 'ivTitleBtnLeft' and method 'onViewClicked'");
        target.ivTitleBtnLeft = Utils.castView(view, R.id.ivTitleBtnLeft, "field 'ivTitleBtnLeft'", ImageView.class);
        view2131296528 = view;
        // Debounced, so a quick second tap is ignored before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_stationName, "field 'tvStationName'", TextView.class);
        target.tvStationAdd = Utils.findRequiredViewAsType(source, R.id.tv_stationAdd, "field 'tvStationAdd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.station_layout, "field 'stationLayout' and method 'onViewClicked'");
        target.stationLayout = Utils.castView(view, R.id.station_layout, "field 'stationLayout'", LinearLayout.class);
        view2131296832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioGroupWeatherPage = Utils.findRequiredViewAsType(source, R.id.radioGroup_weather_page, "field 'radioGroupWeatherPage'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        view2131296526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        target.vpWeatherFragment = Utils.findRequiredViewAsType(source, R.id.vp_weather_fragment, "field 'vpWeatherFragment'", ViewPager.class);
        target.refreshRoot = Utils.findRequiredViewAsType(source, R.id.refresh_root, "field 'refreshRoot'", RefreshableView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMain = null;
        target.ivQXBackground = null;
        target.ivMHBackground = null;
        target.ivTitleBtnLeft = null;
        target.tvStationName = null;
        target.tvStationAdd = null;
        target.stationLayout = null;
        target.radioGroupWeatherPage = null;
        target.ivPlay = null;
        target.titleLayout = null;
        target.vpWeatherFragment = null;
        target.refreshRoot = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment.
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296832.setOnClickListener(null);
        view2131296832 = null;
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
    }
}
