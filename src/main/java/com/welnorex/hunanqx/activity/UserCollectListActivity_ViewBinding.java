/*
 * Binds the four views of UserCollectListActivity and wires tv_back to onViewClicked through a
 * DebouncingOnClickListener, which drops a second click that follows the first too closely. The
 * back view is kept in backView so that unbind can remove its listener after clearing the fields.
 */
package com.welnorex.hunanqx.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class UserCollectListActivity_ViewBinding implements Unbinder {
  private UserCollectListActivity target;

  private View backView;

  public UserCollectListActivity_ViewBinding(UserCollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCollectListActivity_ViewBinding(final UserCollectListActivity target, View source) {
    this.target = target;

    View view;
    // tv_back is looked up once as a plain View, so the same reference serves both the cast field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserCollectListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
