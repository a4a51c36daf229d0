/*
 * Shows a province forecast as a sequence of images that the user can step through or play. A pair
 * of tabs selects resource type 32 or 33. getData requests a page of six entries for that type,
 * copies them into list as PlayCore.PlayData, hands list to PlayCore and sizes the seek bar to it.
 * The first image appears after a bitmap pre-load that drives a timed progress dialog.
 * onViewClicked moves PlayCore's index and toggles playback, and the listener methods onStartPlay,
 * onStopPlay and onDoWhich update the play icon, seek bar, time text and image.
 */
package com.welnorex.hunanqx.fragment.decision_making_user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.NetUtils;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.play_core.PlayCore;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ProvinceForecastFragment extends BaseFragment implements PlayCore.OnPlayStateListener {
    TextView tvWeatherService1;
    TextView tvWeatherService2;
    ImageView img;
    ImageView ivPlay;
    PlaySeekBar progressMsb;
    TextView tvTime;
    /**
     * Tick count for the loading dialog's timed progress; the timer thread increments it, and it
     * is reset to 0 when the image arrives or after the tenth tick.
     */
    int timeNum;
    /**
     * Selected tab: true means tv_weather_service2 with type 33, false means tv_weather_service1
     * with type 32. initView reads it, so a rebuilt view reopens the tab last chosen in
     * onViewClicked.
     */
    private boolean isFive = true;
    private PlayCore mPlayCore;
    /**
     * Entries of the current fetch in server order; onDoWhich indexes it with the same value it
     * gives the seek bar.
     */
    private List<PlayCore.PlayData> list = new ArrayList<>();
    /**
     * Toggled by the play button; next and back reset it to false after stopping, so the following
     * play click starts playback again.
     */
    private boolean isPlay = false;
    /**
     * The latest progress timer, kept so a new image load or onDestroy can cancel it.
     */
    private Timer mTimer;

    @Override
    protected void initView() {
        // The player must exist before getData runs, because the response handler calls
        // mPlayCore.setData.
        mPlayCore = new PlayCore(getActivity(), ivPlay, "weather_service");
        mPlayCore.setOnPlayStateListener(this);
        // Both branches pick the request type and tab colours exactly as the two tab cases in
        // onViewClicked do.
        if (isFive) {
            getData(33);
            tvWeatherService2.setTextColor(getResources().getColor(R.color.white));
            tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
            tvWeatherService1.setTextColor(getResources().getColor(R.color.blue_text));
            tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        } else {
            getData(32);
            Log.e("bbbbb", "tv_weather_service1");
            tvWeatherService1.setTextColor(getResources().getColor(R.color.white));
            tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
            tvWeatherService2.setTextColor(getResources().getColor(R.color.blue_text));
            tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        }
    }

    /**
     * 获取省级预报
     */
    private void getData(int type) {
        // Requests page 1 with six entries of the given type, authenticated by
        // MyApplication.TOKEN; NO_CACHE sends every call to the network.
        OkGo.get(HttpUrl.getResourcesList())
                .params("pageSize", "6", new boolean[0])
                .params("pageNum", "1", new boolean[0])
                .params("type", "" + type, new boolean[0])
                .params("token", MyApplication.TOKEN, new boolean[0])
                .cacheKey("getResourcesList")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getResourcesList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {

                            // Any of these cases throws into the catch below: a parse failure, a
                            // null datas, or an empty result (at list.get(0)). setData and
                            // initSomeViews are then not reached, so PlayCore and the seek bar
                            // keep their previous data.
                            VideoModel model = GsonUtils.parseFromJson(s, VideoModel.class);
                            Log.e("getResourcesList", s);
                            // list is cleared and refilled rather than replaced, so the object
                            // passed to mPlayCore.setData is always this field.
                            list.clear();
                            for (int i = 0; i < model.datas.size(); i++) {
                                VideoModel.DatasBean datasBean = model.datas.get(i);
                                PlayCore.PlayData playData = new PlayCore.PlayData();
                                playData.title = datasBean.title;
                                playData.url = datasBean.url;
                                playData.time = datasBean.timeStr;
                                list.add(playData);
                            }
                            if (list.size() > 0) {
                                // A zero-delay post runs the text update on this thread's looper
                                // after the current callback returns; new Handler() needs a looper
                                // on the calling thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvTime.setText(list.get(0).time);
                                    }
                                }, 0);
                            }
                            // This load is used for its callbacks: onLoadStarted opens the
                            // progress dialog, and onResourceReady closes it and loads the same
                            // URL again into img. The decoded bitmap itself is not used.
                            Glide.with(getActivity())
                                    .load(list.get(0).url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            super.onLoadStarted(placeholder);

                                            if (NetUtils.isConnected(getActivity())) {
                                                showProgressDialog2("加载中");
                                                // Cancelling the earlier timer leaves only one timer
                                                // updating the dialog when loads overlap.
                                                if (mTimer != null) {
                                                    mTimer.cancel();
                                                }
                                                final Timer timer = new Timer();
                                                mTimer = timer;
                                                // Ticks every 300 ms starting at once. Ticks 1 to 9
                                                // set progress 10 to 90; tick 10, about 3 seconds
                                                // in, closes the dialog, resets timeNum and cancels
                                                // this timer.
                                                timer.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        timeNum++;
                                                        if (timeNum < 10) {
                                                            mProgressDialog2.setProgress(timeNum * 10);
                                                        } else {
                                                            removeProgressDialog2();
                                                            timeNum = 0;
                                                            timer.cancel();
                                                        }
                                                    }
                                                }, 0, 300);
                                            } else {
                                                // Without a connection no dialog or timer is
                                                // started; only the toast is shown.
                                                showToast(tvTime, "暂无网络");
                                            }

                                        }

                                        @Override
                                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            if (list.size() > 0) {
                                                // Resetting the count lets the next load's ticks
                                                // start again from 1.
                                                timeNum = 0;
                                                removeProgressDialog2();
                                                // DiskCacheStrategy.ALL stores both the source and
                                                // the transformed result on disk for this URL.
                                                Glide.with(getActivity()).load(list.get(0).url)
                                                        .placeholder(R.mipmap.upload_img_default)
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .fitCenter()
                                                        .into(img);
                                            }
                                        }
                                    });
                            // The player gets the list with starting index 0, then the seek bar is
                            // sized to match.
                            mPlayCore.setData(list, 0);
                            initSomeViews(list, 0);

                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }


                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request leaves list, PlayCore and the views as they were and
                        // only shows a toast.
                        showToast(tvWeatherService1, "网络异常，请检查网络");
                    }
                });

    }

    private void initSomeViews(List<PlayCore.PlayData> list, int playIndex) {

        // The bar is zero-based: six entries give max 5, and one entry gives max 0.
        int maxTime = list.size();
        progressMsb.setMax(maxTime - 1);
        progressMsb.setProgress(playIndex);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_province_forecast;
    }

    /**
     * Single handler for all five click bindings. Tab cases refetch, next and back change
     * PlayCore's index directly and then call doWhich, and play toggles playback.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weather_service1:
                isFive = false;
                getData(32);
                Log.e("bbbbb", "tv_weather_service1");
                tvWeatherService1.setTextColor(getResources().getColor(R.color.white));
                tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                tvWeatherService2.setTextColor(getResources().getColor(R.color.blue_text));
                tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                break;
            case R.id.tv_weather_service2:
                isFive = true;
                getData(33);
                tvWeatherService2.setTextColor(getResources().getColor(R.color.white));
                tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                tvWeatherService1.setTextColor(getResources().getColor(R.color.blue_text));
                tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                break;
            case R.id.iv_next:
                // Next and back need player data; a null or empty mPlayCore.mPlayDatas means
                // nothing has loaded yet.
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                } else if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null) {
                    mPlayCore.onStop();
                    isPlay = false;


                }
                // Trace with mNum 6: mPlayIndex 3 gives playIndex 2 and shows list[3]'s time.
                // mPlayIndex 6 gives playIndex 5, which equals mNum - 1, is reset to -1, and shows
                // list[0].
                int playIndex = mPlayCore.mPlayIndex - 1;
                Log.e("mPlayCore", "mPlayCore.mPlayIndex=" + mPlayCore.mPlayIndex + ",mPlayCore.mNum=" + mPlayCore.mNum);
                if (playIndex == mPlayCore.mNum - 1) {
                    playIndex = -1;
                }
                tvTime.setText(list.get(playIndex + 1).time);
                // The pre-increment writes the new index into mPlayCore.mPlayIndex before doWhich
                // receives it.
                mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);

                break;
            case R.id.iv_play:
                isPlay = !isPlay;
                if (isPlay) {
                    mPlayCore.startPlay();
                } else {
                    mPlayCore.onStop();
                }
                break;
            case R.id.iv_play_back:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                } else if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null) {
                    mPlayCore.onStop();
                    isPlay = false;
                }
                // At the first item there is nothing earlier; playback has already been stopped at
                // this point.
                if (mPlayCore.mPlayIndex == 0) {
                    return;
                }
                // Trace: mPlayIndex 3 gives playIndex 2 and shows list[1]'s time; mPlayIndex 1
                // gives playIndex 0 and leaves the text unchanged.
                playIndex = mPlayCore.mPlayIndex - 1;
                if (playIndex >= 1) {
                    tvTime.setText(list.get(playIndex - 1).time);

                }
                // As with next, the index is decremented inside PlayCore before doWhich reads it.
                mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        if (mPlayCore != null) {
            mPlayCore.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its ticks from reaching the dialog after the fragment is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The activity keeps this fragment for its next visit, so the player leaves the event bus
        // only with the activity.
        if (mPlayCore != null && getActivity() != null && getActivity().isFinishing()) {
            mPlayCore.onDestroy();
        }
    }

    @Override
    public void onStartPlay() {
        // The icon shows pause while playing and play while stopped.
        ivPlay.setImageResource(R.mipmap.pause);
    }

    @Override
    public void onStopPlay() {
        ivPlay.setImageResource(R.mipmap.play);
    }

    @Override
    public void onDoWhich(int currentIndex, int all) {
        progressMsb.setProgress(currentIndex);
        if (list.size() > currentIndex) {
            PlayCore.PlayData playData = list.get(currentIndex);
            if (playData != null) {
                tvTime.setText(playData.time);
                Log.e("tvTime", playData.time);
                Glide.with(getActivity()).load(playData.url)
                        .placeholder(R.mipmap.upload_img_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .into(img);
            }

        }
    }


}
