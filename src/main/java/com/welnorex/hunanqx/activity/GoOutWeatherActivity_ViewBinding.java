/*
 * Binds GoOutWeatherActivity's views in the ButterKnife style. The constructor looks up each
 * required view by id in a root view, casts it and stores it in the activity's fields. On
 * clickable views it installs a debouncing listener that forwards to the activity's onViewClicked.
 * Clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind clears everything and may run only once per binding.
 */
package com.welnorex.hunanqx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.PlaySeekBar;

public class GoOutWeatherActivity_ViewBinding
implements Unbinder {
  /**
   * Serves as the bound/unbound marker: it is non-null after construction and null after unbind.
   */
  private GoOutWeatherActivity target;
  /**
   * These raw View references exist only so unbind can remove the click listeners. The activity's
   * typed fields are cleared separately.
   */
  private View etBeginView;
  private View etEndView;
  private View ivNextView;
  private View ivPlayView;
  private View ivPlayBackView;
  private View ivFab1View;
  private View ivFab2View;
  private View ivFab3View;
  private View ivFab4View;
  private View verityCodeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public GoOutWeatherActivity_ViewBinding(GoOutWeatherActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every findRequired call fails if its id is missing from the layout, so a layout lacking any
   * listed id breaks construction. The description strings name the field and method for that
   * error.
   */
  public GoOutWeatherActivity_ViewBinding(final GoOutWeatherActivity target, View view)
  {
    this.target = target;
    target.tv_12hour = Utils.findRequiredViewAsType(view, R.id.tv_12hour, "field 'tv_12hour'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tvScenicList = Utils.findRequiredViewAsType(view, R.id.tv_scenic_list, "field 'tvScenicList'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first, because the same view is stored both as the typed activity
    // field and as the raw reference used by unbind.
    View child = Utils.findRequiredView(view, R.id.et_begin, "field 'etBegin' and method 'onViewClicked'");
    target.etBegin = Utils.castView(child, R.id.et_begin, "field 'etBegin'", EditText.class);
    this.etBeginView = child;
    // Every clickable view forwards to the same onViewClicked with the clicked view, so the
    // activity must tell the views apart by id. The debouncing listener suppresses rapid repeated
    // clicks.
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    child = Utils.findRequiredView(view, R.id.et_end, "field 'etEnd' and method 'onViewClicked'");
    target.etEnd = Utils.castView(child, R.id.et_end, "field 'etEnd'", EditText.class);
    this.etEndView = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get a direct typed lookup and no listener.
    target.mapView = Utils.findRequiredViewAsType(view, R.id.map, "field 'mapView'", MapView.class);
    target.imgRotate = Utils.findRequiredViewAsType(view, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(view, R.id.recyclerViewImg, "field 'recyclerViewImg'", RecyclerView.class);
    target.main = Utils.findRequiredViewAsType(view, R.id.main, "field 'main'", LinearLayout.class);
    target.progressMsb = Utils.findRequiredViewAsType(view, R.id.progress_msb, "field 'progressMsb'", PlaySeekBar.class);
    child = Utils.findRequiredView(view, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(child, R.id.iv_next, "field 'ivNext'", ImageView.class);
    this.ivNextView = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    child = Utils.findRequiredView(view, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(child, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    this.ivPlayView = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    child = Utils.findRequiredView(view, R.id.iv_play_back, "field 'ivPlayBack' and method 'onViewClicked'");
    target.ivPlayBack = Utils.castView(child, R.id.iv_play_back, "field 'ivPlayBack'", ImageView.class);
    this.ivPlayBackView = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // Like the lookups above, these are only assigned; no listener is installed.
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(view, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    child = Utils.findRequiredView(view, R.id.iv_fab1, "field 'ivFab1' and method 'onViewClicked'");
    target.ivFab1 = Utils.castView(child, R.id.iv_fab1, "field 'ivFab1'", ImageView.class);
    this.ivFab1View = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    child = Utils.findRequiredView(view, R.id.iv_fab2, "field 'ivFab2' and method 'onViewClicked'");
    target.ivFab2 = Utils.castView(child, R.id.iv_fab2, "field 'ivFab2'", ImageView.class);
    this.ivFab2View = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    child = Utils.findRequiredView(view, R.id.iv_fab3, "field 'ivFab3' and method 'onViewClicked'");
    target.ivFab3 = Utils.castView(child, R.id.iv_fab3, "field 'ivFab3'", ImageView.class);
    this.ivFab3View = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    child = Utils.findRequiredView(view, R.id.iv_fab4, "field 'ivFab4' and method 'onViewClicked'");
    target.ivFab4 = Utils.castView(child, R.id.iv_fab4, "field 'ivFab4'", ImageView.class);
    this.ivFab4View = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.imageBl1 = Utils.findRequiredViewAsType(view, R.id.image_bl1, "field 'imageBl1'", ImageView.class);
    target.imageBl2 = Utils.findRequiredViewAsType(view, R.id.image_bl2, "field 'imageBl2'", ImageView.class);
    target.imageBl3 = Utils.findRequiredViewAsType(view, R.id.image_bl3, "field 'imageBl3'", ImageView.class);
    target.imageZz = Utils.findRequiredViewAsType(view, R.id.image_zz, "field 'imageZz'", ImageView.class);
    // Bound as plain View with no cast, so any view type in the layout is accepted for these ids.
    target.view_blank = Utils.findRequiredView(view, R.id.view_blank, "field 'view_blank'");
    target.view_blank2 = Utils.findRequiredView(view, R.id.view_blank2, "field 'view_blank2'");
    target.iv_sebiao = Utils.findRequiredViewAsType(view, R.id.iv_sebiao, "field 'iv_sebiao'", ImageView.class);
    // This view gets a listener but no activity field; verityCodeView is its only reference, kept
    // for unbind.
    child = Utils.findRequiredView(view, R.id.tv_verity_code, "method 'onViewClicked'");
    this.verityCodeView = child;
    child.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind()
  {
    // Copied to a local variable so it can still be used after the field is nulled on the next
    // lines.
    GoOutWeatherActivity target = this.target;
    if (target == null)
    {
      // A second unbind on the same binding always throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Each view field the constructor assigned is nulled, so the activity stops referencing the
    // view hierarchy.
    target.tv_12hour = null;
    target.tvBack = null;
    target.tv_type = null;
    target.tvScenicList = null;
    target.recyclerView = null;
    target.etBegin = null;
    target.etEnd = null;
    target.mapView = null;
    target.imgRotate = null;
    target.recyclerViewImg = null;
    target.main = null;
    target.progressMsb = null;
    target.ivNext = null;
    target.ivPlay = null;
    target.ivPlayBack = null;
    target.tvTime = null;
    target.progressLayout = null;
    target.ivFab1 = null;
    target.ivFab2 = null;
    target.ivFab3 = null;
    target.ivFab4 = null;
    target.imageBl1 = null;
    target.imageBl2 = null;
    target.imageBl3 = null;
    target.imageZz = null;
    target.view_blank = null;
    target.view_blank2 = null;
    target.iv_sebiao = null;
    // The listener is removed before each reference is dropped, so clicks after unbind no longer
    // reach the cleared target.
    this.etBeginView.setOnClickListener(null);
    this.etBeginView = null;
    this.etEndView.setOnClickListener(null);
    this.etEndView = null;
    this.ivNextView.setOnClickListener(null);
    this.ivNextView = null;
    this.ivPlayView.setOnClickListener(null);
    this.ivPlayView = null;
    this.ivPlayBackView.setOnClickListener(null);
    this.ivPlayBackView = null;
    this.ivFab1View.setOnClickListener(null);
    this.ivFab1View = null;
    this.ivFab2View.setOnClickListener(null);
    this.ivFab2View = null;
    this.ivFab3View.setOnClickListener(null);
    this.ivFab3View = null;
    this.ivFab4View.setOnClickListener(null);
    this.ivFab4View = null;
    this.verityCodeView.setOnClickListener(null);
    this.verityCodeView = null;
  }
}
