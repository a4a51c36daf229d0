/*
 * Lists documents of the type passed in the intent, one page at a time, with pull-to-refresh,
 * load-more and a search by title. onRefresh loads page 1 and replaces the list;
 * onLoadMoreRequested asks for currentPage + 1 and appends it. Both build their request through
 * documentRequest, so the current search text filters every page. currentPage holds the last page
 * shown and moves forward only after a new page arrives. Tapping an item passes its file type,
 * title, URL and content to Utility.openNewPage.
 */
package com.welnorex.hunanqx.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.SpecialMeteServiceAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.DocumentModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.Utility;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Document list of one type (extras "type" and "title"), with search by title, pull-to-refresh
 * and load-more. A tap opens the document through Utility.openNewPage.
 */
public class DocumentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private TextView tvTitle;
    private EditText etName;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private SpecialMeteServiceAdapter specialMeteServiceAdapter;
    /**
     * Replaced by the server's list on each refresh, and that new list is handed to the adapter.
     */
    private List<DocumentModel.DatasBean> mList = new ArrayList<>();
    /**
     * Read from the intent in initView; it is null when the extra is absent.
     */
    private String type = "";
    /**
     * Number of the last page loaded, starting at 1 and set back to 1 by onRefresh.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etName = findViewById(R.id.et_name);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        // The keyboard's search action reloads page 1 filtered by the text.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Vertical and not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with mList; after a refresh it holds the list passed to setNewData.
        specialMeteServiceAdapter = new SpecialMeteServiceAdapter(mList, false);
        specialMeteServiceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With false, the alpha-in animation plays every time a row is bound, not only the first
        // time.
        specialMeteServiceAdapter.isFirstOnly(false);
        recyclerView.setAdapter(specialMeteServiceAdapter);
        refreshLayout.setColorSchemeColors(Color.BLUE);
        refreshLayout.setOnRefreshListener(this);
        specialMeteServiceAdapter.setOnLoadMoreListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, which includes the pages
                // appended by load-more.
                DocumentModel.DatasBean item = (DocumentModel.DatasBean) adapter.getItem(position);
                Utility.openNewPage(mContext, item.getFile_type(), item.getTitle(),
                        item.getUrl(), item.getContent(), false);
            }
        });

        // The spinner is turned on by hand, because calling onRefresh directly does not show the
        // refresh indicator.
        setRefreshing(true);
        onRefresh();
    }

    /**
     * Builds the GET for one page with pageNum, type and the app-wide token, and adds title only
     * when the trimmed search text is non-empty; for example, "  rain " sends title=rain.
     */
    private GetRequest documentRequest(int pageNum) {
        GetRequest request = OkGo.get(HttpUrl.getDocument())
                .params("pageNum", String.valueOf(pageNum))
                .params("type", type)
                .params("token", MyApplication.TOKEN);
        String search = etName.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            request.params("title", search);
        }
        return request;
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so the next load-more asks for page 2 even if this refresh
        // fails.
        currentPage = 1;
        // tag(this) groups the request under this activity, so it can be cancelled by that tag.
        documentRequest(currentPage)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getDocument", "getDocument" + s);
                            DocumentModel model = GsonUtils.parseFromJson(s, DocumentModel.class);
                            if (model != null && model.isSuccess()) {
                                // The whole list is replaced, which drops any pages loaded before.
                                mList = model.getDatas();
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                }
                                specialMeteServiceAdapter.setNewData(mList);
                                // With no items, paging is marked complete and the footer is
                                // removed.
                                if (mList.size() == 0) {
                                    specialMeteServiceAdapter.loadComplete();
                                    showToast(recyclerView, "暂无数据");
                                    specialMeteServiceAdapter.removeAllFooterView();
                                }
                            } else {
                                // A null model or success false shows the notice and leaves the
                                // current list on screen.
                                showToast(recyclerView, "暂无数据");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(recyclerView, "网络连接错误");
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs after both success and error, so the refresh indicator
                        // always stops.
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        documentRequest(currentPage + 1)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getDocument", "getDocument" + s);
                            DocumentModel model = GsonUtils.parseFromJson(s, DocumentModel.class);
                            if (model != null && model.isSuccess()) {
                                // The total is compared with the page already shown, before any
                                // increment. With totalPage 3 and currentPage 3, paging ends and
                                // the page just fetched is not added; with currentPage 2, page 3
                                // is appended and currentPage becomes 3.
                                if (model.getTotalPage() <= currentPage) {
                                    specialMeteServiceAdapter.loadComplete();
                                    showToast(recyclerView, "暂无更多数据");
                                    specialMeteServiceAdapter.removeAllFooterView();
                                } else {
                                    currentPage++;
                                    // Appends the fetched page after the rows already shown.
                                    specialMeteServiceAdapter.addData(model.getDatas());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // currentPage is unchanged, so a retry asks for the same page.
                        specialMeteServiceAdapter.showLoadMoreFailedView();
                        showToast(recyclerView, "网络连接错误");
                    }
                });
    }

    /**
     * Posted to the layout's message queue, so initView can call this before the view has been
     * laid out and the change still takes effect.
     */
    private void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
