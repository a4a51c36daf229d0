/*
 * Shows one city's forecast page: current conditions, a warning badge, nine life-index tiles, a
 * 24-hour temperature curve, a 14-day high/low chart, a map preview, a video strip and a banner.
 * mCityBean drives the forecast. getData fetches it and stores it in mModel, then either fills
 * every section through showWeather or blanks them through showEmpty. The video and banner
 * requests run once per view, independent of the city. Click handling, dialogs and speech all read
 * mModel, so each checks for null first. The host follows progress through onForecastListener: one
 * onComplete per load, the weather code for its background, and a header alpha while scrolling.
 */
package com.welnorex.hunanqx.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.activity.Day14Activity;
import com.welnorex.hunanqx.activity.GoOutWeatherActivity;
import com.welnorex.hunanqx.activity.Grid24HActivity;
import com.welnorex.hunanqx.activity.HuodongActivity;
import com.welnorex.hunanqx.activity.MonitorDetailActivity;
import com.welnorex.hunanqx.activity.VideoListActivity;
import com.welnorex.hunanqx.adapter.IndexVideoAdapter;
import com.welnorex.hunanqx.callback.OnForecastListener;
import com.welnorex.hunanqx.event.Change2RainEvent;
import com.welnorex.hunanqx.event.TtsStopEventBus;
import com.welnorex.hunanqx.model.CityBean;
import com.welnorex.hunanqx.model.HourItem;
import com.welnorex.hunanqx.model.IndexWeatherModel;
import com.welnorex.hunanqx.model.SimpleModel;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.ExpandScrollView;
import com.welnorex.hunanqx.views.chats.CurveChart;
import com.welnorex.hunanqx.views.chats.IndexHorizontalScrollView;
import com.welnorex.hunanqx.views.chats.SugarLines;
import com.welnorex.hunanqx.views.chats.Today24HourView;
import com.welnorex.hunanqx.views.hour24.graph.JcoolGraph;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 单个城市的天气页（MainFragment 的 ViewPager 中一页），由 VPFragmentAdapter 创建。
 * 视图由 ItemWeatherFragment_ViewBinding 绑定。
 */
public class ItemWeatherFragment extends BaseFragment {

    /**
     * initView and every later method use these views without null checks, so they must be bound
     * before initView runs. The fields numbered 1 to 9 form the nine life-index tiles, and
     * initView gathers them into the arrays below in that order.
     */
    RelativeLayout rl_goout;
    ImageView ivName1;
    ImageView iv24h1;
    TextView tvShiyidu1;
    TextView tvName1;
    RatingBar ratingbar1;
    RelativeLayout rlLifeindex1;
    ImageView ivName2;
    ImageView iv24h2;
    TextView tvShiyidu2;
    TextView tvName2;
    RatingBar ratingbar2;
    RelativeLayout rlLifeindex2;
    ImageView ivName3;
    ImageView iv24h3;
    TextView tvShiyidu3;
    TextView tvName3;
    RatingBar ratingbar3;
    RelativeLayout rlLifeindex3;
    LinearLayout llLifeindex1;
    ImageView ivName4;
    ImageView iv24h4;
    TextView tvShiyidu4;
    TextView tvName4;
    RatingBar ratingbar4;
    RelativeLayout rlLifeindex4;
    ImageView ivName5;
    ImageView iv24h5;
    TextView tvShiyidu5;
    TextView tvName5;
    RatingBar ratingbar5;
    RelativeLayout rlLifeindex5;
    ImageView ivName6;
    ImageView iv24h6;
    TextView tvShiyidu6;
    TextView tvName6;
    RatingBar ratingbar6;
    RelativeLayout rlLifeindex6;
    LinearLayout llLifeindex2;
    ImageView ivName7;
    ImageView iv24h7;
    TextView tvShiyidu7;
    TextView tvName7;
    RatingBar ratingbar7;
    RelativeLayout rlLifeindex7;
    ImageView ivName8;
    ImageView iv24h8;
    TextView tvShiyidu8;
    TextView tvName8;
    RatingBar ratingbar8;
    RelativeLayout rlLifeindex8;
    ImageView ivName9;
    ImageView iv24h9;
    TextView tvShiyidu9;
    TextView tvName9;
    RatingBar ratingbar9;
    RelativeLayout rlLifeindex9;
    LinearLayout llLifeindex3;
    View viewBlank;
    ExpandScrollView expandScrollView;
    ImageView imgWarn;
    LinearLayout layoutTop;
    RelativeLayout layoutSk;
    JcoolGraph jcoolGraph;
    TextView tvInfo;
    TextView tvMainTemp;
    TextView tvMainWeather;
    TextView tvMainFabu;
    TextView tvMainAir;
    TextView tvMainTips;
    ImageView ivLogoGift;
    TextView tvMainMore;
    View vLine01;
    TextView title1;
    TextView tv_address;
    View vLine02;
    TextView tv24hMore;
    TextView title2;
    View vLine03;
    TextView tv14dMore;
    TextView title3;
    View vLine04;
    TextView tv24hFabu;
    RelativeLayout rl_14day;
    TextView title4;
    View vLine05;
    TextView tvGooutMore;
    TextureMapView mapView;
    TextView title5;
    View vLine06;
    TextView tvVideo;
    ImageView ivArrowLeft;
    ImageView ivArrowRight;
    RelativeLayout rlBanner;
    LinearLayout llMonitor;
    RelativeLayout rl24;
    RelativeLayout rl_24h;
    SugarLines sugarLines;
    FrameLayout fl_24layout;
    ImageView imgMainWeather;
    TextView tvRain;
    TextView tvPress;
    TextView tvWind;
    TextView tvHumidity;
    TextView tv24hTips1;
    TextView tv24hTips2;
    TextView tv24hTips3;
    RecyclerView recyclerView;
    Banner bannerAd;
    RecyclerView recyclerViewVedio;
    RecyclerView recyclerViewVideoList;
    CheckBox mVoiceCb;
    IndexHorizontalScrollView indexHorizontalScrollView;
    Today24HourView today24HourView;

