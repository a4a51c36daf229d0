/*
 * Binds a list of hour items to rows of the item_monitor_time layout, each showing the item's
 * number followed by the character 时, so 8 shows as 8时.
 */
package com.welnorex.hunanqx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.MonitorTimeItemModel;

import java.util.List;

public class MonitorTimeItemAdapter extends BaseQuickAdapter<MonitorTimeItemModel> {
    public MonitorTimeItemAdapter(List<MonitorTimeItemModel> data) {
        super(R.layout.item_monitor_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorTimeItemModel item) {
        helper.setText(R.id.tv_name, item.getNum() + "时");
    }
}
