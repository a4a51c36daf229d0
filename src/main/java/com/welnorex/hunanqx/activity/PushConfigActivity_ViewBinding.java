/*
 * Connects PushConfigActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each id under the source view and stores it, typed, in the matching
 * activity field. unbind forgets the target first and then nulls every field it filled, so a
 * binding can be released only once.
 */
package com.welnorex.hunanqx.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnorex.hunanqx.R;

public class PushConfigActivity_ViewBinding implements Unbinder {
    private PushConfigActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public PushConfigActivity_ViewBinding(PushConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushConfigActivity_ViewBinding(PushConfigActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type. Every id listed here must therefore exist in the layout.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        // The three layout rows are stored alongside the checkboxes, but nothing in
        // PushConfigActivity reads them.
        target.layoutVersion = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layoutVersion'", LinearLayout.class);
        target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
        target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", LinearLayout.class);
        target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
        target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
        target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", CheckBox.class);
        target.layoutPushConfig = Utils.findRequiredViewAsType(source, R.id.layout_push_config, "field 'layoutPushConfig'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PushConfigActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.checkBox = null;
        target.layoutVersion = null;
        target.checkBox2 = null;
        target.layoutBackground = null;
        target.checkBox3 = null;
        target.layoutFeedback = null;
        target.checkBox4 = null;
        target.layoutPushConfig = null;
    }
}
