/*
 * Runs the app's main screen: three tabs backed by MainFragment, WeatherServiceFragment and
 * WeatherPlusFragment, a right-side drawer of eight service entries, and a grid of seven service
 * tiles. A comma-separated code string from preferences, picked by the login flag, decides whether
 * tapping an entry or tile posts a ClickWeatherServiceEvent or shows a call or log-in dialog.
 * EventBus links it to the fragments: incoming events open or close the drawer, show or hide the
 * tab bar and switch tabs, while the activity posts TTS-stop, tab-change and visibility events.
 * onCreate binds views, runs initView, checks for an update and sends a first-use request.
 * onResume rebuilds the grid and re-reads the codes.
 */
package com.welnorex.hunanqx;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.iflytek.cloud.SpeechUtility;
import com.welnorex.hunanqx.adapter.GridAdapter;
import com.welnorex.hunanqx.event.Change2RainEvent;
import com.welnorex.hunanqx.event.ChangeToMain;
import com.welnorex.hunanqx.event.ChangeToRainEvent;
import com.welnorex.hunanqx.event.ClickWeatherServiceEvent;
import com.welnorex.hunanqx.event.CloseDrawerEvent;
import com.welnorex.hunanqx.event.MainBackType;
import com.welnorex.hunanqx.event.NavigationBarGoneEvent;
import com.welnorex.hunanqx.event.NavigationBarVisibleEvent;
import com.welnorex.hunanqx.event.OpenDrawerEvent;
import com.welnorex.hunanqx.event.TtsStopEventBus;
import com.welnorex.hunanqx.event.VisibleModel;
import com.welnorex.hunanqx.fragment.MainFragment;
import com.welnorex.hunanqx.fragment.WeatherPlusFragment;
import com.welnorex.hunanqx.fragment.WeatherServiceFragment;
import com.welnorex.hunanqx.model.CheckUpdateModel;
import com.welnorex.hunanqx.model.FinishEvent;
import com.welnorex.hunanqx.model.GridRecylerModel;
import com.welnorex.hunanqx.model.TabEntity;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.Utility;
import com.welnorex.hunanqx.tool.VersionService;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * Lifecycle callbacks, the MAIN-mode EventBus subscribers and the click handlers all run on the
 * main thread, so the fields below are shared without locking.
 */
public class MainActivity extends BaseActivity {

    FrameLayout container;
    DrawerLayout drawerlayout;
    /**
     * The right drawer panel; every open, close and isDrawerOpen call in this class targets it.
     */
    LinearLayout drawerRight;
    ImageView ivFinish;

    /**
     * Grid of service tiles, given a new layout manager and adapter on each onResume.
     */
    RecyclerView recycler_grid;

    TextView tv_drawer1;
    TextView tv_drawer2;
    TextView tv_drawer3;
    TextView tv_drawer4;
    TextView tv_drawer5;
    TextView tv_drawer6;
    TextView tv_drawer7;
    TextView tv_drawer8;

    /**
     * Bottom tab bar; positions 0, 1 and 2 follow the order of mFragments and mTitles, and many
     * handlers switch tabs by these numbers.
     */
    CommonTabLayout tablayout;

    /**
     * Tab labels; initView reads mIconSelectIds and mIconUnselectIds at the same index, so all
     * three arrays must keep the same length and order.
     */
    private String[] mTitles = {"天气预报", "气象服务", "气象+"};
    private int[] mIconUnselectIds = {
            R.mipmap.main_logo11, R.mipmap.main_logo22,
            R.mipmap.main_logo33};
    private int[] mIconSelectIds = {
            R.mipmap.main_logo1, R.mipmap.main_logo3,
            R.mipmap.main_logo2};
    /**
     * Filled only in initView, which runs once from onCreate, so entries and fragments are added a
     * single time per instance.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MainFragment mainFragment = new MainFragment();
    private WeatherServiceFragment weatherServiceFragment = new WeatherServiceFragment();
    private WeatherPlusFragment weatherPlusFragment = new WeatherPlusFragment();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first back press always shows the toast.
     */
    private long exitTime;

