/*
 * Connects Day14Activity's view fields to the views in its layout and sends taps on eight of them
 * to onViewClicked. The one-argument constructor searches the window's decor view, so
 * setContentView must have run before binding. Each required lookup throws if an id is missing or
 * has the wrong class. Clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind clears every bound field on the activity and can run only once.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.PlaySeekBar;

import com.baidu.mapapi.map.TextureMapView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Written by hand in the form of the generated bindings (no annotation processor runs here).
 * Binds Day14Activity's @BindView fields and routes its @OnClick ids to onViewClicked; unbind
 * releases them.
 */
public class Day14Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private Day14Activity target;

  /**
   * This and the View fields below exist only so unbind can remove the click listeners; the
   * activity's own fields are cleared separately.
   */
  private View tvBackView;

  private View ivPlayBackView;

  private View ivPlayView;

  private View ivNextView;

  private View fab1View;

  private View fab2View;

  private View fab3View;

  private View fab4View;

  @UiThread
  public Day14Activity_ViewBinding(Day14Activity target) {
    // Binds from the decor view, so any view in the window, including the content layout, can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Day14Activity_ViewBinding(final Day14Activity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception message when the id is missing, naming the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView checks the class: a view with this id that is not a TextView throws instead of
    // being assigned.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a further tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id goes to the same onViewClicked, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in a private
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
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
    // The layout must hold a PlaySeekBar under this id, or the cast throws.
    target.progressMsb = Utils.findRequiredViewAsType(source, R.id.progressMsb, "field 'progressMsb'", PlaySeekBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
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
    target.menuUp = Utils.findRequiredViewAsType(source, R.id.menuUp, "field 'menuUp'", FloatingActionMenu.class);
    // The map view is bound like the other views; no listener is set on it here.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ivStandard = Utils.findRequiredViewAsType(source, R.id.ivStandard, "field 'ivStandard'", ImageView.class);
    target.tvWeatherService2 = Utils.findRequiredViewAsType(source, R.id.tvWeatherService2, "field 'tvWeatherService2'", TextView.class);
    target.tvWeatherService1 = Utils.findRequiredViewAsType(source, R.id.tvWeatherService1, "field 'tvWeatherService1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Day14Activity target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    // Drops the activity's references to its views, so they are no longer reached through it.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.img = null;
    target.ivPlayBack = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.progressMsb = null;
    target.progressLayout = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.menuUp = null;
    target.map = null;
    target.tv_type = null;
    target.iv_img = null;
    target.ivStandard = null;
    target.tvWeatherService2 = null;
    target.tvWeatherService1 = null;
    target.tvTime = null;

    // Removing the listeners stops the views from holding the anonymous classes that point to
    // target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivPlayBackView.setOnClickListener(null);
    ivPlayBackView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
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
  }
}
