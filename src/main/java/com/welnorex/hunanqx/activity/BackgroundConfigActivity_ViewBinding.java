/*
 * Fills BackgroundConfigActivity's back view and radio group fields from the layout by id,
 * checking each type, and nulls them again on unbind. No click listeners are set here, because the
 * activity attaches its own in initView.
 */
package com.welnorex.hunanqx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class BackgroundConfigActivity_ViewBinding implements Unbinder {
  private BackgroundConfigActivity target;

  @UiThread
  public BackgroundConfigActivity_ViewBinding(BackgroundConfigActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundConfigActivity_ViewBinding(BackgroundConfigActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundConfigActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.radioGroup = null;
  }
}
