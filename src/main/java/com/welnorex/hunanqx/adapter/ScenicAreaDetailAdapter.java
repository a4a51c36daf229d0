/*
 * Draws a seven-day forecast strip in a RecyclerView, one fixed-width column per day with the
 * weekday, high and low temperature, and two weather icons. The list comes in through the
 * constructor, and each column is filled from the entry at its position. Icons come from
 * Constant.SMALL_WEATHER_MAKER, indexed by the day's two weather codes.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.ScenicModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.List;

public class ScenicAreaDetailAdapter extends RecyclerView.Adapter<ScenicAreaDetailAdapter.ViewHolder> {
    Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private List<ScenicModel.ScenicBean.ForecastBean> dataList;

    public ScenicAreaDetailAdapter(Context mContext, List<ScenicModel.ScenicBean.ForecastBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_days_temp, null);
        // each item takes a seventh of the screen width
        LinearLayout linearLayout = view.findViewById(R.id.ll_parent);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Integer division drops the remainder: a screen width of 1080 gives 154 pixels per
        // column, so seven columns use 1078. The params object read from ll_parent is the same one
        // then set on the root view.
        params.width = MyApplication.SCR_W / 7;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at seven, so the list given to the constructor must hold at least
        // seven entries, or binding throws at the first missing position.
        return 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView week, tv_top_weather, tv_low_weather;
        public ImageView iv_top_weather, iv_low_weather;

        public ViewHolder(View view) {
            super(view);
            week = view.findViewById(R.id.week);
            tv_top_weather = view.findViewById(R.id.tv_top_weather);
            tv_low_weather = view.findViewById(R.id.tv_low_weather);
            iv_top_weather = view.findViewById(R.id.iv_top_weather);
            iv_low_weather = view.findViewById(R.id.iv_low_weather);
        }

        public void setData(int position) {
            ScenicModel.ScenicBean.ForecastBean scenicModel = dataList.get(position);
            // Empty week or temperature fields show -; a week value gets the 周 prefix, and
            // temperatures get ℃. one_code and two_code must be valid indexes into
            // SMALL_WEATHER_MAKER, as they are used directly as array positions.
            week.setText(TextUtils.isEmpty(scenicModel.week) ? "-" : "周" + scenicModel.week);
            tv_top_weather.setText(TextUtils.isEmpty(scenicModel.highest) ? "-" : scenicModel.highest + "℃");
            tv_low_weather.setText(TextUtils.isEmpty(scenicModel.lowest) ? "-" : scenicModel.lowest + "℃");
            GlideUtils.displayNative(iv_top_weather, Constant.SMALL_WEATHER_MAKER[scenicModel.one_code]);
            GlideUtils.displayNative(iv_low_weather, Constant.SMALL_WEATHER_MAKER[scenicModel.two_code]);
        }
    }

}
