/*
 * Connects ProvinceForecastFragment to its inflated layout: each required view is looked up by id
 * and stored in a fragment field. The two tab texts and the play, next and back buttons forward
 * clicks to the fragment's onViewClicked, which tells them apart by view id. unbind reverses this
 * by clearing the fields and detaching the five listeners, and it can run only once.
 */
package com.welnorex.hunanqx.fragment.decision_making_user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.PlaySeekBar;

public class ProvinceForecastFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  private ProvinceForecastFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including next and
   * back, which have no field in the fragment.
   */
  private View tvWeatherService1View;
  private View tvWeatherService2View;
  private View ivPlayView;
  private View ivNextView;
  private View ivPlayBackView;

  public ProvinceForecastFragment_ViewBinding(final ProvinceForecastFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description string
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_weather_service1, "field 'tvWeatherService1' and method 'onViewClicked'");
    target.tvWeatherService1 = Utils.castView(view, R.id.tv_weather_service1, "field 'tvWeatherService1'", TextView.class);
    tvWeatherService1View = view;
    // The debouncing listener suppresses a second click that arrives right after the first, so one
    // quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weather_service2, "field 'tvWeatherService2' and method 'onViewClicked'");
    target.tvWeatherService2 = Utils.castView(view, R.id.tv_weather_service2, "field 'tvWeatherService2'", TextView.class);
    tvWeatherService2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressMsb = Utils.findRequiredViewAsType(source, R.id.progress_msb, "field 'progressMsb'", PlaySeekBar.class);
    // iv_next and iv_play_back are bound for clicks only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_back, "method 'onViewClicked'");
    ivPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProvinceForecastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of this layout.
    target.tvWeatherService1 = null;
    target.tvWeatherService2 = null;
    target.tvTime = null;
    target.img = null;
    target.ivPlay = null;
    target.progressMsb = null;

    // Removing each listener stops clicks on these views from reaching the fragment after unbind.
    tvWeatherService1View.setOnClickListener(null);
    tvWeatherService1View = null;
    tvWeatherService2View.setOnClickListener(null);
    tvWeatherService2View = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPlayBackView.setOnClickListener(null);
    ivPlayBackView = null;
  }
}
