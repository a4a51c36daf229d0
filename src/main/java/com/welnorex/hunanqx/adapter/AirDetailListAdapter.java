/*
 * Feeds a ListView with air-quality ranking rows, each showing city, number, AQI and station name
 * from an AirRankingListBean, with "-" in place of empty text. The list, the city-column flag and
 * temp come in through setters; the adapter keeps the list reference as given and reads it only
 * when the ListView asks for a count or a view, so after a change the caller must make the
 * ListView refresh. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.AirModel;

import java.util.List;

/**
 * 来自于自动站监测的listview控件的适配器
 */
public class AirDetailListAdapter extends BaseAdapter {

    /**
     * When false the city column is hidden; it is read only while inflating a new row, so changing
     * it affects rows created afterwards, while recycled rows keep their earlier visibility.
     */
    private boolean isAutoList = true;
    private Context context;
    private List<AirModel.AirRankingListBean> datasList;
    private int temp = 0;

    public AirDetailListAdapter(Context context) {
        this.context = context;
    }

    public void setAutoList(boolean isAutoList) {
        this.isAutoList = isAutoList;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setDatasList(List<AirModel.AirRankingListBean> datasList) {
        this.datasList = datasList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return (datasList != null && datasList.size() > 0) ? datasList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list; the ListView only asks for positions below getCount.
        return datasList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_automonitor, null);
            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            // Visibility is decided here, once per inflated row, not on each bind.
            if (isAutoList) {
                viewHolder.tv_city.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_city.setVisibility(View.GONE);
            }
            viewHolder.tv_site = (TextView) convertView.findViewById(R.id.tv_site);
            viewHolder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolder.tv_station = (TextView) convertView.findViewById(R.id.tv_station);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (datasList != null && datasList.size() > 0) {
            AirModel.AirRankingListBean bean = datasList.get(position);
            // A null bean leaves the row's texts untouched, so a recycled row keeps showing the
            // values of the row it was last used for.
            if (bean != null) {
                String str;
                str = bean.cityName;
                viewHolder.tv_city.setText(TextUtils.isEmpty(str) ? "-" : str);

                // The number is turned into text by appending an empty string before the same
                // empty check; aqi is handled the same way below.
                str = bean.number + "";
                viewHolder.tv_site.setText(TextUtils.isEmpty(str) ? "-" : str);

                str = bean.aqi + "";
                viewHolder.tv_value.setText(TextUtils.isEmpty(str) ? "-" : str);

                str = bean.stationName;
                viewHolder.tv_station.setText(TextUtils.isEmpty(str) ? "-" : str);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_city;
        private TextView tv_site;
        private TextView tv_value;
        private TextView tv_station;
    }
}
