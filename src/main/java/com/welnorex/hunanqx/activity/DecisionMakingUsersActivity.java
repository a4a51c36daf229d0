/*
 * Shows a decision-maker screen whose right-hand drawer holds a two-column grid of services and
 * five text buttons, each gated by permission codes. initView reads a comma-separated code string
 * from preferences, chosen by the "is_login" flag, splits it into jurisdictionList and fills the
 * grid. Grid taps and drawer button clicks then check that list for one code per service. With the
 * code, the shared content_layout frame is replaced by a fragment or DocumentActivity is started.
 * Without it, one of two dialogs is shown, again chosen by "is_login". The drawer opens on start
 * and stays locked closed to swipes until opened.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welnorex.hunanqx.event.MapEvent;
import com.welnorex.hunanqx.fragment.decision_making_user.MonitorFragment;
import com.welnorex.hunanqx.fragment.decision_making_user.ProvinceForecastFragment;
import com.welnorex.hunanqx.fragment.decision_making_user.RadarStationFragment;
import com.welnorex.hunanqx.model.GridRecylerModel;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DecisionMakingUsersActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_drawer1)
    TextView tvDrawer1;
    @BindView(R.id.tv_drawer2)
    TextView tvDrawer2;
    @BindView(R.id.tv_drawer3)
    TextView tvDrawer3;
    @BindView(R.id.tv_drawer4)
    TextView tvDrawer4;
    @BindView(R.id.tv_drawer5)
    TextView tvDrawer5;
    @BindView(R.id.drawer_right)
    LinearLayout drawerRight;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_openDrawer)
    ImageView ivOpenDrawer;
    @BindView(R.id.recycler_grid)
    RecyclerView recycler_grid;
    @BindView(R.id.frame_layout)
    RelativeLayout frameLayout;

    /**
     * Reassigned to a fresh transaction before each replace and committed at once, so no
     * transaction is held open between clicks.
     */
    private FragmentTransaction mFt;
    /**
     * Each fragment is built once with the activity and reused, so reselecting a service puts the
     * same instance back into content_layout.
     */
    private MonitorFragment monitorFragment = new MonitorFragment();//全省自动站实况
    private DocumentActivity specialMeteorologicalServiceFragment = new DocumentActivity();//专题气象服务产品
    private ProvinceForecastFragment provinceForecastFragment=new ProvinceForecastFragment();
    private RadarStationFragment radarStationFragment=new RadarStationFragment();
    /**
     * Permission codes split from Jurisdiction; every service check is an exact String.equals
     * lookup through contains, so a code such as " 26" with a space would not match "26".
     */
    private List<String> jurisdictionList=new ArrayList<>();

    /**
     * Raw comma-separated code string read from preferences in initView.
     */
    private String Jurisdiction;
    private GridAdapter gridAdapter;
    /**
     * Backs gridAdapter and is also read directly by the item-click listener, so positions in the
     * grid and indexes here must stay aligned.
     */
    private List<GridRecylerModel> gridRecylerModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decision_making_users);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        recycler_grid.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the five items lay out as rows of 2, 2 and 1.
        recycler_grid.setLayoutManager(new GridLayoutManager(mContext, 2));
        gridAdapter = new GridAdapter(gridRecylerModelList);
        gridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With false the alpha animation replays whenever an item is bound again, not only on
        // first appearance.
        gridAdapter.isFirstOnly(false);
        recycler_grid.setAdapter(gridAdapter);

        jurisdictionList.clear();
        // Logged-in users take codes from "jurisdiction", guests from "jurisdiction2", so the same
        // screen gates services by different code sets.
        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction");
        }else{
            Jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction2");
        }
        // When the string is null or empty, nothing below runs: the grid stays empty and no
        // fragment is loaded at start, though the drawer buttons still work and fall into the
        // dialog branches.
        if(!TextUtils.isEmpty(Jurisdiction) && Jurisdiction.length()>0){
            // A one-character string is stored as is; anything longer is split on commas, e.g.
            // "25,26,28" gives ["25","26","28"], and "25" without a comma still gives ["25"].
            // String.split drops trailing empty pieces, so "25,26," gives two codes.
            if(Jurisdiction.length()==1){
                jurisdictionList.add(Jurisdiction);
            }else if(Jurisdiction.length()>1){
                String[] codes = Jurisdiction.split("\\,");
                for(int i=0;i<codes.length;i++) {
                    jurisdictionList.add(codes[i]);
                }
            }

            //全省自动站实况
            GridRecylerModel gridRecylerModel = new GridRecylerModel();
            // The ids set on these models are not read by the click handling below, which matches
            // on the name text instead.
            gridRecylerModel.setId(12);
            gridRecylerModel.setName("全省自动站实况");
            gridRecylerModelList.add(gridRecylerModel);

            //专题气象服务产品
            GridRecylerModel model = new GridRecylerModel();
            model.setId(13);
            model.setName("专题气象服务产品");
            gridRecylerModelList.add(model);

            //天气分析
            GridRecylerModel model1 = new GridRecylerModel();
            model1.setId(0);
            model1.setName("天气分析");
            gridRecylerModelList.add(model1);

            //雷达单站产品
            GridRecylerModel model2 = new GridRecylerModel();
            model2.setId(15);
            model2.setName("雷达单站产品");
            gridRecylerModelList.add(model2);

            //地质灾害预警
            GridRecylerModel model3 = new GridRecylerModel();
            model3.setId(16);
            model3.setName("地质灾害预警");
            gridRecylerModelList.add(model3);

            // Passes the same list the adapter was created with, so the adapter and the click
            // listener keep sharing one list.
            gridAdapter.setNewData(gridRecylerModelList);

            // Only when code "25" is present is the monitor fragment shown at start, e.g. "25,28"
            // loads it and "26,28" leaves content_layout as laid out.
            if (!jurisdictionList.contains("25")) {
                PreferencesUtils.getBoolean(mContext, "is_login");
            }else {
                mFt = getSupportFragmentManager().beginTransaction();
                // Tag is the class name plus "0", the same tag the click paths use, so every path
                // replaces the frame with one consistently tagged instance;
                // commitAllowingStateLoss lets the commit go through after state has been saved
                // instead of throwing.
                mFt.replace(R.id.content_layout, monitorFragment, monitorFragment.getClass().getName() + "0").commitAllowingStateLoss();
            }
        }

        // Dispatch depends on the item's name matching one of the literals below, so renaming a
        // grid item also needs the matching branch changed, or the tap does nothing.
        recycler_grid.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals("全省自动站实况", gridRecylerModelList.get(position).getName())) {
                    drawerlayout.closeDrawer(drawerRight);
                    tvTitle.setText("全省自动站实况");
                    if (!jurisdictionList.contains("25")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else {
                        // Posts MapEvent(false) on the default EventBus just before the monitor
                        // fragment is shown; the drawer button tv_drawer1 reaches the same
                        // fragment without posting it.
                        EventBus.getDefault().post(new MapEvent(false));
                        mFt = getSupportFragmentManager().beginTransaction();
                        mFt.replace(R.id.content_layout, monitorFragment, monitorFragment.getClass().getName() + "0").commitAllowingStateLoss();
                    }
                }else if (TextUtils.equals("专题气象服务产品", gridRecylerModelList.get(position).getName())) {
                    drawerlayout.closeDrawer(drawerRight);
                    // Special service products need code "26"; the document screen opens with type
                    // "2" and its title as extras.
                    if (!jurisdictionList.contains("26")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else {
                        Intent intent=new Intent(mContext,DocumentActivity.class);
                        intent.putExtra("type","2");
                        intent.putExtra("title", "专题气象服务产品");
                        startActivity(intent);
                    }
                }else if (TextUtils.equals("天气分析", gridRecylerModelList.get(position).getName())) {
                    drawerlayout.closeDrawer(drawerRight);
                    tvTitle.setText("天气分析");
                    // Weather analysis is gated by code "17" yet shows provinceForecastFragment,
                    // the same fragment tv_drawer3 shows under code "27".
                    if (!jurisdictionList.contains("17")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else {
                        mFt = getSupportFragmentManager().beginTransaction();
                        mFt.replace(R.id.content_layout, provinceForecastFragment, provinceForecastFragment.getClass().getName()+"2").commitAllowingStateLoss();
                    }
                }else if (TextUtils.equals("雷达单站产品", gridRecylerModelList.get(position).getName())) {
                    drawerlayout.closeDrawer(drawerRight);
                    tvTitle.setText("雷达单站产品");
                    if (!jurisdictionList.contains("28")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else {
                        // Posts MapEvent(true) before the radar fragment is shown; tv_drawer4
                        // shows the same fragment without this event.
                        EventBus.getDefault().post(new MapEvent(true));
                        mFt = getSupportFragmentManager().beginTransaction();
                        mFt.replace(R.id.content_layout, radarStationFragment, radarStationFragment.getClass().getName()+"3").commitAllowingStateLoss();
                    }
                }else if (TextUtils.equals("地质灾害预警", gridRecylerModelList.get(position).getName())) {
                    drawerlayout.closeDrawer(drawerRight);
                    // Geological hazard warnings need code "29" and open DocumentActivity with
                    // type "13".
                    if (!jurisdictionList.contains("29")) {
                        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                            showDialog("", getString(R.string.login_say), "取消", "拨打");
                        } else {
                            showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                        }
                    }else {
                        Intent intent=new Intent(mContext,DocumentActivity.class);
                        intent.putExtra("type","13");
                        intent.putExtra("title", "地质灾害预警");
                        startActivity(intent);
                    }
                }
            }
        });


        // Locked closed, the drawer cannot be swiped open by the user; openDrawer calls from code
        // still open it, as the start-up call and iv_openDrawer do.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置滑动监听
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can also swipe the drawer shut.
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocked on close so a stray edge swipe does not reopen it; only iv_openDrawer
                // does.
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Opens the drawer on start so the service menu is the first thing shown over whatever
        // content_layout holds.
        if (!drawerlayout.isDrawerOpen(drawerRight)) {
            drawerlayout.openDrawer(drawerRight);
        }
    }

    /**
     * Handles the title bar and the five drawer text buttons; tv_drawer1 to tv_drawer5 repeat the
     * grid's gating with codes "25", "26", "27", "28" and "29" respectively.
     */
    @OnClick({R.id.iv_finish, R.id.tv_back, R.id.iv_openDrawer, R.id.tv_drawer1, R.id.tv_drawer2, R.id.tv_drawer3, R.id.tv_drawer4, R.id.tv_drawer5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_openDrawer:
                // Works despite LOCK_MODE_LOCKED_CLOSED because this is a programmatic open.
                drawerlayout.openDrawer(drawerRight);
                break;
            case R.id.iv_finish:
                drawerlayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_back:
                // Only tv_back ends the activity; iv_finish just closes the drawer.
                finish();
                break;
            case R.id.tv_drawer1:
                drawerlayout.closeDrawer(drawerRight);
                tvTitle.setText("全省自动站实况");
                if (!jurisdictionList.contains("25")) {
                    // Without the code, a logged-in user sees login_say with "取消"/"拨打" buttons and
                    // a guest sees nologin_say with "取消"/"去登录".
                    if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else {
                    mFt = getSupportFragmentManager().beginTransaction();
                    mFt.replace(R.id.content_layout, monitorFragment, monitorFragment.getClass().getName() + "0").commitAllowingStateLoss();
                }
                break;
            case R.id.tv_drawer2:
                drawerlayout.closeDrawer(drawerRight);
                if (!jurisdictionList.contains("26")) {
                    if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else {
                    Intent intent=new Intent(mContext,DocumentActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("title", "专题气象服务产品");
                    startActivity(intent);
                }
                break;
            case R.id.tv_drawer3:
                drawerlayout.closeDrawer(drawerRight);
                // Titled "全省预报" and gated by "27", while the grid item reaching the same fragment
                // is titled "天气分析" and gated by "17".
                tvTitle.setText("全省预报");
                if (!jurisdictionList.contains("27")) {
                    if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else {
                    mFt = getSupportFragmentManager().beginTransaction();
                    mFt.replace(R.id.content_layout, provinceForecastFragment, provinceForecastFragment.getClass().getName()+"2").commitAllowingStateLoss();
                }
                break;
            case R.id.tv_drawer4:
                drawerlayout.closeDrawer(drawerRight);
                tvTitle.setText("雷达单站产品");
                if (!jurisdictionList.contains("28")) {
                    if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else {
                    mFt = getSupportFragmentManager().beginTransaction();
                    mFt.replace(R.id.content_layout, radarStationFragment, radarStationFragment.getClass().getName()+"3").commitAllowingStateLoss();
                }
                break;
            case R.id.tv_drawer5:

                // No title change here, because this service opens a separate activity instead of
                // filling content_layout.
                drawerlayout.closeDrawer(drawerRight);
                if (!jurisdictionList.contains("29")) {
                    if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                        showDialog("", getString(R.string.login_say), "取消", "拨打");
                    } else {
                        showDialog2("", getString(R.string.nologin_say), "取消", "去登录");
                    }
                }else {
                    Intent intent=new Intent(mContext,DocumentActivity.class);
                    intent.putExtra("type","13");
                    intent.putExtra("title", "地质灾害预警");
                    startActivity(intent);
                }
                break;
        }
    }
}
