/*
 * A single-method callback carrying a text size in sp.
 */
package com.welnorex.hunanqx.views;

/**
 * Told the text size (in sp) that ScrollTrendView derives from its header row height, so the text
 * outside the chart can match it.
 */
public interface TextSizeCallback {
    void changeTextSize(float size);
}