    /**
     * Set by MainBackType events; when true, back on a tab other than 0 returns to tab 0 instead
     * of starting the two-press exit.
     */
    private boolean isMainRainClick = false;
    /**
     * Usable height in pixels, computed once after the first layout of tablayout; it stays 0 until
     * then.
     */
    public int useHeight;

    private GridAdapter gridAdapter;

    /**
     * Tiles shown in the grid and the list the grid click listener indexes by position.
     * gridRecylerModelList2 only seeds each new adapter and is cleared right after.
     */
    private List<GridRecylerModel> gridRecylerModelList = new ArrayList<>();
    private List<GridRecylerModel> gridRecylerModelList2 = new ArrayList<>();

    /**
     * Raw code string read from the "jurisdiction" preference when logged in and "jurisdiction2"
     * otherwise; initView and onResume each read it again.
     */
    private String Jurisdiction;
    /**
     * Codes parsed from Jurisdiction in onResume and tested by exact string match in both click
     * handlers.
     */
    public List<String> jurisdictionList = new ArrayList<>();

    /**
     * Passes the result to the framework first, then to the generated
     * MainActivityPermissionsDispatcher along with requestCode and grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(MainActivity.this, requestCode, grantResults);
    }

    void requestCameraPermission() {
    }

    /**
     * Shows the location-permission reason. Its only button calls request.proceed() so the pending
     * request continues. Dismissing the dialog any other way calls nothing on the request.
     */
    void showWhy(final PermissionRequest request) {
        new AlertDialog.Builder(MainActivity.this)
                .setMessage("你的手机需要获取定位权限才能定位哟")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .show();
    }

    void denied() {
        ToastUtils.show(MainActivity.this, "你的手机需要获取定位权限才能定位哟");
    }

