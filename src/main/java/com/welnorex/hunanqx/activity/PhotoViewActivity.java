/*
 * Shows one zoomable image whose address comes from the imgurl extra.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.scaleimg.BigImageView;
import com.welnorex.hunanqx.views.scaleimg.BigImageViewer;
import com.welnorex.hunanqx.views.scaleimg.GlideImageLoader;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    BigImageView iv_photo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The image loader is installed before super.onCreate and setContentView, so it is ready
        // when the layout creates the BigImageView.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        // Any failure reading the extra or starting the load is swallowed, leaving the image view
        // empty.
        try {
            Intent intent = getIntent();
            iv_photo.showImage(Uri.parse(intent.getStringExtra("imgurl")));
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
    }

    public void clickBack(View view) {
        finish();
    }
}
