/*
 * Lets a user reset a forgotten password. The submit click runs a chain of early-returning checks
 * on the account field, the verification code and the two password entries, then posts the new
 * password with the code to the update endpoint. A separate click asks for a verification code,
 * sending the account as an email or a phone number depending on which format it matches. Both
 * requests go through OkGo with caching off and report back through toasts. The update closes the
 * screen only when the parsed response reports success.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.NoDataModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Response;

/*
 *
 *忘记密码
 */
public class FindPasswordActivity extends BaseActivity {
    /***新密码输入格式** 正则表达式验证密码 ,密码由数字和字母组成，不能是纯数字或纯字母，长度为6-20位*/
    public static final String REGEX_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    /**
     * Rejects only an all-digit string; special characters and length are left to REGEX_PASSWORD.
     */
    public static final String REGEX_PASSWORD_NUM = "^(?![0-9]+$).*";
    /**
     * Rejects only strings made entirely of ASCII letters: "abcdef" fails, while "abc12!" passes
     * because the lookahead fails on anything that is not all letters and .* then accepts the
     * rest.
     */
    public static final String REGEX_PASSWORD_AZ = "^(?![a-zA-Z]+$).*";
    private EditText edit_phone_email;
    private EditText edit_password;
    private EditText edit_password_new;
    private EditText edit_verify_code;
    /**
     * Set only by the submit path from the code field and read later by getUpdatePassword, so it
     * holds the code from the latest submit click.
     */
    private String verify;
    private String email;
    private String phone;
    private String password;
    private String password_new;
    private String userName;
    /**
     * onCreate sets the layout before initView, because initView looks up views that only exist
     * once the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        initView();
    }
    /**
     * Compiles the pattern on every call and uses matches(), so the whole string must fit the
     * pattern, not just a prefix. For example, "abc123" against REGEX_PASSWORD is true, but
     * "abc12" is false because it has only 5 characters. The parameter shadows the constant of the
     * same name, so whichever pattern the caller passes is used.
     */
    public  static Boolean stringFilter(String str,String REGEX_PASSWORD)throws PatternSyntaxException {
        Pattern p = Pattern.compile(REGEX_PASSWORD);
        Matcher m  = p.matcher(str);
        return m.matches();
    }

