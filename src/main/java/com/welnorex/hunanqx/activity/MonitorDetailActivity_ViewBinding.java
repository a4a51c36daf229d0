/*
 * Wires MonitorDetailActivity's annotated fields to views found under a source view, failing fast
 * if a required id is missing or has the wrong type. The back and ranking views each get a
 * debounced click listener that passes the tapped view to onViewClicked, which tells them apart by
 * id. Those two views are also kept in fields so that unbind can detach their listeners after
 * clearing every bound field.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.DashLineView;

public class MonitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private MonitorDetailActivity target;

  /**
   * Back view, kept only so its listener can be removed in unbind.
   */
  private View view2131296902;

  /**
   * Ranking view, kept for the same reason.
   */
  private View view2131296968;

  public MonitorDetailActivity_ViewBinding(MonitorDetailActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorDetailActivity_ViewBinding(final MonitorDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type; the
    // description string names the field and method in any error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, since the handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMainTemp = Utils.findRequiredViewAsType(source, R.id.tv_main_temp, "field 'tvMainTemp'", TextView.class);
    target.ivMainweather = Utils.findRequiredViewAsType(source, R.id.iv_mainweather, "field 'ivMainweather'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", TextView.class);
    target.tvWeatherStr = Utils.findRequiredViewAsType(source, R.id.tv_weather_str, "field 'tvWeatherStr'", TextView.class);
    target.ivLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_logo1, "field 'ivLogo1'", ImageView.class);
    // line1 and line2 are declared as plain View, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvAirNum = Utils.findRequiredViewAsType(source, R.id.tv_airNum, "field 'tvAirNum'", TextView.class);
    target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
    target.tvRain = Utils.findRequiredViewAsType(source, R.id.tv_rain, "field 'tvRain'", TextView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvPress = Utils.findRequiredViewAsType(source, R.id.tv_press, "field 'tvPress'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.tv_paihang, "field 'tvPaihang' and method 'onViewClicked'");
    target.tvPaihang = Utils.castView(view, R.id.tv_paihang, "field 'tvPaihang'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field carries the same name as its type, DashLineView; the left side refers to the
    // field.
    target.DashLineView = Utils.findRequiredViewAsType(source, R.id.DashLineView, "field 'DashLineView'", DashLineView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tv_air_ph = Utils.findRequiredViewAsType(source, R.id.tv_air_ph, "field 'tv_air_ph'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the check fails the
    // next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvMainTemp = null;
    target.ivMainweather = null;
    target.tvTime = null;
    target.tvAir = null;
    target.tvWeatherStr = null;
    target.ivLogo1 = null;
    target.line1 = null;
    target.tvAirNum = null;
    target.tvShidu = null;
    target.tvRain = null;
    target.tvWindSpeed = null;
    target.tvWind = null;
    target.tvPress = null;
    target.tvShow = null;
    target.ivLogo2 = null;
    target.line2 = null;
    target.tvPaihang = null;
    target.DashLineView = null;
    target.ll1 = null;
    target.tv_air_ph = null;

    // Detaching the listeners stops later taps from reaching the unbound activity.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
