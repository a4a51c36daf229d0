/*
 * Lists videos in a two-column grid from the resources-list endpoint, filtered by a numeric type,
 * with pull-to-refresh and paged loading. Buttons rb_1 to rb_4 set the type to 51–54 and reload.
 * onRefresh resets to page 1 and replaces the list. onLoadMoreRequested asks for the page after
 * pageIndex and moves pageIndex on only when the reply is appended. Tapping an item opens the
 * full-screen player with that item's url and title.
 */
package com.welnorex.hunanqx.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.VideoListAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.views.WrapContentGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * SwipeRefreshLayout calls onRefresh and the adapter calls onLoadMoreRequested, so both reach the
 * server through this class.
 */
public class VideoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    VideoListAdapter videoListAdapter;
    /**
     * mList holds the items for item clicks; mList2 holds the last page that was appended.
     */
    List<VideoModel.DatasBean> mList = new ArrayList<>();
    List<VideoModel.DatasBean> mList2 = new ArrayList<>();
    /**
     * The number of the last page that was loaded; it is 1 after each refresh.
     */
    private int pageIndex = 1;
    /**
     * Set to the tab number (1–4) whenever a tab is chosen.
     */
    private int pos = 1;
    /**
     * Sent as the "type" parameter; 51 is the first tab.
     */
    private int type = 51;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns per row.
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(this, 2));
        videoListAdapter = new VideoListAdapter(mList);
        videoListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        videoListAdapter.isFirstOnly(false);
        recyclerView.setAdapter(videoListAdapter);
        refreshLayout.setColorSchemeColors(Color.BLUE);
        refreshLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        videoListAdapter.setOnLoadMoreListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {     //点击条目
                // position indexes mList, the list last handed to setNewData.
                VideoModel.DatasBean bean = mList.get(position);
                JCFullScreenActivity.startActivity(mContext, bean.url, JCVideoPlayerStandard.class, bean.title);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {  //点击子条目
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });
        type = 51;
        // Shows the spinner and starts the first load for type 51 as soon as the views are ready.
        setRefreshing(true);
        onRefresh();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted to the layout's queue, so the change runs after the current pass instead of
        // during setup.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                // Each tab sets pos and type as a pair, e.g. rb_3 gives pos 3 and type 53, then
                // reloads from page 1.
                pos = 1;
                type = 51;
                onRefresh();
                break;
            case R.id.rb_2:
                pos = 2;
                type = 52;
                onRefresh();
                break;
            case R.id.rb_3:
                pos = 3;
                type = 53;
                onRefresh();
                break;
            case R.id.rb_4:
                pos = 4;
                type = 54;
                onRefresh();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Both lists are emptied and the adapter redrawn, so the old tab's items are gone before
        // the reply comes.
        mList.clear();
        mList2.clear();
        videoListAdapter.notifyDataSetChanged();
        pageIndex = 1;

        // Requests page 1 (pageIndex was just reset) of 20 items for the current type.
        OkGo.<String>get(HttpUrl.getResourcesList())
                .params("pageSize", "20")
                .params("pageNum", pageIndex)
                .params("type", type)
                .params("token", MyApplication.TOKEN)
                .cacheKey("video")
                .tag("getVideo")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        refreshLayout.setRefreshing(false);
                        try {
                            Log.e("getResourcesList", s);
                            VideoModel res = GsonUtils.parseFromJson(s, VideoModel.class);
                            if (null != res && res.success) {
                                // The reply's list replaces mList and becomes the adapter's data.
                                mList = res.datas;

                                // An empty first page is still handed to the adapter, then ends
                                // loading and shows a notice.
                                if (mList.size() == 0) {
                                    videoListAdapter.setNewData(mList);
                                    videoListAdapter.loadComplete();
                                    showToast(recyclerView, "暂无数据");
                                } else
                                    videoListAdapter.setNewData(mList);
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After an error the list stays empty until the next refresh.
                        refreshLayout.setRefreshing(false);
                        showToast(tvBack, "网络异常，请检查网络");
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {

        // Asks for pageIndex + 1 but leaves pageIndex unchanged until the reply is accepted; it
        // uses the same cache key and tag as onRefresh.
        OkGo.<String>get(HttpUrl.getResourcesList())
                .params("pageSize", "20")
                .params("pageNum", pageIndex + 1)
                .params("type", type)
                .params("token", MyApplication.TOKEN)
                .cacheKey("video")
                .tag("getVideo")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        refreshLayout.setRefreshing(false);
                        try {
                            Log.e("getResourcesList", s);
                            VideoModel res = GsonUtils.parseFromJson(s, VideoModel.class);
                            if (null != res && res.success) {
                                // The server's totalPage is compared with the last page loaded:
                                // after a refresh (pageIndex 1), a totalPage of 1 ends loading
                                // with "no more data", while 3 appends page 2 and sets pageIndex
                                // to 2.
                                if (res.totalPage == pageIndex) {
                                    videoListAdapter.loadComplete();
                                    showToast(recyclerView, "暂无更多数据");
                                } else {
                                    pageIndex++;
                                    mList2 = res.datas;
                                    // Appends the new page after the items already in the adapter.
                                    videoListAdapter.addData(mList2);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // pageIndex is unchanged, so the next load-more asks for the same page
                        // again.
                        refreshLayout.setRefreshing(false);
                        showToast(tvBack, "网络异常，请检查网络");
                    }
                });
    }


}
