/*
 * Routes an incoming push link to the screen that shows it, then closes itself. When the launching
 * intent carries a data Uri, its type parameter chooses the map screen (type 1 or absent) or the
 * web screen (any other value). The whole Uri is passed on as the "Uri" extra. Without a Uri, it
 * opens MainActivity unless Constant.isStartMainActivity is true.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MainActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.tool.Constant;

public class PushReceiveActivity extends BaseActivity {

    @Override
    protected void initView() {
        Uri mUri = getIntent().getData();
        if (mUri != null) {
            String mType = mUri.getQueryParameter("type");
            // An absent or empty type counts as 1, so a link with no query string goes to the map
            // screen.
            if (TextUtils.isEmpty(mType)) {
                mType = "1";
            }
            if (mType.equals("1")) {
                Intent intent = new Intent(mContext, PushWarnMapActivity.class);
                intent.putExtra("Uri", mUri.toString());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("Uri", mUri.toString());
                startActivity(intent);
            }
            // Finishing right after forwarding keeps this routing screen off the back stack.
            finish();
        } else {
            if (!Constant.isStartMainActivity) {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the map screen's layout, though initView finishes the activity in every branch.
        setContentView(R.layout.activity_push_warn_map);

        initView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_menu:
                break;
        }
    }
}