    void notAsk() {
        Toast.makeText(MainActivity.this, "你可以在系统设置里找到本app再次打开定位权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers on every start. The isRegistered check avoids EventBus's error on a second
     * registration, because onStart runs again after each stop while unregistering happens only in
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Opens the drawer only when it is closed. Any exception from the drawer calls is swallowed,
     * and the event is then ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenDrawerEvent(OpenDrawerEvent event) {
        try {
            if (!drawerlayout.isDrawerOpen(drawerRight)) {
                drawerlayout.openDrawer(drawerRight);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes the drawer only when it is open; exceptions are swallowed as in OpenDrawerEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseDrawerEvent(CloseDrawerEvent event) {
        try {
            if (drawerlayout.isDrawerOpen(drawerRight)) {
                drawerlayout.closeDrawer(drawerRight);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NavigationBarVisibleEvent(NavigationBarVisibleEvent event) {
        // The null check skips the call while tablayout is unset.
        if (tablayout != null)
            tablayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NavigationBarGoneEvent(NavigationBarGoneEvent event) {
        if (tablayout != null)
            tablayout.setVisibility(View.GONE);
    }

    /**
     * Finishes on any FinishEvent. Unlike the back-key exit, it leaves
     * Constant.isStartMainActivity as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishEvent(FinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Change2RainEvent(Change2RainEvent event) {
        // Selects tab 1 and hides the tab bar; ChangeToMain reverses both.
        if (tablayout != null) {
            tablayout.setCurrentTab(1);
            tablayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeToMain(ChangeToMain changeToMain) {
        if (tablayout != null) {
            tablayout.setCurrentTab(0);
            tablayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainBackType(MainBackType mainBackType) {
        // Stores the flag that onKeyDown reads when back is pressed off tab 0.
        isMainRainClick = mainBackType.isMainRainClick();
        Log.e("MainBackType", "" + isMainRainClick);
    }

    /**
     * Selects tab 0 for a message with what == 1 and ignores all others. The no-argument Handler
     * binds to the looper of the thread creating the activity, which is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tablayout.setCurrentTab(0);
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int tabPos = intent.getIntExtra("tabPos", 0);
            if (tabPos == 0) {
                tablayout.setCurrentTab(0);
                Log.e("tablayout", "tablayout1111");
            } else {
                tablayout.setCurrentTab(2);
                Log.e("tablayout", "tablayout2222");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Posts TtsStopEventBus each time the activity leaves the foreground, the same event the
        // tab listener posts for tabs 1 and 2.
        EventBus.getDefault().post(new TtsStopEventBus());
    }

    @Override
    protected void onResume() {
        // Rebuilds the grid on every resume, so the tiles reflect login state and codes saved
        // while another screen was on top.
        super.onResume();

        // Two-column grid with a fresh adapter. isFirstOnly(false) replays the load animation each
        // time an item comes into view, not only the first time.
        recycler_grid.setItemAnimator(new DefaultItemAnimator());
        recycler_grid.setLayoutManager(new GridLayoutManager(mContext, 2));
        gridAdapter = new GridAdapter(gridRecylerModelList2);
        gridAdapter.openLoadAnimation(1);
        gridAdapter.isFirstOnly(false);
        recycler_grid.setAdapter(gridAdapter);

        // The lists are cleared before the preferences are read. An empty code string therefore
        // leaves jurisdictionList empty, which makes every drawer entry show a dialog, and leaves
        // the grid without tiles.
        jurisdictionList.clear();
        gridRecylerModelList.clear();
        gridRecylerModelList2.clear();
        if(PreferencesUtils.getBoolean(mContext, "is_login")){
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction");
        } else {
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction2");
        }

        // TextUtils.isEmpty covers both null and "", so a missing preference returns here with an
        // empty grid.
        if (TextUtils.isEmpty(Jurisdiction) || 0 >= Jurisdiction.length()) {
            return;
        }

        // A one-character value is one code, for example "5" gives [5], and it skips the removal
        // pass. Longer values go through split, even a single code: "17" gives [17].
        if(Jurisdiction.length() == 1){
            jurisdictionList.add(Jurisdiction);
        } else if(Jurisdiction.length() > 1){
            // split drops trailing empty strings, so "17,18," gives [17, 18]. An empty entry
            // between commas is kept: "17,,18" gives [17, , 18].
            String[] codes = Jurisdiction.split("\\,");
            for(int i=0; i < codes.length; i++){
                jurisdictionList.add(codes[i]);
                Log.e("jurisdictionList", codes[i]+"");
            }

            // Drops the codes 2, 3, 4, 30, 31, 32 and 33 from the parsed list. For example,
            // "17,2,18" becomes [17, 18]. Walks backwards, so a removal shifts no code still to check.
            for (int i=jurisdictionList.size()-1; i>=0; i--){
                if(TextUtils.equals(jurisdictionList.get(i), "2")
                        || TextUtils.equals(jurisdictionList.get(i), "3")
                        || TextUtils.equals(jurisdictionList.get(i), "4")
                        || TextUtils.equals(jurisdictionList.get(i), "30")
                        || TextUtils.equals(jurisdictionList.get(i), "31")
                        || TextUtils.equals(jurisdictionList.get(i), "32")
                        || TextUtils.equals(jurisdictionList.get(i), "33")){
                    jurisdictionList.remove(i);
                }
            }
            Log.e("jurisdictionList2", jurisdictionList.size()+"");
        }

        Log.e("ppp22", Jurisdiction+",jurisdictionList="+jurisdictionList.size());

        // The seven tiles are added in a fixed order regardless of the codes. The click listener
        // in initView finds a tile by its position in this list and then matches on the name set
        // here.
        GridRecylerModel gridRecylerModel_fzjstyb = new GridRecylerModel();
        gridRecylerModel_fzjstyb.setId(6);
        gridRecylerModel_fzjstyb.setIndex("23");
        gridRecylerModel_fzjstyb.setName("分钟级降水预报");
        gridRecylerModelList.add(gridRecylerModel_fzjstyb);

        GridRecylerModel gridRecylerModel_dfbyb = new GridRecylerModel();
        gridRecylerModel_dfbyb.setId(7);
        gridRecylerModel_dfbyb.setIndex("24");
        gridRecylerModel_dfbyb.setName("风来了");
        gridRecylerModelList.add(gridRecylerModel_dfbyb);

        GridRecylerModel gridRecylerModel_jyjcx = new GridRecylerModel();
        gridRecylerModel_jyjcx.setId(4);
        gridRecylerModel_jyjcx.setIndex("21");
        gridRecylerModel_jyjcx.setName("能见度监测");
        gridRecylerModelList.add(gridRecylerModel_jyjcx);

        GridRecylerModel gridRecylerModel_wxyt = new GridRecylerModel();
        gridRecylerModel_wxyt.setId(1);
        gridRecylerModel_wxyt.setIndex("18");
        gridRecylerModel_wxyt.setName("卫星云图");
        gridRecylerModelList.add(gridRecylerModel_wxyt);

        GridRecylerModel gridRecylerModel_ldhtt = new GridRecylerModel();
        gridRecylerModel_ldhtt.setId(2);
        gridRecylerModel_ldhtt.setIndex("19");
        gridRecylerModel_ldhtt.setName("雷达回波图");
        gridRecylerModelList.add(gridRecylerModel_ldhtt);

        GridRecylerModel gridRecylerModel_qssjyb = new GridRecylerModel();
        gridRecylerModel_qssjyb.setId(14);
        gridRecylerModel_qssjyb.setIndex("17");
        gridRecylerModel_qssjyb.setName("全省预报");
        gridRecylerModelList.add(gridRecylerModel_qssjyb);

        GridRecylerModel gridRecylerModel_dsdyphyb = new GridRecylerModel();
        gridRecylerModel_dsdyphyb.setId(5);
        gridRecylerModel_dsdyphyb.setIndex("22");
        gridRecylerModel_dsdyphyb.setName("闪电定位");
        gridRecylerModelList.add(gridRecylerModel_dsdyphyb);

        // Hands the filled list to the adapter, replacing the empty gridRecylerModelList2 it was
        // created with.
        gridAdapter.setNewData(gridRecylerModelList);
    }

    @Override
    protected void initView() {
        // Picks the same preference key as onResume, keyed on the login flag.
        if(PreferencesUtils.getBoolean(mContext, "is_login")){
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction");
        } else {
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction2");
        }

        // Posts nothing when no code is stored. Otherwise the test is a substring test on the raw
        // string: "17" anywhere, even inside "170", posts VisibleModel(true, true).
        if (TextUtils.isEmpty(Jurisdiction) || 0 >= Jurisdiction.length()) {

        } else {
            if (!Jurisdiction.contains("17")){
                EventBus.getDefault().post(new VisibleModel(false, false));
            } else {
                EventBus.getDefault().post(new VisibleModel(true, true));
            }
        }

        // A tile tap reads the tile name at the tapped position in gridRecylerModelList. Each name
        // needs one code in jurisdictionList. If the code is absent, a logged-in user gets
        // showDialog and a guest gets showDialog2. If it is present, a ClickWeatherServiceEvent
        // with a drawer entry id is posted. The code checked is not the tile's index: 分钟级降水预报 has
        // index 23 but checks 24 and sends tv_drawer7.
        recycler_grid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(TextUtils.equals("分钟级降水预报", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("24")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer7));
                    }
                } else if(TextUtils.equals("强对流\n天气预报", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("20")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer4));
                    }
                } else if(TextUtils.equals("风来了", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("23")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer8));
                    }
                } else if(TextUtils.equals("能见度监测", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("21")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer5));
                    }
                } else if(TextUtils.equals("卫星云图", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("18")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer2));
                    }
                }  else if(TextUtils.equals("雷达回波图", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("19")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer3));
                    }
                } else if(TextUtils.equals("全省预报", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("27")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer1));
                    }
                } else if(TextUtils.equals("闪电定位", gridRecylerModelList.get(position).getName())){
                    if (!jurisdictionList.contains("22")){
                        if(PreferencesUtils.getBoolean(mContext, "is_login")){
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else{
                        EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer6));
                    }
                }

                // Runs after every branch, including a name with no match, so any tile tap closes
                // the drawer.
                drawerlayout.closeDrawer(drawerRight);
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

        // Starts the speech SDK once, as part of the view setup in onCreate.
        initXunfei();

        // The drawer starts locked closed, so an edge swipe cannot open it. It opens only through
        // openDrawer, from OpenDrawerEvent or tab 1. The listener unlocks it while open so it can
        // be swiped shut, then locks it again on close.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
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

        // Computes useHeight after the first layout pass, then removes itself so later layouts
        // don't recompute it. Example: with SCR_H 1920, a bar height of 72 and dp2px returning 162
        // for 54, useHeight is 1920 - 72 - 162 = 1686.
        tablayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                useHeight = MyApplication.SCR_H - Tools.getBarHeight(mContext) - Utility.dp2px(mContext, 54);
                Log.e("useHeight", "Tools.getBarHeight(mContext = " + Tools.getBarHeight(mContext) + "heightPixels =" + MyApplication.SCR_H + "uH = " + useHeight);
                tablayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // This order fixes the tab positions: 0 is MainFragment, 1 is WeatherServiceFragment and 2
        // is WeatherPlusFragment.
        mFragments.add(mainFragment);
        mFragments.add(weatherServiceFragment);
        mFragments.add(weatherPlusFragment);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // setTabData receives the fragments and the container id, so CommonTabLayout shows them in
        // R.id.container as tabs change. The listener is attached after setCurrentTab(0), so that
        // first selection reaches no listener.
        tablayout.setTabData(mTabEntities, this, R.id.container, mFragments);
        tablayout.setCurrentTab(0);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {

                if (position == 1) {
                    if (!TextUtils.isEmpty(Jurisdiction) && 0 < Jurisdiction.length()) {
                        drawerlayout.openDrawer(drawerRight);
                        if (Jurisdiction.contains("24")) {
                        }
                    }
                    EventBus.getDefault().post(new TtsStopEventBus());
                    EventBus.getDefault().post(new ChangeToRainEvent());
                } else if (position == 2) {
                    EventBus.getDefault().post(new TtsStopEventBus());
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before anything else. The layout is inflated before ButterKnife.bind,
        // which looks up the @OnClick views in it, and before initView uses the views.
        super.onCreate(savedInstanceState);
        Constant.isStartMainActivity = true;
        setContentView(R.layout.activity_main);
        MainActivityPermissionsDispatcher.requestCameraPermissionWithCheck(MainActivity.this);
        ButterKnife.bind(this);
        initView();

        // Starts the update request without waiting for it; the rest of onCreate goes on at once.
        checkUpdate();
        // Runs while the flag reads false: it sends the delete request for city "0", then stores
        // true. The request is not awaited, so the flag is stored even if the request fails.
        if (!PreferencesUtils.getBoolean(mContext, "IS_FIRST_USE")) {// 第一次进入
            getDeleteData("0");
            PreferencesUtils.putBoolean(mContext, "IS_FIRST_USE", true);
        }
    }


    /**
     * Back on tab 0 needs two presses within 2000 ms. With exitTime 0, a press at t=10000 shows
     * the toast and stores 10000. A press at 11500, 1500 ms later, finishes. A press at 12500
     * would have shown the toast again. On another tab with isMainRainClick set, back selects tab
     * 0, shows the bar and returns false, leaving the key unconsumed. Otherwise the same two-press
     * rule applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tablayout.getCurrentTab() == 0) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast(tablayout, "再按一次退出");
                    exitTime = System.currentTimeMillis();
                } else {
                    // The flag set true in onCreate is cleared only on these back-key exits.
                    Constant.isStartMainActivity = false;
                    finish();
                }
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isMainRainClick) {
                        tablayout.setCurrentTab(0);
                        tablayout.setVisibility(View.VISIBLE);
                        return false;
                    } else {
                        if (System.currentTimeMillis() - exitTime > 2000) {
                            showToast(tablayout, "再按一次退出");
                            exitTime = System.currentTimeMillis();
                        } else {
                            Constant.isStartMainActivity = false;
                            finish();
                        }
                        return true;
                    }
                }
            }
        }
        // Keys other than back are left unconsumed, and super.onKeyDown is not called for any key.
        return false;
    }

    /**
     * Unregisters only here, pairing with the registration in onStart, so events still reach the
     * activity while it is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * iv_finish only closes the drawer. Each of tv_drawer1 to tv_drawer8 needs one code, 17, 18,
     * 19, 20, 21, 22, 24 and 23 in that order, matched exactly. Without the code, a logged-in user
     * sees showDialog and a guest sees showDialog2. With it, a ClickWeatherServiceEvent carrying
     * the entry's own id is posted. The drawer then closes in every case.
     */
    @OnClick({R.id.iv_finish, R.id.tv_drawer1, R.id.tv_drawer2, R.id.tv_drawer3, R.id.tv_drawer4, R.id.tv_drawer5, R.id.tv_drawer6, R.id.tv_drawer7, R.id.tv_drawer8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer1:
                // This is an exact match, so a "170" in the list does not satisfy "17" here,
                // unlike the substring test in initView.
                if (!jurisdictionList.contains("17")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer1));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer2:
                if (!jurisdictionList.contains("18")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer2));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer3:
                if (!jurisdictionList.contains("19")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer3));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer4:
                if (!jurisdictionList.contains("20")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer4));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer5:
                if (!jurisdictionList.contains("21")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer5));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer6:
                if (!jurisdictionList.contains("22")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer6));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer7:
                if (!jurisdictionList.contains("24")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer7));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_drawer8:
                if (!jurisdictionList.contains("23")){
                    if(PreferencesUtils.getBoolean(mContext, "is_login")){
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else{
                    EventBus.getDefault().post(new ClickWeatherServiceEvent(R.id.tv_drawer8));
                }
                drawerlayout.closeDrawer(drawerRight);
                break;
        }
    }


    /**
     * 获取更新
     */
    private void checkUpdate() {
        // Sends the platform name and this install's version code, bypassing OkGo's cache. A
        // parsed response with isSuccess true starts VersionService with url and msg extras. A
        // null parse result or a thrown parse error ends silently, and network errors go only to
        // the default callback.
        OkGo.get(HttpUrl.getCheckUpdate())
                .params("mobile", "android")
                .params("version", String.valueOf(getVersionCode(this)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            String strRecord = s;
                            Log.e("getCheckUpdate", "getCheckUpdate=" + strRecord);
                            CheckUpdateModel checkUpdateModel = GsonUtils.parseFromJson(strRecord, CheckUpdateModel.class);
                            if (checkUpdateModel != null) {
                                if (checkUpdateModel.isSuccess()) {
                                    Intent intent = new Intent(MainActivity.this, VersionService.class);
                                    intent.putExtra("url", checkUpdateModel.getUrl());
                                    intent.putExtra("msg", checkUpdateModel.getMsg());
                                    startService(intent);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * 返回当前程序版本号
     */
    private int getVersionCode(Context ctx) {
        // Returns 0 if the package lookup throws, and the update check then sends version 0.
        int versionCode = 0;
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 初始化讯飞语音
    private void initXunfei() {
        // Initialises the speech SDK with the app id taken from the xunfei_key string resource,
        // passed as an "appid=" parameter.
        SpeechUtility.createUtility(mContext, "appid=" + getString(R.string.xunfei_key));
    }


    private void getDeleteData(String cityId) {
        // Sends cityId to the delete-city endpoint without cache and only logs the response body;
        // nothing in this class reads the result.
        OkGo.get(HttpUrl.getDeleteCity())
                .params("cityId", cityId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getDeleteCity", s);
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
