/*
 * Video entry with title and url; bmVideo stays null until a bitmap is assigned.
 */
package com.welnorex.hunanqx.model;

import android.graphics.Bitmap;

public class IndexVideoModel {

    public String title;
    public String url;
    
    public Bitmap bmVideo = null;
}
