package com.welnorex.hunanqx.views.scaleimg;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.welnorex.hunanqx.views.images.ImageScaleView;

/**
 * Shows one large image, fitted to the view and zoomable, fetched by the loader set with
 * BigImageViewer.initialize.
 */
public class BigImageView extends ImageScaleView {

    public BigImageView(Context context) {
        super(context);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showImage(Uri uri) {
        BigImageViewer.imageLoader().loadImage(uri, this);
    }
}
