/*
 * Fills each row of a message list with the letter's title and, on the next line, its add time.
 */
package com.welnorex.hunanqx.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.StationInfoModel;

import java.util.List;

public class StationInfoAdapter extends BaseQuickAdapter<StationInfoModel.AppLetterDataListBean> {
    public StationInfoAdapter(List<StationInfoModel.AppLetterDataListBean> data) {
        super(R.layout.item_user_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationInfoModel.AppLetterDataListBean item) {
        // An empty title blanks the whole row, time included; with a title present, a null time
        // still prints as null.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getLetterTitle()) ? "" : item.getLetterTitle() + "\n" + item.getLetterAddTime());
    }
}
