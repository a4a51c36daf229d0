/*
 * Fills BaseQuickAdapter rows of video items with a title, a publish-time line and a thumbnail,
 * using the item_index_vedio layout handed to the superclass. The base adapter calls convert once
 * per item with a holder whose views are looked up by id.
 */
package com.welnorex.hunanqx.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.IndexVideoModel2;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.Tools;

import java.util.List;

public class IndexVideoListAdapter extends BaseQuickAdapter<IndexVideoModel2.ChindImageListBean.DatasBean> {
    public IndexVideoListAdapter(List<IndexVideoModel2.ChindImageListBean.DatasBean> data) {
        super(R.layout.item_index_vedio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexVideoModel2.ChindImageListBean.DatasBean item) {
        // A null or empty title or time becomes an empty string instead of being formatted; a
        // present time is converted from yyyyMMddHHmmss into a Chinese month, day and hour
        // "published" pattern.
        helper.setText(R.id.tv_video_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_video_content, TextUtils.isEmpty(item.getTime()) ? "" :
                        Tools.getDateString("yyyyMMddHHmmss", "MM月dd日HH时发布", item.getTime()));

        String imgUrl;

        // Same thumbnail rule as for .mp4 URLs elsewhere: the extension is replaced by .jpg, and
        // any other URL is used as is.
        if (item.getUrl().endsWith(".mp4")) {
            imgUrl = item.getUrl().replace(".mp4", ".jpg");
        } else {
            imgUrl = item.getUrl();
        }
        Log.e("displayUrl", imgUrl);
        GlideUtils.displayUrl((ImageView) helper.getView(R.id.iv_video_img), imgUrl, R.mipmap.upload_img_default);
    }
}
