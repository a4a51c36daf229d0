/*
 * A seek bar that shows progress but never reacts to touch, because onTouchEvent always returns
 * false; its position changes only through code.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PlaySeekBar extends AppCompatSeekBar{

    public PlaySeekBar(Context context) {
        super(context);
    }

    public PlaySeekBar(Context context, AttributeSet attrs) {
        // Passes the platform seek bar style so a bar inflated from XML looks like a standard
        // SeekBar.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public PlaySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
