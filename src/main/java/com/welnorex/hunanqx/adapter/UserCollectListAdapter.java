/*
 * Supplies a RecyclerView with rows inflated from the collect-list item layout, each holding a
 * name text, an info text and an image view found once when its holder is created. The row count
 * is a fixed constant and does not depend on any data.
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

public class UserCollectListAdapter extends RecyclerView.Adapter<UserCollectListAdapter.ViewHolder> {
    Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public UserCollectListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callback type that a host registers through setOnItemClickLitener, receiving the clicked
     * view and its adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_collect_list, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always twenty rows; nothing passed to this adapter changes the count.
        return 20;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_detail;
        public ImageView img_Activity;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            img_Activity = view.findViewById(R.id.img_activity);
            tv_detail = view.findViewById(R.id.tv_info);
        }

        public void setData(int position) {

        }
    }
}
