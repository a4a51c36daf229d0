/*
 * Fills the 热门城市 grid with one cell per city, showing each entry's name. Cells are recycled
 * through a ViewHolder stored in each view's tag.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.HotCityModel;

import java.util.List;

/**
 * 热门城市: one name a cell. The list is kept by reference.
 */
public class HotCityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Because the caller's list is used directly, changes to it show only after
     * notifyDataSetChanged. A null list makes getCount throw.
     */
    private List<HotCityModel.DatasBean> dataList;

    public HotCityAdapter(Context context, List<HotCityModel.DatasBean> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public HotCityModel.DatasBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    private class ViewHolder {
        public TextView tv_name;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh cell is inflated only when there is no recycled view. A recycled view carries
        // its holder in the tag.
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root layout parameters of item_hot_city are
            // ignored.
            view = inflater.inflate(R.layout.item_hot_city, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(getItem(i).getName());
        return view;
    }
}
