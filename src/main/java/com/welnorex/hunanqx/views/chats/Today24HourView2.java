/*
 * Keeps all layout and drawing of Today24HourView and overrides only getValueText, so a point's
 * value reads as a bare number, e.g. 3 or 2.5, without the degree sign.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.util.AttributeSet;

import com.welnorex.hunanqx.model.HourItem;

/**
 * The minute-rain chart of the weather service screens: Today24HourView with the values drawn as
 * plain numbers.
 */
public class Today24HourView2 extends Today24HourView {

    public Today24HourView2(Context context) {
        super(context);
    }

    public Today24HourView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getValueText(HourItem item) {
        return formatValue(item.temperature);
    }
}
