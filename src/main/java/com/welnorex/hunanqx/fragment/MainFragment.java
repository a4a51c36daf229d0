/*
 * Hosts a swipeable pager of per-city weather pages, with a row of dots and a title that follow
 * the page shown. Cities come from an optional location city plus the rows of the SQLite table
 * mySaveCitys; mCityList and cityIdList hold them side by side by index, and vpFragmentAdapter
 * renders mCityList. When the location city is not yet known at startup, MyHandler polls every 300
 * ms and, once the database load has finished, moves or inserts that city at the front. The
 * fragment is handed to the adapter as a listener, and its onMhBackgroundAlpha and
 * setBackgroundCode callbacks store a value per page or city, while AddCityActivity sends list
 * edits and page choices back through the anonymous handler.
 */
package com.welnorex.hunanqx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.activity.AddCityActivity;
import com.welnorex.hunanqx.activity.UserCenterActivity;
import com.welnorex.hunanqx.adapter.VPFragmentAdapter;
import com.welnorex.hunanqx.callback.OnForecastListener;
import com.welnorex.hunanqx.event.BgChangeEvent;
import com.welnorex.hunanqx.event.TtsStopEventBus;
import com.welnorex.hunanqx.model.CityBean;
import com.welnorex.hunanqx.tool.tools.FileUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ResourceUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.views.RefreshableView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements OnForecastListener, ViewPager.OnPageChangeListener,
        RefreshableView.RefreshListener {

    FrameLayout flMain;
    ImageView ivQXBackground;
    ImageView ivMHBackground;
    ImageView ivTitleBtnLeft;
    TextView tvStationName;
    TextView tvStationAdd;
    LinearLayout stationLayout;
    RadioGroup radioGroupWeatherPage;
    ImageView ivPlay;
    RelativeLayout titleLayout;
    ViewPager vpWeatherFragment;
    RefreshableView refreshRoot;
    /**
     * Kept parallel to cityIdList: index i in both lists is the same city, so every add, swap or
     * rebuild has to touch both or the title, dots and background keys drift apart.
     */
    private List<CityBean> mCityList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    /**
     * 0 while queryAddedCityData is running or has not run, 1 once the adapter exists; MyHandler
     * keeps waiting until it reads 1.
     */
    private int getAllCity = 0;
    private VPFragmentAdapter vpFragmentAdapter;
    /**
     * Index of the page on screen; it picks the slot in mAlphaBgArr and the city id used as the
     * key in mBackgroundCode.
     */
    private int mCurrIndex = 0;
    /**
     * One saved overlay alpha per page index, so only pages 0 to 9 have a slot.
     */
    private float[] mAlphaBgArr = new float[10];
    private HashMap<String, String> mBackgroundCode = new HashMap<String, String>(10);
    private MyHandler myHandler = new MyHandler(this);
    //背景图片id
    private int[] bgImg = new int[]{R.mipmap.background_0, R.mipmap.background_1, R.mipmap.background_2};


    /**
     * Registered with the application in onViewClicked before AddCityActivity opens. arg1 == 1
     * means obj carries the whole new city list and arg2 the page to show (-1 for the first); any
     * other arg1 only asks to jump to page arg2.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int add = msg.arg1;
            int position = msg.arg2;

            if (add == 1) {
                mCityList = (ArrayList) msg.obj;
                Log.e("mCityList", "mCityList.size = " + mCityList.size() + " selectPosition = " + position);

                // Rebuilding the ids from the received list restores the index pairing with
                // mCityList.
                cityIdList.clear();
                for (CityBean item : mCityList) {
                    cityIdList.add(item.getCityCode());
                }

                // Clamps the current page after cities were removed, e.g. viewing page 2 of 3 and
                // deleting one gives size 2, so mCurrIndex becomes 1; an empty list gives 0.
                if (mCurrIndex >= mCityList.size()) {
                    mCurrIndex = Math.max(0, mCityList.size() - 1);
                }
                vpFragmentAdapter.setData(mCityList);
                vpFragmentAdapter.notifyDataSetChanged();
                changeRadioButton(mCityList.size(), position);
                if (position != -1) {
                    vpWeatherFragment.setCurrentItem(position);
                } else {
                    vpWeatherFragment.setCurrentItem(0);
                }
            } else {
                // Jumping to the page already shown is skipped, as setCurrentItem would not fire
                // onPageSelected anyway.
                if (position != -1 && mCurrIndex != position) {
                    vpWeatherFragment.setCurrentItem(position);
                }
            }

            // changeCityTitle reads mCityList.get(mCurrIndex), which would throw on an empty list.
            if (!mCityList.isEmpty()) {
                changeCityTitle();
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, and onStart can run again
        // after the fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 选择背景成功，更改背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BgChangeEvent(BgChangeEvent stopEvent) {
        // The event index picks an entry of bgImg, so it must be 0, 1 or 2; MAIN delivery keeps
        // the image view update on the UI thread.
        setBackground("d", stopEvent.getIndex());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        setFitsSystemWindowsViewHeight();
        vpWeatherFragment.addOnPageChangeListener(this);
        refreshRoot.setRefreshListener(this);
        //1.添加定位城市
        if (TextUtils.isEmpty(MyApplication.locCityId)) {
            // Location not known yet: MyHandler re-checks every 300 ms and later places the
            // location city first through insertCityList.
            myHandler.sendEmptyMessageDelayed(0, 300);
        } else {
            // A known location city goes in before the database rows, which queryAddedCityData
            // appends after it.
            CityBean locBean = createLocBean();
            cityIdList.add(locBean.getCityCode());
            mCityList.add(locBean);
        }
        //2.查询数据库里所有城市数据
        queryAddedCityData();
        // Seeds the app-wide bitmap so that setBackground, called next, has an old bitmap to
        // recycle and replace.
        MyApplication.backgroidBitmap = FileUtils.getResBitmapFor8888(getActivity(), R.mipmap.icon_bg2);
        // Restores the background saved under "CITY_BG", falling back to index 1.
        setBackground("d", PreferencesUtils.getInt(getActivity(), "CITY_BG", 1));

        // Above SDK 16 the image alpha is an int 0 to 255; otherwise the view's float alpha 0 to 1
        // is used. Either way the overlay starts fully transparent.
        if (Build.VERSION.SDK_INT > 16) {
            ivMHBackground.setImageAlpha(0);
        } else {
            ivMHBackground.setAlpha(0f);
        }
        // mCurrIndex is still 0 here, so page 0's saved alpha starts at 0.
        setSaveAlpha(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 定位站
     */
    private CityBean createLocBean() {
        // Only code, name and the "1" location flag are set; json, updateTime and station_code
        // stay unset, unlike beans read from the database.
        CityBean bean = new CityBean();
        bean.setCityCode(MyApplication.locCityId);
        bean.setCityName(MyApplication.locCityName);
        bean.isLocCity = "1";
        Log.e("locCityId", MyApplication.locCityId + ",name=" + MyApplication.locCityName);
        return bean;
    }


    /**
     * Appends every saved row after whatever is already in the lists; ORDER BY isLocCity DESC then
     * _id puts rows flagged as location first and the rest in insert order. Row columns are read
     * by position 0 to 5, so they must match the order of SaveCityName_fields. The adapter is
     * created only here, so nothing may use vpFragmentAdapter before this runs.
     */
    private synchronized void queryAddedCityData() {
        getAllCity = 0;
        ArrayList list = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.SaveCityName_fields,
                "select * from mySaveCitys ORDER BY isLocCity DESC,_id");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String[] contents = (String[]) list.get(i);
                CityBean item = new CityBean();
                item.setCityCode(contents[0]);
                item.setCityName(contents[1]);
                item.isLocCity = contents[2];
                item.json = contents[3];
                item.updateTime = contents[4];
                item.station_code = contents[5];
                mCityList.add(item);
                cityIdList.add(contents[0]);
            }
        }

        changeRadioButton(mCityList.size(), 0);
        Log.e("mCityListsss", "" + mCityList.size());
        vpFragmentAdapter = new VPFragmentAdapter(getActivity().getSupportFragmentManager(), mCityList, this);
        vpWeatherFragment.setAdapter(vpFragmentAdapter);
        // Setting the flag only after the adapter is attached lets MyHandler's insertCityList rely
        // on vpFragmentAdapter being non-null.
        getAllCity = 1;
        vpFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Decodes two screen-sized bitmaps: the bgImg[index] variant is shown in ivQXBackground at
     * once, while the icon_bg2 variant only replaces MyApplication.backgroidBitmap. dayOrNight is
     * "d" at every call here.
     */
    private void setBackground(String dayOrNight, int index) {
        Bitmap qxBackgoundBitmap = FileUtils.getBitmapFromResource(getActivity(), ResourceUtils.getImgResourceId(getActivity(),
                "bg_q_", dayOrNight, bgImg[index]), MyApplication.SCR_W, MyApplication.SCR_H);
        ivQXBackground.setImageBitmap(qxBackgoundBitmap);

        Bitmap mhBackgoundBitmap = FileUtils.getBitmapFromResource(getActivity(), ResourceUtils.getImgResourceId(getActivity(),
                "bg_m_", dayOrNight, R.mipmap.icon_bg2), MyApplication.SCR_W, MyApplication.SCR_H);
        // The previous shared bitmap is recycled before the reference is overwritten, which frees
        // its pixel memory; one already recycled is left alone.
        if (MyApplication.backgroidBitmap != null && !MyApplication.backgroidBitmap.isRecycled()) {
            MyApplication.backgroidBitmap.recycle();
        }

        MyApplication.backgroidBitmap = mhBackgoundBitmap;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Saves the alpha for the current page first, so onPageSelected can restore it later. Values
     * above 1 are capped at 255; e.g. 0.5 gives (int)(127.5) = 127.
     */
    @Override
    public void onMhBackgroundAlpha(float alpha) {

        setSaveAlpha(alpha);

        if (Build.VERSION.SDK_INT > 16) {
            if (alpha > 1) {
                ivMHBackground.setImageAlpha(255);
            } else {
                ivMHBackground.setImageAlpha((int) (alpha * 255));
            }
        } else {
            ivMHBackground.setAlpha(alpha);
        }
    }

    //改变小圆点
    private void changeRadioButton(int count, int selectPosition) {
        // Rebuilds every dot on each call. Dots are not clickable, so they only mirror the pager.
        // selectPosition must be below count, with -1 read as 0; the title update uses mCurrIndex,
        // not selectPosition.
        radioGroupWeatherPage.removeAllViews();
        for (int i = 0; i < count; i++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setButtonDrawable(R.drawable.icon_check_city);
            rb.setClickable(false);
            radioGroupWeatherPage.addView(rb);
        }
        if (selectPosition == -1) {
            selectPosition = 0;
        }
        if (count != 0) {
            ((RadioButton) radioGroupWeatherPage.getChildAt(selectPosition)).setChecked(true);
            changeCityTitle();
        }
    }

    @Override
    public void onRefresh(RefreshableView view) {

        Log.e("onRefresh", "onRefresh");

        // The primary item is null when no page has been shown yet, e.g. with an empty city list.
        if (vpFragmentAdapter.getPrimaryItem() != null) {
            vpFragmentAdapter.getPrimaryItem().getData();
        }
    }

    @Override
    public void onRefresh() {
        Log.e("onRefresh", "onRefresh22222");
        // Starts the refresh animation from code, unless one is already running.
        if (!refreshRoot.isRefreshing()) {
            refreshRoot.refresh();
        }
    }

    @Override
    public boolean refreshing() {
        return refreshRoot.isRefreshing();
    }

    @Override
    public void onComplete() {
        refreshRoot.finishRefresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Order matters: the alpha of the page being left is saved under the old mCurrIndex before the
     * index moves, then the new page's saved alpha is applied. E.g. leaving page 0 at alpha 0.4
     * stores 0.4 in slot 0, and page 1 gets slot 1's value (0 if never set).
     */
    @Override
    public void onPageSelected(int position) {
        Log.e("position", "" + position);
        // Ends any refresh spinner started for the page being left.
        refreshRoot.finishRefresh();

        if (Build.VERSION.SDK_INT > 16) {
            setSaveAlpha(ivMHBackground.getImageAlpha() / 255f);
        } else {
            setSaveAlpha(ivMHBackground.getAlpha());
        }
        mCurrIndex = position;
        onMhBackgroundAlpha(mAlphaBgArr[mCurrIndex]);
        if (TextUtils.equals(MyApplication.locCityId, cityIdList.get(position))) {
            tvStationName.setText(mCityList.get(position).getCityName());
        } else {
            tvStationName.setText(mCityList.get(position).getCityName());
        }

        Log.e("tvStationName", mCityList.get(position).getCityName());
        ((RadioButton) radioGroupWeatherPage.getChildAt(position)).setChecked(true);
        //标记，界面切换时停止播放语音
        EventBus.getDefault().post(new TtsStopEventBus());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //更改标题
    private void changeCityTitle() {
        // Needs a non-empty list and mCurrIndex within it.
        String cityName = mCityList.get(mCurrIndex).getCityName();
        tvStationName.setText(cityName);
        Log.e("tvStationName2", mCityList.get(mCurrIndex).getCityName());
    }

    /**
     * 保存对应下标的透明度
     */
    public void setSaveAlpha(float alpha) {
        // Writes the slot of whichever page mCurrIndex names at the moment of the call.
        mAlphaBgArr[mCurrIndex] = alpha;
    }

    @Override
    public void setBackgroundCode(String bg) {
        // Keyed by the current page's city code; a later code for the same city replaces the
        // earlier one.
        mBackgroundCode.put(cityIdList.get(mCurrIndex), bg);
    }

    /**
     * Returns the hour of day, "00" to "23", in the device's default time zone.
     */
    private String getDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(date);
    }


    /**
     * Static with a weak reference, so pending 300 ms messages don't keep a destroyed fragment in
     * memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MainFragment> activityWeakReference;

        public MyHandler(MainFragment activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainFragment activity = activityWeakReference.get();
            // Polling stops for good once the fragment is collected or detached, because no new
            // message is posted.
            if (activity != null && activity.getActivity() != null) {
                if (msg.what == 0) {
                    //等待定位站
                    if (TextUtils.isEmpty(MyApplication.locCityId)) {
                        activity.myHandler.sendEmptyMessageDelayed(0, 300);
                    } else {
                        //查询所有城市数据后 才更新定位站
                        if (activity.getAllCity == 0) {
                            activity.myHandler.sendEmptyMessageDelayed(0, 300);
                        } else {
                            activity.insertCityList();
                        }
                    }
                }
            }
        }
    }

    /**
     * Three cases by the location city's index: 0 leaves the lists as they are; above 0 swaps that
     * city with the first, e.g. [A, B, L] becomes [L, B, A]; -1 inserts a new location bean at the
     * front.
     */
    private void insertCityList() {
        if (TextUtils.isEmpty(MyApplication.locCityId)) {
            return;
        }
        //1.判断是否存在。存在：交换位置
        int size = cityIdList.indexOf(MyApplication.locCityId);
        if (size != 0) {
            if (size > 0) {
                Collections.swap(mCityList, 0, size);
                Collections.swap(cityIdList, 0, size);
                // The swap keeps the count, so the dots stay as they are; only the adapter and
                // page need updating.
                vpFragmentAdapter.notifyDataSetChanged();
                vpWeatherFragment.setCurrentItem(0);
                // Already on page 0, setCurrentItem selects nothing: the title names page 0's city here.
                changeCityTitle();
            } else {
                //2.添加到第一个
                cityIdList.add(0, MyApplication.locCityId);
                mCityList.add(0, createLocBean());
                vpFragmentAdapter.notifyDataSetChanged();
                // The count grew by one, so the dots are rebuilt with the first one selected.
                changeRadioButton(mCityList.size(), 0);
                vpWeatherFragment.setCurrentItem(0);
            }
        }
    }


    /**
     * Bound by MainFragment_ViewBinding to the left title button, the station layout and ivPlay;
     * ivPlay has no case, so its clicks do nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleBtnLeft:
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.station_layout:
                ((MyApplication) getActivity().getApplication()).setHandler(handler);
                Intent intent1 = new Intent(getActivity(), AddCityActivity.class);
                // Passes the current list and page index; replies come back through the handler
                // set just above.
                intent1.putExtra("cityList", (Serializable) mCityList);
                intent1.putExtra("currIndex", mCurrIndex);
                startActivity(intent1);
                break;
        }
    }


}
