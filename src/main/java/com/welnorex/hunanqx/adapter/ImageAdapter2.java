/*
 * Shows ScenicBean items in a RecyclerView as an image loaded from the url with the name as a
 * caption beneath, and passes image taps to a listener with the row position. setData replaces the
 * list and triggers a full redraw; onBindViewHolder hands the position to the holder's setData,
 * which reads the adapter's current list. The position is stored on the image under the keyed tag
 * R.id.img rather than the plain tag, and read back under the same key when the image is clicked.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.ScenicModel;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter2 extends RecyclerView.Adapter<ImageAdapter2.ViewHolder> {

    Context mContext;
    /**
     * Starts empty so getItemCount works before setData; setData keeps the caller's list
     * reference, which must not be null since getItemCount calls size on it.
     */
    private List<ScenicModel.ScenicBean> dataList = new ArrayList<>();

    public ImageAdapter2(Context context) {
        mContext = context;
    }

    public void setData(List<ScenicModel.ScenicBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ImageAdapter2.ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public ImageAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image2, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView tv;

        public ViewHolder(View view) {
            super(view);

            img = (ImageView) view.findViewById(R.id.img);
            tv = (TextView) view.findViewById(R.id.tv);
        }


        public void setData(int position) {
            ScenicModel.ScenicBean mode = dataList.get(position);
            GlideUtils.display(img, mode.url);
            // The keyed tag leaves the view's plain tag free for other uses; click handling must
            // read it with the same key.
            img.setTag(R.id.img, position);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置在Activity中
                    mOnItemClickLitener.onItemClick(view, (int) view.getTag(R.id.img));
                }
            });
            // Only the image receives a click handler; taps on the caption are not reported.
            tv.setText(mode.name);
        }


    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
