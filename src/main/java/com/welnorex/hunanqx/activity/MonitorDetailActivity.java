/*
 * Fills a weather-station detail screen entirely from Intent string extras. Each value goes into
 * its text view with a unit and a label, and a dash stands in when an extra is null or empty. The
 * timestamp extra becomes month/day plus a weekday, and the weather id picks the main icon from
 * Constant.SMALL_WEATHER_MAKER. Nothing is fetched here; tapping back finishes the screen and
 * tapping the ranking view opens AirDetailActivity.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.tools.DateUtils;
import com.welnorex.hunanqx.views.DashLineView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * 描述：地图气象站信息界面
 */
public class MonitorDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_main_temp)
    TextView tvMainTemp;
    @BindView(R.id.iv_mainweather)
    ImageView ivMainweather;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_air)
    TextView tvAir;
    @BindView(R.id.tv_weather_str)
    TextView tvWeatherStr;
    @BindView(R.id.iv_logo1)
    ImageView ivLogo1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_airNum)
    TextView tvAirNum;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    @BindView(R.id.tv_rain)
    TextView tvRain;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_press)
    TextView tvPress;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.iv_logo2)
    ImageView ivLogo2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_paihang)
    TextView tvPaihang;
    @BindView(R.id.DashLineView)
    DashLineView DashLineView;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_air_ph)
    TextView tv_air_ph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);

        // Must run before initView, which writes into the bound views.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        tvMainTemp.setText(getIntent().getStringExtra("mainTemp"));

        // Only a 14-character value in yyyyMMddHHmmss form is shown; any other time value leaves
        // tvTime untouched.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))
                && getIntent().getStringExtra("time").length() == 14) {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMddHHmmss");
            String week = "";
            try {
                Date beginDate = dfs.parse(getIntent().getStringExtra("time"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index is 0 to 6; a
                // Sunday, for example, gives index 0 into DateUtils.WEEK.
                int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                week = DateUtils.WEEK[index];
            } catch (Exception e) {
            }
            // Characters 4 to 6 and 6 to 8 are the month and day, giving "MM/dd 星期" plus the
            // weekday. If parsing failed, the weekday part is empty but the month and day still
            // appear.
            tvTime.setText(getIntent().getStringExtra("time").substring(4, 6) + "/"
                    + getIntent().getStringExtra("time").substring(6, 8) + " 星期" + week);
        }
        tvAir.setText(TextUtils.isEmpty(getIntent().getStringExtra("air")) ? "空气质量 -" :
                "空气质量 " + getIntent().getStringExtra("air"));
        tvAirNum.setText(TextUtils.isEmpty(getIntent().getStringExtra("aqi")) ? "AQI:-"
                : "AQI:" + getIntent().getStringExtra("aqi"));
        tvWeatherStr.setText(TextUtils.isEmpty(getIntent().getStringExtra("weatherStr")) ? "数据来源：-" :
                "数据来源：" + getIntent().getStringExtra("weatherStr") + "气象站");
        // Each value gets its unit and a label on a second line; for example, shiDu "65" shows
        // "65%" above the humidity label.
        tvShidu.setText(TextUtils.isEmpty(getIntent().getStringExtra("shiDu")) ? "-\n相对湿度" :
                getIntent().getStringExtra("shiDu") + "%\n相对湿度");
        tvShow.setText(TextUtils.isEmpty(getIntent().getStringExtra("show")) ? "-\n能见度" :
                getIntent().getStringExtra("show") + "km\n能见度");
        tvPress.setText(TextUtils.isEmpty(getIntent().getStringExtra("press")) ? "-\n气压" :
                getIntent().getStringExtra("press") + "hPa\n气压");
        tvWindSpeed.setText(TextUtils.isEmpty(getIntent().getStringExtra("windSpeed")) ? "-\n风速"
                : getIntent().getStringExtra("windSpeed") + "m/s\n风速");
        // Unlike its neighbours, wind has no empty check, so a missing extra is written out as the
        // text null.
        tvWind.setText(getIntent().getStringExtra("wind") + "\n风向");
        tvRain.setText(TextUtils.isEmpty(getIntent().getStringExtra("rain")) ? "-\n1h降雨" :
                getIntent().getStringExtra("rain") + "mm\n1h降雨");
        // Overrides the line above: an empty rain value or exactly "0.0" shows 无, while "0" or
        // "0.00" still shows with mm.
        if (TextUtils.isEmpty(getIntent().getStringExtra("rain")) ||
                getIntent().getStringExtra("rain").equals("0.0")) {
            tvRain.setText("无\n1h降雨");
        }
        tv_air_ph.setText(TextUtils.isEmpty(getIntent().getStringExtra("airNum")) ? "PM2.5:-" :
                "PM2.5:" + getIntent().getStringExtra("airNum"));

        //重置主体图标
        if (!TextUtils.isEmpty(getIntent().getStringExtra("weatherid"))) {
            // Ids 300, 301 and 302 map to fixed icons at indices 43, 9 and 16. Any other id is
            // parsed as an integer and wrapped with modulo; for example, with 50 icons, id 57
            // picks index 7.
            if (TextUtils.equals(getIntent().getStringExtra("weatherid"), "300")) {
                ivMainweather.setImageResource(Constant.SMALL_WEATHER_MAKER[43]);
            } else if (TextUtils.equals(getIntent().getStringExtra("weatherid"), "301")) {
                ivMainweather.setImageResource(Constant.SMALL_WEATHER_MAKER[9]);
            } else if (TextUtils.equals(getIntent().getStringExtra("weatherid"), "302")) {
                ivMainweather.setImageResource(Constant.SMALL_WEATHER_MAKER[16]);
            } else {
                ivMainweather.setImageResource(
                        Constant.SMALL_WEATHER_MAKER[Integer.parseInt(
                                getIntent().getStringExtra("weatherid")) %
                                Constant.SMALL_WEATHER_MAKER.length]);

            }
        }
    }

    /**
     * Wraps a millisecond epoch value in a Date.
     */
    private Date getLongToDate(long time) {
        return new Date(time);
    }

    @OnClick({R.id.tv_back, R.id.tv_paihang})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_paihang:
                startActivity(new Intent(MonitorDetailActivity.this, AirDetailActivity.class));
                break;
        }
    }
}
