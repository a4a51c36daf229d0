/*
 * Signs a user in either with account name and password against the login endpoint, or through a
 * Sina Weibo, QQ or WeChat authorization followed by a third-party login request. Either way, it
 * stores the returned account fields in preferences and closes the screen. Password login runs
 * from the click listener into getLogin. Social login runs from onViewClicked into authorize, then
 * the ShareSDK listener callbacks, then the handler, which sends the request and later finishes
 * the activity. The field loginSystem carries the chosen channel between these steps, and userId,
 * userName and userIcon carry the platform profile from onComplete to the handler.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.event.FinishEvent;
import com.welnorex.hunanqx.event.VisibleModel;
import com.welnorex.hunanqx.model.ParentBean;
import com.welnorex.hunanqx.model.UserModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PasswordConvert;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLoginActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Registration is guarded by isRegistered because onStart runs again each time the screen
     * returns to the foreground, and EventBus throws when the same subscriber is registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Delivered on the main thread, so finish can be called directly; any FinishEvent posted while
     * this activity is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishEvent(FinishEvent event) {
        this.finish();
    }

    private EditText edit_phone;
    private EditText edit_password;
    private TextView code_login;
    /**
     * These are snapshots taken when the login button is tapped and are used only for the
     * emptiness checks; getLogin reads the EditTexts again.
     */
    private String userPhone, userPasswrod;
    private String userName = "";     //返回用户名
    private String loginSystem = "";  //登录渠道

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Binds tv_sina, tv_qq and tv_wechat to onViewClicked through
        // UserLoginActivity_ViewBinding.
        ButterKnife.bind(this);
        initView();
        // ShareSDK is initialized here, before any social button can be tapped, because authorize
        // relies on ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
    }

    @Override
    public void initView() {
        setTitle("用户登录");
        findViewById(R.id.tv_register).setOnClickListener(clickListener);
        findViewById(R.id.tv_forget).setOnClickListener(clickListener);
        findViewById(R.id.tv_login).setOnClickListener(clickListener);
        findViewById(R.id.tv_back).setOnClickListener(clickListener);
        findViewById(R.id.code_login).setOnClickListener(clickListener);
        edit_phone = findViewById(R.id.edit_phone);
        edit_password = findViewById(R.id.edit_password);
        // Combining the text class with the password variation makes the field mask its
        // characters.
        edit_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

    }

    /**
     * One listener serves every view registered in initView and dispatches on the view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.tv_forget:
                    intent = new Intent(mContext, FindPasswordActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    break;
                case R.id.tv_login:
                    // Marks the request as a password login; the social buttons overwrite this
                    // field with "2", "3" or "4" before authorizing.
                    loginSystem = "APP";
                    userPhone = edit_phone.getText().toString();
                    userPasswrod = edit_password.getText().toString();
                    // Both checks return before any network call, so an empty account or password
                    // only shows a toast; the password is checked only once the account is
                    // non-empty.
                    if (TextUtils.isEmpty(userPhone)) {
                        Toast.makeText(UserLoginActivity.this, "请输入账号", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userPasswrod)) {
                        Toast.makeText(UserLoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    getLogin();

                    break;
                case R.id.tv_register:
                    intent = new Intent(mContext, UserRegisterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_verity_code:
                    if (TextUtils.isEmpty(edit_phone.getText().toString())) {
                        Toast.makeText(UserLoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                        return;
                    }

                    break;
                case R.id.code_login:
                    intent = new Intent(mContext, CodeLoginctivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };


    /**
     * Posts the current contents of the two input fields, not the snapshot fields, and handles the
     * JSON reply in onSuccess.
     */
    public void getLogin() {
        OkGo.post(HttpUrl.getLogin())
                .params("accountName", edit_phone.getText().toString())
                .params("accountPwd", edit_password.getText().toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在登录...") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("login", s);
                            UserModel userModel = GsonUtils.parseFromJson(s, UserModel.class);
                            // This is stored before the success check, so the application-wide
                            // model is replaced even when the login is refused.
                            MyApplication.userModel = userModel;
                            if (userModel != null && userModel.success) {
                                showToast(edit_password, "登录成功！");
                                PreferencesUtils.putString(mContext, "jurisdiction", userModel.jurisdiction);
                                PasswordConvert passwordConvert = new PasswordConvert();
                                // The account id is prefixed with a fixed string, hashed with
                                // PasswordConvert.toMd5 and uppercased; the plain id and this hash
                                // are both kept in preferences.
                                String accountIdMD5 = passwordConvert.toMd5("salt_placeholder_" + userModel.accountId).toUpperCase();
                                PreferencesUtils.putString(mContext, "accountId", "" + userModel.accountId);
                                PreferencesUtils.putString(mContext, "accountId_Md5", accountIdMD5);
                                PreferencesUtils.putString(mContext, "accountHeader", "" + userModel.headPortrait);
                                PreferencesUtils.putString(mContext, "accountNickname", "" + userModel.accountNickname);
                                PreferencesUtils.putString(mContext, "accountName", "" + userModel.accountName);
                                PreferencesUtils.putString(mContext, "accountPhone", "" + userModel.accountPhone);
                                // is_login is the flag other screens, such as the feedback form,
                                // check before reading accountPhone and accountNickname.
                                PreferencesUtils.putBoolean(mContext, "is_login", true);
                                String jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction");
                                // An empty or null jurisdiction skips all event posting, but the
                                // screen still finishes below.
                                if (!TextUtils.isEmpty(jurisdiction) && jurisdiction.length() > 0) {
                                    // This is a substring test, so any jurisdiction text
                                    // containing "17" takes this branch. The second VisibleModel
                                    // argument is the result of this test, and the first is
                                    // whether the WEATHER_SERVICE preference equals 1. For
                                    // example, WEATHER_SERVICE 1 with a matching jurisdiction
                                    // posts (true, true).
                                    if (jurisdiction.contains("17")) {
                                        if (PreferencesUtils.getInt(mContext, "WEATHER_SERVICE") == 1) {
                                            EventBus.getDefault().post(new VisibleModel(true, true));
                                        } else {
                                            EventBus.getDefault().post(new VisibleModel(false, true));
                                        }
                                    } else {
                                        // Without the match the user is still logged in; (false,
                                        // false) is posted only when WEATHER_SERVICE is 1, and
                                        // otherwise nothing is posted.
                                        ToastUtils.show(mContext, "您没有权限访问该功能，请联系管理员");
                                        if (PreferencesUtils.getInt(mContext, "WEATHER_SERVICE") == 1) {
                                            EventBus.getDefault().post(new VisibleModel(false, false));
                                        }
                                    }
                                }

                                // Finish runs for every successful login, whether or not an event
                                // was posted.
                                finish();
                            } else {
                                // Covers both a null parse result and a reply whose success flag
                                // is false.
                                showToast(edit_password, "登录失败");
                            }
                        } catch (Exception ce) {
                            // Any exception while parsing or storing is only logged, so the screen
                            // stays open with no message.
                            Log.e("printStackTrace", ("Exception: " + Log.getStackTraceString(ce)));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(edit_password, e.getMessage());
                    }
                });
    }


    /**
     * Created in a field initializer while the activity is constructed on the main thread, so it
     * is bound to the main looper. It moves the work triggered by ShareSDK callbacks onto the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 starts the third-party login; any other value, here the delayed message 2
            // after success, finishes the activity.
            if (msg.what == 1) {
                // Sends the platform user id and nickname captured in onComplete, plus the channel
                // code set in onViewClicked.
                OkGo.get(HttpUrl.getThirdLogin())
                        .params("userInfo", userId)
                        .params("accountNickname", userName)
                        .params("accountPattern", loginSystem)
                        .cacheMode(CacheMode.NO_CACHE)
                        .execute(new StringDialogCallback(mContext, "正在登录...") {

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    Log.e("login", s);
                                    UserModel userModel = GsonUtils.parseFromJson(s, UserModel.class);
                                    if (userModel != null && userModel.success) {
                                        ToastUtils.show(mContext, userModel.jurisdiction);
                                        PreferencesUtils.putString(mContext, "jurisdiction", userModel.jurisdiction);
                                        PreferencesUtils.putString(mContext, "accountId", "" + userModel.accountId);
                                        // Uses the static toMd5 with the same prefix and
                                        // uppercasing as the password login, so both paths store
                                        // the same accountId_Md5 for the same account id.
                                        PreferencesUtils.putString(mContext, "accountId_Md5", PasswordConvert.toMd5("salt_placeholder_" + userModel.accountId).toUpperCase());
                                        // The header and name come from the platform profile, not
                                        // from the server reply; accountNickname and accountPhone
                                        // are not written on this path.
                                        PreferencesUtils.putString(mContext, "accountHeader", "" + userIcon);
                                        PreferencesUtils.putString(mContext, "accountName", "" + userName);
                                        PreferencesUtils.putBoolean(mContext, "is_login", true);
                                        showToast(edit_password, "登录成功！");
                                        // Finishing is delayed by one second through message 2, so
                                        // the success toast is shown while the screen is still
                                        // open.
                                        handler.sendEmptyMessageDelayed(2, 1000);
                                    } else
                                        showToast(edit_password, "登录失败");
                                } catch (Exception ce) {
                                    Log.e("printStackTrace", ("Exception: " + Log.getStackTraceString(ce)));
                                }

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                showToast(edit_password, e.getMessage());
                            }
                        });

            } else {
                finish();
            }

        }
    };

    /**
     * userId and userIcon are filled in onComplete and read by the handler when it builds the
     * third-party request.
     */
    String appjson = "";
    String userId = "";
    String userIcon = "";

    /**
     * Each button first records its channel code in loginSystem, then starts authorization; the
     * code is sent later as accountPattern.
     */
    @OnClick({R.id.tv_sina, R.id.tv_qq, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sina:
                loginSystem = "2";
                authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
            case R.id.tv_qq:
                loginSystem = "3";
                authorize(ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.tv_wechat:
                loginSystem = "4";
                authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
        }
    }


    /**
     * 执行授权,获取用户信息
     *
     * @param plat 平台对象
     **/
    private void authorize(Platform plat) {
        // A null platform ends the flow silently, with no toast and no request.
        if (plat == null) {
            return;
        }

        // Makes this activity receive onComplete, onError and onCancel for the platform.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //获取用户资料前移除授权
        plat.removeAccount(true);
        // Together with removeAccount above, this clears stored authorization state so that a
        // previously authorized account is not reused silently.
        ShareSDK.removeCookieOnAuthorize(true);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * Only cancellation of the user-info action shows a toast; other action codes are ignored.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            showToast(edit_password, "取消授权！");
        }
    }

    /**
     * Only the user-info action is handled; the profile fields come from the platform's local
     * store via getDb rather than from the hashMap argument.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (i == Platform.ACTION_USER_INFOR) {
            userId = platform.getDb().getUserId();
            userIcon = platform.getDb().getUserIcon();
            userName = platform.getDb().getUserName();

            threeUserinfoBean threeUserinfoBean = new threeUserinfoBean();
            threeUserinfoBean.name = userName;
            threeUserinfoBean.image = userIcon;
            Gson gson = new Gson();
            appjson = gson.toJson(threeUserinfoBean);

            Log.e("Platform", "userIcon=" + userIcon + ",userName=" + userName + ",arg1=" + i + ",userId=" + userId);
            // The request is not started in this callback; message 1 hands it to the main-thread
            // handler, which reads the fields just set.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Only failures of the user-info action are handled. The WeChat case gets a toast saying the
     * client may be missing or outdated, posted with runOnUiThread so that it is shown from the UI
     * thread.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            if (platform.getName() == Wechat.NAME) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "授权失败，可能是未安装微信客户端或不是最新版本", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }

    }

    /**
     * Holds the name and image that onComplete fills before Gson serializes the object into
     * appjson.
     */
    public class threeUserinfoBean extends ParentBean {
        private static final long serialVersionUID = 1L;
        public String name = "";
        public String image = "";
    }

}
