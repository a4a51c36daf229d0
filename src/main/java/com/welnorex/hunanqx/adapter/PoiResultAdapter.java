/*
 * Shows map search results in a RecyclerView, one row per PoiInfo with its name and its address in
 * parentheses. setData swaps in a new list and redraws, and a click on a row reports its position
 * to the listener set through setOnItemClickLitener.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.welnorex.hunanqx.R;

import java.util.ArrayList;
import java.util.List;

public class PoiResultAdapter extends RecyclerView.Adapter<PoiResultAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so the count is zero until setData runs; passing null to setData
     * would make getItemCount throw.
     */
    private List<PoiInfo> dataList = new ArrayList<>();
    Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    public PoiResultAdapter(Context mContext) {
        this.mContext = mContext;
    }
    public void setData(List<PoiInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_result_list, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_address;
        public TextView tv_name;
        public View view_main;
        public ViewHolder(View view) {
            super(view);
            view_main = view;
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
        }

        public void setData(int position) {
            PoiInfo poiInfo = dataList.get(position);
            tv_name.setText(poiInfo.name);
            // A null address prints as (null), because string concatenation writes null as text.
            tv_address.setText("("+poiInfo.address+")");
            // The bound position is kept in the row's tag and read back on click, so a click
            // reports the position from the last bind. The listener must be set before the first
            // click, since it is called without a null check.
            view_main.setTag(position);
            view_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
    }
}
