/*
 * Sets a fixed layout, gives it a title and makes the back button close the page, without loading
 * any data.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;

/**
 * A static page showing the app's QR code.
 */
public class TowCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tow_code);
        initView();
    }

    @Override
    protected void initView() {
        // Both lookups need the layout set in onCreate first, and a missing id would make the
        // setText call throw a NullPointerException.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("二维码");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
