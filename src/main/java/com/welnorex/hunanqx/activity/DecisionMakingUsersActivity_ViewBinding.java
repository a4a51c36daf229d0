/*
 * Connects DecisionMakingUsersActivity's fields to its layout's views and sends taps on eight of
 * them, including the drawer entries and the open-drawer icon, to one onViewClicked. Binding
 * against the decor view needs setContentView to have run first, and a missing or wrongly typed
 * view throws at once. Clickable views are kept in private fields so unbind can detach their
 * listeners after nulling every bound field; a second unbind throws.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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

/**
 * Written by hand in the form of the generated bindings (no annotation processor runs here).
 * Binds DecisionMakingUsersActivity's @BindView fields and routes its @OnClick ids to onViewClicked; unbind
 * releases them.
 */
public class DecisionMakingUsersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as released.
   */
  private DecisionMakingUsersActivity target;

  /**
   * These View fields are kept only to remove the click listeners in unbind.
   */
  private View ivFinishView;

  private View tvDrawer1View;

  private View tvDrawer2View;

  private View tvDrawer3View;

  private View tvDrawer4View;

  private View tvDrawer5View;

  private View tvBackView;

  private View ivOpenDrawerView;

  @UiThread
  public DecisionMakingUsersActivity_ViewBinding(DecisionMakingUsersActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecisionMakingUsersActivity_ViewBinding(final DecisionMakingUsersActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found, the exception quotes this text, which names the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    // Throws if the view under iv_finish is not an ImageView.
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Debounced, so a second tap that arrives before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable ids share onViewClicked, which branches on the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer1, "field 'tvDrawer1' and method 'onViewClicked'");
    target.tvDrawer1 = Utils.castView(view, R.id.tv_drawer1, "field 'tvDrawer1'", TextView.class);
    tvDrawer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer2, "field 'tvDrawer2' and method 'onViewClicked'");
    target.tvDrawer2 = Utils.castView(view, R.id.tv_drawer2, "field 'tvDrawer2'", TextView.class);
    tvDrawer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer3, "field 'tvDrawer3' and method 'onViewClicked'");
    target.tvDrawer3 = Utils.castView(view, R.id.tv_drawer3, "field 'tvDrawer3'", TextView.class);
    tvDrawer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer4, "field 'tvDrawer4' and method 'onViewClicked'");
    target.tvDrawer4 = Utils.castView(view, R.id.tv_drawer4, "field 'tvDrawer4'", TextView.class);
    tvDrawer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer5, "field 'tvDrawer5' and method 'onViewClicked'");
    target.tvDrawer5 = Utils.castView(view, R.id.tv_drawer5, "field 'tvDrawer5'", TextView.class);
    tvDrawer5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer panel and its DrawerLayout are bound without listeners; opening and closing go
    // through the activity's click handling.
    target.drawerRight = Utils.findRequiredViewAsType(source, R.id.drawer_right, "field 'drawerRight'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view class under v_line is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The icon that opens the drawer gets the same shared click route as the drawer entries.
    view = Utils.findRequiredView(source, R.id.iv_openDrawer, "field 'ivOpenDrawer' and method 'onViewClicked'");
    target.ivOpenDrawer = Utils.castView(view, R.id.iv_openDrawer, "field 'ivOpenDrawer'", ImageView.class);
    ivOpenDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_grid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recycler_grid'", RecyclerView.class);
    // The cast is to RelativeLayout, so the view under frame_layout must be a RelativeLayout
    // whatever the field's name suggests.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecisionMakingUsersActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.ivFinish = null;
    target.tvDrawer1 = null;
    target.tvDrawer2 = null;
    target.tvDrawer3 = null;
    target.tvDrawer4 = null;
    target.tvDrawer5 = null;
    target.drawerRight = null;
    target.drawerlayout = null;
    target.contentLayout = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.vLine = null;
    target.rlTitle = null;
    target.ivOpenDrawer = null;
    target.recycler_grid = null;
    target.frameLayout = null;

    // Listeners are removed so the views stop referencing the handlers that hold target.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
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
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivOpenDrawerView.setOnClickListener(null);
    ivOpenDrawerView = null;
  }
}
