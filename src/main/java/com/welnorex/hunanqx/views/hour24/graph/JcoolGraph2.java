/*
 * Adds nothing to JcoolGraph; the constructors pass their arguments through, so data is set and
 * drawn exactly as there.
 */
package com.welnorex.hunanqx.views.hour24.graph;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The graph of the weather service screen's rain panel; it draws as JcoolGraph.
 */
public class JcoolGraph2 extends JcoolGraph {

    public JcoolGraph2(Context context) {
        super(context);
    }

    public JcoolGraph2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
