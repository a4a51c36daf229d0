package com.welnorex.hunanqx.views.scaleimg;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Holds the loader that every BigImageView uses to fetch its image; set it before showing one.
 */
public final class BigImageViewer {
    private static ImageLoader sImageLoader;

    private BigImageViewer() {
    }

    public static void initialize(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    static ImageLoader imageLoader() {
        return sImageLoader;
    }

    /**
     * Loads the image at the uri into the view.
     */
    public interface ImageLoader {
        void loadImage(Uri uri, ImageView target);
    }
}
