/*
 * Binds MainActivity's layout views to its fields and routes clicks from the close icon and the
 * eight drawer entries to target.onViewClicked. The constructor looks up each view by id under
 * source and fails with an exception naming the field if one is missing or has the wrong type. It
 * keeps the clickable views so unbind can detach their listeners. unbind clears every bound field
 * and listener and can run only once.
 */
package com.welnorex.hunanqx;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are held apart from the target's fields so unbind can still remove their
   * listeners after those fields are cleared.
   */
  private View viewIvFinish;

  private View viewTvDrawer8;

  private View viewTvDrawer7;

  private View viewTvDrawer6;

  private View viewTvDrawer5;

  private View viewTvDrawer4;

  private View viewTvDrawer3;

  private View viewTvDrawer2;

  private View viewTvDrawer1;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly, so they must not be private in MainActivity, which shares
   * this package.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view across lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // posts its reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.drawerRight = Utils.findRequiredViewAsType(source, R.id.drawer_right, "field 'drawerRight'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer8, "field 'tv_drawer8' and method 'onViewClicked'");
    target.tv_drawer8 = Utils.castView(view, R.id.tv_drawer8, "field 'tv_drawer8'", TextView.class);
    viewTvDrawer8 = view;
    // All drawer entries share onViewClicked, which gets the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer7, "field 'tv_drawer7' and method 'onViewClicked'");
    target.tv_drawer7 = Utils.castView(view, R.id.tv_drawer7, "field 'tv_drawer7'", TextView.class);
    viewTvDrawer7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer6, "field 'tv_drawer6' and method 'onViewClicked'");
    target.tv_drawer6 = Utils.castView(view, R.id.tv_drawer6, "field 'tv_drawer6'", TextView.class);
    viewTvDrawer6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer5, "field 'tv_drawer5' and method 'onViewClicked'");
    target.tv_drawer5 = Utils.castView(view, R.id.tv_drawer5, "field 'tv_drawer5'", TextView.class);
    viewTvDrawer5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer4, "field 'tv_drawer4' and method 'onViewClicked'");
    target.tv_drawer4 = Utils.castView(view, R.id.tv_drawer4, "field 'tv_drawer4'", TextView.class);
    viewTvDrawer4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer3, "field 'tv_drawer3' and method 'onViewClicked'");
    target.tv_drawer3 = Utils.castView(view, R.id.tv_drawer3, "field 'tv_drawer3'", TextView.class);
    viewTvDrawer3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer2, "field 'tv_drawer2' and method 'onViewClicked'");
    target.tv_drawer2 = Utils.castView(view, R.id.tv_drawer2, "field 'tv_drawer2'", TextView.class);
    viewTvDrawer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer1, "field 'tv_drawer1' and method 'onViewClicked'");
    target.tv_drawer1 = Utils.castView(view, R.id.tv_drawer1, "field 'tv_drawer1'", TextView.class);
    viewTvDrawer1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a click listener; its adapter and layout manager are left to the activity.
    target.recycler_grid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recycler_grid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A second call finds
    // target null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.container = null;
    target.tablayout = null;
    target.ivFinish = null;
    target.drawerRight = null;
    target.drawerlayout = null;
    target.tv_drawer8 = null;
    target.tv_drawer7 = null;
    target.tv_drawer6 = null;
    target.tv_drawer5 = null;
    target.tv_drawer4 = null;
    target.tv_drawer3 = null;
    target.tv_drawer2 = null;
    target.tv_drawer1 = null;
    target.recycler_grid = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvDrawer8.setOnClickListener(null);
    viewTvDrawer8 = null;
    viewTvDrawer7.setOnClickListener(null);
    viewTvDrawer7 = null;
    viewTvDrawer6.setOnClickListener(null);
    viewTvDrawer6 = null;
    viewTvDrawer5.setOnClickListener(null);
    viewTvDrawer5 = null;
    viewTvDrawer4.setOnClickListener(null);
    viewTvDrawer4 = null;
    viewTvDrawer3.setOnClickListener(null);
    viewTvDrawer3 = null;
    viewTvDrawer2.setOnClickListener(null);
    viewTvDrawer2 = null;
    viewTvDrawer1.setOnClickListener(null);
    viewTvDrawer1 = null;
  }
}