    /**
     * This view is looked up by id in initView rather than bound. show14d fills it with one
     * equal-width date label per day.
     */
    private LinearLayout ll14dayDates;

    /**
     * This is the city the page shows. It is null until setCityBean runs, and getData does nothing
     * while it is null. Replies are matched against its code, so a late reply for a replaced city
     * is dropped.
     */
    private CityBean mCityBean;
    private int mPagePosition;
    private OnForecastListener onForecastListener;
    /**
     * Holds the last successful forecast. It is null before the first one arrives and after
     * showEmpty. A failed refresh keeps the previous model and its display on screen.
     */
    private IndexWeatherModel mModel;
    /**
     * Created on the first spoken request and reused after that.
     */
    private SpeechSynthesizer mTts;

    /**
     * Slot i of each array belongs to tile i+1 and shows entry i of the life-index list, so
     * showLifeIndex can address a tile by position.
     */
    private RelativeLayout[] rlLifeindex;
    private TextView[] tvNames;
    private TextView[] tvShiyidus;
    private RatingBar[] ratingbars;
    private ImageView[] iv24hs;

    /**
     * This list is handed to indexVideoAdapter when the adapter is created. getVideo clears and
     * refills this same list and then notifies the adapter. The click handler reads the tapped
     * item from it by position.
     */
    private List<VideoModel.DatasBean> videoList = new ArrayList<>();
    private IndexVideoAdapter indexVideoAdapter;

    public ItemWeatherFragment() {
    }

    /**
     * VPFragmentAdapter calls this in getItem and again in instantiateItem. Once the view exists, a
     * different city reloads the page.
     */
    public void setCityBean(CityBean cityBean) {
        // A first call always counts as a change. After that, only a different city code counts,
        // so the repeat call from instantiateItem with the same city sends no second request.
        // Clearing mModel before reloading means a failed load blanks the page instead of leaving
        // the previous city's forecast up, because onError calls showEmpty only when mModel is
        // null.
        boolean changed = mCityBean == null || !TextUtils.equals(mCityBean.getCityCode(), cityBean.getCityCode());
        mCityBean = cityBean;
        if (changed && view != null) {
            mModel = null;
            getData();
        }
    }

    public void setPagePosition(int position) {
        mPagePosition = position;
    }

    public void setOnForecastListener(OnForecastListener onForecastListener) {
        this.onForecastListener = onForecastListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_weather;
    }

