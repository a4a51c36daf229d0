/*
 * Shows one image, loaded from the "url" intent extra, in a zoomable PhotoView; the back view,
 * wired up by the binding class, calls onViewClicked to close the screen.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.tool.tools.GlideUtils;

public class ShowBigImgActivity extends BaseActivity {

    PhotoView img;

    @Override
    protected void initView() {
        GlideUtils.display(img,getIntent().getStringExtra("url"));
        img.enable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_img);
        // Binding must come before initView, which reads img.
        ButterKnife.bind(this);
        initView();
    }

    public void onViewClicked() {
        finish();
    }
}
