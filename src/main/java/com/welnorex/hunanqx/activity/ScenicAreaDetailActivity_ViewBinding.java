/*
 * Binds ScenicAreaDetailActivity's view fields in ButterKnife style. The constructor looks up each
 * required view by id in a source view and assigns it into the activity's fields. It also wires
 * the back button to onViewClicked through a debouncing click listener. unbind clears every bound
 * field and removes that listener, and it works only once per binding.
 */
package com.welnorex.hunanqx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.chats.CurveChart;
import com.youth.banner.Banner;

public class ScenicAreaDetailActivity_ViewBinding implements Unbinder {
    private ScenicAreaDetailActivity target;

    private View tvBackView;

    public ScenicAreaDetailActivity_ViewBinding(ScenicAreaDetailActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set; onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ScenicAreaDetailActivity_ViewBinding(final ScenicAreaDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        // Kept so unbind can detach the click listener later.
        tvBackView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup both finds and casts the view, failing with a message naming the field if
        // the id is missing or the type differs.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.curveChart = Utils.findRequiredViewAsType(source, R.id.curveChart, "field 'curveChart'", CurveChart.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
        target.tvZiwaixian = Utils.findRequiredViewAsType(source, R.id.tv_ziwaixian, "field 'tvZiwaixian'", TextView.class);
        target.tvRichu = Utils.findRequiredViewAsType(source, R.id.tv_richu, "field 'tvRichu'", TextView.class);
        target.tvRiluo = Utils.findRequiredViewAsType(source, R.id.tv_riluo, "field 'tvRiluo'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        ScenicAreaDetailActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call is detected as a repeat.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tv_intro = null;
        target.rlTitle = null;
        target.banner = null;
        target.curveChart = null;
        target.tvWeather = null;
        target.tvAir = null;
        target.tvWind = null;
        target.tvZiwaixian = null;
        target.tvRichu = null;
        target.tvRiluo = null;
        target.tvContent = null;
        target.scrollView = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // back view.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
