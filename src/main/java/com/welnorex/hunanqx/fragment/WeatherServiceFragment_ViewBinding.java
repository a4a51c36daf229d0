/*
 * Looks up every view the weather service screen needs inside one inflated root, stores each one
 * in a field of the fragment, and sends taps on eighteen of them to the fragment's single
 * onViewClicked method. The constructor does all lookups in one pass, so it must run after the
 * layout is inflated, and any missing id or wrong view type throws there. Views that get a
 * listener are also kept in this object's own fields, so unbind can still detach the listeners
 * after it has cleared the fragment's fields. unbind must be called once when the views go away,
 * and a second call throws.
 */
package com.welnorex.hunanqx.fragment;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.chats.IndexHorizontalScrollView2;
import com.welnorex.hunanqx.views.images.ImageScaleView;

import com.baidu.mapapi.map.TextureMapView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Written by hand in the form of the generated bindings (no annotation processor runs here).
 * Binds WeatherServiceFragment's @BindView fields and routes its @OnClick ids to onViewClicked; unbind
 * releases them.
 */
public class WeatherServiceFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind, which sets it to
   * null and then refuses to run again.
   */
  private WeatherServiceFragment target;

  /**
   * This field and the seventeen below it keep only the views that received a click listener. They
   * are separate from the fragment's fields, so unbind can still reach them after target's
   * references are nulled or if the fragment has reassigned them.
   */
  private View ivOpenDrawerView;

  private View tvWeatherService1View;

  private View tvWeatherService2View;

  private View ivRadarView;

  private View tvRadarView;

  private View ivPlayBackView;

  private View ivNextView;

  private View fab1View;

  private View fab2View;

  private View fab3View;

  private View fab4View;

  private View fab5View;

  private View fab6View;

  private View ivPlayView;

  private View tvSpinnerView;

  private View tvLookView;

  private View tvContentView;

  private View tvBackView;

  /**
   * source must be the root that contains all these ids. The first lookup that fails throws
   * IllegalStateException, which leaves the fields bound before it set and the rest unset, and no
   * binding object is returned.
   */
  public WeatherServiceFragment_ViewBinding(final WeatherServiceFragment target, View source) {
    this.target = target;

    // Reused for every click-bound view, so one View object can be stored on the fragment, kept in
    // this object's field and given the listener.
    View view;
    // The field iv_sebiao takes the view with id img2, so the field name and the layout id differ,
    // and the lookup goes by id only.
    target.iv_sebiao = Utils.findRequiredViewAsType(source, R.id.img2, "field 'iv_sebiao'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Click-bound views are fetched untyped first and then cast, so the same View ends up in the
    // fragment field, the local holder and the listener. The description names both the field and
    // the method, so a missing-view error also mentions the click binding.
    view = Utils.findRequiredView(source, R.id.iv_openDrawer, "field 'iv_openDrawer' and method 'onViewClicked'");
    target.iv_openDrawer = Utils.castView(view, R.id.iv_openDrawer, "field 'iv_openDrawer'", ImageView.class);
    ivOpenDrawerView = view;
    // DebouncingOnClickListener drops any tap that arrives before an earlier tap from any such
    // listener has been released by its posted re-enable. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call the same method, and the clicked view is the only argument
        // that differs, so the fragment has to branch on that view.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field with no listener, so taps on tv_rain_click do not reach onViewClicked
    // through this binding.
    target.tv_rain_click = Utils.findRequiredViewAsType(source, R.id.tv_rain_click, "field 'tv_rain_click'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weather_service1, "field 'tvWeatherService1' and method 'onViewClicked'");
    target.tvWeatherService1 = Utils.castView(view, R.id.tv_weather_service1, "field 'tvWeatherService1'", TextView.class);
    tvWeatherService1View = view;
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
    // img must be an ImageScaleView and map a Baidu TextureMapView, or a subclass of either, or
    // the typed lookup throws.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageScaleView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_radar, "field 'iv_radar' and method 'onViewClicked'");
    // castView checks for TextView here, so the layout element with id iv_radar must be a TextView
    // or a subclass of it.
    target.iv_radar = Utils.castView(view, R.id.iv_radar, "field 'iv_radar'", TextView.class);
    ivRadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radar, "field 'tv_radar' and method 'onViewClicked'");
    target.tv_radar = Utils.castView(view, R.id.tv_radar, "field 'tv_radar'", TextView.class);
    tvRadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_back, "field 'ivPlayBack' and method 'onViewClicked'");
    target.ivPlayBack = Utils.castView(view, R.id.iv_play_back, "field 'ivPlayBack'", ImageView.class);
    ivPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the six floating buttons gets its own listener. They are bound separately from the
    // menuUp FloatingActionMenu, which is looked up afterwards, and taps on any of them go to
    // onViewClicked like the other views.
    view = Utils.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'onViewClicked'");
    target.fab1 = Utils.castView(view, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    fab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab2, "field 'fab2' and method 'onViewClicked'");
    target.fab2 = Utils.castView(view, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab3, "field 'fab3' and method 'onViewClicked'");
    target.fab3 = Utils.castView(view, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    fab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab4, "field 'fab4' and method 'onViewClicked'");
    target.fab4 = Utils.castView(view, R.id.fab4, "field 'fab4'", FloatingActionButton.class);
    fab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab5, "field 'fab5' and method 'onViewClicked'");
    target.fab5 = Utils.castView(view, R.id.fab5, "field 'fab5'", FloatingActionButton.class);
    fab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab6, "field 'fab6' and method 'onViewClicked'");
    target.fab6 = Utils.castView(view, R.id.fab6, "field 'fab6'", FloatingActionButton.class);
    fab6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", RelativeLayout.class);
    target.menuUp = Utils.findRequiredViewAsType(source, R.id.menuUp, "field 'menuUp'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    // progressMsb is bound from id progress as a PlaySeekBar. As with the other typed lookups, a
    // view of any other class at that id makes binding throw.
    target.progressMsb = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressMsb'", PlaySeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tv_time1111 = Utils.findRequiredViewAsType(source, R.id.tv_time1111, "field 'tv_time1111'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.indexHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.indexHorizontalScrollView, "field 'indexHorizontalScrollView'", IndexHorizontalScrollView2.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'onViewClicked'");
    target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    tvSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_pager'", TextView.class);
    // The three ViewPager fields come from viewpager, viewpager2 and viewpager3, and every one of
    // those ids must be present in the inflated layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onViewClicked'");
    target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager.class);
    target.viewpager3 = Utils.findRequiredViewAsType(source, R.id.viewpager3, "field 'viewpager3'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClicked'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup: once it returns, all 41 fragment fields are set and all 18 listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherServiceFragment target = this.target;
    // A second call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, a repeat call still fails at
    // the check above.
    this.target = null;

    // Nulling every fragment field the constructor set stops the fragment from holding the views
    // after unbind, and any later read of these fields gets null.
    target.iv_sebiao = null;
    target.img1 = null;
    target.tvTitle = null;
    target.iv_openDrawer = null;
    target.tv_rain_click = null;
    target.tvWeatherService1 = null;
    target.tvWeatherService2 = null;
    target.img = null;
    target.map = null;
    target.rlTitle = null;
    target.iv_radar = null;
    target.tv_radar = null;
    target.tv_type = null;
    target.ivPlayBack = null;
    target.ivNext = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.fab5 = null;
    target.fab6 = null;
    target.frame_layout = null;
    target.menuUp = null;
    target.ivPlay = null;
    target.progressLayout = null;
    target.progressMsb = null;
    target.tvTime = null;
    target.tvShowTime = null;
    target.tv_time1111 = null;
    target.img3 = null;
    target.indexHorizontalScrollView = null;
    target.tv_intro = null;
    target.tv_time1 = null;
    target.tvSpinner = null;
    target.tv_pager = null;
    target.viewpager = null;
    target.tv_look = null;
    target.viewpager2 = null;
    target.viewpager3 = null;
    target.tv_content = null;
    target.tv_back = null;

    // Each anonymous listener captured target, so leaving it on the view would keep the fragment
    // reachable from that view. Removing the listener and then dropping the held view breaks both
    // links.
    ivOpenDrawerView.setOnClickListener(null);
    ivOpenDrawerView = null;
    tvWeatherService1View.setOnClickListener(null);
    tvWeatherService1View = null;
    tvWeatherService2View.setOnClickListener(null);
    tvWeatherService2View = null;
    ivRadarView.setOnClickListener(null);
    ivRadarView = null;
    tvRadarView.setOnClickListener(null);
    tvRadarView = null;
    ivPlayBackView.setOnClickListener(null);
    ivPlayBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
    fab4View.setOnClickListener(null);
    fab4View = null;
    fab5View.setOnClickListener(null);
    fab5View = null;
    fab6View.setOnClickListener(null);
    fab6View = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvSpinnerView.setOnClickListener(null);
    tvSpinnerView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
