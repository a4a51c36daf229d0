/*
 * Binds document rows in a BaseQuickAdapter list. Each row shows a title, content and time, plus a
 * thumbnail picked by file type: a fixed pdf icon, the item's image URL, or a placeholder.
 */
package com.welnorex.hunanqx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.DocumentModel;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

import java.util.List;

public class SpecialMeteServiceAdapter extends BaseQuickAdapter<DocumentModel.DatasBean> {
    public SpecialMeteServiceAdapter(List<DocumentModel.DatasBean> data, boolean gri) {
        super(R.layout.item_document, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel.DatasBean item) {
        // Empty or null title, content and time become empty text. The content view is shown only
        // when content is non-empty, so a row without content keeps just the title and time.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getTime()) ? "" : item.getTime())
                .setVisible(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
        // file_type must not be null, because a switch on a null String throws. Types other than
        // pdf and image show the placeholder, also in a row that showed a pdf before.
        switch (item.getFile_type()) {
            case "pdf":
                GlideUtils.displayNative((ImageView) helper.getView(R.id.img), R.mipmap.pdf);
                break;
            case "image":
                // Only this case loads from a URL; the other two load app resources.
                GlideUtils.display((ImageView) helper.getView(R.id.img), item.getImg_url());
                break;
            default:
                GlideUtils.displayNative((ImageView) helper.getView(R.id.img), R.mipmap.upload_img_default);
                break;
        }
    }
}
