package com.welnorex.hunanqx.views.scaleimg;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads BigImageView images with Glide.
 */
public class GlideImageLoader implements BigImageViewer.ImageLoader {
    private Context mContext;

    private GlideImageLoader(Context context) {
        this.mContext = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(Uri uri, ImageView target) {
        Glide.with(mContext).load(uri).into(target);
    }
}
