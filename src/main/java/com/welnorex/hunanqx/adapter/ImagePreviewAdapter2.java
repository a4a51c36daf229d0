/*
 * Supplies pages for a second image pager. It passes the context and image list unchanged to
 * ImagePreviewAdapter, so paging and display work exactly as in the parent.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;

import com.welnorex.hunanqx.model.ImageInfo;

import java.util.List;

/**
 * Pages of the province-forecast images for viewpager2 (最低气温), as ImagePreviewAdapter shows them.
 */
public class ImagePreviewAdapter2 extends ImagePreviewAdapter {

    public ImagePreviewAdapter2(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
