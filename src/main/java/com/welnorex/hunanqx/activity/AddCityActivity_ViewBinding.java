/*
 * Connects an AddCityActivity to the views of its layout. Each field is filled by looking up a
 * view id under a root view and checking that view's type, and the back text view gets a click
 * listener that calls the activity's no-argument onViewClicked. unbind reverses this by nulling
 * every field and removing that listener, and it may be called only once per binding.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.index_list.IndexableLayout;

public class AddCityActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddCityActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View tvBackView;

  @UiThread
  public AddCityActivity_ViewBinding(AddCityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCityActivity_ViewBinding(final AddCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout without tv_back fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores repeated clicks in quick succession before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.ivSearchLogo = Utils.findRequiredViewAsType(source, R.id.iv_search_logo, "field 'ivSearchLogo'", ImageView.class);
    target.gvCityManager = Utils.findRequiredViewAsType(source, R.id.gvCityManager, "field 'gvCityManager'", GridView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.gvPopularCity = Utils.findRequiredViewAsType(source, R.id.gv_popular_city, "field 'gvPopularCity'", GridView.class);
    target.lvBeSearchedCity = Utils.findRequiredViewAsType(source, R.id.lv_be_searched_city, "field 'lvBeSearchedCity'", ListView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCityActivity target = this.target;
    // A cleared target means unbind already ran, and throwing here makes a double unbind visible
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.title1 = null;
    target.ivSearchLogo = null;
    target.gvCityManager = null;
    target.title2 = null;
    target.gvPopularCity = null;
    target.lvBeSearchedCity = null;
    target.indexableLayout = null;
    target.rlMain = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
