/*
 * Backs a popup list of plain strings: setData replaces the list and redraws, and getView shows
 * each string in one text view.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnorex.hunanqx.R;

import java.util.List;

public class PopListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        // A null list counts as zero rows, and getItem then returns null.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private List<String> dataList;

    public PopListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        public TextView tv_name;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated; later calls just reset the text.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_pop_list, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String data = getItem(i);
        holder.tv_name.setText(data);

        return view;
    }


}
