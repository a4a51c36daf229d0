/*
 * Shows a fixed about page: it sets the title, writes the version name taken from the
 * MyApplication object with the prefix "版本号：V", and closes when the back view is tapped.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;

/**
 * A static page: the app's name, its version and a short text.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must run after setContentView, since it looks up the views of this layout.
        initView();
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvTitle.setText("关于我们");
        // MyApplication.getInstance() is never set, so the application object is used.
        tvVersion.setText("版本号：V" + ((MyApplication) getApplication()).getVersionName(mContext, 1));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