    @Override
    protected void initView() {
        rlLifeindex = new RelativeLayout[]{rlLifeindex1, rlLifeindex2, rlLifeindex3, rlLifeindex4, rlLifeindex5,
                rlLifeindex6, rlLifeindex7, rlLifeindex8, rlLifeindex9};
        tvNames = new TextView[]{tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvName7, tvName8, tvName9};
        tvShiyidus = new TextView[]{tvShiyidu1, tvShiyidu2, tvShiyidu3, tvShiyidu4, tvShiyidu5, tvShiyidu6,
                tvShiyidu7, tvShiyidu8, tvShiyidu9};
        ratingbars = new RatingBar[]{ratingbar1, ratingbar2, ratingbar3, ratingbar4, ratingbar5, ratingbar6,
                ratingbar7, ratingbar8, ratingbar9};
        iv24hs = new ImageView[]{iv24h1, iv24h2, iv24h3, iv24h4, iv24h5, iv24h6, iv24h7, iv24h8, iv24h9};

        ll14dayDates = (LinearLayout) findViewById(R.id.ll_14day_dates);

        // The arrow buttons in onViewClicked cast this layout manager to LinearLayoutManager to
        // find the visible positions, so it must stay a LinearLayoutManager.
        recyclerViewVedio.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        indexVideoAdapter = new IndexVideoAdapter(getActivity(), videoList);
        indexVideoAdapter.setOnItemClickLitener(new IndexVideoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes videoList directly, so the list must only change together
                // with an adapter notification.
                VideoModel.DatasBean bean = videoList.get(position);
                JCFullScreenActivity.startActivity(getActivity(), bean.url, JCVideoPlayerStandard.class, bean.title);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerViewVedio.setAdapter(indexVideoAdapter);

        indexHorizontalScrollView.setToday24HourView(today24HourView);
        mapView.showZoomControls(false);

        expandScrollView.setOnScrollChangedListener(new ExpandScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if (onForecastListener == null) {
                    return;
                }
                // Alpha rises linearly from 0 at the top to 1 once the page has scrolled the
                // height of the current-conditions block, clamped to 0..1. For example, a 400 px
                // block scrolled by 100 px gives 0.25, and scrolled by 600 px gives 1. Before
                // layout the height is 0, so alpha stays 0 instead of becoming an infinite ratio.
                int height = layoutSk.getHeight();
                float alpha = height > 0 ? Math.min(1f, Math.max(0f, (float) y / height)) : 0f;
                onForecastListener.onMhBackgroundAlpha(alpha);
            }
        });

        // The forecast depends on mCityBean, while the video and banner requests do not, so those
        // two are made here once per view.
        getData();
        getVideo();
        getBanner();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops EventBus from throwing on a second register if the fragment
        // is still registered when onStart runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because of this, stop-speech events reach the page only between onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is not lifecycle-aware, so resume and pause are forwarded here by hand, and
        // destroy is forwarded in onDestroy.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cuts off any speech still running so it does not outlive the page.
        stopSpeaking();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * 停止语音播报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TtsStopEventBus(TtsStopEventBus event) {
        stopSpeaking();
        // The box is unchecked in code because speech stopped from outside would otherwise leave
        // it showing as on.
        if (mVoiceCb != null) {
            mVoiceCb.setChecked(false);
        }
    }

    /**
     * 加载本城市的预报。MainFragment 下拉刷新时也调用它；请求结束（成功或失败）都回调 onComplete。
     */
    public void getData() {
        // With no city there is nothing to request. initView or setCityBean run this again once a
        // city is set.
        if (mCityBean == null) {
            return;
        }
        // The code is captured here so the callback can compare the city it asked for with the one
        // shown when the reply arrives.
        final String cityCode = mCityBean.getCityCode();
        // The cache key and tag both include the city code, so requests for different cities stay
        // apart. NO_CACHE means no stored reply is served.
        OkGo.get(HttpUrl.getMainWeather())
                .params("cityCode", cityCode)
                .params("token", MyApplication.TOKEN)
                .cacheKey("getMainWeather" + cityCode)
                .tag("getMainWeather" + cityCode)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // A reply for a city this page no longer shows is dropped.
                        if (!isAdded() || !TextUtils.equals(cityCode, mCityBean.getCityCode())) {
                            return;
                        }
                        Log.e("getMainWeather", data);
                        // A parse failure leaves model null, and the reply then falls through to
                        // the empty state instead of throwing out of the callback.
                        IndexWeatherModel model = null;
                        try {
                            model = GsonUtils.parseFromJson(data, IndexWeatherModel.class);
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                        // A reply counts only when it parses, reports success and carries current
                        // conditions, because showWeather reads sk without checking it.
                        if (model != null && model.isSuccess() && model.getSk() != null) {
                            mModel = model;
                            // mModel is already replaced at this point. If a malformed field
                            // throws partway through, only the remaining sections go unfilled, and
                            // the exception does not escape the callback.
                            try {
                                showWeather();
                            } catch (Exception e) {
                                Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            }
                        } else {
                            // This covers both an unusable reply and a city without data.
                            // showEmpty also clears mModel.
                            showEmpty("暂无该城市的预报数据");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (!isAdded()) {
                            return;
                        }
                        // The toast always appears. The empty state replaces the page only when no
                        // forecast was loaded, so an older forecast stays visible after a failed
                        // refresh.
                        showToast(tvMainTemp, "网络异常，请检查网络");
                        if (mModel == null) {
                            showEmpty("网络异常，请检查网络");
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // This runs after success and after error alike, and also when the reply
                        // was dropped for a changed city or a detached page. The host therefore
                        // gets exactly one onComplete per request.
                        if (onForecastListener != null) {
                            onForecastListener.onComplete();
                        }
                    }
                });
    }

