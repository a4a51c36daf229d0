/*
 * Binds activity entries to document-style rows through BaseQuickAdapter, filling in the title,
 * the content and an icon loaded from the item's icon value through GlideUtils. Missing titles or
 * content show as empty text.
 */
package com.welnorex.hunanqx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.HuoDongModel;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.List;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongModel.AppActivityDataListBean> {


    public HuoDongAdapter(List<HuoDongModel.AppActivityDataListBean> dataList) {
        super(R.layout.item_document, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoDongModel.AppActivityDataListBean item) {
        // Null or empty content is both blanked and hidden with setVisible(false), so a recycled
        // row never keeps the previous item's text.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_content, !TextUtils.isEmpty(item.getContent()) ? item.getContent() : "")
                .setVisible(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? false : true);
        GlideUtils.display((ImageView) helper.getView(R.id.img), item.getIcon());
    }
}
