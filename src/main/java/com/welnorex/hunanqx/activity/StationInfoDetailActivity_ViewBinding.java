/*
 * Finds the detail screen's views by id and stores them in its package-private fields, and sends a
 * click on the back view to onViewClicked. ButterKnife.bind(activity) reaches this class through
 * the one-argument constructor. unbind reverses all of this and may run only once. Any required
 * view missing from the layout makes Utils throw with the quoted field description.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class StationInfoDetailActivity_ViewBinding implements Unbinder {
  private StationInfoDetailActivity target;

  private View view2131296902;

  public StationInfoDetailActivity_ViewBinding(StationInfoDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StationInfoDetailActivity_ViewBinding(final StationInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Keeps the clicked view so that unbind can remove its listener later.
    view2131296902 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StationInfoDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
