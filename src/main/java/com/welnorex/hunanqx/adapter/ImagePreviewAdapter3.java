/*
 * Supplies pages for a third image pager. It passes the context and image list unchanged to
 * ImagePreviewAdapter, so paging and display work exactly as in the parent.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;

import com.welnorex.hunanqx.model.ImageInfo;

import java.util.List;

/**
 * Pages of the province-forecast images for viewpager3 (日降水), as ImagePreviewAdapter shows them.
 */
public class ImagePreviewAdapter3 extends ImagePreviewAdapter {

    public ImagePreviewAdapter3(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