    /**
     * Resets every section to a placeholder and puts the given text in the tips line. Because
     * mModel becomes null, the dialogs, detail screen and speech refuse to act until the next
     * successful load. The map keeps its last position.
     */
    private void showEmpty(String text) {
        mModel = null;
        tv_address.setText(mCityBean.getCityName());
        tvMainTemp.setText("--");
        imgMainWeather.setImageDrawable(null);
        tvMainWeather.setText("");
        tvMainFabu.setText("");
        tv24hFabu.setText("");
        tvMainAir.setText("");
        tvMainTips.setText(text);
        imgWarn.setVisibility(View.GONE);
        tvRain.setText("");
        tvPress.setText("");
        tvWind.setText("");
        tvHumidity.setText("");
        for (RelativeLayout rl : rlLifeindex) {
            // INVISIBLE, not GONE, so each empty tile keeps its space and the rows keep their
            // size.
            rl.setVisibility(View.INVISIBLE);
        }
        // The 24-hour chart gets an empty list and null labels, and the 14-day chart gets a total
        // of zero and two empty series.
        today24HourView.setDatas(new ArrayList<HourItem>(), null, null, null);
        ll14dayDates.removeAllViews();
        sugarLines.setTotal(0);
        sugarLines.setData(new ArrayList<CurveChart.CurveBean>(), new ArrayList<CurveChart.CurveBean>());
    }

    /**
     * Requires mModel to be non-null and to have a non-null sk. Fills the top block first, then
     * the warning badge, life indices, the 24-hour and 14-day charts, and the map. Text fields
     * that are missing show as "-" through dash.
     */
    private void showWeather() {
        IndexWeatherModel.SkBean sk = mModel.getSk();
        // The station name is added only when present. For example, city X with station Y reads "X
        // Y气象站"; without a station it reads just "X".
        tv_address.setText(mCityBean.getCityName()
                + (TextUtils.isEmpty(sk.getStationName()) ? "" : "  " + sk.getStationName() + "气象站"));
        tvMainTemp.setText(dash(sk.getTemperature()) + "°");
        tvMainWeather.setText(dash(sk.getWeather()));
        // getWeatherIcon parses the code as a number, so an empty code is never passed to it, and
        // the previous icon stays in that case.
        if (!TextUtils.isEmpty(sk.getWeatherCode())) {
            imgMainWeather.setImageResource(getWeatherIcon(sk.getWeatherCode()));
        }
        // time is yyyyMMddHHmmss
        String fabu = TextUtils.isEmpty(mModel.getTime()) ? "" :
                Tools.getDateString("yyyyMMddHHmmss", "MM月dd日HH:mm发布", mModel.getTime());
        // An empty time leaves both publish labels blank. Otherwise the same text goes to the top
        // block and the 24-hour section.
        tvMainFabu.setText(fabu);
        tv24hFabu.setText(fabu);
        IndexWeatherModel.AirBean air = mModel.getAir();
        // With no air block the line reads "空气质量 -". With one, a missing level or AQI each shows
        // as "-".
        tvMainAir.setText(air == null ? "空气质量 -" : "空气质量 " + dash(air.getLevel()) + " AQI " + dash(air.getAqi()));
        tvMainTips.setText(TextUtils.isEmpty(mModel.getTips()) ? "" : mModel.getTips());
        // With no rain info the line falls back to a prompt. Tapping it posts Change2RainEvent.
        tvInfo.setText(TextUtils.isEmpty(mModel.getRainInfo()) ? "查看分钟级降水预报" : mModel.getRainInfo());
        tvRain.setText(dash(sk.getRain()) + "mm\n降水");
        tvPress.setText(dash(sk.getPress()) + "hPa\n气压");
        tvWind.setText(dash(sk.getWind()) + " " + dash(sk.getWindSpeed()) + "m/s\n风");
        tvHumidity.setText(dash(sk.getHumidity()) + "%\n湿度");
        // The host picks its background from the raw weather code, which may be empty here.
        if (onForecastListener != null) {
            onForecastListener.setBackgroundCode(sk.getWeatherCode());
        }

        List<IndexWeatherModel.WarnBean> warns = mModel.getWarn();
        if (warns != null && warns.size() > 0) {
            imgWarn.setVisibility(View.VISIBLE);
            // Only the first warning sets the badge icon. Its type is 1-based, so type 1 picks
            // WARN_MAKER[0]. A type outside 1..length leaves the badge visible with whatever image
            // it already had.
            int type = warns.get(0).getType();
            if (type > 0 && type <= Constant.WARN_MAKER.length) {
                imgWarn.setImageResource(Constant.WARN_MAKER[type - 1]);
            }
        } else {
            imgWarn.setVisibility(View.GONE);
        }

        // Each of these returns early only when its own list is null or empty. A missing hours or
        // days list skips just that chart and leaves the earlier image in it.
        showLifeIndex();
        show24h();
        show14d();
        showMap();
    }

