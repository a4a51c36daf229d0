/*
 * Shows one letter's name, time and content, filled from the notification payload when the screen
 * was opened from a push notification, and from the "title", "time" and "content" intent extras
 * otherwise. onCreate sets the layout and binds the views before initView fills them, and the back
 * view's click calls onViewClicked, which closes the screen.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.StationInfoModel;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

public class StationInfoDetailActivity extends BaseActivity {

    TextView tvBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView tvName;
    TextView tvTime;
    TextView tvContent;
    @Override
    protected void initView() {
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);

        String customContent="",title="",content="";
        if(click != null) {
            customContent = click.getCustomContent();
            title = click.getTitle();
            content = click.getContent();
            Log.e("jjjj",customContent+","+title+","+content);
        }
        if (!TextUtils.isEmpty(customContent)) {
            tvName.setText(title);
            // The payload is the letter itself (letterTitle, letterContent, letterAddTime).
            tvTime.setText(GsonUtils.parseFromJson(customContent, StationInfoModel.AppLetterDataListBean.class).getLetterAddTime());
            // The notification content may be null or empty, and both show as an empty string.
            tvContent.setText(TextUtils.isEmpty(content)?"":content);
        }
        else {
            // Without a push payload, all three texts come from intent extras; a missing extra
            // gives null.
            tvName.setText(getIntent().getStringExtra("title"));
            tvTime.setText(getIntent().getStringExtra("time"));
            tvContent.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_info_detail);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because the view fields stay null until
        // binding assigns them.
        initView();
    }

    public void onViewClicked() {
        finish();
    }
}
