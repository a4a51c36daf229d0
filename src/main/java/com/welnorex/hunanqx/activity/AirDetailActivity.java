/*
 * Shows a ranked list of air quality monitoring stations fetched from the server, plus the highest
 * and lowest AQI and the stations at each end of the list. initView wires the adapter,
 * pull-to-refresh and the sort checkbox, then calls getData. getData's success callback replaces
 * airRankingListBeanList, hands that same list to the adapter, sorts it ascending by number and
 * fills the summary labels. The checkbox re-sorts the shared list in place, so the adapter shows
 * the new order after notifyDataSetChanged. Tapping a header tab changes the colors and text of
 * the two tab labels.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.AirDetailListAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.AirModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.views.DashLineView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AirDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.cb_sort)
    CheckBox cbSort;
    @BindView(R.id.DashLineView)
    DashLineView DashLineView;
    @BindView(R.id.lv_monitor)
    ListView lvMonitor;
    @BindView(R.id.srlayout_refresh)
    SwipeRefreshLayout srlayoutRefresh;
    @BindView(R.id.tv_best_aqi)
    TextView tvBestAqi;
    @BindView(R.id.tv_best_city)
    TextView tvBestCity;
    @BindView(R.id.tv_bad_aqi)
    TextView tvBadAqi;
    @BindView(R.id.tv_bad_city)
    TextView tvBadCity;
    /**
     * Adapter for lvMonitor; after each load it holds the same list object that the comparators
     * sort, so in-place sorts change what it displays.
     */
    private AirDetailListAdapter mAdapter;
    /**
     * Starts empty, so the checkbox listener's size check fails until the first successful load
     * replaces this list with the server's list.
     */
    private List<AirModel.AirRankingListBean> airRankingListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        mAdapter = new AirDetailListAdapter(this);
        lvMonitor.setAdapter(mAdapter);

        srlayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Sorting is skipped while the list is empty; otherwise checked means descending by number
        // and unchecked means ascending, and the list scrolls back to the top after each re-sort.
        cbSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (airRankingListBeanList.size() > 0) {
                    if (isChecked) {
                        Collections.sort(airRankingListBeanList, new DownComparator());
                        mAdapter.notifyDataSetChanged();
                        lvMonitor.setSelection(0);
                    } else {
                        Collections.sort(airRankingListBeanList, new UpComparator());
                        mAdapter.notifyDataSetChanged();
                        lvMonitor.setSelection(0);
                    }
                }
            }
        });
        // The listener is already attached, but the list is still empty here, so this call cannot
        // trigger a sort.
        cbSort.setChecked(false);
        getData();
    }

    private void getData() {
        // Requests the air ranking with the app token; NO_CACHE makes OkGo go to the network each
        // time, so a pull-to-refresh gets fresh data.
        GetRequest cacheKey = OkGo.get(HttpUrl.getAir())
                .params("token", MyApplication.TOKEN).cacheKey("getAir").cacheMode(CacheMode.NO_CACHE);
        cacheKey.execute(new StringDialogCallback(this, "正在获取数据") {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Stops the refresh spinner before parsing, so it ends even when parsing throws
                // below.
                srlayoutRefresh.setRefreshing(false);
                try {
                    Log.e("getAir", s);
                    AirModel airModel = GsonUtils.parseFromJson(s, AirModel.class);
                    if (airModel != null) {
                        if (airModel.success) {
                            // The server's list replaces the field and becomes the adapter's data,
                            // then it is sorted ascending whatever cbSort's current state is.
                            airRankingListBeanList = airModel.airRankingList;
                            mAdapter.setDatasList(airRankingListBeanList);
                            Collections.sort(airRankingListBeanList, new UpComparator());
                            mAdapter.notifyDataSetChanged();
                            lvMonitor.setSelection(0);
                            if (airRankingListBeanList.size() > 0) {
                                // Collects every station's aqi so that max and min can be taken;
                                // for example, aqi values 50, 120 and 80 give the labels AQI 120
                                // for bad and AQI 50 for best.
                                List<Integer> aqiList = new ArrayList<>();
                                for (int i = 0; i < airRankingListBeanList.size(); i++) {
                                    aqiList.add(airRankingListBeanList.get(i).aqi);
                                }
                                tvBadAqi.setText("AQI " + String.valueOf(Collections.max(aqiList)));
                                tvBestAqi.setText("AQI " + String.valueOf(Collections.min(aqiList)));

                                // bestPos and badPos keep the index of the last entry whose aqi
                                // text equals the label text, and are used only in the log line
                                // below.
                                int bestPos = 0;
                                int badPos = 0;
                                for (int i = 0; i < aqiList.size(); i++) {
                                    if (TextUtils.equals(tvBestAqi.getText().toString().trim(), "" + airRankingListBeanList.get(i).aqi)) {
                                        bestPos = i;
                                    }
                                    if (TextUtils.equals(tvBadAqi.getText().toString().trim(), "" + airRankingListBeanList.get(i).aqi)) {
                                        badPos = i;
                                    }
                                    Log.e("bestPos", "bestPos=" + bestPos + ",badPos=" + badPos);
                                }
                                // The city labels come from the ends of the list as sorted by
                                // number, with the first entry as best and the last as bad, not
                                // from the positions found above.
                                tvBestCity.setText(airRankingListBeanList.get(0).stationName);
                                tvBadCity.setText(airRankingListBeanList.get(airRankingListBeanList.size() - 1).stationName);
                                Log.e("bestPos1111", "bestPos=" + airRankingListBeanList.get(bestPos).cityName + ",badPos=" + airRankingListBeanList.get(badPos).cityName);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or display failure is logged with its stack trace and swallowed,
                    // so the screen keeps whatever had been updated before the failure.
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the exception's message in a toast anchored to the list, then stops the
                // refresh spinner.
                showToast(lvMonitor, e.getMessage());
                srlayoutRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Back closes the screen. Each tab turns its own label blue and the other white, and moves the
     * slash so the two labels still read as one phrase.
     */
    @OnClick({R.id.tv_back, R.id.tv_select1, R.id.tv_select2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_select1:
                tvSelect1.setTextColor(getResources().getColor(R.color.blue_text));
                tvSelect2.setTextColor(getResources().getColor(R.color.white));
                tvSelect1.setText("全省");
                tvSelect2.setText("/全国");
                break;
            case R.id.tv_select2:
                tvSelect2.setTextColor(getResources().getColor(R.color.blue_text));
                tvSelect1.setTextColor(getResources().getColor(R.color.white));
                tvSelect1.setText("全省/");
                tvSelect2.setText("全国");
                break;
        }
    }

    /**
     * Scratch fields that DownComparator overwrites on every compare call; no other shown code
     * reads them.
     */
    private AirModel.AirRankingListBean p1;
    private AirModel.AirRankingListBean p2;

    //降序排列
    class DownComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            p1 = (AirModel.AirRankingListBean) o1;// 强制转换
            p2 = (AirModel.AirRankingListBean) o2;

            // number is turned into text and parsed as a Double, so for example 3 sorts before 12
            // numerically rather than as text; text that does not parse throws
            // NumberFormatException.
            Double price1 = Double.valueOf("" +  p1.number);// 强制转换
            Double price2 = Double.valueOf("" +  p2.number);// 强制转换
            // The arguments are swapped relative to UpComparator, which puts the largest number
            // first.
            return price2.compareTo(price1);
        }
    }

    /**
     * Scratch fields for UpComparator, overwritten on each compare call.
     */
    private AirModel.AirRankingListBean p3;
    private AirModel.AirRankingListBean p4;
    //由小到大排列
    class UpComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            p3 = (AirModel.AirRankingListBean) o1;// 强制转换
            p4 = (AirModel.AirRankingListBean) o2;

            Double price1 = Double.valueOf("" + p3.number);// 强制转换
            Double price2 = Double.valueOf("" + p4.number);// 强制转换
            // Natural Double order puts the smallest number first, e.g. 3, 7, 12.
            return price1.compareTo(price2);
        }
    }

}
