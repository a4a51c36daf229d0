/*
 * Connects RadarStationFragment to its layout: sixteen views are looked up by id and stored in
 * fragment fields, among them the map, a seek bar, the play controls, three floating action
 * buttons and a floating action menu. Nine of these views forward clicks through debouncing
 * listeners to the fragment's single onViewClicked, which must branch on view id. unbind nulls
 * every field, detaches the nine listeners and throws if called a second time.
 */
package com.welnorex.hunanqx.fragment.decision_making_user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.PlaySeekBar;

public class RadarStationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the binding is usable only until then.
   */
  private RadarStationFragment target;

  /**
   * One saved view per click binding, nine in all, so unbind can detach each listener without
   * going through the fragment's fields.
   */
  private View ivNextView;
  private View ivPlayView;
  private View ivPlayBackView;
  private View fab1View;
  private View fab2View;
  private View fab3View;
  private View tvSpinnerView;
  private View ivRadarView;
  private View tvRadarView;

  public RadarStationFragment_ViewBinding(final RadarStationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a view of another class throws,
    // naming the field in the message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.progressMsb = Utils.findRequiredViewAsType(source, R.id.progress_msb, "field 'progressMsb'", PlaySeekBar.class);
    // Clickable views are found with findRequiredView, saved, cast into the field and given a
    // listener; views without clicks use findRequiredViewAsType alone.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // Debouncing suppresses a second click that lands right after the first, so one tap triggers
    // one onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.iv_play_back, "field 'ivPlayBack' and method 'onViewClicked'");
    target.ivPlayBack = Utils.castView(view, R.id.iv_play_back, "field 'ivPlayBack'", ImageView.class);
    ivPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    // fab1 to fab3 share one handler with the play controls; onViewClicked separates them by id.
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
    // menuUp and iv_pic are only looked up and get no click handling here.
    target.menuUp = Utils.findRequiredViewAsType(source, R.id.menu_up, "field 'menuUp'", FloatingActionMenu.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'onViewClicked'");
    target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    tvSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_radar, "field 'iv_radar' and method 'onViewClicked'");
    // iv_radar is cast to TextView, so the layout view with this id must be a TextView or binding
    // throws.
    target.iv_radar = Utils.castView(view, R.id.iv_radar, "field 'iv_radar'", TextView.class);
    ivRadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radar, "field 'tv_radar' and method 'onViewClicked'");
    target.tv_radar = Utils.castView(view, R.id.tv_radar, "field 'tv_radar'", TextView.class);
    tvRadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadarStationFragment target = this.target;
    // A second unbind finds target null and fails at once instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to this layout's views, the map included.
    target.map = null;
    target.progressMsb = null;
    target.ivNext = null;
    target.ivPlay = null;
    target.ivPlayBack = null;
    target.tvTime = null;
    target.progressLayout = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.menuUp = null;
    target.iv_pic = null;
    target.tvSpinner = null;
    target.tv_type = null;
    target.iv_radar = null;
    target.tv_radar = null;

    // Each of the nine listeners is removed, so clicks on these views no longer reach the
    // fragment.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivPlayBackView.setOnClickListener(null);
    ivPlayBackView = null;
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
    tvSpinnerView.setOnClickListener(null);
    tvSpinnerView = null;
    ivRadarView.setOnClickListener(null);
    ivRadarView = null;
    tvRadarView.setOnClickListener(null);
    tvRadarView = null;
  }
}
