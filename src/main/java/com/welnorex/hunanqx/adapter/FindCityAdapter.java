/*
 * Fills a city-search ListView from String arrays, copying the given list into the adapter's own
 * list so later changes to the caller's list show only after setArrayList is called again. Each
 * row shows element 0, joined with element 4 by "·" when the two differ, and element 1 as the
 * province. When changeColor is set, both texts are drawn in dark colours; rows are reused through
 * a holder kept in the view's tag.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class FindCityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String[]> arrayList = new ArrayList<>();
    private boolean changeColor;

    public void setArrayList(List<String[]> arrayList) {
        // Clearing first replaces rather than appends; a null argument leaves the list empty.
        this.arrayList.clear();
        if (arrayList != null)
            this.arrayList.addAll(arrayList);
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    /**
     * setArrayList runs before the inflater is set, which is fine because it only touches the
     * list.
     */
    public FindCityAdapter(Context context, List<String[]> arrayList) {
        setArrayList(arrayList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public String[] getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder cityViewHolder;
        if (convertView == null) {
            cityViewHolder = new CityViewHolder();
            convertView = inflater.inflate(R.layout.item_find_city, null);
            cityViewHolder.cityView = (TextView) convertView.findViewById(R.id.cityView);
            cityViewHolder.tv_province = (TextView) convertView.findViewById(R.id.tv_province);
            convertView.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }

        String[] array = arrayList.get(position);
        // Each array needs at least five elements. Example: {"X", "P", ?, ?, "X"} shows "X", while
        // {"X", "P", ?, ?, "Y"} shows "X·Y".
        if (array[0].equals(array[4])) {
            cityViewHolder.cityView.setText(array[0]);
        } else {
            cityViewHolder.cityView.setText(array[0] + "·" + array[4]);
        }
        cityViewHolder.tv_province.setText(array[1]);

        // Colours are set only when changeColor is true; otherwise the row keeps the colours it
        // already had, which for a recycled row are those from its earlier use.
        if (changeColor) {
            cityViewHolder.cityView.setTextColor(Color.parseColor("#000000"));
            cityViewHolder.tv_province.setTextColor(Color.parseColor("#222222"));
        }
        return convertView;
    }


    private class CityViewHolder {
        public TextView cityView = null;
        public TextView tv_province = null;
    }
}
