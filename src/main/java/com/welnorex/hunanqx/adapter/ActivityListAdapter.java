/*
 * Supplies a RecyclerView with a fixed count of twenty rows inflated from the activity-list
 * layout, and passes taps and long presses on a row to a listener set from outside.
 * onCreateViewHolder inflates a row and the holder looks up its views once; onBindViewHolder calls
 * the holder's setData and attaches fresh click and long-click handlers each time a row is bound.
 * The listener field is read only when a row is touched, so it may be set after the adapter is
 * attached.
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

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context mContext;

    public ActivityListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final ActivityListAdapter.ViewHolder holder, int position) {
        holder.setData(position);
        // The handler reports holder.getLayoutPosition() at click time rather than the bound
        // position, so a row that moved since binding reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so no plain click follows; with no
                // listener, false lets the event go on to normal handling.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public ActivityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_list, null);
        return new ActivityListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on any data: the list always has twenty rows.
        return 20;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView img_Activity;
        public TextView tv_detail;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            img_Activity = view.findViewById(R.id.img_activity);
            tv_detail = view.findViewById(R.id.tv_info);
        }

        public void setData(int position) {
        }
    }

    /**
     * May stay null; both row handlers check it before calling.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
