/*
 * Shows the detail page for one scenic spot chosen from a serialized list in the launching Intent.
 * The "list" extra holds the spots and "pos" picks one. initView copies that spot's forecast and
 * current-conditions data into fields and starts the image banner when the spot has images. It
 * then posts message 1 with a 600 ms delay. The handler fills the text views, turns each
 * forecast's highest and lowest strings into two parallel point lists for the curve chart, fills
 * the horizontal forecast list and scrolls to the top.
 */
package com.welnorex.hunanqx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.ScenicAreaDetailAdapter;
import com.welnorex.hunanqx.model.ScenicModel;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;
import com.welnorex.hunanqx.views.chats.CurveChart;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ScenicAreaDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    TextView tvBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tv_intro;
    RelativeLayout rlTitle;
    Banner banner;
    CurveChart curveChart;
    TextView tvWeather;
    TextView tvAir;
    TextView tvWind;
    TextView tvZiwaixian;
    TextView tvRichu;
    TextView tvRiluo;
    TextView tvContent;
    ScrollView scrollView;
    ScenicAreaDetailAdapter scenicAreaDetailAdapter;
    /**
     * mHighList and mLowList are parallel: entry i of each comes from forecast i, and the chart's
     * total is the size of mHighList.
     */
    ArrayList<CurveChart.CurveBean> mHighList = new ArrayList<>();
    ArrayList<CurveChart.CurveBean> mLowList = new ArrayList<>();
    private List<ScenicModel.ScenicBean> scenicBeanList = new ArrayList<>();
    private List<ScenicModel.ScenicBean.ForecastBean> forecastBeanList = new ArrayList<>();
    private ScenicModel.ScenicBean.ZdskBean zdskBean = new ScenicModel.ScenicBean.ZdskBean();
    /**
     * Index into scenicBeanList of the spot shown; taken from the "pos" extra, 0 if absent.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_area_detail);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView uses the bound banner field.
        initView();
    }

    @Override
    protected void initView() {
        Log.e("initView", "initView");
        // Unchecked cast: the "list" extra must be a serializable list of ScenicBean, or this line
        // fails at runtime.
        scenicBeanList = (List<ScenicModel.ScenicBean>) getIntent().getSerializableExtra("list");
        pos = getIntent().getIntExtra("pos", 0);
        // Forecast and current-conditions data are held in fields so the delayed handler can read
        // them without reindexing the list.
        forecastBeanList = scenicBeanList.get(pos).forecast;
        zdskBean = scenicBeanList.get(pos).zdsk;
        final ArrayList<String> images = new ArrayList<>();
        // The banner is configured and started only when the selected spot has at least one image;
        // otherwise it is left untouched.
        if (scenicBeanList.size() > 0 && null != scenicBeanList.get(pos).image && scenicBeanList.get(pos).image.size() > 0) {
            for (int i = 0; i < scenicBeanList.get(pos).image.size(); i++) {
                images.add(scenicBeanList.get(pos).image.get(i).image);
            }
            banner.setImages(images)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Each path is one of the String URLs collected into images above, so
                            // the cast holds.
                            GlideUtils.displayUrl(imageView, (String) path, R.mipmap.ic_launcher);
                        }
                    })
                    .start();
        }
        // fill in the views after a short delay
        handler.sendEmptyMessageDelayed(1, 600);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Only the back view is wired to this method by the binding class; clicking it closes the
     * activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * The Handler is created with no Looper argument while the activity is built, so messages run
     * on that same thread; only message 1 does anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A missing name or content shows as an empty string, while the weather fields
                // below fall back to "-".
                tvTitle.setText(TextUtils.isEmpty(scenicBeanList.get(pos).name) ? "" : scenicBeanList.get(pos).name);
                tvContent.setText(TextUtils.isEmpty(scenicBeanList.get(pos).content) ? "" : scenicBeanList.get(pos).content);
                tv_intro.setText(TextUtils.isEmpty(scenicBeanList.get(pos).name) ? "" : scenicBeanList.get(pos).name);
                if (zdskBean != null) {
                    // Units are appended to the raw strings, e.g. temperature "23" shows as "23℃"
                    // and wind "3" shows as "3m/s".
                    tvWeather.setText(TextUtils.isEmpty(zdskBean.temperature) ? "-" : zdskBean.temperature + "℃");
                    tvWind.setText(TextUtils.isEmpty(zdskBean.wind) ? "-" : zdskBean.wind + "m/s");
                    // The UV value comes from the Intent's "ray" extra rather than from zdskBean.
                    tvZiwaixian.setText(TextUtils.isEmpty(getIntent().getStringExtra("ray")) ? "-" : (getIntent().getStringExtra("ray") + ""));
                    tvRichu.setText(TextUtils.isEmpty(zdskBean.upTime) ? "-" : zdskBean.upTime);
                    tvRiluo.setText(TextUtils.isEmpty(zdskBean.downTime) ? "-" : zdskBean.downTime);
                }
                if (null != scenicBeanList.get(pos).airQualityData) {
                    tvAir.setText(TextUtils.isEmpty(scenicBeanList.get(pos).airQualityData.level) ? "-" : scenicBeanList.get(pos).airQualityData.level);
                }
                // Each highest and lowest must be a numeric string for parseFloat; e.g. highs
                // "30","28" and lows "20","19" give mHighList [30,28], mLowList [20,19] and
                // setTotal(2).
                for (int i = 0; i < forecastBeanList.size(); i++) {
                    CurveChart.CurveBean curveBean = new CurveChart.CurveBean();
                    curveBean.value = Float.parseFloat(forecastBeanList.get(i).highest);
                    mHighList.add(curveBean);
                    CurveChart.CurveBean curveBeanLow = new CurveChart.CurveBean();
                    curveBeanLow.value = Float.parseFloat(forecastBeanList.get(i).lowest);
                    mLowList.add(curveBeanLow);
                }

                // A horizontal layout manager lays out one forecast item per column beside the
                // curve chart.
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ScenicAreaDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                scenicAreaDetailAdapter = new ScenicAreaDetailAdapter(mContext, forecastBeanList);
                recyclerView.setAdapter(scenicAreaDetailAdapter);

                CurveChart curveChart = (CurveChart) findViewById(R.id.curveChart);
                curveChart.setHighColor(Color.parseColor("#FFFDF448"));
                curveChart.setLowColor(Color.parseColor("#FFFFFFFF"));
                curveChart.setTotal(mHighList.size());
                curveChart.setData(mHighList, mLowList);
                // Resets the scroll position to the top once the content has been filled in.
                scrollView.scrollTo(0, 0);
            }
        }
    };
}
