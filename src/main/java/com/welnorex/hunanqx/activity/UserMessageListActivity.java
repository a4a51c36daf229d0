/*
 * Lists the messages addressed to the current account in a pull-to-refresh list and opens a detail
 * page when a row is tapped. initView builds the list and the refresh gesture, registers the tap
 * handler and then loads once by calling onRefresh; later swipes call it again. Each load sends
 * the stored accountId only when the login flag is set. It then replaces the adapter's data with
 * the reply's list, or with an empty one, and onAfter stops the spinner.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.StationInfoAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.StationInfoModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The station's letters to the user (appletter/query). A tap opens StationInfoDetailActivity.
 */
public class UserMessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private StationInfoAdapter stationInfoAdapter;
    /**
     * Starts empty so the adapter has a list before the first reply arrives. A successful load
     * swaps this reference and hands the new list to the adapter with setNewData.
     */
    private List<StationInfoModel.AppLetterDataListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message_list);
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
        tvTitle.setText("我的消息");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        stationInfoAdapter = new StationInfoAdapter(mList);
        recyclerView.setAdapter(stationInfoAdapter);
        refreshLayout.setColorSchemeColors(Color.BLUE);
        refreshLayout.setOnRefreshListener(this);

        // The listener is attached to the RecyclerView and resolves the tapped row through the
        // adapter it is handed, so it keeps working after setNewData swaps the list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because StationInfoAdapter is built on this bean list. The row's
                // title, time and content are passed to the detail page as extras.
                StationInfoModel.AppLetterDataListBean item = (StationInfoModel.AppLetterDataListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, StationInfoDetailActivity.class);
                // The extra keys title, time and content must match what StationInfoDetailActivity
                // reads.
                intent.putExtra("title", item.getLetterTitle());
                intent.putExtra("time", item.getLetterAddTime());
                intent.putExtra("content", item.getLetterContent());
                startActivity(intent);
            }
        });

        // Runs the first load without a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A guest sends an empty accountId.
        String accountId = "";
        // Only a true is_login flag sends the saved accountId, so a logged-out user with a
        // leftover id still queries as a guest.
        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
            accountId = PreferencesUtils.getString(mContext, "accountId");
        }
        // Uses the same token, no-cache and tag settings as the activity list, and the accountId
        // parameter is the only difference in the request.
        OkGo.get(HttpUrl.getStationInfo())
                .params("token", MyApplication.TOKEN)
                .params("accountId", accountId)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getStationInfo", s);
                            StationInfoModel model = GsonUtils.parseFromJson(s, StationInfoModel.class);
                            // A failed parse or a false success flag shows the no-data toast and
                            // keeps the old rows.
                            if (model != null && model.isSuccess()) {
                                mList = model.getAppLetterDataList();
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                }
                                stationInfoAdapter.setNewData(mList);
                                if (mList.size() == 0) {
                                    showToast(recyclerView, "暂无数据");
                                }
                            } else {
                                showToast(recyclerView, "暂无数据");
                            }
                        } catch (Exception e) {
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
                        // Runs after both success and error, so the spinner always stops.
                        super.onAfter(s, e);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }
}
