/*
 * Binds each warning item to a row showing title with city, time, status and a type icon, plus an
 * overlay that appears only for one status value.
 */
package com.welnorex.hunanqx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.WarnInfoModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.List;

public class WarnAdapter extends BaseQuickAdapter<WarnInfoModel.WarnDataListBean>{

    public WarnAdapter(List<WarnInfoModel.WarnDataListBean> data) {
        super(R.layout.item_warn_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WarnInfoModel.WarnDataListBean item) {
        // An empty title blanks the whole name; otherwise title "T" and city "C" show as "T(C)".
        // An empty time or status becomes empty text.
        holder.setText(R.id.tv_name,TextUtils.isEmpty(item.getTitle()) ? "" : (item.getTitle() + "("+item.getCityName()+")"))
                .setText(R.id.tv_time,TextUtils.isEmpty(item.getTime()) ? "" : item.getTime())
                .setText(R.id.tv_state,TextUtils.isEmpty(item.getStatus()) ? "" : item.getStatus());

        int id = 0;
        // Types start at 1, so type 1 reads WARN_MAKER[0]; type 0 or below leaves id at 0.
        if (item.getType()>0) {
            id = Constant.WARN_MAKER[item.getType() - 1];
        }

        GlideUtils.displayNative((ImageView) holder.getView(R.id.img),id);

        // Both branches set visibility because rows are recycled; without the GONE branch, an
        // overlay from a previous item would stay.
        if (TextUtils.equals(item.getStatus() ,"已失效")){
            holder.getView(R.id.ll_bg).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ll_bg).setVisibility(View.GONE);
        }

    }
}
