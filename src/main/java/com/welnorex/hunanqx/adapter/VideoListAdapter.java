/*
 * List adapter that shows each video's time text and a thumbnail loaded through GlideUtils, with a
 * default image resource as fallback.
 */
package com.welnorex.hunanqx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoModel.DatasBean>{

    public VideoListAdapter(List<VideoModel.DatasBean> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel.DatasBean item) {
        // Shows the text before the last '.', e.g. "a.b.c" becomes "a.b"; timeStr must contain a
        // '.', since -1 from lastIndexOf makes substring throw.
        holder.setText(R.id.tv_video, item.timeStr.substring(0,item.timeStr.lastIndexOf(".")));
        String url = item.url;
        // A URL ending in .mp4 becomes a .jpg URL for the thumbnail; replace changes every ".mp4"
        // occurrence, not just the suffix.
        if(url.endsWith(".mp4")){
           url =  url.replace(".mp4", ".jpg");
        }
        GlideUtils.displayUrl((ImageView) holder.getView(R.id.img_video),url,R.mipmap.upload_img_default);
    }
}
