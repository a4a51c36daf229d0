/*
 * Binds a list of video entries to RecyclerView rows, each showing a title, a reformatted date and
 * a thumbnail. onCreateViewHolder inflates the row layout, and onBindViewHolder fills it through
 * ViewHolder.setData and attaches a click handler that reports to the optional listener set by
 * setOnItemClickLitener. The constructor keeps the caller's list by reference, so later changes to
 * it appear only after the owner notifies the adapter.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.Tools;

import java.util.List;

public class IndexVideoAdapter extends RecyclerView.Adapter<IndexVideoAdapter.ViewHolder> {
    private List<VideoModel.DatasBean> dataList;
    Context mContext;

    public IndexVideoAdapter(Context mContext, List<VideoModel.DatasBean> list) {
        this.dataList = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_video;
        public ImageView img_video;
        public TextView tv_time;

        public ViewHolder(View v) {
            super(v);
            tv_video = (TextView) v.findViewById(R.id.tv_video);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
        }

        public void setData(int position) {
            VideoModel.DatasBean bean = dataList.get(position);
            tv_video.setText(bean.title);
            // The stored time is passed with its source pattern yyyyMMddHHmmss and the display
            // pattern yyyy-MM-dd, so only the date part is shown.
            tv_time.setText(Tools.getDateString("yyyyMMddHHmmss", "yyyy-MM-dd", bean.time));
            String imgUrl;
            // A video URL is turned into a thumbnail URL by swapping the extension, e.g. "v/a.mp4"
            // becomes "v/a.jpg"; replace swaps every ".mp4" in the string, not only the suffix,
            // and any other URL is loaded as an image directly.
            if (bean.url.endsWith(".mp4")) {
                imgUrl = bean.url.replace(".mp4", ".jpg");
            } else {
                imgUrl = bean.url;
            }
            GlideUtils.displayUrl(img_video, imgUrl, R.mipmap.upload_img_default);
            Log.e("imgUrl", imgUrl);
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the row if items move after binding; onItemLongClick is never called
                    // by this adapter.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the layout params declared in the XML
        // root while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_index_video_list,
                parent, false);

        return new ViewHolder(v);
    }

}
