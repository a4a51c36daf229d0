/*
 * Plain public fields with no accessors, set and read directly by callers.
 */
package com.welnorex.hunanqx.model;

/**
 * One pager image: its url and the size it is shown at, in pixels.
 */
public class ImageInfo {

    public int imageViewHeight;
    public int imageViewWidth;
    public String bigImageUrl;
}
