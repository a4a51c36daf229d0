/*
 * RecyclerView adapter that inflates item_user_message_list rows and caches each row's name text,
 * image and detail text views in a ViewHolder. onCreateViewHolder builds a holder once per
 * recycled view, and onBindViewHolder then passes the row position to that holder's setData. A
 * listener with click and long-click callbacks can be stored through setOnItemClickLitener.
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

public class UserMessageListAdapter extends RecyclerView.Adapter<UserMessageListAdapter.ViewHolder> {

    Context mContext;

    /**
     * Callback pair that receives the row's view and its adapter position; implementers must
     * supply both methods.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The context is used to obtain the LayoutInflater in onCreateViewHolder.
     */
    public UserMessageListAdapter(Context context){
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public UserMessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_message_list, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_Activity;
        public TextView tv_name;
        public TextView tv_detail;

        /**
         * Child views are looked up once per holder so binding does not repeat findViewById;
         * tv_detail is bound to the view whose id is tv_info.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_Activity = (ImageView) itemView.findViewById(R.id.img_activity);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_info);
        }

        public void setData(int position) {

        }
    }
}