    /**
     * Turns null or empty into "-" so labels never show "null". For example, dash(null) + "°"
     * gives "-°".
     */
    private String dash(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    /**
     * 天气图标，与 MonitorDetailActivity 的取法一致
     */
    private int getWeatherIcon(String weatherId) {
        // Three codes map to fixed table entries. Any other code is parsed as an integer and
        // wrapped by the table length: with n entries, code c picks entry c mod n, so code "7"
        // picks entry 7 when n is above 7. A non-numeric code throws NumberFormatException, which
        // reaches the try around showWeather in getData.
        if (TextUtils.equals(weatherId, "300")) {
            return Constant.SMALL_WEATHER_MAKER[43];
        } else if (TextUtils.equals(weatherId, "301")) {
            return Constant.SMALL_WEATHER_MAKER[9];
        } else if (TextUtils.equals(weatherId, "302")) {
            return Constant.SMALL_WEATHER_MAKER[16];
        }
        return Constant.SMALL_WEATHER_MAKER[Integer.parseInt(weatherId) % Constant.SMALL_WEATHER_MAKER.length];
    }

    private void showLifeIndex() {
        List<IndexWeatherModel.LifeindexBean> list = mModel.getLifeindex();
        // Tile i is filled from entry i, and tiles past the end of the list are hidden. Entries
        // beyond the ninth are ignored. For example, a list of six shows tiles 1–6 and hides tiles
        // 7–9.
        for (int i = 0; i < rlLifeindex.length; i++) {
            if (list != null && i < list.size()) {
                IndexWeatherModel.LifeindexBean bean = list.get(i);
                rlLifeindex[i].setVisibility(View.VISIBLE);
                tvNames[i].setText(bean.getTitle());
                tvShiyidus[i].setText(bean.getAttracted());
                // type is 1-based into ICON_24_H and level a number, as in LifeExponentListAdapter
                iv24hs[i].setImageResource(Constant.ICON_24_H[Integer.parseInt(bean.getType()) - 1]);
                // The level is parsed as the star rating, so "3" shows three stars. An unparsable
                // type or level throws, which ends the rest of showWeather through getData's
                // catch.
                ratingbars[i].setRating(Float.parseFloat(bean.getLevel()));
            } else {
                rlLifeindex[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 24小时温度曲线；最高、中间、最低值画在曲线左侧（Today24HourView 按温度自行定点）。
     */
    private void show24h() {
        List<IndexWeatherModel.HourBean> hours = mModel.getHours();
        // With no hours the previous curve stays on screen. Only showEmpty clears it.
        if (hours == null || hours.size() == 0) {
            return;
        }
        // temps mirrors the hour temperatures so that Collections.max and min can give the
        // extremes.
        List<Double> temps = new ArrayList<>();
        List<HourItem> listItems = new ArrayList<>();
        for (IndexWeatherModel.HourBean hour : hours) {
            HourItem item = new HourItem();
            item.time = hour.getTime();
            item.temperature = hour.getTemperature();
            listItems.add(item);
            temps.add(hour.getTemperature());
        }
        // Each label is rounded with Math.round. For example, hours from 12.4 to 21.6 give "22°",
        // "17°" and "12°", where the middle value is round(34.0 / 2) = 17.
        double max = Collections.max(temps);
        double min = Collections.min(temps);
        // The chart draws the axis texts at its highest, middle and lowest points, so they line up with them.
        today24HourView.setDatas(listItems, Math.round(max) + "°", Math.round((max + min) / 2) + "°", Math.round(min) + "°");
    }

    private void show14d() {
        List<IndexWeatherModel.DayBean> days = mModel.getDays();
        // Unlike show24h, an empty list still goes through: the date row is cleared and both
        // series get zero points.
        if (days == null) {
            return;
        }
        ArrayList<CurveChart.CurveBean> highs = new ArrayList<>();
        ArrayList<CurveChart.CurveBean> lows = new ArrayList<>();
        // Old labels are removed first so that a refresh does not add a second row of dates.
        ll14dayDates.removeAllViews();
        for (IndexWeatherModel.DayBean day : days) {
            CurveChart.CurveBean high = new CurveChart.CurveBean();
            high.value = (float) day.getMaxTemp();
            highs.add(high);
            CurveChart.CurveBean low = new CurveChart.CurveBean();
            low.value = (float) day.getMinTemp();
            lows.add(low);
            TextView tvDate = new TextView(getActivity());
            tvDate.setText(day.getDate());
            tvDate.setTextColor(getResources().getColor(R.color.white));
            tvDate.setTextSize(9);
            tvDate.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives every date an equal share of the row, so 14 days split
            // it into 14 equal columns.
            ll14dayDates.addView(tvDate, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The total equals the day count, which is also the length of both the highs and lows
        // lists.
        sugarLines.setTotal(days.size());
        sugarLines.setData(highs, lows);
    }

    /**
     * 出行天气的地图预览对准本城市
     */
    private void showMap() {
        // With no coordinates the map keeps its previous position. Otherwise it centres on the
        // city at zoom level 10.
        LatLng latLng = getCityLatLng();
        if (latLng != null) {
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(latLng).zoom(10).build()));
        }
    }

    /**
     * The city's own coordinates, else the device location for the location city, else null.
     */
    private LatLng getCityLatLng() {
        // A zero in either coordinate counts as missing. The device location is used only when
        // isLocCity is "1" and a latitude has been recorded; the longitude is not checked.
        if (mCityBean.getLatitude() != 0 && mCityBean.getLongitude() != 0) {
            return new LatLng(mCityBean.getLatitude(), mCityBean.getLongitude());
        }
        if (TextUtils.equals(mCityBean.isLocCity, "1") && MyApplication.lat != 0) {
            return new LatLng(MyApplication.lat, MyApplication.lon);
        }
        return null;
    }

    /**
     * 视频（image/query，与 VideoListActivity 同一类型）
     */
    private void getVideo() {
        // Asks for the first page of six type-51 resources. videoList is replaced only by a
        // successful reply with non-null data, so a failure leaves the strip as it was.
        OkGo.get(HttpUrl.getResourcesList())
                .params("pageSize", "6")
                .params("pageNum", "1")
                .params("type", "51")
                .params("token", MyApplication.TOKEN)
                .cacheKey("indexVideo")
                .tag("indexVideo")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.e("indexVideo", data);
                            VideoModel model = GsonUtils.parseFromJson(data, VideoModel.class);
                            if (model != null && model.success && model.datas != null) {
                                videoList.clear();
                                videoList.addAll(model.datas);
                                indexVideoAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }
                });
    }

    /**
     * 轮播图（appinfo/query id 1，content 为逗号分隔的图片地址）
     */
    private void getBanner() {
        // Only a successful reply with non-empty content shows the banner. Otherwise rlBanner
        // keeps the visibility its layout gave it.
        OkGo.post(HttpUrl.getappinfo())
                .params("id", "1")
                .params("token", MyApplication.TOKEN)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.e("getappinfo", data);
                            SimpleModel model = GsonUtils.parseFromJson(data, SimpleModel.class);
                            if (model != null && model.isSuccess() && !TextUtils.isEmpty(model.getContent())) {
                                // Splitting on commas gives one page per URL, so "a.png,b.png"
                                // gives two pages.
                                List<String> images = Arrays.asList(model.getContent().split(","));
                                rlBanner.setVisibility(View.VISIBLE);
                                bannerAd.setImages(images)
                                        .setImageLoader(new ImageLoader() {
                                            @Override
                                            public void displayImage(Context context, Object path, ImageView imageView) {
                                                // The cast holds because every path comes from the
                                                // list of split strings.
                                                GlideUtils.displayUrl(imageView, (String) path, R.mipmap.upload_img_default);
                                            }
                                        })
                                        .start();
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }
                });
    }

    /**
     * Dispatches taps by view id. Tiles 1–9 map to indices 0–8 for showLifeIndexDialog. The
     * dialogs, detail screen and speech depend on mModel and check it themselves, while the other
     * screens open whether or not data has loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lifeindex1:
                showLifeIndexDialog(0);
                break;
            case R.id.rl_lifeindex2:
                showLifeIndexDialog(1);
                break;
            case R.id.rl_lifeindex3:
                showLifeIndexDialog(2);
                break;
            case R.id.rl_lifeindex4:
                showLifeIndexDialog(3);
                break;
            case R.id.rl_lifeindex5:
                showLifeIndexDialog(4);
                break;
            case R.id.rl_lifeindex6:
                showLifeIndexDialog(5);
                break;
            case R.id.rl_lifeindex7:
                showLifeIndexDialog(6);
                break;
            case R.id.rl_lifeindex8:
                showLifeIndexDialog(7);
                break;
            case R.id.rl_lifeindex9:
                showLifeIndexDialog(8);
                break;
            case R.id.img_warn:
                showWarnDialog();
                break;
            case R.id.tv_info:
                // This posts an event instead of opening a screen, and leaves the switch to the
                // rain view to whoever subscribes.
                EventBus.getDefault().post(new Change2RainEvent());
                break;
            case R.id.tv_main_temp:
            case R.id.tv_main_more:
            case R.id.monitor_more:
                openMonitorDetail();
                break;
            case R.id.iv_logo_gift:
                startActivity(new Intent(getActivity(), HuodongActivity.class));
                break;
            case R.id.tv_24h_more:
                startActivity(new Intent(getActivity(), Grid24HActivity.class));
                break;
            case R.id.tv_14d_more:
                Intent intent14 = new Intent(getActivity(), Day14Activity.class);
                // The day count is passed as the string "14", not as an int.
                intent14.putExtra("daySize", "14");
                startActivity(intent14);
                break;
            case R.id.rl_goout:
            case R.id.tv_goout_more:
            case R.id.viewMap:
                Intent intentGoOut = new Intent(getActivity(), GoOutWeatherActivity.class);
                // The go-out screen opens even without coordinates. The lat and lot extras are
                // added only when a location is known, and the longitude key is "lot".
                LatLng latLng = mCityBean == null ? null : getCityLatLng();
                if (latLng != null) {
                    intentGoOut.putExtra("lat", latLng.latitude);
                    intentGoOut.putExtra("lot", latLng.longitude);
                }
                startActivity(intentGoOut);
                break;
            case R.id.tv_video:
                startActivity(new Intent(getActivity(), VideoListActivity.class));
                break;
            case R.id.iv_arrow_left: {
                // Steps back one item from the first visible video, and does nothing when the
                // first item is already showing.
                int position = ((LinearLayoutManager) recyclerViewVedio.getLayoutManager()).findFirstVisibleItemPosition() - 1;
                if (position >= 0) {
                    recyclerViewVedio.smoothScrollToPosition(position);
                }
                break;
            }
            case R.id.iv_arrow_right: {
                // Steps one past the last visible video, and stops at the end of the adapter's
                // items.
                int position = ((LinearLayoutManager) recyclerViewVedio.getLayoutManager()).findLastVisibleItemPosition() + 1;
                if (position < indexVideoAdapter.getItemCount()) {
                    recyclerViewVedio.smoothScrollToPosition(position);
                }
                break;
            }
            case R.id.btn_voice:
                // A CheckBox has already toggled when the click arrives.
                if (mVoiceCb.isChecked()) {
                    startSpeaking();
                } else {
                    stopSpeaking();
                }
                break;
        }
    }

    private void showLifeIndexDialog(int index) {
        // An index past the current list is ignored, which matches the tiles showLifeIndex hides
        // for short lists. The dialog title joins the name and the short text, and the body falls
        // back to that short text when there is no content.
        if (mModel == null || mModel.getLifeindex() == null || index >= mModel.getLifeindex().size()) {
            return;
        }
        IndexWeatherModel.LifeindexBean bean = mModel.getLifeindex().get(index);
        showDialog(bean.getTitle() + "：" + bean.getAttracted(),
                TextUtils.isEmpty(bean.getContent()) ? bean.getAttracted() : bean.getContent());
    }

    private void showWarnDialog() {
        if (mModel == null || mModel.getWarn() == null || mModel.getWarn().size() == 0) {
            return;
        }
        // Each warning gives its title on one line followed by its content, with a blank line
        // between warnings. For example, two warnings give "T1\nC1\n\nT2\nC2".
        StringBuilder sb = new StringBuilder();
        for (IndexWeatherModel.WarnBean bean : mModel.getWarn()) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            sb.append(bean.getTitle()).append("\n").append(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        }
        showDialog("预警信息", sb.toString());
    }

    /**
     * Copies the current conditions into extras for MonitorDetailActivity. Most values pass
     * through raw and may be null; only temperature and wind go through dash. Without air data the
     * three air extras are empty strings.
     */
    private void openMonitorDetail() {
        if (mModel == null) {
            showToast(tvMainTemp, "暂无数据");
            return;
        }
        IndexWeatherModel.SkBean sk = mModel.getSk();
        IndexWeatherModel.AirBean air = mModel.getAir();
        Intent intent = new Intent(getActivity(), MonitorDetailActivity.class);
        intent.putExtra("mainTemp", dash(sk.getTemperature()) + "°");
        intent.putExtra("time", mModel.getTime());
        intent.putExtra("air", air == null ? "" : air.getLevel());
        intent.putExtra("aqi", air == null ? "" : air.getAqi());
        intent.putExtra("airNum", air == null ? "" : air.getPm25());
        intent.putExtra("weatherStr", sk.getStationName());
        intent.putExtra("shiDu", sk.getHumidity());
        intent.putExtra("show", sk.getVisibility());
        intent.putExtra("press", sk.getPress());
        intent.putExtra("windSpeed", sk.getWindSpeed());
        intent.putExtra("wind", dash(sk.getWind()));
        intent.putExtra("rain", sk.getRain());
        intent.putExtra("weatherid", sk.getWeatherCode());
        startActivity(intent);
    }

    /**
     * Without data, the checkbox that the tap has already switched on is switched off again.
     */
    private void startSpeaking() {
        if (mModel == null) {
            mVoiceCb.setChecked(false);
            showToast(mVoiceCb, "暂无数据");
            return;
        }
        if (mTts == null) {
            // Created with a null init listener and kept in mTts, so later requests reuse it.
            mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
        }
        mTts.startSpeaking(getSpeakText(), mTtsListener);
    }

    private void stopSpeaking() {
        // Stops only while speech is in progress. With no synthesizer yet this does nothing.
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

    private String getSpeakText() {
        // Builds the spoken text from city, weather and temperature, then today's low and high
        // taken from the first day, the wind and the tips. Each optional part is skipped when
        // missing. For example, it gives "X，晴，气温20度，今天15到25度，南风。tips". Requires mModel and its sk
        // to be non-null.
        IndexWeatherModel.SkBean sk = mModel.getSk();
        StringBuilder sb = new StringBuilder(mCityBean.getCityName());
        sb.append("，").append(dash(sk.getWeather())).append("，气温").append(dash(sk.getTemperature())).append("度");
        List<IndexWeatherModel.DayBean> days = mModel.getDays();
        if (days != null && days.size() > 0) {
            sb.append("，今天").append(Math.round(days.get(0).getMinTemp())).append("到")
                    .append(Math.round(days.get(0).getMaxTemp())).append("度");
        }
        if (!TextUtils.isEmpty(sk.getWind())) {
            sb.append("，").append(sk.getWind());
        }
        if (!TextUtils.isEmpty(mModel.getTips())) {
            sb.append("。").append(mModel.getTips());
        }
        return sb.toString();
    }

    /**
     * Only onCompleted acts. It resets the checkbox when speaking ends, whether or not there was
     * an error.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // 播报结束，复位按钮
            if (mVoiceCb != null) {
                // Posting to the checkbox runs the change on the UI thread, whichever thread
                // delivers the callback.
                mVoiceCb.post(new Runnable() {
                    @Override
                    public void run() {
                        mVoiceCb.setChecked(false);
                    }
                });
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
}
