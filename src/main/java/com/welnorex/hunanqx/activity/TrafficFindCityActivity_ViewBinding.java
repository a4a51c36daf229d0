/*
 * Finds the city search screen's two input fields, its list and its outer layout by id, and
 * assigns them to the activity's fields. A click on the outer layout calls onViewClicked, which
 * closes the screen. ButterKnife.bind(activity) reaches this class through the one-argument
 * constructor, and unbind clears every field and the click listener once. A required view missing
 * from the layout makes Utils throw, naming the field.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class TrafficFindCityActivity_ViewBinding implements Unbinder {
  private TrafficFindCityActivity target;

  private View view2131296590;

  public TrafficFindCityActivity_ViewBinding(TrafficFindCityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficFindCityActivity_ViewBinding(final TrafficFindCityActivity target, View source) {
    this.target = target;

    View view;
    target.etBegin = Utils.findRequiredViewAsType(source, R.id.et_begin, "field 'etBegin'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onViewClicked'");
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    // Keeps the outer layout view so that unbind can detach its listener.
    view2131296590 = view;
    // DebouncingOnClickListener lets only the first of several quick taps close the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrafficFindCityActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBegin = null;
    target.etEnd = null;
    target.mListView = null;
    target.layoutAll = null;

    // Detaching the listener drops the layout's reference to the activity.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}
