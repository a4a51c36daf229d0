/*
 * Binds GridRecylerModel items to cells of the grid layout through BaseQuickAdapter: each cell
 * shows the item's name, or an empty string when it has none, and a local image chosen from
 * Constant.GRID by the item's id.
 */
package com.welnorex.hunanqx.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.GridRecylerModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter<GridRecylerModel> {


    public GridAdapter(List<GridRecylerModel> dataList) {
        super(R.layout.grid, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridRecylerModel item) {
        // Logs each bound name at error level under a fixed tag.
        Log.e("jkjkjkjk", String.valueOf(item.getName()));
        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // The id is used directly as an index into Constant.GRID, so it must lie within that
        // array's bounds or binding throws.
        GlideUtils.displayNative((ImageView) helper.getView(R.id.img), Constant.GRID[item.getId()]);
    }
}
