/*
 * Feeds a list widget with weather station rows, each showing a site label, a city name and one
 * reading. The constructor fixes the station list and, through type, which reading to show and
 * which unit follows the value. setAutoList shows or hides the city column for rows drawn after
 * the call. getView builds each row from scratch and fills it from the station at that position,
 * using a dash for empty fields.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.MonitorListModel;

import java.util.List;

public class MonitorListAdapter5 extends BaseAdapter {
    private Context context;
    private List<MonitorListModel.ShikuangListBean> datasList;
    /**
     * Defaults to true, so rows show the city column unless setAutoList(false) is called first.
     */
    private boolean isAutoList = true;
    private int temp = 0;
    /**
     * The constructor always overwrites this default. A type outside 1 to 6 matches no case, so
     * rows keep the layout's own texts.
     */
    private int type = 1;

    public MonitorListAdapter5(Context context, List<MonitorListModel.ShikuangListBean> datasList, int type) {
        this.context = context;
        this.datasList = datasList;
        this.type = type;
    }

    public void setDatasList(List<MonitorListModel.ShikuangListBean> datasList, int type) {
    }

    public void setAutoList(boolean autoList) {
        isAutoList = autoList;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    private class HolderView {
        private TextView tv_city, tv_site, tv_value;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the list never asks getView for any position
        // then.
        int result = 0;
        if (datasList != null && datasList.size() > 0) {
            result = datasList.size();
        } else {
            result = 0;
        }
        return result;

    }

    @Override
    public Object getItem(int i) {
        // There is no bounds or null check, so callers must pass a position below getCount.
        return datasList.get(i);

    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot rather than the station in it.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        HolderView holder = new HolderView();
        // A new row is inflated on every call, and the passed-in view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_list_automonitor2, null);
        holder.tv_city = view.findViewById(R.id.tv_city);
        // Visibility is set both ways on each row because the flag can change between calls.
        if (!isAutoList) {
            holder.tv_city.setVisibility(View.GONE);
        } else {
            holder.tv_city.setVisibility(View.VISIBLE);
        }
        holder.tv_site = view.findViewById(R.id.tv_site);
        holder.tv_value = view.findViewById(R.id.tv_value);
        view.setTag(holder);
        Log.e("datasList", type + "");
        if (datasList != null && datasList.size() > 0) {
            MonitorListModel.ShikuangListBean site = datasList.get(position);
            // A null station leaves the new row with the layout's default texts.
            if (site != null) {
                // 1 temperature, 2 rain, 3 humidity, 4 pressure, 5 wind, 6 visibility
                switch (type) {
                    case 1:
                        // Every case writes the site as the fixed 湖南· prefix plus parentName, and
                        // the city as cityName, using - when either is empty; only the reading
                        // getter and its unit change. Example: type 1 with temperature 23.5 gives
                        // 23.5℃, while an empty temperature gives -.
                        holder.tv_site.setText(TextUtils.isEmpty(site.getParentName()) ? "-" : "湖南·" + site.getParentName());
                        holder.tv_city.setText(TextUtils.isEmpty(site.getCityName()) ? "-" : site.getCityName() + "");
                        holder.tv_value.setText(TextUtils.isEmpty(site.getTemperature()) ? "-" : site.getTemperature() + "℃");
                        break;
                    case 2:
                        holder.tv_site.setText(TextUtils.isEmpty(site.getParentName()) ? "-" : "湖南·" + site.getParentName());
                        holder.tv_city.setText(TextUtils.isEmpty(site.getCityName()) ? "-" : site.getCityName() + "");
                        holder.tv_value.setText(TextUtils.isEmpty(site.getRain()) ? "-" : site.getRain() + "mm");
                        break;
                    case 3:
                        holder.tv_site.setText(TextUtils.isEmpty(site.getParentName()) ? "-" : "湖南·" + site.getParentName());
                        holder.tv_city.setText(TextUtils.isEmpty(site.getCityName()) ? "-" : site.getCityName() + "");
                        holder.tv_value.setText(TextUtils.isEmpty(site.getHumidity()) ? "-" : site.getHumidity() + "%");
                        break;
                    case 4:
                        holder.tv_site.setText(TextUtils.isEmpty(site.getParentName()) ? "-" : "湖南·" + site.getParentName());
                        holder.tv_city.setText(TextUtils.isEmpty(site.getCityName()) ? "-" : site.getCityName() + "");
                        holder.tv_value.setText(TextUtils.isEmpty(site.getPress()) ? "-" : site.getPress() + "hPa");
                        break;
                    case 5:
                        holder.tv_site.setText(TextUtils.isEmpty(site.getParentName()) ? "-" : "湖南·" + site.getParentName());
                        holder.tv_city.setText(TextUtils.isEmpty(site.getCityName()) ? "-" : site.getCityName() + "");
                        holder.tv_value.setText(TextUtils.isEmpty(site.getWind()) ? "-" : site.getWind() + "m/s");
                        break;
                    case 6:
                        holder.tv_site.setText(TextUtils.isEmpty(site.getParentName()) ? "-" : "湖南·" + site.getParentName());
                        holder.tv_city.setText(TextUtils.isEmpty(site.getCityName()) ? "-" : site.getCityName() + "");
                        holder.tv_value.setText(TextUtils.isEmpty(site.getVisibility()) ? "-" : site.getVisibility() + "km");
                        break;

                }
            }
        }
        return view;
    }
}
