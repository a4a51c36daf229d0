/*
 * Connects an AirDetailActivity to its layout views by id, with a type check per field. Clicks on
 * the back view and the two tab views are routed to the activity's onViewClicked, with the clicked
 * view as argument. The clickable views are also stored here, so unbind can remove their listeners
 * after nulling every bound field; unbind works once per binding.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.DashLineView;

public class AirDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind.
   */
  private AirDetailActivity target;

  /**
   * The three view fields below exist only so unbind can detach their click listeners.
   */
  private View tvBackView;

  private View tvSelect1View;

  private View tvSelect2View;

  @UiThread
  public AirDetailActivity_ViewBinding(AirDetailActivity target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirDetailActivity_ViewBinding(final AirDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_back view throws at bind time, with a message naming the field and its click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id; all three
        // listeners forward to that same method.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view variable is reused for each clickable view, so each one is saved into its own
    // field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onViewClicked'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    tvSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onViewClicked'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    tvSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call; a view of the wrong
    // type in the layout throws IllegalStateException.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.cbSort = Utils.findRequiredViewAsType(source, R.id.cb_sort, "field 'cbSort'", CheckBox.class);
    target.DashLineView = Utils.findRequiredViewAsType(source, R.id.DashLineView, "field 'DashLineView'", DashLineView.class);
    target.lvMonitor = Utils.findRequiredViewAsType(source, R.id.lv_monitor, "field 'lvMonitor'", ListView.class);
    target.srlayoutRefresh = Utils.findRequiredViewAsType(source, R.id.srlayout_refresh, "field 'srlayoutRefresh'", SwipeRefreshLayout.class);
    target.tvBestAqi = Utils.findRequiredViewAsType(source, R.id.tv_best_aqi, "field 'tvBestAqi'", TextView.class);
    target.tvBestCity = Utils.findRequiredViewAsType(source, R.id.tv_best_city, "field 'tvBestCity'", TextView.class);
    target.tvBadAqi = Utils.findRequiredViewAsType(source, R.id.tv_bad_aqi, "field 'tvBadAqi'", TextView.class);
    target.tvBadCity = Utils.findRequiredViewAsType(source, R.id.tv_bad_city, "field 'tvBadCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirDetailActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.rl = null;
    target.tv3 = null;
    target.cbSort = null;
    target.DashLineView = null;
    target.lvMonitor = null;
    target.srlayoutRefresh = null;
    target.tvBestAqi = null;
    target.tvBestCity = null;
    target.tvBadAqi = null;
    target.tvBadCity = null;

    // Each anonymous listener captured target, so clearing the listeners removes the views' links
    // back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    tvSelect2View.setOnClickListener(null);
    tvSelect2View = null;
  }
}
