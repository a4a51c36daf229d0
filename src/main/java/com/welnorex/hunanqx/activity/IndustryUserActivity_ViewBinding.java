/*
 * Connects IndustryUserActivity's layout views to its fields and routes taps on fifteen views to
 * the activity's single onViewClicked method. The constructor looks up each id in turn and throws
 * at the first one that is missing or has the wrong widget type, so it must run after the layout
 * is set. Clickable views are also kept in this class's own fields so unbind can remove their
 * listeners after the activity's fields are cleared. unbind may run once: it clears the activity
 * reference first and throws on a second call.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

/**
 * Written by hand in the form of the generated bindings (no annotation processor runs here).
 * Binds IndustryUserActivity's @BindView fields and routes its @OnClick ids to onViewClicked; unbind
 * releases them.
 */
public class IndustryUserActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, and unbind also uses that null to detect a repeated
   * call.
   */
  private IndustryUserActivity target;

  /**
   * One stored view per clickable id, so unbind can detach listeners without going through the
   * activity's fields, which it has already nulled. tvDrawer5View is the only reference to the
   * tv_drawer5 view at all.
   */
  private View tvBackView;

  private View tvRightView;

  private View tvLeftView;

  private View rlElectricView;

  private View tvDrawer1View;

  private View tvDrawer2View;

  private View tvDrawer3View;

  private View tvDrawer4View;

  private View llView;

  private View ivOpenDrawerView;

  private View tvTitleView;

  private View tvMoreView;

  private View tvTypeView;

  private View ivFinishView;

  private View tvDrawer5View;

  /**
   * Uses the window's decor view as the search root, so it is only valid once the activity's
   * content view is set.
   */
  @UiThread
  public IndustryUserActivity_ViewBinding(IndustryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each click listener below captures it.
   */
  @UiThread
  public IndustryUserActivity_ViewBinding(final IndustryUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. Views bound this way get no listener and
    // need no stored reference.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description string appears in the exception thrown when tv_back is missing, naming both
    // the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Every clickable view shares onViewClicked, so the handler must branch on the view's id. The
    // debouncing listener lets one tap through and drops repeats, across all debounced views,
    // until its re-enable post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_electric, "field 'rlElectric' and method 'onViewClicked'");
    target.rlElectric = Utils.castView(view, R.id.rl_electric, "field 'rlElectric'", RelativeLayout.class);
    rlElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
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
    target.llChioce = Utils.findRequiredViewAsType(source, R.id.ll_chioce, "field 'llChioce'", LinearLayout.class);
    // This layout container is a click target too, so taps on ll that no clickable child takes
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_openDrawer, "field 'ivOpenDrawer' and method 'onViewClicked'");
    target.ivOpenDrawer = Utils.castView(view, R.id.iv_openDrawer, "field 'ivOpenDrawer'", ImageView.class);
    ivOpenDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerRight = Utils.findRequiredViewAsType(source, R.id.drawer_right, "field 'drawerRight'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    // tv_title is clickable on this screen, so its id must be handled in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine is kept as a plain View with no cast, so any widget type at v_line is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ll_nongye = Utils.findRequiredViewAsType(source, R.id.ll_nongye, "field 'll_nongye'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
    target.rl_nongye = Utils.findRequiredViewAsType(source, R.id.rl_nongye, "field 'rl_nongye'", RelativeLayout.class);
    target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_grid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recycler_grid'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // tv_drawer5 is bound for its click only. The activity has no field for it, so the description
    // names just the method, and unbind clears only the stored view.
    view = Utils.findRequiredView(source, R.id.tv_drawer5, "method 'onViewClicked'");
    tvDrawer5View = view;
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
    IndustryUserActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above rejects any later call.
    this.target = null;

    // Nulls every field the constructor set, in the same order. A new binding needs a matching
    // line here, or the activity's field keeps holding the old view.
    target.rlTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.rlElectric = null;
    target.img = null;
    target.tvDrawer1 = null;
    target.tvDrawer2 = null;
    target.tvDrawer3 = null;
    target.tvDrawer4 = null;
    target.llChioce = null;
    target.ll = null;
    target.ivOpenDrawer = null;
    target.drawerRight = null;
    target.drawerlayout = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.tv_more = null;
    target.vLine = null;
    target.tvType = null;
    target.etName = null;
    target.ivSearch = null;
    target.ll_nongye = null;
    target.webView = null;
    target.pb = null;
    target.frameLayout = null;
    target.rl_nongye = null;
    target.rl_web = null;
    target.ivFinish = null;
    target.recycler_grid = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching each listener frees the captured activity from views that could outlive it. Every
    // stored view is non-null here, because the constructor set all of them before any throw could
    // leave one unset.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlElectricView.setOnClickListener(null);
    rlElectricView = null;
    tvDrawer1View.setOnClickListener(null);
    tvDrawer1View = null;
    tvDrawer2View.setOnClickListener(null);
    tvDrawer2View = null;
    tvDrawer3View.setOnClickListener(null);
    tvDrawer3View = null;
    tvDrawer4View.setOnClickListener(null);
    tvDrawer4View = null;
    llView.setOnClickListener(null);
    llView = null;
    ivOpenDrawerView.setOnClickListener(null);
    ivOpenDrawerView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    // Cleared like the others even though the activity has no field for this view.
    tvDrawer5View.setOnClickListener(null);
    tvDrawer5View = null;
  }
}
