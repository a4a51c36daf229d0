/*
 * Shows the installed version name and, on request, asks the update endpoint whether a newer build
 * exists. initView sets the title and version text and wires two buttons: back finishes the
 * activity, and check calls checkUpdate. checkUpdate sends a GET carrying the platform and the
 * installed versionCode from getVersionCode. A successful parsed reply starts VersionService with
 * the download url and message, and any other reply shows a toast. initView must run after
 * setContentView, because every view it needs comes from that layout.
 */
package com.welnorex.hunanqx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.CheckUpdateModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.VersionService;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the installed version and runs the same update check as MainActivity on "检查更新".
 */
public class UserVersionInfoActivity extends BaseActivity {

    /**
     * Kept as a field because the network callbacks use it as the anchor view for showToast long
     * after initView returns.
     */
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before initView, or its findViewById calls would return
        // null and the setText calls would throw.
        setContentView(R.layout.activity_user_version_info);
        initView();
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvVersion = findViewById(R.id.tv_version);
        tvTitle.setText("版本信息");
        // MyApplication.getInstance() is never set, so the application object is used.
        tvVersion.setText("当前版本：V" + ((MyApplication) getApplication()).getVersionName(mContext, 1));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
    }

    private void checkUpdate() {
        // Each tap sends mobile=android and version=<installed code>, for example version=12.
        // NO_CACHE makes every check reach the server instead of replaying a stored answer.
        OkGo.get(HttpUrl.getCheckUpdate())
                .params("mobile", "android")
                .params("version", String.valueOf(getVersionCode(this)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在检查更新") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getCheckUpdate", "getCheckUpdate=" + s);
                            CheckUpdateModel checkUpdateModel = GsonUtils.parseFromJson(s, CheckUpdateModel.class);
                            // A null parse result and a reply whose isSuccess is false both end in
                            // the "已是最新版本" toast, so the user sees the same message in either
                            // case.
                            if (checkUpdateModel != null && checkUpdateModel.isSuccess()) {
                                Intent intent = new Intent(mContext, VersionService.class);
                                intent.putExtra("url", checkUpdateModel.getUrl());
                                intent.putExtra("msg", checkUpdateModel.getMsg());
                                // The service gets only the url and msg extras, and the activity
                                // keeps no handle to it afterwards.
                                startService(intent);
                            } else {
                                showToast(tvVersion, "已是最新版本");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's own error handling runs first, and then the
                        // network-error toast is shown.
                        super.onError(call, response, e);
                        showToast(tvVersion, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Reads the integer versionCode of this package from PackageManager. If the lookup throws, the
     * method returns 0, and the server is then asked about version 0.
     */
    private int getVersionCode(Context ctx) {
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
}
