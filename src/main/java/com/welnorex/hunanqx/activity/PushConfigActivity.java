/*
 * Shows four push-notification switches and keeps them in step with the server. On creation the
 * activity binds its views and attaches the back handler. It then starts getData and attaches one
 * change listener per checkbox. getData's reply sets each box from the digits in typeArray. After
 * that, every change of a box calls getPushUpdate with that box's setType and an openType of 1 or
 * 2. Failed requests are logged or shown as a toast.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.PushModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PushConfigActivity extends BaseActivity implements View.OnClickListener {
    TextView tvBack;
    TextView tvTitle;
    CheckBox checkBox;
    LinearLayout layoutVersion;
    CheckBox checkBox2;
    LinearLayout layoutBackground;
    CheckBox checkBox3;
    LinearLayout layoutFeedback;
    CheckBox checkBox4;
    LinearLayout layoutPushConfig;
    /**
     * Last setting string from the server. It stays empty until getData succeeds and is read only
     * inside getData's success callback.
     */
    private String typeArray = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_config);
        // Views must be bound before initView runs, because initView dereferences tvBack and all
        // four checkboxes straight away.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        tvBack.setOnClickListener(this);

        // getData only starts an asynchronous request, so the four listeners below are attached
        // before its reply arrives. The reply's setChecked calls therefore reach those listeners.
        getData();

        // Box n sends setType n, with checked mapping to openType 1 and unchecked to 2. For
        // example, unchecking checkBox3 sends setType=3 and openType=2.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getPushUpdate(1, 1);
                } else {
                    getPushUpdate(1, 2);
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getPushUpdate(2, 1);
                } else {
                    getPushUpdate(2, 2);
                }
            }
        });
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getPushUpdate(3, 1);
                } else {
                    getPushUpdate(3, 2);
                }
            }
        });
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getPushUpdate(4, 1);
                } else {
                    getPushUpdate(4, 2);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view is given this listener in initView; any other id falls through the
        // switch unhandled.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getData() {
        // NO_CACHE makes every visit ask the server afresh instead of reusing a stored reply. The
        // tag names the request so pending calls can be found or cancelled by that name.
        OkGo.<String>get(HttpUrl.getPushset())
                .cacheKey("getPushset")
                .tag("getPushset")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getPushset", s);
                            PushModel mData = GsonUtils.parseFromJson(s, PushModel.class);
                            // A reply that fails to parse or reports failure shows a toast and
                            // leaves all four boxes as they were.
                            if (mData == null || !mData.isSuccess()) {
                                showToast(tvTitle, "暂无数据");
                                return;
                            }
                            // If the model yields null, the first contains call throws. The catch
                            // below then logs it, and no box is changed.
                            typeArray = mData.getSetTypeArray();
                            // contains matches the digit anywhere in the string, so "1,3" checks
                            // boxes 1 and 3 and clears 2 and 4. setChecked notifies a box's
                            // listener only when its state actually changes.
                            if (typeArray.contains("1")) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                            if (typeArray.contains("2")) {
                                checkBox2.setChecked(true);
                            } else {
                                checkBox2.setChecked(false);
                            }
                            if (typeArray.contains("3")) {
                                checkBox3.setChecked(true);
                            } else {
                                checkBox3.setChecked(false);
                            }
                            if (typeArray.contains("4")) {
                                checkBox4.setChecked(true);
                            } else {
                                checkBox4.setChecked(false);
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    // A network failure keeps the current box states and only informs the user.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvTitle, "网络异常，请检查网络");
                    }
                });
    }

    // openType 1 turns the push type on, 2 turns it off
    private void getPushUpdate(int setType, int openType) {
        // Sent once per checkbox change, with no retry. The reply is parsed only to stop early on
        // failure, and the checkbox keeps its new state whatever the server answers.
        OkGo.<String>get(HttpUrl.getPushUpdate())
                .params("setType", setType)
                .params("openType", openType)
                .cacheKey("getPushUpdate")
                .tag("getPushUpdate")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在打开设置") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getPushUpdate", s);
                            PushModel mData = GsonUtils.parseFromJson(s, PushModel.class);
                            if (mData == null || !mData.isSuccess()) {
                                return;
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The toast is anchored on tvTitle, like the other messages in this
                        // activity.
                        showToast(tvTitle, "网络异常，请检查网络");
                    }
                });
    }
}
