/*
 * Looks up the activity's five views by id, either from the window's decor view or from a given
 * root, and stores them in the activity's package-visible fields; unbind nulls those fields and
 * drops the activity reference. Binding must happen before the activity uses any of these fields,
 * and unbind may run only once.
 */
package com.welnorex.hunanqx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnorex.hunanqx.R;

public class ScenicAreaListActivity_ViewBinding implements Unbinder {
  private ScenicAreaListActivity target;

  public ScenicAreaListActivity_ViewBinding(ScenicAreaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenicAreaListActivity_ViewBinding(ScenicAreaListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerViewImg, "field 'recyclerViewImg'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'imgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScenicAreaListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.map = null;
    target.recyclerViewImg = null;
    target.etName = null;
    target.imgSearch = null;
  }
}
