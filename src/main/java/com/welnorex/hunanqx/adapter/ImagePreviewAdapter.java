/*
 * Supplies ViewPager pages of forecast images, with one ImageView built per page and removed when
 * the pager discards it. Glide loads each page from bigImageUrl, scaled to fit inside the width
 * and height that its ImageInfo gives. The adapter works on a copy of the list it is given, so the
 * page count stays fixed for the adapter's lifetime.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnorex.hunanqx.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the province-forecast images for viewpager (最高气温): one ImageView a page, loaded from bigImageUrl
 * at the size the ImageInfo gives. The pages are copied from the list given, which getData(int) clears for the next product.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageInfo> imageInfo;

    public ImagePreviewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.mContext = context;
        // The copy keeps getCount steady even when the caller clears or refills its own list. A
        // new list therefore needs a new adapter.
        this.imageInfo = new ArrayList<>(imageInfo);
    }

    @Override
    public int getCount() {
        return imageInfo.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView returned by instantiateItem is the page key itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageInfo info = imageInfo.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide decodes the image at the ImageInfo's width and height, then fits it inside,
        // keeping its proportions.
        Glide.with(mContext).load(info.bigImageUrl)
                .override(info.imageViewWidth, info.imageViewHeight)
                .fitCenter()
                .into(imageView);
        // The page has to be added to the container before it is returned, or the pager would show
        // nothing for it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the exact view returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
