/*
 * Fills the sixteen view fields of UserCenterActivity from the layout when ButterKnife.bind is
 * called, and clears them again in unbind. Each lookup uses findRequiredViewAsType, which fails,
 * naming the quoted field, if the id is missing or the view is of another type. No click listeners
 * are set here; the activity attaches them itself in initView.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * Uses the window's decor view as the root, so every id below must be present in the activity's
   * content once setContentView has run.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.layout_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.layout_activity, "field 'llActivity'", LinearLayout.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'llBackground'", LinearLayout.class);
    target.llChangeassword = Utils.findRequiredViewAsType(source, R.id.layout_change_password, "field 'llChangeassword'", LinearLayout.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.layout_clear, "field 'llClear'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'llCollect'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'llMessage'", LinearLayout.class);
    target.llPushConfig = Utils.findRequiredViewAsType(source, R.id.layout_push_config, "field 'llPushConfig'", LinearLayout.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'llVersion'", LinearLayout.class);
    target.llWeather = Utils.findRequiredViewAsType(source, R.id.layout_weather, "field 'llWeather'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvName'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even if the activity object is still referenced
    // elsewhere.
    target.llAboutUs = null;
    target.llActivity = null;
    target.llBackground = null;
    target.llChangeassword = null;
    target.llClear = null;
    target.llCollect = null;
    target.llFeedback = null;
    target.llMessage = null;
    target.llPushConfig = null;
    target.llVersion = null;
    target.llWeather = null;
    target.tvLogin = null;
    target.tvBack = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvLogout = null;
  }
}
