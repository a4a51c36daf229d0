/*
 * Runs the user-center screen. It shows the stored login state in the head image, the name and the
 * login/logout controls, sends each tapped row to another screen, and lets a logged-in user pick
 * and upload a new avatar. Login state lives in preferences under "is_login" and several account
 * keys. onResume reads those keys, and the logout branch clears them and then calls onResume again
 * so the view redraws. For the avatar, onClick opens the Matisse picker with request code 100,
 * onActivityResult turns the chosen Uri into a File with getFileByUri, and postHeader uploads it
 * and stores the returned address under "accountHeader". Camera and storage permissions are
 * requested once in onCreate through UserCenterActivityPermissionsDispatcher, which answers
 * through showWhy, denied or notAsk.
 */
package com.welnorex.hunanqx.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.HeaderModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.PermissionRequest;

public class UserCenterActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Every view field below is assigned directly by UserCenterActivity_ViewBinding from the
     * layout ids when ButterKnife.bind runs, so they need package access and stay null until
     * onCreate has bound them.
     */
    LinearLayout llAboutUs;
    LinearLayout llActivity;
    LinearLayout llBackground;
    LinearLayout llChangeassword;
    LinearLayout llClear;
    LinearLayout llCollect;
    LinearLayout llFeedback;
    LinearLayout llMessage;
    LinearLayout llPushConfig;
    LinearLayout llVersion;
    LinearLayout llWeather;
    TextView tvLogin;
    TextView tvBack;
    ImageView imgHead;
    TextView  tvName;
    TextView  tvLogout;

    /**
     * Receives the Uris returned by the picker; it is replaced on each result and only its first
     * entry is ever read.
     */
    private List<Uri> mSelected = new ArrayList<>();
    @Override
    protected void initView() {
        llAboutUs.setOnClickListener(this);
        llActivity.setOnClickListener(this);
        llBackground.setOnClickListener(this);
        llChangeassword.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        llPushConfig.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        llWeather.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        imgHead.setOnClickListener(this);
    }

    // Nothing to do once the camera and storage permissions are granted
    void requestCameraPermission()
    {

    }
    /**
     * The dispatcher calls this when the system says a rationale should be shown; the dialog's
     * single button calls request.proceed(), which asks for both permissions again with request
     * code 0.
     */
    void showWhy(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("你的手机需要获取相机和读取相册权限才能打开相机哟")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .show();
    }

    /**
     * Runs after a refusal when the system will still prompt again, and also from the request's
     * cancel(); making imgHead unclickable stops avatar picking for this activity instance.
     */
    void denied() {
        ToastUtils.show(this, "你的手机需要获取相机和读取相册权限才能打开相机哟");
        imgHead.setClickable(false);
    }


    /**
     * Runs after a refusal once the system will no longer show the prompt, so the toast points the
     * user to system settings; the head image is disabled the same way as in denied.
     */
    void notAsk() {
        Toast.makeText(this, "你可以在系统设置里找到本app再次打开相机和读取相册权限", Toast.LENGTH_SHORT).show();
        imgHead.setClickable(false);
    }

    @Override
    protected void onResume() {
        Log.e("onResume", "onResume");
        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
            Log.e("onResume", "onResume1111");
            tvLogin.setVisibility(View.INVISIBLE);
            // A missing account name clears the text instead of leaving the previous user's name.
            if (TextUtils.isEmpty(PreferencesUtils.getString(mContext, "accountName")))
                tvName.setText("");
            else
                tvName.setText(PreferencesUtils.getString(mContext, "accountName"));

            // Disk caching is turned off, so each resume fetches the stored header address again;
            // the app logo shows while loading and if the load fails.
            Glide.with(this)
                    .load(PreferencesUtils.getString(this, "accountHeader"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .crossFade()
                    .fitCenter()
                    .into(imgHead);
            tvLogout.setVisibility(View.VISIBLE);

        } else {
            // Logged-out look: login link and prompt visible, head reset to the logo, logout
            // hidden.
            tvLogin.setVisibility(View.VISIBLE);
            tvName.setText("您还没有登录，马上登录获取更多信息");
            imgHead.setImageResource(R.mipmap.app_logo);
            tvLogout.setVisibility(View.INVISIBLE);
        }

        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Asks for the permissions before the views are bound. The callbacks that touch imgHead
        // run only after the user answers a dialog or system prompt, and by then ButterKnife.bind
        // below has filled it.
        UserCenterActivityPermissionsDispatcher.requestCameraPermissionWithCheck(this);
        // Binding must come before initView, which calls setOnClickListener on every bound view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which calls requestCameraPermission, denied or
        // notAsk for request code 0 and ignores other codes.
        UserCenterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.image_head:
                // A logged-in user picks exactly one item in the Matisse picker, and the result
                // comes back to onActivityResult under request code 100; a logged-out user is sent
                // to the login screen instead.
                if (PreferencesUtils.getBoolean(mContext, "is_login")) {
                    Matisse.from(this)
                        .choose(MimeType.allOf())
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new GlideEngine())
                        .forResult(100);
                    } else {
                    startActivity(new Intent(mContext,UserLoginActivity.class));
                }
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.layout_activity:
                startActivity(new Intent(mContext, HuodongActivity.class));
                break;
            case R.id.layout_background:
                startActivity(new Intent(mContext, BackgroundConfigActivity.class));
                break;
            case R.id.layout_change_password: {
                // When not logged in, a toast shows first and the login screen opens 1000 ms later
                // through a Handler created on the UI thread.
                if (PreferencesUtils.getBoolean(mContext, "is_login")){
                        startActivity(new Intent(mContext, FindPasswordActivity.class));
                    } else {
                        showToast(tvBack, "请先登录！");
                        Handler handler=new Handler();
                        Runnable runnable=new Runnable(){
                            @Override
                            public void run() {
                                Intent intent;
                                intent=new Intent(mContext,UserLoginActivity.class);
                                startActivity(intent);
                            }
                        };
                        handler.postDelayed(runnable,1000);
                    }
                    break;
            }
            case R.id.layout_collect:
                startActivity(new Intent(mContext, UserCollectListActivity.class));
                break;
            case R.id.layout_clear:
                ToastUtils.show(mContext,"清理缓存完成");
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(mContext, UserFeedbackActivity.class));
                break;
            case R.id.layout_message: {
            // Same login gate as the change-password row: the toast, then the login screen after
            // 1000 ms.
            if (PreferencesUtils.getBoolean(mContext, "is_login")){
                    startActivity(new Intent(mContext, UserMessageListActivity.class));
                } else {
                    showToast(tvBack, "请先登录！");
                    Handler handler=new Handler();
                    Runnable runnable=new Runnable(){
                        @Override
                        public void run() {
                            Intent intent;
                            intent=new Intent(mContext,UserLoginActivity.class);
                            startActivity(intent);
                        }
                    };
                    handler.postDelayed(runnable,1000);
                }
                break;
            }
            case R.id.layout_push_config:
                startActivity(new Intent(mContext, PushConfigActivity.class));
                break;
            case R.id.layout_version:
                startActivity(new Intent(mContext, UserVersionInfoActivity.class));
                break;
            case R.id.layout_weather:
                WebActivity.runActivity(mContext, "天气保障计划", "");
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_login:
                startActivity(new Intent(mContext,UserLoginActivity.class));
                break;
            case R.id.tv_logout:
                // Does nothing when already logged out. Otherwise it clears the flag and every
                // stored account field and drops MyApplication.userModel. It then calls onResume
                // directly so the header switches to the logged-out look without leaving the
                // screen.
                if (!PreferencesUtils.getBoolean(mContext, "is_login"))
                    return;
                PreferencesUtils.putBoolean(mContext, "is_login", false);

                PreferencesUtils.putString(mContext, "accountId", "");
                PreferencesUtils.putString(mContext, "accountId_Md5", "");
                PreferencesUtils.putString(mContext, "accountHeader", "");
                PreferencesUtils.putString(mContext, "accountNickname", "");
                PreferencesUtils.putString(mContext, "accountName", "");
                PreferencesUtils.putString(mContext, "accountPhone", "");
                MyApplication.userModel = null;

                onResume();
                showToast(tvBack, "退出登录成功");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches forResult(100). A null result is ignored silently, and an empty list or a
        // picked image without a file path shows a toast.
        if(requestCode == 100 && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            if (null == mSelected) return;
            // Only the first Uri is used. An empty list, or a Uri that getFileByUri cannot resolve
            // (a scheme other than file or content, or no path found), falls through to the toast
            // below.
            File file = mSelected.size() > 0 ? getFileByUri(mSelected.get(0)) : null;
            if (file != null) {
                postHeader(file);
            } else {
                showToast(tvBack, "未选择图片");
            }
        }
    }

    /**
     * Checks the in-memory MyApplication.userModel, which logout sets to null, and not the
     * "is_login" preference that the rest of this class reads.
     */
    public boolean isLogin() {
        return MyApplication.userModel != null;
    }

    /**
     * Sends the image as a multipart POST, with the file under "accountPic" and the value stored
     * as "accountId_Md5" under "accountId"; StringDialogCallback shows a progress dialog while the
     * request runs.
     */
    private void postHeader(File filesPath) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", PreferencesUtils.getString(mContext, "accountId"));
        map.put("token", MyApplication.TOKEN);
        String url = HttpUrl.getPicUapte();
        ((PostRequest) OkGo.post(url)
                .isMultipart(true)
                .params("accountId", PreferencesUtils.getString(mContext, "accountId_Md5"), new boolean[0])
                .params("accountPic", filesPath))
                .execute(new StringDialogCallback(this, "正在上传头像") {
                    @Override
                    public void onSuccess(final String body, final Call call, Response response) {
                        // On a successful reply the new header address is shown at once and saved
                        // to "accountHeader", so the next onResume loads the same image; any
                        // exception thrown inside this block is caught and nothing is shown.
                        try {
                            Log.e("getPicUapte", "getPicUapte=" + body);
                            final HeaderModel model = GsonUtils.parseFromJson(body, HeaderModel.class);
                            if (model != null && model.isSuccess()) {
                                // Unlike onResume, this load keeps both source and resized images
                                // in Glide's disk cache.
                                Glide.with(UserCenterActivity.this.mContext).load(model.getHeadPortrait())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.mipmap.app_logo)
                                        .placeholder(R.mipmap.app_logo)
                                        .crossFade()
                                        .fitCenter()
                                        .into(imgHead);
                                PreferencesUtils.putString(UserCenterActivity.this.mContext, "accountHeader", model.getHeadPortrait());
                            } else {
                                UserCenterActivity.this.showToast(tvBack, model.getError());
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network or HTTP failure the base callback runs first, and then the
                        // exception message is shown as a toast.
                        UserCenterActivity.this.showToast(tvBack, e.getMessage());
                    }
                });
    }

    /**
     * Resolves a picker Uri to a local File. A file Uri is decoded to a path and looked up in the
     * external images table, and a content Uri is queried for its DATA column. Returns null for
     * any other scheme or when no path comes back.
     */
    public File getFileByUri(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // The selection matches rows whose DATA column equals the decoded path, which is
                // passed as the bound argument for the "?".
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
                        buff.toString(), new String[] { path }, null);
                int index = 0;
                if (cur != null) {
                    // If several rows match, the last row's id and path are kept. With no rows,
                    // path keeps the decoded file path and index stays 0, so a file outside the
                    // media table is still returned.
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                        index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                        path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    }
                    cur.close();
                }
                // A non-zero id only builds a content Uri to print; the returned File still comes
                // from path.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = new String[] { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            // If the cursor is null or has no rows, path stays null and the method returns null.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            if (cursor != null) cursor.close();

            if (path != null) return new File(path);
        }
        return null;
    }
}
