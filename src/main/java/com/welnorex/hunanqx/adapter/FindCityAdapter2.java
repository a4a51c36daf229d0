/*
 * Fills a city-search ListView with one plain string per row, showing each string in a single
 * TextView. The constructor and setArrayList copy the given strings into the adapter's own list,
 * so the caller's list can change without affecting the rows until setArrayList is called again.
 * New rows are inflated once and reused through a holder kept in the view's tag.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnorex.hunanqx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 查询城市页面的ListView的适配器
 */

public class FindCityAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> arrayList = new ArrayList<>();
    private boolean changeColor;

    public void setArrayList(List<String> arrayList) {
        // Clearing first replaces the previous contents; a null argument leaves the list empty.
        this.arrayList.clear();
        if (arrayList != null)
            this.arrayList.addAll(arrayList);
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    public FindCityAdapter2(Context context, List<String> arrayList) {
        setArrayList(arrayList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is the size of the adapter's own copy, not of the caller's list.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public String getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder cityViewHolder;
        // The view lookup runs only for a newly inflated row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            cityViewHolder = new CityViewHolder();
            convertView = inflater.inflate(R.layout.item_find_city2, null);
            cityViewHolder.cityView = (TextView) convertView.findViewById(R.id.cityView);
            convertView.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }

        String array = arrayList.get(position);
        cityViewHolder.cityView.setText(array);
        return convertView;
    }


    private class CityViewHolder {
        public TextView cityView = null;
    }
}
