/*
 * Buttons are found once, when inflation finishes, by walking nested ViewGroups and giving each
 * the same child listener; only buttons present then are hooked. mCheckedId holds the single
 * checked id, and mProtectFromCheckedChange mutes the child listener while the group flips a
 * button itself, so its own setChecked calls do not feed back. A tap goes through the child
 * listener and check does the same from code: uncheck the old id, record the new one, tell the
 * group listener.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that acts as a RadioGroup over the RadioButtons anywhere below it (they may sit
 * inside other layouts): checking one unchecks the others, and the listener is told the checked id.
 */
public class NotesRadioGroup extends LinearLayout {
    /**
     * View.NO_ID means no button is checked.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a button becoming checked changes the group; RadioButtons are not unchecked by
            // a tap.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
                setCheckedStateForView(mCheckedId, false);
            }
            setCheckedId(buttonView.getId());
        }
    };

    public NotesRadioGroup(Context context) {
        super(context);
    }

    public NotesRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookButtons(this);
    }

    private void hookButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // If the layout marks several buttons checked, the last found in depth-first order
                // wins and the earlier ones are unchecked; mCheckedId is set directly, so no
                // listener is told.
                if (button.isChecked()) {
                    if (mCheckedId != View.NO_ID) {
                        setCheckedStateForView(mCheckedId, false);
                    }
                    mCheckedId = button.getId();
                }
                button.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
            } else if (child instanceof ViewGroup) {
                hookButtons((ViewGroup) child);
            }
        }
    }

    /**
     * Checks the button with this id and unchecks the one checked before. Checking the id that is
     * already checked does nothing and tells nobody.
     */
    public void check(int id) {
        // check(NO_ID) clears the selection and still reports NO_ID, even when nothing was
        // checked.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != View.NO_ID) {
            // Set while muted, so the button's own callback does not call setCheckedId a second
            // time; an id with no RadioButton below this group is still recorded and reported.
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        // Set before the listener runs, so a check() of the same id from the listener is a no-op.
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches this layout and all its descendants and returns the first match,
        // so ids must be unique within the group.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NotesRadioGroup group, int checkedId);
    }
}
