/*
 * Connects VideoListActivity's views to its fields and click handler. The constructor looks up
 * each required view under source and casts it into the activity's field. Clickable ids also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and those views are kept in
 * private fields. unbind later uses these private fields to detach the listeners and null
 * everything. The binding must be built after the activity's content view exists, and unbind may
 * run only once.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

/**
 * Written by hand in the form of the generated bindings (no annotation processor runs here).
 * Binds VideoListActivity's @BindView fields and routes its @OnClick ids to onViewClicked; unbind
 * releases them.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared, and unbind checks exactly that.
   */
  private VideoListActivity target;

  /**
   * These are kept apart from the activity's own fields so unbind can still reach each view after
   * nulling target.tvBack. The rb views have no activity field at all.
   */
  private View tvBackView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View rb4View;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. Its description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Whatever id was tapped, the tap reaches the same onViewClicked method, which therefore has
    // to tell views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The views rb_1 to rb_4 get only a click route, no field, so this private copy is the only
    // reference the binding holds to them.
    view = Utils.findRequiredView(source, R.id.rb_1, "method 'onViewClicked'");
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "method 'onViewClicked'");
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "method 'onViewClicked'");
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "method 'onViewClicked'");
    rb4View = view;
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
    VideoListActivity target = this.target;
    // A second unbind fails here rather than hitting a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity release its view references.
    target.tvBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed because each anonymous listener still captures target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
  }
}
