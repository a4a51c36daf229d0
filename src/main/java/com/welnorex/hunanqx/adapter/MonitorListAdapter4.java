/*
 * Supplies an AdapterView with one row per monitoring record. Each row shows a site label, a city
 * name and one reading with its unit. The constructor's type, 1 to 6, fixes which reading is
 * shown: temperature, rain, humidity, pressure, wind or visibility. The isAutoList flag is read as
 * each row is built and decides whether the city column shows, and any blank field appears as "-".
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

public class MonitorListAdapter4 extends BaseAdapter {

    /**
     * Read by getView for each row it builds, so a setAutoList call affects rows created
     * afterward; false hides the city column with GONE, so it takes no space.
     */
    private boolean isAutoList = true;
    private int temp = 0;
    /**
     * Chooses the reading column; the constructor always overwrites the default 1, and a value
     * outside 1 to 6 matches no case, so rows keep the layout's own texts.
     */
    private int type = 1;
    /**
     * Held by reference, so changes the owner makes to this list change what getCount reports.
     */
    private List<MonitorListModel.ShikuangListBean> datasList;

    public void setAutoList(boolean isAutoList) {
        this.isAutoList = isAutoList;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setDatasList(List<MonitorListModel.ShikuangListBean> datasList, int temp) {
    }

    private Context context;

    public MonitorListAdapter4(Context context, List<MonitorListModel.ShikuangListBean> datasList, int type) {
        this.context = context;
        this.datasList = datasList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows; a list of 3 records gives 3.
        return (datasList != null && datasList.size() > 0) ? datasList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView = new HolderView();

        // The incoming convertView is replaced by a freshly inflated row on every call, so the
        // visibility and texts set below always start from the layout's defaults.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_list_automonitor2, null);
        holderView.tv_city = convertView.findViewById(R.id.tv_city);
        if (!isAutoList) {
            holderView.tv_city.setVisibility(View.GONE);
        } else {
            holderView.tv_city.setVisibility(View.VISIBLE);
        }
        holderView.tv_site = convertView.findViewById(R.id.tv_site);
        holderView.tv_value = convertView.findViewById(R.id.tv_value);
        convertView.setTag(holderView);
        Log.e("datasList", type + "");
        // Repeats the getCount guard; a null record at this position is skipped and its row keeps
        // the layout's texts.
        if (datasList != null && datasList.size() > 0) {
            MonitorListModel.ShikuangListBean datas = datasList.get(position);
            if (datas != null) {
                switch (type) {
                    //气温
                    case 1:
                        // Each case fills site and city the same way: a parent name "A" gives
                        // "湖南·A", a city "B" gives "B", and a null or zero-length value gives "-"
                        // since TextUtils.isEmpty is true for both.
                        holderView.tv_site.setText((TextUtils.isEmpty(datas.getParentName())) ? "-" : "湖南·" + datas.getParentName());
                        holderView.tv_city.setText((TextUtils.isEmpty(datas.getCityName())) ? "-" : datas.getCityName() + "");
                        holderView.tv_value.setText((!TextUtils.isEmpty(datas.getTemperature())) ? datas.getTemperature() + "℃" : "-");
                        break;
                    //降雨
                    case 2:
                        holderView.tv_site.setText((TextUtils.isEmpty(datas.getParentName())) ? "-" : "湖南·" + datas.getParentName());
                        holderView.tv_city.setText((TextUtils.isEmpty(datas.getCityName())) ? "-" : datas.getCityName() + "");
                        // Cases 2 to 6 differ only in the getter and the unit, e.g. a rain value
                        // "0.4" shows as "0.4mm"; the string is shown as held, with no conversion.
                        holderView.tv_value.setText((!TextUtils.isEmpty(datas.getRain())) ? datas.getRain() + "mm" : "-");
                        break;
                    //湿度
                    case 3:
                        holderView.tv_site.setText((TextUtils.isEmpty(datas.getParentName())) ? "-" : "湖南·" + datas.getParentName());
                        holderView.tv_city.setText((TextUtils.isEmpty(datas.getCityName())) ? "-" : datas.getCityName() + "");
                        holderView.tv_value.setText((!TextUtils.isEmpty(datas.getHumidity())) ? datas.getHumidity() + "%" : "-");
                        break;
                    //气压
                    case 4:
                        holderView.tv_site.setText((TextUtils.isEmpty(datas.getParentName())) ? "-" : "湖南·" + datas.getParentName());
                        holderView.tv_city.setText((TextUtils.isEmpty(datas.getCityName())) ? "-" : datas.getCityName() + "");
                        holderView.tv_value.setText((!TextUtils.isEmpty(datas.getPress())) ? datas.getPress() + "hPa" : "-");
                        break;
                    //风速
                    case 5:
                        holderView.tv_site.setText((TextUtils.isEmpty(datas.getParentName())) ? "-" : "湖南·" + datas.getParentName());
                        holderView.tv_city.setText((TextUtils.isEmpty(datas.getCityName())) ? "-" : datas.getCityName() + "");
                        holderView.tv_value.setText((!TextUtils.isEmpty(datas.getWind())) ? datas.getWind() + "m/s" : "-");
                        break;
                    //能见度
                    case 6:
                        holderView.tv_site.setText((TextUtils.isEmpty(datas.getParentName())) ? "-" : "湖南·" + datas.getParentName());
                        holderView.tv_city.setText((TextUtils.isEmpty(datas.getCityName())) ? "-" : datas.getCityName() + "");
                        holderView.tv_value.setText((!TextUtils.isEmpty(datas.getVisibility())) ? datas.getVisibility() + "km" : "-");
                        break;
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the three TextViews of one row; a new one is made per getView call and set as that
     * row's tag.
     */
    private class HolderView {
        private TextView tv_city;
        private TextView tv_site;
        private TextView tv_value;
    }
}
