/*
 * Connects LightingActivity's fields to views in its layout and routes taps on the back view to
 * onViewClicked; unbind reverses both.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnorex.hunanqx.R;

public class LightingActivity_ViewBinding implements Unbinder {
  private LightingActivity target;

  private View view2131296902;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public LightingActivity_ViewBinding(LightingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightingActivity_ViewBinding(final LightingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296902 = view;
    // The debouncing listener filters out rapid repeat taps before calling finish through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapLighting = Utils.findRequiredViewAsType(source, R.id.map_lighting, "field 'mapLighting'", MapView.class);
  }

  @Override
  public void unbind() {
    LightingActivity target = this.target;
    // A second unbind throws; clearing target on the first call is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.mapLighting = null;

    // Detaching the listener stops later taps from reaching the unbound activity.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
