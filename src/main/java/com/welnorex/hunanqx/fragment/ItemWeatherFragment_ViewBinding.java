/*
 * Connects a fragment to its inflated layout. The constructor looks up each required child of the
 * given root by resource id, checks its type and stores it in a field of ItemWeatherFragment. For
 * the clickable children it also installs a debouncing listener that forwards to the fragment's
 * single onViewClicked(View) method, and it keeps those clickable views in this object's own
 * fields so that unbind() can detach the listeners later. Binding happens once, in the
 * constructor, and unbind() may then be called only once; it clears the fragment's fields and this
 * object's references. Between the two calls, this object and the fragment hold the same bound
 * views.
 */
package com.welnorex.hunanqx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.ExpandScrollView;
import com.welnorex.hunanqx.views.chats.IndexHorizontalScrollView;
import com.welnorex.hunanqx.views.chats.SugarLines;
import com.welnorex.hunanqx.views.chats.Today24HourView;
import com.welnorex.hunanqx.views.hour24.graph.JcoolGraph;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder: the caller keeps the instance created at bind time and calls
 * unbind() when the fragment's view goes away. The instance holds no state beyond the target and
 * the views that carry listeners.
 */
public class ItemWeatherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. It is set in the constructor and cleared by unbind(),
   * so a null value here is the marker that unbinding has already happened.
   */
  private ItemWeatherFragment target;

  /**
   * References to each view that received a click listener, kept only so unbind() can call
   * setOnClickListener(null) on it. Most are the same objects stored in the fragment's fields;
   * viewMapView and monitorMoreView have no fragment field at all.
   */
  private View rlGoutView;
  private View rlLifeindex1View;
  private View rlLifeindex2View;
  private View rlLifeindex3View;
  private View rlLifeindex4View;
  private View rlLifeindex5View;
  private View rlLifeindex6View;
  private View rlLifeindex7View;
  private View rlLifeindex8View;
  private View rlLifeindex9View;
  private View imgWarnView;
  private View tvInfoView;
  private View tvMainTempView;
  private View ivLogoGiftView;
  private View tvMainMoreView;
  private View tv24hMoreView;
  private View tv14dMoreView;
  private View tvGooutMoreView;
  private View tvVideoView;
  private View ivArrowLeftView;
  private View ivArrowRightView;
  private View mVoiceCbView;
  /**
   * Held only here: R.id.viewMap gets a click listener but is not assigned to any fragment field.
   */
  private View viewMapView;
  private View monitorMoreView;

  /**
   * Binds against source, the root of the fragment's inflated layout, and each lookup searches
   * below it by id. Lookups run in the order written, and the first missing or wrongly typed view
   * throws. Every field and listener set before that point stays in place, so a layout edit that
   * drops an id fails at bind time rather than on first use.
   */
  public ItemWeatherFragment_ViewBinding(final ItemWeatherFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every block that both assigns a field and attaches a listener. It
    // must be reassigned before each setOnClickListener call, or the listener would land on the
    // previous view.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent. The message quotes
    // this description, so it names both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_goout, "field 'rl_goout' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws, again naming the field, if
    // it is another type. The untyped reference in view is what the listener and the stored field
    // below use.
    target.rl_goout = Utils.castView(view, R.id.rl_goout, "field 'rl_goout'", RelativeLayout.class);
    // Saved here because unbind() later detaches the listener through this reference, not through
    // the fragment's field.
    rlGoutView = view;
    // DebouncingOnClickListener calls doClick for a click, then ignores further clicks until a
    // runnable it posts to the view has run on the main thread. Its enabled flag is shared by all
    // such listeners, so a quick second tap on this or any other bound view in that window is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same fragment method with the clicked view as p0.
        // Any distinction between them has to be made inside that method from p0, for example by
        // its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check. Views bound this way get a
    // fragment field but no listener, and this object does not keep them.
    target.ivName1 = Utils.findRequiredViewAsType(source, R.id.iv_name1, "field 'ivName1'", ImageView.class);
    target.iv24h1 = Utils.findRequiredViewAsType(source, R.id.iv_24h_1, "field 'iv24h1'", ImageView.class);
    target.tvShiyidu1 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu1, "field 'tvShiyidu1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    // Each of the nine rl_lifeindex rows repeats this sequence. The row's image, text and rating
    // views are bound first, then the row container, which is the only part of the row that
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.rl_lifeindex1, "field 'rlLifeindex1' and method 'onViewClicked'");
    target.rlLifeindex1 = Utils.castView(view, R.id.rl_lifeindex1, "field 'rlLifeindex1'", RelativeLayout.class);
    rlLifeindex1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName2 = Utils.findRequiredViewAsType(source, R.id.iv_name2, "field 'ivName2'", ImageView.class);
    target.iv24h2 = Utils.findRequiredViewAsType(source, R.id.iv_24h_2, "field 'iv24h2'", ImageView.class);
    target.tvShiyidu2 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu2, "field 'tvShiyidu2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex2, "field 'rlLifeindex2' and method 'onViewClicked'");
    target.rlLifeindex2 = Utils.castView(view, R.id.rl_lifeindex2, "field 'rlLifeindex2'", RelativeLayout.class);
    rlLifeindex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName3 = Utils.findRequiredViewAsType(source, R.id.iv_name3, "field 'ivName3'", ImageView.class);
    target.iv24h3 = Utils.findRequiredViewAsType(source, R.id.iv_24h_3, "field 'iv24h3'", ImageView.class);
    target.tvShiyidu3 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu3, "field 'tvShiyidu3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.ratingbar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'ratingbar3'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex3, "field 'rlLifeindex3' and method 'onViewClicked'");
    target.rlLifeindex3 = Utils.castView(view, R.id.rl_lifeindex3, "field 'rlLifeindex3'", RelativeLayout.class);
    rlLifeindex3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_lifeindex1 is bound after the third row, and ll_lifeindex2 and ll_lifeindex3 after the
    // sixth and ninth. These containers get no listener, so only the rl_lifeindex rows react to
    // clicks.
    target.llLifeindex1 = Utils.findRequiredViewAsType(source, R.id.ll_lifeindex1, "field 'llLifeindex1'", LinearLayout.class);
    target.ivName4 = Utils.findRequiredViewAsType(source, R.id.iv_name4, "field 'ivName4'", ImageView.class);
    target.iv24h4 = Utils.findRequiredViewAsType(source, R.id.iv_24h_4, "field 'iv24h4'", ImageView.class);
    target.tvShiyidu4 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu4, "field 'tvShiyidu4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.ratingbar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar4, "field 'ratingbar4'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex4, "field 'rlLifeindex4' and method 'onViewClicked'");
    target.rlLifeindex4 = Utils.castView(view, R.id.rl_lifeindex4, "field 'rlLifeindex4'", RelativeLayout.class);
    rlLifeindex4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName5 = Utils.findRequiredViewAsType(source, R.id.iv_name5, "field 'ivName5'", ImageView.class);
    target.iv24h5 = Utils.findRequiredViewAsType(source, R.id.iv_24h_5, "field 'iv24h5'", ImageView.class);
    target.tvShiyidu5 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu5, "field 'tvShiyidu5'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.ratingbar5 = Utils.findRequiredViewAsType(source, R.id.ratingbar5, "field 'ratingbar5'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex5, "field 'rlLifeindex5' and method 'onViewClicked'");
    target.rlLifeindex5 = Utils.castView(view, R.id.rl_lifeindex5, "field 'rlLifeindex5'", RelativeLayout.class);
    rlLifeindex5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName6 = Utils.findRequiredViewAsType(source, R.id.iv_name6, "field 'ivName6'", ImageView.class);
    target.iv24h6 = Utils.findRequiredViewAsType(source, R.id.iv_24h_6, "field 'iv24h6'", ImageView.class);
    target.tvShiyidu6 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu6, "field 'tvShiyidu6'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.ratingbar6 = Utils.findRequiredViewAsType(source, R.id.ratingbar6, "field 'ratingbar6'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex6, "field 'rlLifeindex6' and method 'onViewClicked'");
    target.rlLifeindex6 = Utils.castView(view, R.id.rl_lifeindex6, "field 'rlLifeindex6'", RelativeLayout.class);
    rlLifeindex6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLifeindex2 = Utils.findRequiredViewAsType(source, R.id.ll_lifeindex2, "field 'llLifeindex2'", LinearLayout.class);
    target.ivName7 = Utils.findRequiredViewAsType(source, R.id.iv_name7, "field 'ivName7'", ImageView.class);
    target.iv24h7 = Utils.findRequiredViewAsType(source, R.id.iv_24h_7, "field 'iv24h7'", ImageView.class);
    target.tvShiyidu7 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu7, "field 'tvShiyidu7'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.ratingbar7 = Utils.findRequiredViewAsType(source, R.id.ratingbar7, "field 'ratingbar7'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex7, "field 'rlLifeindex7' and method 'onViewClicked'");
    target.rlLifeindex7 = Utils.castView(view, R.id.rl_lifeindex7, "field 'rlLifeindex7'", RelativeLayout.class);
    rlLifeindex7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName8 = Utils.findRequiredViewAsType(source, R.id.iv_name8, "field 'ivName8'", ImageView.class);
    target.iv24h8 = Utils.findRequiredViewAsType(source, R.id.iv_24h_8, "field 'iv24h8'", ImageView.class);
    target.tvShiyidu8 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu8, "field 'tvShiyidu8'", TextView.class);
    target.tvName8 = Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'tvName8'", TextView.class);
    target.ratingbar8 = Utils.findRequiredViewAsType(source, R.id.ratingbar8, "field 'ratingbar8'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex8, "field 'rlLifeindex8' and method 'onViewClicked'");
    target.rlLifeindex8 = Utils.castView(view, R.id.rl_lifeindex8, "field 'rlLifeindex8'", RelativeLayout.class);
    rlLifeindex8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName9 = Utils.findRequiredViewAsType(source, R.id.iv_name9, "field 'ivName9'", ImageView.class);
    target.iv24h9 = Utils.findRequiredViewAsType(source, R.id.iv_24h_9, "field 'iv24h9'", ImageView.class);
    target.tvShiyidu9 = Utils.findRequiredViewAsType(source, R.id.tv_shiyidu9, "field 'tvShiyidu9'", TextView.class);
    target.tvName9 = Utils.findRequiredViewAsType(source, R.id.tv_name9, "field 'tvName9'", TextView.class);
    target.ratingbar9 = Utils.findRequiredViewAsType(source, R.id.ratingbar9, "field 'ratingbar9'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_lifeindex9, "field 'rlLifeindex9' and method 'onViewClicked'");
    target.rlLifeindex9 = Utils.castView(view, R.id.rl_lifeindex9, "field 'rlLifeindex9'", RelativeLayout.class);
    rlLifeindex9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLifeindex3 = Utils.findRequiredViewAsType(source, R.id.ll_lifeindex3, "field 'llLifeindex3'", LinearLayout.class);
    // Plain findRequiredView is enough because the field is typed View and needs no cast. vLine01
    // to vLine06 are bound the same way.
    target.viewBlank = Utils.findRequiredView(source, R.id.viewBlank, "field 'viewBlank'");
    // Field and id names differ here: extScrollView in the layout, expandScrollView in the
    // fragment. Renaming either side must keep this pairing. The same applies to ll_Graph and
    // jcoolGraph, iv_mainweather and imgMainWeather, and btn_voice and mVoiceCb.
    target.expandScrollView = Utils.findRequiredViewAsType(source, R.id.extScrollView, "field 'expandScrollView'", ExpandScrollView.class);
    // From here on, views that take a listener repeat the find, cast, store, attach sequence used
    // for rl_goout. The description names both the field and onViewClicked, and that text is what
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_warn, "field 'imgWarn' and method 'onViewClicked'");
    target.imgWarn = Utils.castView(view, R.id.img_warn, "field 'imgWarn'", ImageView.class);
    imgWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutSk = Utils.findRequiredViewAsType(source, R.id.layout_sk, "field 'layoutSk'", RelativeLayout.class);
    // Custom view classes are checked the same way as platform ones, by a cast to the given class.
    // The layout element for ll_Graph must therefore be a JcoolGraph or a subclass, or binding
    // throws here.
    target.jcoolGraph = Utils.findRequiredViewAsType(source, R.id.ll_Graph, "field 'jcoolGraph'", JcoolGraph.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_temp, "field 'tvMainTemp' and method 'onViewClicked'");
    target.tvMainTemp = Utils.castView(view, R.id.tv_main_temp, "field 'tvMainTemp'", TextView.class);
    tvMainTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These top-section text views only display values: they get no listener and are not tracked
    // by this object.
    target.tvMainWeather = Utils.findRequiredViewAsType(source, R.id.tv_main_weather, "field 'tvMainWeather'", TextView.class);
    target.tvMainFabu = Utils.findRequiredViewAsType(source, R.id.tv_main_fabu, "field 'tvMainFabu'", TextView.class);
    target.tvMainAir = Utils.findRequiredViewAsType(source, R.id.tv_main_air, "field 'tvMainAir'", TextView.class);
    target.tvMainTips = Utils.findRequiredViewAsType(source, R.id.tv_main_tips, "field 'tvMainTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_logo_gift, "field 'ivLogoGift' and method 'onViewClicked'");
    target.ivLogoGift = Utils.castView(view, R.id.iv_logo_gift, "field 'ivLogoGift'", ImageView.class);
    ivLogoGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_more, "field 'tvMainMore' and method 'onViewClicked'");
    target.tvMainMore = Utils.castView(view, R.id.tv_main_more, "field 'tvMainMore'", TextView.class);
    tvMainMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLine01 = Utils.findRequiredView(source, R.id.vLine01, "field 'vLine01'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.vLine02 = Utils.findRequiredView(source, R.id.vLine02, "field 'vLine02'");
    view = Utils.findRequiredView(source, R.id.tv_24h_more, "field 'tv24hMore' and method 'onViewClicked'");
    target.tv24hMore = Utils.castView(view, R.id.tv_24h_more, "field 'tv24hMore'", TextView.class);
    tv24hMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.vLine03 = Utils.findRequiredView(source, R.id.vLine03, "field 'vLine03'");
    view = Utils.findRequiredView(source, R.id.tv_14d_more, "field 'tv14dMore' and method 'onViewClicked'");
    target.tv14dMore = Utils.castView(view, R.id.tv_14d_more, "field 'tv14dMore'", TextView.class);
    tv14dMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.vLine04 = Utils.findRequiredView(source, R.id.vLine04, "field 'vLine04'");
    target.tv24hFabu = Utils.findRequiredViewAsType(source, R.id.tv_24h_fabu, "field 'tv24hFabu'", TextView.class);
    target.rl_14day = Utils.findRequiredViewAsType(source, R.id.rl_14day, "field 'rl_14day'", RelativeLayout.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.vLine05 = Utils.findRequiredView(source, R.id.vLine05, "field 'vLine05'");
    view = Utils.findRequiredView(source, R.id.tv_goout_more, "field 'tvGooutMore' and method 'onViewClicked'");
    target.tvGooutMore = Utils.castView(view, R.id.tv_goout_more, "field 'tvGooutMore'", TextView.class);
    tvGooutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TextureMapView comes from the Baidu map SDK. Binding only stores the reference; nothing here
    // calls its lifecycle methods, so the fragment is left to drive them.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.vLine06 = Utils.findRequiredView(source, R.id.vLine06, "field 'vLine06'");
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left and right arrow images each get their own listener, but both reach the same
    // onViewClicked as every other clickable view.
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onViewClicked'");
    target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    ivArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onViewClicked'");
    target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    ivArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.llMonitor = Utils.findRequiredViewAsType(source, R.id.ll_monitor, "field 'llMonitor'", LinearLayout.class);
    target.rl24 = Utils.findRequiredViewAsType(source, R.id.rl_24, "field 'rl24'", RelativeLayout.class);
    target.rl_24h = Utils.findRequiredViewAsType(source, R.id.rl_24h, "field 'rl_24h'", RelativeLayout.class);
    target.sugarLines = Utils.findRequiredViewAsType(source, R.id.sugarLines, "field 'sugarLines'", SugarLines.class);
    target.fl_24layout = Utils.findRequiredViewAsType(source, R.id.fl_24layout, "field 'fl_24layout'", FrameLayout.class);
    target.imgMainWeather = Utils.findRequiredViewAsType(source, R.id.iv_mainweather, "field 'imgMainWeather'", ImageView.class);
    target.tvRain = Utils.findRequiredViewAsType(source, R.id.tv_rain, "field 'tvRain'", TextView.class);
    target.tvPress = Utils.findRequiredViewAsType(source, R.id.tv_press, "field 'tvPress'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.tv24hTips1 = Utils.findRequiredViewAsType(source, R.id.tv_24_h_tips1, "field 'tv24hTips1'", TextView.class);
    target.tv24hTips2 = Utils.findRequiredViewAsType(source, R.id.tv_24_h_tips2, "field 'tv24hTips2'", TextView.class);
    target.tv24hTips3 = Utils.findRequiredViewAsType(source, R.id.tv_24_h_tips3, "field 'tv24hTips3'", TextView.class);
    // Three RecyclerViews are bound here. This binding sets neither an adapter nor a layout
    // manager, and a RecyclerView lacking either shows no items.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
    target.recyclerViewVedio = Utils.findRequiredViewAsType(source, R.id.recyclerViewVedio, "field 'recyclerViewVedio'", RecyclerView.class);
    target.recyclerViewVideoList = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideoList, "field 'recyclerViewVideoList'", RecyclerView.class);
    // btn_voice is a CheckBox. CompoundButton.performClick toggles the checked state before the
    // click listener runs, so onViewClicked sees the box already in its new state. A click dropped
    // by the debouncer still toggles the box without reaching the fragment.
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'mVoiceCb' and method 'onViewClicked'");
    target.mVoiceCb = Utils.castView(view, R.id.btn_voice, "field 'mVoiceCb'", CheckBox.class);
    mVoiceCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.indexHorizontalScrollView, "field 'indexHorizontalScrollView'", IndexHorizontalScrollView.class);
    target.today24HourView = Utils.findRequiredViewAsType(source, R.id.today24HourView, "field 'today24HourView'", Today24HourView.class);
    // viewMap gets a listener but no fragment field, so the description names only the method and
    // no cast is needed. The view survives only in viewMapView.
    view = Utils.findRequiredView(source, R.id.viewMap, "method 'onViewClicked'");
    viewMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // monitor_more is bound the same way as viewMap and is the last lookup. Its listener is
    // installed only if every earlier view was found with the right type.
    view = Utils.findRequiredView(source, R.id.monitor_more, "method 'onViewClicked'");
    monitorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It may be called once; a second call throws, so
   * the caller should drop its Unbinder reference after use.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still reach
    // the fragment.
    ItemWeatherFragment target = this.target;
    // A null target means unbind() already ran. This turns a repeated call into a clear
    // IllegalStateException instead of a NullPointerException on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field assignments, so if a later step throws, a second call still reports
    // that the bindings were already cleared.
    this.target = null;

    // Nulls each fragment field the constructor assigned. Fragment code that runs after unbind()
    // reads null from these fields and has to check for it; the views themselves are not modified.
    target.rl_goout = null;
    target.ivName1 = null;
    target.iv24h1 = null;
    target.tvShiyidu1 = null;
    target.tvName1 = null;
    target.ratingbar1 = null;
    target.rlLifeindex1 = null;
    target.ivName2 = null;
    target.iv24h2 = null;
    target.tvShiyidu2 = null;
    target.tvName2 = null;
    target.ratingbar2 = null;
    target.rlLifeindex2 = null;
    target.ivName3 = null;
    target.iv24h3 = null;
    target.tvShiyidu3 = null;
    target.tvName3 = null;
    target.ratingbar3 = null;
    target.rlLifeindex3 = null;
    target.llLifeindex1 = null;
    target.ivName4 = null;
    target.iv24h4 = null;
    target.tvShiyidu4 = null;
    target.tvName4 = null;
    target.ratingbar4 = null;
    target.rlLifeindex4 = null;
    target.ivName5 = null;
    target.iv24h5 = null;
    target.tvShiyidu5 = null;
    target.tvName5 = null;
    target.ratingbar5 = null;
    target.rlLifeindex5 = null;
    target.ivName6 = null;
    target.iv24h6 = null;
    target.tvShiyidu6 = null;
    target.tvName6 = null;
    target.ratingbar6 = null;
    target.rlLifeindex6 = null;
    target.llLifeindex2 = null;
    target.ivName7 = null;
    target.iv24h7 = null;
    target.tvShiyidu7 = null;
    target.tvName7 = null;
    target.ratingbar7 = null;
    target.rlLifeindex7 = null;
    target.ivName8 = null;
    target.iv24h8 = null;
    target.tvShiyidu8 = null;
    target.tvName8 = null;
    target.ratingbar8 = null;
    target.rlLifeindex8 = null;
    target.ivName9 = null;
    target.iv24h9 = null;
    target.tvShiyidu9 = null;
    target.tvName9 = null;
    target.ratingbar9 = null;
    target.rlLifeindex9 = null;
    target.llLifeindex3 = null;
    target.viewBlank = null;
    target.expandScrollView = null;
    target.imgWarn = null;
    target.layoutTop = null;
    target.layoutSk = null;
    target.jcoolGraph = null;
    target.tvInfo = null;
    target.tvMainTemp = null;
    target.tvMainWeather = null;
    target.tvMainFabu = null;
    target.tvMainAir = null;
    target.tvMainTips = null;
    target.ivLogoGift = null;
    target.tvMainMore = null;
    target.vLine01 = null;
    target.title1 = null;
    target.tv_address = null;
    target.vLine02 = null;
    target.tv24hMore = null;
    target.title2 = null;
    target.vLine03 = null;
    target.tv14dMore = null;
    target.title3 = null;
    target.vLine04 = null;
    target.tv24hFabu = null;
    target.rl_14day = null;
    target.title4 = null;
    target.vLine05 = null;
    target.tvGooutMore = null;
    target.mapView = null;
    target.title5 = null;
    target.vLine06 = null;
    target.tvVideo = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.rlBanner = null;
    target.llMonitor = null;
    target.rl24 = null;
    target.rl_24h = null;
    target.sugarLines = null;
    target.fl_24layout = null;
    target.imgMainWeather = null;
    target.tvRain = null;
    target.tvPress = null;
    target.tvWind = null;
    target.tvHumidity = null;
    target.tv24hTips1 = null;
    target.tv24hTips2 = null;
    target.tv24hTips3 = null;
    target.recyclerView = null;
    target.bannerAd = null;
    target.recyclerViewVedio = null;
    target.recyclerViewVideoList = null;
    target.mVoiceCb = null;
    target.indexHorizontalScrollView = null;
    target.today24HourView = null;

    // Each listener is detached before its reference is dropped. Every listener captures the
    // fragment, so a view kept alive elsewhere would otherwise keep the fragment reachable and
    // could still call onViewClicked after its fields are null.
    rlGoutView.setOnClickListener(null);
    rlGoutView = null;
    rlLifeindex1View.setOnClickListener(null);
    rlLifeindex1View = null;
    rlLifeindex2View.setOnClickListener(null);
    rlLifeindex2View = null;
    rlLifeindex3View.setOnClickListener(null);
    rlLifeindex3View = null;
    rlLifeindex4View.setOnClickListener(null);
    rlLifeindex4View = null;
    rlLifeindex5View.setOnClickListener(null);
    rlLifeindex5View = null;
    rlLifeindex6View.setOnClickListener(null);
    rlLifeindex6View = null;
    rlLifeindex7View.setOnClickListener(null);
    rlLifeindex7View = null;
    rlLifeindex8View.setOnClickListener(null);
    rlLifeindex8View = null;
    rlLifeindex9View.setOnClickListener(null);
    rlLifeindex9View = null;
    imgWarnView.setOnClickListener(null);
    imgWarnView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvMainTempView.setOnClickListener(null);
    tvMainTempView = null;
    ivLogoGiftView.setOnClickListener(null);
    ivLogoGiftView = null;
    tvMainMoreView.setOnClickListener(null);
    tvMainMoreView = null;
    tv24hMoreView.setOnClickListener(null);
    tv24hMoreView = null;
    tv14dMoreView.setOnClickListener(null);
    tv14dMoreView = null;
    tvGooutMoreView.setOnClickListener(null);
    tvGooutMoreView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    ivArrowLeftView.setOnClickListener(null);
    ivArrowLeftView = null;
    ivArrowRightView.setOnClickListener(null);
    ivArrowRightView = null;
    mVoiceCbView.setOnClickListener(null);
    mVoiceCbView = null;
    // viewMap and monitor_more can be reached only through these stored references, so these are
    // the only calls that remove their listeners.
    viewMapView.setOnClickListener(null);
    viewMapView = null;
    monitorMoreView.setOnClickListener(null);
    monitorMoreView = null;
  }
}
