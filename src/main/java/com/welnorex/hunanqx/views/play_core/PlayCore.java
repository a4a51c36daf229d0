/*
 * Steps through a list of PlayData frames, either on request or once per second while playing, and
 * reports which frame is current. setData numbers the frames and picks a start index, startPlay
 * queues ticks on mHandler, and each tick advances mPlayIndex through doWhich, which wraps to 0 at
 * the end and bumps flag. While playing, each tick posts an image-change event chosen by the type
 * string, carrying the index and whether flag is still within mNum. FlagClearEvent resets flag and
 * makes the next tick start from frame 0, and onDestroy must be called to stop ticks and leave
 * EventBus.
 */
package com.welnorex.hunanqx.views.play_core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.welnorex.hunanqx.event.ImgChangeEvent;
import com.welnorex.hunanqx.event.ImgChangeEvent14Day;
import com.welnorex.hunanqx.event.ImgChangeEvent24H;
import com.welnorex.hunanqx.event.ImgChangeRadarEvent;
import com.welnorex.hunanqx.model.FlagClearEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayCore {
    /**
     * Replaced as a whole by setData; after that, each element's mIndex equals its position.
     */
    public List<PlayData> mPlayDatas = new ArrayList<>();
    public int  mPlayIndex;
    protected Context mContext;
    private ImageView mImageViewPlayOrPause;
    private ImageView mImageViewShow;
    private OnPlayStateListener mPlayStateListener;
    private boolean mIsResetFlag = false;
    private boolean mIsRepeatFlag = false;
    /**
     * True between startPlay and stopPlay; the handler only queues the next tick and posts events
     * while it is set.
     */
    private boolean mIsPlayFlag = false;
    private boolean mIsFirstFlag = true;
    private Bitmap mBitmap;
    private String type;
    /**
     * Counts doWhich calls since the last reset to -1, so the first call makes it 0; compared with
     * mNum to choose the boolean carried by image-change events.
     */
    private int flag = -1;
    public int mNum;

    /**
     * Set by FlagClearEvent so that the next handler tick restarts at frame 0 instead of
     * advancing.
     */
    private boolean firstIn = false;

    public PlayCore(Context context, ImageView imageViewPlayOrPause, String _type) {
        // Paired with unregister in onDestroy; without it FlagClearEvent is never delivered to
        // this object.
        EventBus.getDefault().register(this);
        mContext = context;
        mImageViewPlayOrPause = imageViewPlayOrPause;
        type = _type;
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlagClearEvent(FlagClearEvent event) {
        // With flag back at -1, the next mNum + 1 selections post true again.
        flag = -1;
        firstIn = true;

        Log.e("FlagClearEvent", "FlagClearEvent");
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        mPlayStateListener = listener;
    }

    /**
     * With a null or empty list nothing is shown, and the no-data toast appears unless index is
     * negative. Otherwise the frames are renumbered, mNum is updated, and the start frame is
     * selected without drawing, which still advances flag.
     */
    public void setData(List<PlayData> playDatas, int index) {
        mPlayDatas = playDatas;
        mPlayIndex = index;
        if (mPlayDatas == null || mPlayDatas.size() == 0) {
            if (index >= 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            int i = 0;
            for (PlayData playData : mPlayDatas) {
                playData.mIndex = i++;
            }

            mNum = mPlayDatas.size();

            // An out-of-range start falls back to the first frame: with 4 frames and index 6,
            // playback starts at 0.
            if (mPlayIndex >= mNum) {
                mPlayIndex = 0;
            }


            doWhich(mPlayIndex, mNum,false);
        }
    }

    /**
     * Selects frame i and reports it. Only i equal to num wraps, so num 5 and i 5 give index 0.
     * Every call advances flag, whether it comes from setData or from a tick.
     */
    public synchronized void doWhich(int i, int num, boolean isDrawView) {
        if (i == num) {
            i = 0;
        }
        mPlayIndex = i;
        flag++;

        Log.e("flag", "" + flag);
        showWhich(i, num, isDrawView);

    }

    public void startPlay() {
        if (mPlayIndex == mNum - 1) {
            mIsRepeatFlag = true;
        }
        mIsPlayFlag = true;
        if (mPlayStateListener != null) {
            mPlayStateListener.onStartPlay();
        }

        // Clearing queued messages first keeps a single tick chain even when startPlay is called
        // while already playing. The first tick runs at once and advances one frame from the
        // current index.
        mHandler.removeCallbacksAndMessages(null);
        // onStartPlay has already fired at this point; with no data only the toast appears and no
        // tick is queued.
        if (mPlayDatas == null || mPlayDatas.size() == 0) {
            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    protected void stopPlay() {
        mIsPlayFlag = false;
        if (mPlayStateListener != null) {
            mPlayStateListener.onStopPlay();
        }
        // Cancels the pending delayed tick, so no frame advances after this returns.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports frame i to the listener, and posts the image-change event for this core's type only
     * when isDrawView is true. The event carries mPlayIndex rather than i, so the two match only
     * when called through doWhich.
     */
    public synchronized void showWhich(int i, final int num, boolean isDrawView) {
        if (mPlayDatas == null || mPlayDatas.size() == 0) {
            return;
        }

        // i must be a valid position in mPlayDatas, otherwise get throws
        // IndexOutOfBoundsException.
        PlayData playData = mPlayDatas.get(i);
        if (mPlayStateListener != null) {
            mPlayStateListener.onDoWhich(i, num);
        }
        if (isDrawView) {
            int mType = -1;
            // type must be non-null here, because switching on a null String throws
            // NullPointerException. An unrecognised type leaves mType at -1 and posts nothing.
            switch (type) {
                case "24h":
                    mType = 0;
                    break;
                case "weather_service":
                    mType = 1;
                    break;
                case "14d":
                    mType = 2;
                    break;
                case "radar":
                    mType = 3;
                    break;
            }

            switch (mType) {
                case 0:
                    // Stays true while flag has not passed mNum. After a reset with 5 frames, flag
                    // values 0 to 5 post true, and the seventh selection onward posts false.
                    if (flag <= mNum) {
                        EventBus.getDefault().post(new ImgChangeEvent24H(mPlayIndex, true));
                        Log.e("mNum", "" + flag);
                    } else {
                        EventBus.getDefault().post(new ImgChangeEvent24H(mPlayIndex, false));
                        Log.e("mNum2222", "" + flag);
                    }
                    break;
                case 1:
                    if (flag <= mNum) {
                        EventBus.getDefault().post(new ImgChangeEvent(mPlayIndex, true));
                        Log.e("mNum", "" + flag);
                    } else {
                        EventBus.getDefault().post(new ImgChangeEvent(mPlayIndex, false));
                        Log.e("mNum2222", "" + flag);
                    }
                    break;
                case 2:
                    if (flag <= mNum) {
                        EventBus.getDefault().post(new ImgChangeEvent14Day(mPlayIndex, true));
                        Log.e("mNum", "" + flag);
                    } else {
                        EventBus.getDefault().post(new ImgChangeEvent14Day(mPlayIndex, false));
                        Log.e("mNum2222", "" + flag);
                    }
                    break;
                case 3:
                    if (flag <= mNum) {
                        EventBus.getDefault().post(new ImgChangeRadarEvent(mPlayIndex, true));
                        Log.e("mNum", "" + flag);
                    } else {
                        EventBus.getDefault().post(new ImgChangeRadarEvent(mPlayIndex, false));
                        Log.e("mNum2222", "" + flag);
                    }
                    break;
            }
        }
    }

    /**
     * Fits the drawable to the view's width and centres it. A 1080x800 view with a 540x300 image
     * gives scale 2, offsetX 0 and offsetY (800 - 600) / 2 = 100. The view must already be laid
     * out and hold a drawable, or the width is 0 or getDrawable returns null.
     */
    private void initImageView(ImageView view) {
        Matrix matrix = new Matrix();
        int width = view.getWidth();
        int height = view.getHeight();

        float scale = width / (float) view.getDrawable().getIntrinsicWidth();
        matrix.setScale(scale, scale);
        float offsetX = (width - view.getDrawable().getIntrinsicWidth() * scale) / 2;
        float offsetY = (height - view.getDrawable().getIntrinsicHeight() * scale) / 2;

        matrix.postTranslate(offsetX, offsetY);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
    }

    public void onStop() {
        stopPlay();
    }

    /**
     * Stops playing and leaves the event bus that the constructor joined; the owner calls it when
     * its screen is destroyed.
     */
    public void onDestroy() {
        stopPlay();
        EventBus.getDefault().unregister(this);
    }

    private String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String name = url.replaceAll("/", "").replaceAll(":", "").replaceAll("\\\\", "").replaceAll("\\*", "")
                .replaceAll("\\?", "").replaceAll("\\<", "").replaceAll("\\>", "").replaceAll("\\|", "");
        if (name.length() > 200) {
            name = name.substring(name.length() - 200);
        }
        return name;
    }

    /**
     * 消息处理中心
     */
    private Handler mHandler = new Handler() {

        // Delay between frames while playing, in milliseconds.
        private int mSleepTime = 1000;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 播放
                case 0:
                    // After FlagClearEvent the tick restarts at frame 0 instead of moving one past
                    // the current frame.
                    if (firstIn) {
                        mPlayIndex = -1;
                        mPlayIndex++;
                        firstIn = false;
                    } else {
                        mPlayIndex++;
                    }
                    Log.e("mPlayIndex", "" + mPlayIndex);
                    // doWhich wraps the end: with 3 frames, index 2 becomes 3 and then 0, so
                    // playback loops.
                    doWhich(mPlayIndex, mNum,false);
                    // The next tick is queued before the event is posted, and only for the four
                    // known types, so an unknown type advances once and then stops.
                    if (mIsPlayFlag) {
                        int mType = -1;
                        switch (type) {
                            case "24h":
                                mType = 0;
                                break;
                            case "weather_service":
                                mType = 1;
                                break;
                            case "14d":
                                mType = 2;
                                break;
                            case "radar":
                                mType = 3;
                                break;
                        }
                        switch (mType) {
                            case 0:
                                 mHandler.sendEmptyMessageDelayed(0, mSleepTime);
                                if (flag <= mNum) {
                                    EventBus.getDefault().post(new ImgChangeEvent24H(mPlayIndex, true));
                                    Log.e("mNum", "" + flag);
                                } else {
                                    EventBus.getDefault().post(new ImgChangeEvent24H(mPlayIndex, false));
                                    Log.e("mNum2222", "" + flag);
                                }
                                break;
                            case 1:
                                 mHandler.sendEmptyMessageDelayed(0, mSleepTime);
                                if (flag <= mNum) {
                                    EventBus.getDefault().post(new ImgChangeEvent(mPlayIndex, true));
                                    Log.e("mNum", "" + flag);
                                } else {
                                    EventBus.getDefault().post(new ImgChangeEvent(mPlayIndex, false));
                                    Log.e("mNum2222", "" + flag);
                                }
                                break;
                            case 2:
                                 mHandler.sendEmptyMessageDelayed(0, mSleepTime);
                                if (flag <= mNum) {
                                    EventBus.getDefault().post(new ImgChangeEvent14Day(mPlayIndex, true));
                                    Log.e("mNum", "" + flag);
                                } else {
                                    EventBus.getDefault().post(new ImgChangeEvent14Day(mPlayIndex, false));
                                    Log.e("mNum2222", "" + flag);
                                }
                                break;
                            case 3:
                                mHandler.sendEmptyMessageDelayed(0, mSleepTime);
                                if (flag <= mNum) {
                                    EventBus.getDefault().post(new ImgChangeRadarEvent(mPlayIndex, true));
                                    Log.e("mNum", "" + flag);
                                } else {
                                    EventBus.getDefault().post(new ImgChangeRadarEvent(mPlayIndex, false));
                                    Log.e("mNum2222", "" + flag);
                                }
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * One frame of playback; time is passed to PlayPointView's HH:mm formatting, and mIndex is set
     * from the list position in setData.
     */
    public static class PlayData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String url = "";
        public String title = "";
        public String time = "";
        String mFilePath = "";
        boolean mIsDownloadFlag = false;
        int mIndex;
    }

    private void initViews() {

    }

    /**
     * onDoWhich fires on every frame selection with the index and frame count; onStartPlay and
     * onStopPlay come from startPlay and stopPlay.
     */
    public static interface OnPlayStateListener {
        public void onDoWhich(int index, int num);

        public void onStartPlay();

        public void onStopPlay();
    }
}
