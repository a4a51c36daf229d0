/*
 * Shows a pull-to-refresh list of activity records fetched from the server. onCreate sets the
 * layout and calls initView, which wires the list and the refresh gesture and then starts the
 * first load by calling onRefresh directly. Every later swipe calls onRefresh again. Each load
 * replaces the adapter's data with the server's list, or with an empty list when that list is
 * null. onAfter stops the spinner whatever the outcome.
 */
package com.welnorex.hunanqx.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.HuoDongAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.HuoDongModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The list of activities (appactivity/query), shown with HuoDongAdapter.
 */
public class HuodongActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private HuoDongAdapter huoDongAdapter;
    /**
     * Starts empty so the adapter has a list before the first response arrives. Each successful
     * load replaces the reference rather than filling this list, and setNewData keeps the adapter
     * in step.
     */
    private List<HuoDongModel.AppActivityDataListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since every findViewById there needs this layout.
        setContentView(R.layout.activity_huodong);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("活动");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        huoDongAdapter = new HuoDongAdapter(mList);
        recyclerView.setAdapter(huoDongAdapter);
        refreshLayout.setColorSchemeColors(Color.BLUE);
        refreshLayout.setOnRefreshListener(this);

        // Runs the first load without the swipe gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every call sends the app token, bypasses OkGo's cache and tags the request with this
        // activity so it can be cancelled by tag.
        OkGo.get(HttpUrl.getHuodong())
                .params("token", MyApplication.TOKEN)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getHuodong", s);
                            HuoDongModel model = GsonUtils.parseFromJson(s, HuoDongModel.class);
                            // A null parse and a false success flag both end in the no-data toast,
                            // and the previous rows stay on screen.
                            if (model != null && model.isSuccess()) {
                                mList = model.getAppActivityDataList();
                                // A successful reply without a list is shown as an empty list,
                                // which also triggers the empty-list toast below.
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                }
                                huoDongAdapter.setNewData(mList);
                                if (mList.size() == 0) {
                                    showToast(recyclerView, "暂无数据");
                                }
                            } else {
                                showToast(recyclerView, "暂无数据");
                            }
                        } catch (Exception e) {
                            // Any parse or adapter failure is only logged, and the spinner still
                            // stops in onAfter.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(recyclerView, "网络异常，请检查网络");
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }
}
