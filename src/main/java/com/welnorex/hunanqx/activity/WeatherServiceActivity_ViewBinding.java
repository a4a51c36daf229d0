/*
 * Connects WeatherServiceActivity's views to its fields and to its single onViewClicked handler.
 * The constructor finds each required view under source. Plain views are cast straight into
 * activity fields with findRequiredViewAsType. Clickable ones are found once, cast into a field
 * where one exists, kept in a private field, and given a DebouncingOnClickListener. unbind nulls
 * every activity field and then removes and forgets each listener, so the views no longer reach
 * the activity. Construction must follow setContentView, and unbind may be called once only.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.hour24.graph.JcoolGraph2;

import com.baidu.mapapi.map.TextureMapView;
import com.flyco.tablayout.CommonTabLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Written by hand in the form of the generated bindings (no annotation processor runs here).
 * Binds WeatherServiceActivity's @BindView fields and routes its @OnClick ids to onViewClicked; unbind
 * releases them.
 */
public class WeatherServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Setting it to null marks the bindings as cleared, and a second
   * unbind relies on that to fail fast.
   */
  private WeatherServiceActivity target;

  /**
   * Kept so unbind can remove the listener after target.fab1 is nulled. The same applies to every
   * *View field below.
   */
  private View fab1View;

  private View fab2View;

  private View fab3View;

  private View fab4View;

  private View fab5View;

  private View fab6View;

  /**
   * The three playback controls (back, play and next) each have both an activity field and a
   * listener.
   */
  private View ivPlayBackView;

  private View ivPlayView;

  private View ivNextView;

  /**
   * The two weather-service labels are fields and also click targets.
   */
  private View tvWeatherService1View;

  private View tvWeatherService2View;

  /**
   * The right-hand drawer panel is itself clickable, so its clicks also arrive at onViewClicked.
   */
  private View drawerRightView;

  /**
   * The drawer-opening icon has a click route but no activity field. This field is therefore the
   * binding's only reference to it.
   */
  private View ivOpenDrawerView;

  /**
   * Drawer entries 1 to 8 likewise exist here only so that unbind can detach their listeners.
   */
  private View tvDrawer1View;

  private View tvDrawer2View;

  private View tvDrawer3View;

  private View tvDrawer4View;

  private View tvDrawer5View;

  private View tvDrawer6View;

  private View tvDrawer7View;

  private View tvDrawer8View;

  @UiThread
  public WeatherServiceActivity_ViewBinding(WeatherServiceActivity target) {
    // Binds against the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherServiceActivity_ViewBinding(final WeatherServiceActivity target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType get no listener and need no private copy, because
    // unbind only has to null their activity fields.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    // Looking the view up once and then casting it means the field and the listener share one View
    // instance.
    view = Utils.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'onViewClicked'");
    target.fab1 = Utils.castView(view, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    fab1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a rapid double tap calls onViewClicked once.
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
    // The six fabs run through onViewClicked, so that method has to tell fab1 to fab6 apart by id.
    view = Utils.findRequiredView(source, R.id.fab6, "field 'fab6' and method 'onViewClicked'");
    target.fab6 = Utils.castView(view, R.id.fab6, "field 'fab6'", FloatingActionButton.class);
    fab6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_rainlayout = Utils.findRequiredViewAsType(source, R.id.fl_rainlayout, "field 'fl_rainlayout'", FrameLayout.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", RelativeLayout.class);
    // The graph is bound as the project view JcoolGraph2, and a view with this id of another type
    // makes the cast throw.
    target.jcoolGraph = Utils.findRequiredViewAsType(source, R.id.jcoolGraph, "field 'jcoolGraph'", JcoolGraph2.class);
    target.menuUp = Utils.findRequiredViewAsType(source, R.id.menu_up, "field 'menuUp'", FloatingActionMenu.class);
    // The map is bound as a Baidu TextureMapView. The binding only holds the reference, and the
    // map's lifecycle is left to the activity.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    // The playback trio all route to the same handler as the fabs and drawer items.
    view = Utils.findRequiredView(source, R.id.iv_play_back, "field 'ivPlayBack' and method 'onViewClicked'");
    target.ivPlayBack = Utils.castView(view, R.id.iv_play_back, "field 'ivPlayBack'", ImageView.class);
    ivPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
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
    // The field progressMsb is bound to the id progress, so renaming either one means editing this
    // line.
    target.progressMsb = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressMsb'", PlaySeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
    // Both service labels get a field and a listener, just like the fabs.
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
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    // drawerRight is a LinearLayout, yet it takes clicks like the buttons do.
    view = Utils.findRequiredView(source, R.id.drawer_right, "field 'drawerRight' and method 'onViewClicked'");
    target.drawerRight = Utils.castView(view, R.id.drawer_right, "field 'drawerRight'", LinearLayout.class);
    drawerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field iv_sebiao reads the id img2, so its name and its id differ.
    target.iv_sebiao = Utils.findRequiredViewAsType(source, R.id.img2, "field 'iv_sebiao'", ImageView.class);
    target.tv_time1111 = Utils.findRequiredViewAsType(source, R.id.tv_time1111, "field 'tv_time1111'", TextView.class);
    target.tv_rain_click = Utils.findRequiredViewAsType(source, R.id.tv_rain_click, "field 'tv_rain_click'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", CommonTabLayout.class);
    // iv_openDrawer is found without a cast, because only its click is wanted.
    view = Utils.findRequiredView(source, R.id.iv_openDrawer, "method 'onViewClicked'");
    ivOpenDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight drawer entries have no fields, so onViewClicked is the only place their ids
    // matter.
    view = Utils.findRequiredView(source, R.id.tv_drawer1, "method 'onViewClicked'");
    tvDrawer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer2, "method 'onViewClicked'");
    tvDrawer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer3, "method 'onViewClicked'");
    tvDrawer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer4, "method 'onViewClicked'");
    tvDrawer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer5, "method 'onViewClicked'");
    tvDrawer5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer6, "method 'onViewClicked'");
    tvDrawer6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer7, "method 'onViewClicked'");
    tvDrawer7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. A missing id anywhere above throws out of the constructor, leaving the
    // earlier fields and listeners already set.
    view = Utils.findRequiredView(source, R.id.tv_drawer8, "method 'onViewClicked'");
    tvDrawer8View = view;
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
    WeatherServiceActivity target = this.target;
    // Guards against a second unbind, whose listener fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the activity holds no views after
    // unbind.
    target.tv_type = null;
    target.progressLayout = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.fab5 = null;
    target.fab6 = null;
    target.fl_rainlayout = null;
    target.frame_layout = null;
    target.jcoolGraph = null;
    target.menuUp = null;
    target.map = null;
    target.ivPlayBack = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.progressMsb = null;
    target.tvTime = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvShowTime = null;
    target.tvWeatherService1 = null;
    target.tvWeatherService2 = null;
    target.img = null;
    target.drawerlayout = null;
    target.drawerRight = null;
    target.iv_sebiao = null;
    target.tv_time1111 = null;
    target.tv_rain_click = null;
    target.tablayout = null;

    // Each listener is cleared before its reference is dropped, because the anonymous listeners
    // capture target.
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
    ivPlayBackView.setOnClickListener(null);
    ivPlayBackView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvWeatherService1View.setOnClickListener(null);
    tvWeatherService1View = null;
    tvWeatherService2View.setOnClickListener(null);
    tvWeatherService2View = null;
    drawerRightView.setOnClickListener(null);
    drawerRightView = null;
    ivOpenDrawerView.setOnClickListener(null);
    ivOpenDrawerView = null;
    tvDrawer1View.setOnClickListener(null);
    tvDrawer1View = null;
    tvDrawer2View.setOnClickListener(null);
    tvDrawer2View = null;
    tvDrawer3View.setOnClickListener(null);
    tvDrawer3View = null;
    tvDrawer4View.setOnClickListener(null);
    tvDrawer4View = null;
    tvDrawer5View.setOnClickListener(null);
    tvDrawer5View = null;
    tvDrawer6View.setOnClickListener(null);
    tvDrawer6View = null;
    tvDrawer7View.setOnClickListener(null);
    tvDrawer7View = null;
    tvDrawer8View.setOnClickListener(null);
    tvDrawer8View = null;
  }
}
