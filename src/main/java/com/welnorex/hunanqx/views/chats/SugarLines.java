/*
 * Adds no behaviour to CurveChart; both constructors only pass their arguments up, and the second
 * lets layouts inflate it from XML.
 */
package com.welnorex.hunanqx.views.chats;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The high and low temperature curves under the 14-day forecast of a city page, drawn as
 * CurveChart draws them (setTotal with the day count, then setData with the highs and lows).
 */
public class SugarLines extends CurveChart {

    public SugarLines(Context context) {
        super(context);
    }

    public SugarLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
