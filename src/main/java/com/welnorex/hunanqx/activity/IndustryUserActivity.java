/*
 * Shows four industry weather sections, chosen from a grid in a right-hand drawer or from drawer
 * text entries, and opens each one only if the user holds its permission code from preferences.
 * The agriculture section shows a searchable, paged document list fetched over HTTP, with
 * pull-to-refresh and load-more. The other three sections load web pages into an embedded WebView
 * with a progress bar and a five-second cutoff. clickPos records which section is showing, and
 * onRefresh and the "more" button read it. initView builds the permission list and starts
 * requestPageUrl, whose asynchronous reply supplies the address for the assessment section.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.GridAdapter;
import com.welnorex.hunanqx.adapter.PopListAdapter;
import com.welnorex.hunanqx.adapter.SpecialMeteServiceAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.DocumentModel;
import com.welnorex.hunanqx.model.GridRecylerModel;
import com.welnorex.hunanqx.model.SimpleModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.Utility;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 行业用户端
 */

public class IndustryUserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_electric)
    RelativeLayout rlElectric;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_drawer1)
    TextView tvDrawer1;
    @BindView(R.id.tv_drawer2)
    TextView tvDrawer2;
    @BindView(R.id.tv_drawer3)
    TextView tvDrawer3;
    @BindView(R.id.tv_drawer4)
    TextView tvDrawer4;
    @BindView(R.id.ll_chioce)
    LinearLayout llChioce;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_openDrawer)
    ImageView ivOpenDrawer;
    @BindView(R.id.drawer_right)
    LinearLayout drawerRight;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_nongye)
    LinearLayout ll_nongye;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    @BindView(R.id.rl_nongye)
    RelativeLayout rl_nongye;
    @BindView(R.id.rl_web)
    RelativeLayout rl_web;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.recycler_grid)
    RecyclerView recycler_grid;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Adapter for the popup list; initPopWindow replaces it each time it runs.
     */
    private PopListAdapter adapter;
    /**
     * Last progress percentage the WebView reported. The five-second check in loadPage reads it to
     * decide whether to abandon a slow page.
     */
    int progress;
    /**
     * Document type sent with list requests. Only onRefresh assigns it, to 3 when the agriculture
     * section is active. Otherwise it keeps its last value, which starts at 0.
     */
    int type;
    /**
     * Address loaded for the assessment section. It is null until requestPageUrl gets a successful
     * reply.
     */
    String pageUrl;
    /**
     * 1 is agriculture, 2 power, 3 traffic and 4 assessment, as set by the grid and drawer
     * handlers. It starts at 1, the agriculture section.
     */
    private int clickPos = 1;//区分当前界面
    /**
     * Last page of the document list that has been loaded. onRefresh resets it to 1, and
     * onLoadMoreRequested advances it only after a page has been appended.
     */
    private int currentPage = 1;
    /**
     * Grid items for the drawer. They are filled with the four sections only when a non-empty
     * permission string is stored.
     */
    private List<GridRecylerModel> gridRecylerModelList = new ArrayList<>();
    private SpecialMeteServiceAdapter specialMeteServiceAdapter;
    private GridAdapter gridAdapter;
    private List<DocumentModel.DatasBean> mList = new ArrayList<>();//记录当前的item
    private List<DocumentModel.DatasBean> mList2 = new ArrayList<>();// 用于保存每页的item
    /**
     * Raw permission string from preferences: either a single code or codes separated by commas.
     */
    private String Jurisdiction;//权限清单
    /**
     * Parsed permission codes. "30", "31", "32" and "33" gate agriculture, power, traffic and
     * assessment respectively.
     */
    private List<String> jurisdictionList = new ArrayList<>();
    private String[] name = {"农业气象", "电力气象", "交通气象", "行业影响评估"};
    private int[] id = {8, 9, 10, 11};

    /**
     * Views must be bound before initView runs, because initView reads and configures them right
     * away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_user);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The drawer grid shows the sections in two columns.
        recycler_grid.setItemAnimator(new DefaultItemAnimator());
        recycler_grid.setLayoutManager(new GridLayoutManager(mContext, 2));
        gridAdapter = new GridAdapter(gridRecylerModelList);
        gridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        gridAdapter.isFirstOnly(false);
        recycler_grid.setAdapter(gridAdapter);
        jurisdictionList.clear();
        // The permission string comes from a different preference key depending on the login flag:
        // "jurisdiction" when logged in, "jurisdiction2" otherwise.
        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction");
        } else {
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction2");
        }
        // TextUtils.isEmpty also covers null. With no stored permissions the grid stays empty and
        // no list request is started.
        if (!TextUtils.isEmpty(Jurisdiction) && Jurisdiction.length() > 0) {
            // A one-character string is taken whole; anything longer is split on commas. So
            // "30,33" yields "30" and "33", and "30" alone yields just "30".
            if (Jurisdiction.length() == 1) {
                jurisdictionList.add(Jurisdiction);
            } else if (Jurisdiction.length() > 1) {
                //拆分权限id
                String[] codes = Jurisdiction.split("\\,");
                for (int i = 0; i < codes.length; i++) {
                    jurisdictionList.add(codes[i]);
                    Log.e("jurisdictionList", "" + codes[i]);
                }
            }
            // All four sections are added whatever the permissions are; access is checked when a
            // section is opened.
            GridRecylerModel model = new GridRecylerModel();
            model.setId(8);
            model.setName("农业气象");
            gridRecylerModelList.add(model);
            GridRecylerModel model1 = new GridRecylerModel();
            model1.setId(9);
            model1.setName("电力气象");
            gridRecylerModelList.add(model1);
            GridRecylerModel model2 = new GridRecylerModel();
            model2.setId(10);
            model2.setName("交通气象");
            gridRecylerModelList.add(model2);
            GridRecylerModel model3 = new GridRecylerModel();
            model3.setId(11);
            model3.setName("行业影响评估");
            gridRecylerModelList.add(model3);
            gridAdapter.setNewData(gridRecylerModelList);
            // The agriculture panel is shown, and its first page requested, only when code "30" is
            // present.
            if (!jurisdictionList.contains("30")) {
                PreferencesUtils.getBoolean(mContext, "is_login");
                rl_nongye.setVisibility(View.GONE);
            } else {
                rl_nongye.setVisibility(View.VISIBLE);
                onRefresh();
            }
        }
        // Grid clicks are matched on the item's name text, not its position, so renaming a grid
        // entry also requires changing these comparisons.
        recycler_grid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Agriculture shows the list panel. Without code "30" it hides the panel again and
                // opens a dialog: one with a dial button for logged-in users, one leading to login
                // for everyone else.
                if (TextUtils.equals("农业气象", gridRecylerModelList.get(position).getName())) {
                    clickPos = 1;
                    rl_nongye.setVisibility(View.VISIBLE);
                    rl_web.setVisibility(View.GONE);
                    if (!jurisdictionList.contains("30")) {
                        rl_nongye.setVisibility(View.GONE);
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    } else {
                        rl_nongye.setVisibility(View.VISIBLE);
                        onRefresh();
                    }
                    tv_time.setVisibility(View.GONE);
                    tv_time.setText("林火跳闸区域风险预警");
                    tv_more.setVisibility(View.GONE);
                    tvTitle.setText("农业气象");
                    if (drawerlayout.isDrawerOpen(drawerRight)) {
                        drawerlayout.closeDrawer(drawerRight);
                    }
                } else if (TextUtils.equals("电力气象", gridRecylerModelList.get(position).getName())) {
                    // Power hides the list panel and shows the web panel. Without code "31" the
                    // WebView is hidden and the same two dialogs are chosen by login state.
                    // Otherwise the fixed industry page is loaded with a fragment naming the
                    // section.
                    clickPos = 2;
                    rl_nongye.setVisibility(View.GONE);
                    rl_web.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                    tvTitle.setText("电力气象");
                    if (drawerlayout.isDrawerOpen(drawerRight)) {
                        drawerlayout.closeDrawer(drawerRight);
                    }
                    if (!jurisdictionList.contains("31")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                        webView.setVisibility(View.GONE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        loadPage(Constant.INDUSTRY_PAGE + "#PowerGeneration");
                    }
                } else if (TextUtils.equals("交通气象", gridRecylerModelList.get(position).getName())) {
                    // Traffic follows the power pattern with code "32" and its own fragment. It
                    // also writes the current time, formatted by getDateToString5, into tv_time.
                    clickPos = 3;
                    rl_nongye.setVisibility(View.GONE);
                    rl_web.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                    tv_time.setText("高速收费站天气预报时间：" + getDateToString5(System.currentTimeMillis()));
                    tvTitle.setText("交通气象");
                    if (drawerlayout.isDrawerOpen(drawerRight)) {
                        drawerlayout.closeDrawer(drawerRight);
                    }
                    if (!jurisdictionList.contains("32")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                        webView.setVisibility(View.GONE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        loadPage(Constant.INDUSTRY_PAGE + "#TrafficWeather");
                    }
                } else if (TextUtils.equals("行业影响评估", gridRecylerModelList.get(position).getName())) {
                    // Assessment checks code "33" and, when allowed, loads pageUrl instead of a
                    // fixed address.
                    clickPos = 4;
                    rl_nongye.setVisibility(View.GONE);
                    rl_web.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                    tvTitle.setText("行业影响评估");
                    if (drawerlayout.isDrawerOpen(drawerRight)) {
                        drawerlayout.closeDrawer(drawerRight);
                    }
                    if (!jurisdictionList.contains("33")) {
                        webView.setVisibility(View.GONE);
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    } else {
                        // If requestPageUrl has not yet succeeded, the value passed here is still
                        // null.
                        webView.setVisibility(View.VISIBLE);
                        // pageUrl holds the content returned by requestPageUrl(), requested at
                        // startup.
                        loadPage(pageUrl);
                    }
                }
            }

            // The child-click and long-click overrides only defer to the base listener.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
        // Started here so pageUrl can be filled before the assessment section is chosen. Nothing
        // waits for the reply.
        requestPageUrl();
        tv_time.setText("林火跳闸区域风险预警");
        tv_more.setVisibility(View.GONE);
        // Locking the drawer closed stops the user from swiping it open. openDrawer calls still
        // open it, as at the end of this method and from the open button.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //监听DrawerLayout的开合状态
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // While the drawer is open it is unlocked so it can be swiped shut; closing locks
                // it again.
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        //搜索功能
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search, by refreshing from page 1 with
                // the current text as the title filter. Returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the empty mList. Each onRefresh later hands it the new first
        // page through setNewData.
        specialMeteServiceAdapter = new SpecialMeteServiceAdapter(mList, false);
        specialMeteServiceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        specialMeteServiceAdapter.isFirstOnly(false);
        recyclerView.setAdapter(specialMeteServiceAdapter);
        //设置刷新时动画的颜色，可以设置4个
        refreshLayout.setColorSchemeColors(Color.BLUE);
        // Pull-to-refresh calls back into onRefresh, and reaching the list end calls
        // onLoadMoreRequested, both on this activity.
        refreshLayout.setOnRefreshListener(this);
        specialMeteServiceAdapter.setOnLoadMoreListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mList is the list from the last refresh and is used for positions below ten.
                // Utility.openNewPage receives the tapped document's file type, title, url and
                // content.
                if (position < 10) {

                    Utility.openNewPage(mContext, mList.get(position).getFile_type(), mList.get(position).getTitle(),
                            mList.get(position).getUrl(), mList.get(position).getContent(), false);
                } else {
                    // 加载更多后的条目从适配器中取，mList2只保存最后一页
                    DocumentModel.DatasBean item = (DocumentModel.DatasBean) adapter.getItem(position);
                    Utility.openNewPage(mContext, item.getFile_type(), item.getTitle(),
                            item.getUrl(), item.getContent(), false);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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

        // The drawer starts open, so the section grid is visible on entry.
        if (!drawerlayout.isDrawerOpen(drawerRight)) {
            drawerlayout.openDrawer(drawerRight); //打开右侧菜单
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from page 1, so any load-more position is discarded.
        currentPage = 1;
        // Only the agriculture section assigns the type. With any other clickPos the previous type
        // is sent.
        if (clickPos == 1) {
            type = 3;
        }
        // Sends the page number, type and trimmed search text; an empty search box sends an empty
        // title. NO_CACHE makes every refresh go to the network.
        OkGo.<String>get(HttpUrl.getDocument())
                .params("pageNum", String.valueOf(currentPage))
                .params("type", type)
                .params("title", etName.getText().toString().trim())
                .cacheKey("getDocument")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        try {
                            Log.e("currentPage=", "currentPage=" + currentPage);
                            Log.e("getDocument", "getDocument" + response);
                            DocumentModel model = GsonUtils.parseFromJson(response, DocumentModel.class);
                            if (model != null && model.isSuccess()) {
                                // mList is replaced by the returned list object, so the item-click
                                // handler then reads this latest first page.
                                mList = model.getDatas();

                                // An empty first page clears the list, ends loading and removes
                                // the footer.
                                if (mList.size() == 0) {
                                    specialMeteServiceAdapter.setNewData(mList);
                                    specialMeteServiceAdapter.loadComplete();
                                    showToast(recyclerView, "暂无数据");
                                    specialMeteServiceAdapter.removeAllFooterView();
                                } else {
                                    // setNewData replaces the adapter contents, dropping any pages
                                    // that load-more had appended.
                                    specialMeteServiceAdapter.setNewData(mList);
                                }
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only a network-error toast appears, and the list keeps its
                        // earlier contents.
                        super.onError(call, response, e);
                        showToast(recyclerView, "网络连接错误");
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        // onAfter runs after success and failure alike, so the refresh spinner
                        // always stops and footers are cleared.
                        super.onAfter(s, e);
                        specialMeteServiceAdapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after currentPage without advancing it. The counter moves only once a
        // page is added, so a failed request asks for the same page again.
        OkGo.<String>get(HttpUrl.getDocument())
                .params("pageNum", currentPage + 1)
                .params("type", type)
                .params("title", etName.getText().toString().trim())
                .cacheKey("getDocument")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        try {
                            Log.e("all_question", "all_question" + response);
                            DocumentModel model = GsonUtils.parseFromJson(response, DocumentModel.class);
                            if (model != null && model.isSuccess()) {
                                // Compares the server's page total with the last loaded page. With
                                // currentPage 1 and totalPage 3, page 2 is appended and
                                // currentPage becomes 2, then page 3 with currentPage 3. The next
                                // request finds 3 == 3 and ends loading with a "no more data"
                                // toast, appending nothing.
                                if (model.getTotalPage() == currentPage) {
                                    specialMeteServiceAdapter.loadComplete();
                                    showToast(recyclerView, "暂无更多数据");
                                    specialMeteServiceAdapter.removeAllFooterView();
                                } else {
                                    currentPage++;
                                    // mList2 keeps only this latest page; earlier appended pages
                                    // exist only in the adapter.
                                    mList2 = model.getDatas();
                                    specialMeteServiceAdapter.addData(mList2);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the adapter's failed-load footer so the user can ask for the same
                        // page again.
                        specialMeteServiceAdapter.showLoadMoreFailedView();
                        showToast(recyclerView, "网络连接错误");
                    }
                });
    }

    /**
     * 用于外部设置是否显示刷新状态
     *
     * @param refreshing 是否处于刷新状态
     */
    public void setRefreshing(final boolean refreshing) {
        // Posting to the refresh layout runs the change on the UI thread after pending layout
        // work, so this can be called from any thread.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);         // 设置refreshLayout是否处于刷新状态

            }
        });
    }

    /**
     * Shows a drop-down list of the given strings below tvType. Choosing one writes it into tvType
     * and closes the popup.
     */
    private void initPopWindow(String[] name) {//name[]是显示的值
        //找到Popview的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow2, null);
        view.setBackgroundColor(Color.WHITE);
        // The popup is full width with a fixed height of 700 pixels.
        PopupWindow popupWindow = new PopupWindow(view.findViewById(R.id.main), WindowManager.LayoutParams.MATCH_PARENT, 700);
        //适配手机显示,
        popupWindow.setContentView(view);
        ListView lv_popView = (ListView) view.findViewById(R.id.list);
        adapter = new PopListAdapter(mContext);
        lv_popView.setAdapter(adapter);
        adapter.setData(Arrays.asList(name));//setadapter
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup close it.
        popupWindow.setBackgroundDrawable(getDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tvType, 20, 0);
        //条目点击
        lv_popView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the method's name parameter, which hides the field of the same name.
                tvType.setText(name[position]);
                popupWindow.dismiss();
            }
        });
    }

    //普通的网络请求样式
    public void requestPageUrl() {
        // Posts id 3 and keeps the returned content in pageUrl. On error, the exception message is
        // shown as a toast.
        OkGo.<String>post(HttpUrl.getappinfo())
                .params("id", 3)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        try {
                            Log.e("getappinfo", response);
                            SimpleModel model = GsonUtils.parseFromJson(response, SimpleModel.class);
                            // A parse failure or an unsuccessful reply leaves pageUrl unchanged.
                            // Parse exceptions are only logged, not shown to the user.
                            if (model != null && model.isSuccess()) {
                                pageUrl = model.getContent();
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvBack, e.getMessage());
                    }
                });
    }

    @OnClick({R.id.iv_finish, R.id.tv_back, R.id.tv_left, R.id.rl_electric, R.id.ll, R.id.iv_openDrawer, R.id.tv_title, R.id.tv_right, R.id.tv_drawer1, R.id.tv_drawer2, R.id.tv_drawer5, R.id.tv_type, R.id.tv_more, R.id.tv_drawer3, R.id.tv_drawer4})
    public void onViewClicked(View view) {
        // One handler serves every bound view, including tv_drawer5, which has no field.
        switch (view.getId()) {
            case R.id.iv_finish:
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_back:
                finish();
                break;
            // tv_left and tv_right work as a two-way toggle: the tapped one gets the highlight
            // color and the other gets the dark one.
            case R.id.tv_left:
                tvLeft.setBackgroundColor(Color.parseColor("#5f0a85c6"));
                tvRight.setBackgroundColor(Color.parseColor("#50000000"));
                break;
            case R.id.tv_right:
                tvRight.setBackgroundColor(Color.parseColor("#5f0a85c6"));
                tvLeft.setBackgroundColor(Color.parseColor("#50000000"));
                break;

            // ll opens TowCodeActivity.
            case R.id.ll:
                Intent towCode = new Intent(mContext, TowCodeActivity.class);
                startActivity(towCode);
                break;
            // When logged in, this opens the power page in WebActivity if clickPos is 1 and the
            // traffic page for any other section. Otherwise it shows a toast and opens the login
            // screen.
            case R.id.tv_more:
                if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                    if (clickPos == 1) {
                        WebActivity.runActivity(mContext, "电力气象",
                                Constant.INDUSTRY_PAGE + "#PowerGeneration");
                    } else {
                        WebActivity.runActivity(mContext, "交通气象",
                                Constant.INDUSTRY_PAGE + "#TrafficWeather");
                    }
                } else {
                    showToast(tv_more, "请先登录！");
                    // The one-second delay keeps the toast on screen before the login activity
                    // starts.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(mContext, UserLoginActivity.class);
                            startActivity(intent);
                        }
                    }, 1000);
                }
                break;
            // The type popup is always given the same two fixed entries.
            case R.id.tv_type:
                String[] name = {"1111", "222"};
                initPopWindow(name);
                break;
            case R.id.iv_openDrawer:
                if (!drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.openDrawer(drawerRight); //打开右侧菜单
                }
                break;
            // Unlike the grid, this entry checks only code "30" and reports a missing code with a
            // toast, not a dialog. The list panel stays visible either way.
            case R.id.tv_drawer1:
                clickPos = 1;
                rl_nongye.setVisibility(View.VISIBLE);
                rl_web.setVisibility(View.GONE);
                if (!jurisdictionList.contains("30")) {
                    ToastUtils.show(mContext, "您没有权限访问该功能，请联系管理员");
                } else {
                    onRefresh();
                }
                tv_time.setVisibility(View.GONE);
                tv_time.setText("林火跳闸区域风险预警");
                tv_more.setVisibility(View.GONE);
                tvTitle.setText("农业气象");
                if (drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.closeDrawer(drawerRight);
                }
                break;
            case R.id.tv_drawer2:
                // Sets the same panels, title and drawer state as the grid's power entry.
                clickPos = 2;
                rl_nongye.setVisibility(View.GONE);
                rl_web.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                tv_more.setVisibility(View.GONE);
                tvTitle.setText("电力气象");
                if (drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.closeDrawer(drawerRight);
                }
                // This entry checks the login flag, then permission "31" as the grid path does for
                // the same section.
                if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                    if (!jurisdictionList.contains("31")) {
                        webView.setVisibility(View.GONE);
                        ToastUtils.show(mContext, "您没有权限访问该功能，请联系管理员");
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        loadPage(Constant.INDUSTRY_PAGE + "#PowerGeneration");
                    }
                } else {
                    showToast(tv_more, "请先登录！");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(mContext, UserLoginActivity.class);
                            startActivity(intent);
                        }
                    }, 1000);
                }

                break;
            // Clears the title and closes the drawer without changing the section.
            case R.id.tv_drawer5:
                tvTitle.setText("");
                if (drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.closeDrawer(drawerRight);
                }
                break;
            case R.id.tv_drawer3:
                clickPos = 3;
                rl_nongye.setVisibility(View.GONE);
                rl_web.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                tv_more.setVisibility(View.GONE);
                tv_time.setText("高速收费站天气预报时间：" + getDateToString5(System.currentTimeMillis()));
                tvTitle.setText("交通气象");
                if (drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.closeDrawer(drawerRight);
                }
                // As with the electric entry, the login flag is checked here, then permission "32"
                // as the grid path does.
                if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                    if (!jurisdictionList.contains("32")) {
                        webView.setVisibility(View.GONE);
                        ToastUtils.show(mContext, "您没有权限访问该功能，请联系管理员");
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        loadPage(Constant.INDUSTRY_PAGE + "#TrafficWeather");
                    }
                } else {
                    showToast(tv_more, "请先登录！");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(mContext, UserLoginActivity.class);
                            startActivity(intent);
                        }
                    }, 1000);
                }
                break;
            // Checks only code "33", with no login check, and loads pageUrl when allowed.
            case R.id.tv_drawer4:
                clickPos = 4;
                rl_nongye.setVisibility(View.GONE);
                rl_web.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                tv_more.setVisibility(View.GONE);
                tvTitle.setText("行业影响评估");
                if (drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.closeDrawer(drawerRight);
                }

                if (!jurisdictionList.contains("33")) {
                    webView.setVisibility(View.GONE);
                    ToastUtils.show(mContext, "您没有权限访问该功能，请联系管理员");
                } else {
                    webView.setVisibility(View.VISIBLE);
                    loadPage(pageUrl);
                }
                break;
            // Tapping the title does nothing.
            case R.id.tv_title:

                break;
        }
    }

    /**
     * Loads an address into the WebView while showing a progress bar and dialog. A page that has
     * not reached 40% within five seconds is abandoned.
     */
    public void loadPage(String pageUrl) {
        showProgressDialog("正在加载中");
        // A range of 0 to 100 matches the percentages WebChromeClient reports.
        pb.setMax(100);
        pb.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and pinch zoom with built-in controls are enabled for every page loaded here.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                progress = newProgress;
                // Once progress reaches 100, the bar and the dialog are both removed.
                if (newProgress >= 100) {
                    pb.setVisibility(View.GONE);
                    removeProgressDialog();
                }
            }
        });
        // Five seconds after starting, the dialog is removed regardless. If the last reported
        // progress is below 40, say 35, loading stops and the view is blanked with about:blank; at
        // 60 the page is left to finish.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                removeProgressDialog();
                //网页加载不足，stopLoading否则会一直加载
                if (progress < 40) {
                    webView.stopLoading();
                    webView.loadUrl("about:blank");
                }
            }
        }, 5000);
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            // Each link followed inside the page loads in this same WebView rather than an outside
            // browser. Returning true marks the navigation as handled.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用WebView加载显示url
                view.loadUrl(url);
                return true;

            }

            // 网页加载完毕时回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Both clients are set before loadUrl, so they receive the first progress events of this
        // load.
        webView.loadUrl(pageUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView with the activity releases its resources.
        if (webView != null) {
            webView.destroy();
        }
    }
}