    /**
     * One listener serves the back, submit and get-code views and dispatches on the clicked view's
     * id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    //返回
                    finish();
                    break;
                case R.id.tv_register:
                    //提交修改
                    if (TextUtils.isEmpty(edit_phone_email.getText().toString())) {
                        Toast.makeText(FindPasswordActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The code and both passwords are read only after the account field passes,
                    // and the code goes into a field because getUpdatePassword reads it from
                    // there.
                    verify = edit_verify_code.getText().toString();
                    password = edit_password.getText().toString();
                    password_new = edit_password_new.getText().toString();
                    if (TextUtils.isEmpty(verify)) {
                        showToast(edit_password, "请先输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showToast(edit_password, "请先输入密码");
                        return;
                    }
                    if (TextUtils.isEmpty(password_new)) {
                        showToast(edit_password, "请先输入密码");
                        return;
                    }
                    // Equality is checked before length and pattern, so the later checks only need
                    // to test edit_password.
                    if (!password_new.equals(password)) {
                        showToast(edit_password, "两次输入的密码不一致");
                        return;
                    }
                    // Gives a specific message for short input such as "ab1". The upper limit of
                    // 20 is enforced only by REGEX_PASSWORD below, so a 21-character mixed
                    // password gets the special-character message.
                    if (password.length() < 6) {
                        showToast(edit_password, "密码不能小于6位数");
                        return;
                    }
                    // The test order decides the message. "123456" stops at the all-digits
                    // message, and "abcdef" passes flag_1 but stops at the all-letters message.
                    Boolean flag_1=stringFilter(edit_password.getText().toString(), REGEX_PASSWORD_NUM);
                    Boolean flag_2= stringFilter(edit_password.getText().toString(), REGEX_PASSWORD_AZ);
                    if (!flag_1){
                        Toast.makeText(FindPasswordActivity.this, "密码不能使用纯数字,请重新输入", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!flag_2){
                        Toast.makeText(FindPasswordActivity.this, "密码不能使用纯字母,请重新输入", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // At this point the password has at least 6 characters and mixes digits and
                    // letters. It fails here only if it has a character outside [0-9A-Za-z] (for
                    // example "abc12!") or is longer than 20.
                    if (!stringFilter(edit_password.getText().toString(), REGEX_PASSWORD)){
                        Toast.makeText(FindPasswordActivity.this, "密码由数字和字母组成不能包含特殊字符,请重新输入", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Reached only when every check above passes.
                    getUpdatePassword();
                    break;
                case R.id.tv_verity_code:
                    // Only emptiness is checked here; getVerify decides whether the text is an
                    // email or a phone number.
                    if (TextUtils.isEmpty(edit_phone_email.getText().toString())) {
                        showToast(edit_password, "请先输入手机号码/邮箱地址");
                        return;
                    }
                    getVerify();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_verity_code).setOnClickListener(clickListener);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_password_new = (EditText) findViewById(R.id.edit_password_new);
        edit_phone_email = (EditText) findViewById(R.id.edit_phone_email);
        edit_verify_code = (EditText) findViewById(R.id.edit_verify_code);
        findViewById(R.id.tv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_register).setOnClickListener(clickListener);
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        HashMap<String, String> map = new HashMap<>();
        // The email test runs first, so text accepted by both tests is sent as accountEmail. Text
        // that matches neither test shows a toast and sends no request.
        if (Tools.isEmail(edit_phone_email.getText().toString())) {
            map.put("accountEmail", edit_phone_email.getText().toString());
        } else if (Tools.isMobileNO(edit_phone_email.getText().toString())) {
            map.put("accountPhone", edit_phone_email.getText().toString());
        } else {
            showToast(edit_password, "输入的邮箱手机号有误");
            return;
        }
        // NO_CACHE makes OkGo always hit the network; the tag labels the request inside OkGo.
        GetRequest request = ((GetRequest) OkGo.get(HttpUrl.getVerify()).params(map).cacheKey("verify")).tag("verify");
        ((GetRequest) request.cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("register", "onSuccess: " + s);
                            NoDataModel noDataModel = GsonUtils.parseFromJson(s, NoDataModel.class);
                            // Feedback appears only for a parsed model with success true. A null
                            // model, success false, or a parsing exception leaves the user with no
                            // toast; the exception is only logged.
                            if (noDataModel != null) {
                                if (noDataModel.success) {
                                    showToast(edit_password, "发送验证码成功！");
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Covers transport failures and other errors OkGo reports, all shown as a
                        // network message.
                        super.onError(call, response, e);
                        showToast(edit_password_new, "网络异常，请检查网络");
                    }
                });
    }


    /**
     * 修改密码
     */
    private void getUpdatePassword() {
        HashMap<String, String> map = new HashMap<>();
        // The value comes from edit_password, which already equals edit_password_new after the
        // submit checks. The token is read from the static MyApplication.TOKEN at send time.
        map.put("newPwd", edit_password.getText().toString());
        map.put("verifyCode", verify);
        map.put("token", MyApplication.TOKEN);
        // Unlike getVerify, there is no phone-format test here: any account text not recognised as
        // an email is sent as accountPhone.
        if (Tools.isEmail(edit_phone_email.getText().toString())) {
            map.put("accountEmail", edit_phone_email.getText().toString());
        } else {
            map.put("accountPhone", edit_phone_email.getText().toString());
        }
        // Posted, so the new password travels in the body and not in the URL.
        PostRequest request = ((PostRequest) OkGo.post(HttpUrl.getUpdatePassword()).params(map).cacheKey("register"))
                .tag("register");
        ((PostRequest) request.cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("register", "onSuccess: " + s);
                            NoDataModel noDataModel = GsonUtils.parseFromJson(s, NoDataModel.class);
                            // On success, finish() closes the screen and the return skips the
                            // failure toast. A null model or success false falls through to
                            // "操作失败！", while a parsing exception is only logged.
                            if (noDataModel != null) {
                                if (noDataModel.success) {
                                    showToast(edit_password, "操作成功！");
                                    finish();
                                    return;
                                }
                            }
                            showToast(edit_password, "操作失败！");
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failures leave the screen open so the user can retry.
                        super.onError(call, response, e);
                        showToast(edit_password_new, "网络异常，请检查网络");
                    }
                });
    }
}
