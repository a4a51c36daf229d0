/*
 * Binds the image view and attaches a debounced click listener to the back view that calls
 * onViewClicked; unbind clears the field and detaches the listener.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.welnorex.hunanqx.R;

public class ShowBigImgActivity_ViewBinding implements Unbinder {
  private ShowBigImgActivity target;

  /**
   * Kept so that unbind can remove the listener added below.
   */
  private View view2131296902;

  public ShowBigImgActivity_ViewBinding(ShowBigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImgActivity_ViewBinding(final ShowBigImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img'");
    // castView throws with the field name in its message if the view is not a PhotoView.
    target.img = Utils.castView(view, R.id.img, "field 'img'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Detaching the listener stops a later click from reaching the activity through this binding.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
