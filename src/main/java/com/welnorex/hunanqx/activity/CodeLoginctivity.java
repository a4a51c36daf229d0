/*
 * Logs a user in with a phone number and a code sent by SMS. Taps go through clickListener, which
 * checks the inputs and then calls getVerify to ask for a code or getLogin to submit it. Both send
 * OkGo requests whose StringDialogCallback shows a waiting message. After a successful login the
 * user is kept in MyApplication.userModel and in preferences, and a VisibleModel event reports
 * access based on the jurisdiction string. A FinishEvent and finish() then close the login
 * screens.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.event.FinishEvent;
import com.welnorex.hunanqx.event.VisibleModel;
import com.welnorex.hunanqx.model.NoDataModel;
import com.welnorex.hunanqx.model.UserModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PasswordConvert;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with a phone number and an SMS code. On success it saves the same prefs as the password
 * login of UserLoginActivity.
 */
public class CodeLoginctivity extends BaseActivity {

    /**
     * The text is read at each tap and never cached, so every request sends what is in the box at
     * that moment.
     */
    private EditText edit_phone;
    private EditText edit_verify_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        initView();
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("验证码登录");
        edit_phone = findViewById(R.id.edit_phone);
        edit_verify_code = findViewById(R.id.edit_verify_code);
        // Shows the phone keypad; it does not limit what can be pasted into the field.
        edit_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.tv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_verity_code).setOnClickListener(clickListener);
        findViewById(R.id.tv_login).setOnClickListener(clickListener);
    }

    /**
     * One listener serves all three ids and switches on the view id; an id not listed does
     * nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.tv_verity_code:
                    if (TextUtils.isEmpty(edit_phone.getText().toString())) {
                        Toast.makeText(CodeLoginctivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the code request checks the number format with Tools.isMobileNO; login
                    // checks only that both fields are non-empty.
                    if (!Tools.isMobileNO(edit_phone.getText().toString())) {
                        Toast.makeText(CodeLoginctivity.this, "输入的手机号码有误", Toast.LENGTH_LONG).show();
                        return;
                    }
                    getVerify();
                    break;
                case R.id.tv_login:
                    if (TextUtils.isEmpty(edit_phone.getText().toString())) {
                        Toast.makeText(CodeLoginctivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(edit_verify_code.getText().toString())) {
                        Toast.makeText(CodeLoginctivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    getLogin();
                    break;
            }
        }
    };

    private void getVerify() {
        // A GET with the phone number as accountPhone; with NO_CACHE the cacheKey is neither read
        // nor written.
        OkGo.get(HttpUrl.getVerify())
                .params("accountPhone", edit_phone.getText().toString())
                .cacheKey("verify")
                .tag("verify")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在发送验证码") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("verify", "onSuccess: " + s);
                            // Success depends only on the parsed success flag; a null result
                            // counts as failure and shows the failure message.
                            NoDataModel res = GsonUtils.parseFromJson(s, NoDataModel.class);
                            if (null != res && res.success) {
                                showToast(edit_phone, "发送验证码成功！");
                            } else {
                                showToast(edit_phone, "发送验证码失败");
                            }
                        } catch (Exception e) {
                            // An exception is only logged, so the user sees no message in that
                            // case.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first so the base callback finishes its own handling
                        // before the message is shown.
                        super.onError(call, response, e);
                        showToast(edit_phone, "网络异常，请检查网络");
                    }
                });
    }

    private void getLogin() {
        // A POST with the phone number and the code as typed; the server decides whether the code
        // is valid.
        OkGo.post(HttpUrl.getphoneLogin())
                .params("accountPhone", edit_phone.getText().toString())
                .params("verifyCode", edit_verify_code.getText().toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在登录...") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("phoneLogin", s);
                            UserModel userModel = GsonUtils.parseFromJson(s, UserModel.class);
                            if (userModel != null && userModel.success) {
                                // Held in a static field, so other screens can read the logged-in
                                // user without going through the prefs.
                                MyApplication.userModel = userModel;
                                showToast(edit_phone, "登录成功！");
                                // The same prefs as the password login.
                                PreferencesUtils.putString(mContext, "jurisdiction", userModel.jurisdiction);
                                // accountId_Md5 is the MD5 of a fixed prefix followed by the id,
                                // in upper case; for id 42 the text that is hashed is that prefix
                                // with "42" added at the end.
                                String accountIdMD5 = PasswordConvert.toMd5("salt_placeholder_" + userModel.accountId).toUpperCase();
                                // The "" + form turns a null field into the text "null" rather
                                // than an empty value; the same applies to the lines below.
                                PreferencesUtils.putString(mContext, "accountId", "" + userModel.accountId);
                                PreferencesUtils.putString(mContext, "accountId_Md5", accountIdMD5);
                                PreferencesUtils.putString(mContext, "accountHeader", "" + userModel.headPortrait);
                                PreferencesUtils.putString(mContext, "accountNickname", "" + userModel.accountNickname);
                                PreferencesUtils.putString(mContext, "accountName", "" + userModel.accountName);
                                PreferencesUtils.putString(mContext, "accountPhone", "" + userModel.accountPhone);
                                PreferencesUtils.putBoolean(mContext, "is_login", true);
                                // Reads back the value just stored, so it matches
                                // userModel.jurisdiction.
                                String jurisdiction = PreferencesUtils.getString(mContext, "jurisdiction");
                                // An empty jurisdiction posts no VisibleModel and shows no toast,
                                // but the login still completes.
                                if (!TextUtils.isEmpty(jurisdiction)) {
                                    // A plain substring test: a jurisdiction such as "170" or
                                    // "117" also counts as containing "17".
                                    if (jurisdiction.contains("17")) {
                                        // The first VisibleModel flag follows WEATHER_SERVICE == 1
                                        // and the second is true when access is granted; for
                                        // example, WEATHER_SERVICE 0 with access posts (false,
                                        // true).
                                        if (PreferencesUtils.getInt(mContext, "WEATHER_SERVICE") == 1) {
                                            EventBus.getDefault().post(new VisibleModel(true, true));
                                        } else {
                                            EventBus.getDefault().post(new VisibleModel(false, true));
                                        }
                                    } else {
                                        ToastUtils.show(mContext, "您没有权限访问该功能，请联系管理员");
                                        // Without access, an event is posted only when
                                        // WEATHER_SERVICE is 1; otherwise nothing is sent.
                                        if (PreferencesUtils.getInt(mContext, "WEATHER_SERVICE") == 1) {
                                            EventBus.getDefault().post(new VisibleModel(false, false));
                                        }
                                    }
                                }
                                // Closes the password-login screen under this one.
                                EventBus.getDefault().post(new FinishEvent());
                                // Runs only on success; after a failure the screen stays open so
                                // the user can try again.
                                finish();
                            } else {
                                showToast(edit_phone, "登录失败");
                            }
                        } catch (Exception ce) {
                            Log.e("printStackTrace", ("Exception: " + Log.getStackTraceString(ce)));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the exception's own message, unlike getVerify, which shows a fixed
                        // network notice.
                        showToast(edit_phone, e.getMessage());
                    }
                });
    }
}
