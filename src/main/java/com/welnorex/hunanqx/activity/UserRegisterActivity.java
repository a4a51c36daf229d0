/*
 * Runs a registration screen that can request a verification code and then submit a new account. A
 * tap on tv_verity_code calls getVerify, which sends the phone number or email as a GET. A tap on
 * tv_register checks the inputs in a fixed order and stops at the first failure with a toast; if
 * all pass, it calls getRegister, which POSTs the account. The click handler stores the typed code
 * in the verify field, and getRegister reads that field, so getRegister must run only after those
 * checks. Both requests show a progress dialog through StringDialogCallback and parse the reply as
 * a NoDataModel.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.NoDataModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The views are looked up in initView, so every handler below needs onCreate to have run first.
 */
public class UserRegisterActivity extends BaseActivity {

    private EditText edit_username;
    private EditText edit_password;
    private EditText edit_password_new;
    private EditText edit_phone_email;
    private EditText edit_verify_code;
    /**
     * Of these strings, the click handler fills userName, verify, password and password_new before
     * it calls getRegister.
     */
    private String phone;
    private String password_new;
    private String email;
    private String userName;
    private String password;
    private String verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_verify);
        initView();
    }

    @Override
    public void initView() {
        setTitle("用户注册");
        findViewById(R.id.tv_verity_code).setOnClickListener(clickListener);
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_password_new = (EditText) findViewById(R.id.edit_password_new);
        edit_phone_email = (EditText) findViewById(R.id.edit_phone_email);
        edit_verify_code = (EditText) findViewById(R.id.edit_verify_code);
        // Shows a numeric keyboard on the combined phone/email field.
        edit_phone_email.setInputType(InputType.TYPE_CLASS_NUMBER);
        findViewById(R.id.tv_register).setOnClickListener(clickListener);
        findViewById(R.id.tv_back).setOnClickListener(clickListener);
    }


    TextWatcher phone_lis = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.i("onTextChanged", charSequence + "********" + i + "****" + i1 + "*******" + i2);
            String s = edit_phone_email.getText().toString();
            Pattern p = Pattern.compile("[0-9]"); //定义正则表达式
            Matcher m = p.matcher(s);
            if (!m.matches())
                Toast.makeText(UserRegisterActivity.this, "手机号码只能输入数字", Toast.LENGTH_LONG);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.tv_verity_code:

                    // Only emptiness is checked here; getVerify decides whether the text is an
                    // email or a mobile number.
                    if (TextUtils.isEmpty(edit_phone_email.getText().toString()))
                        Toast.makeText(UserRegisterActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    else
                        getVerify();
                    break;
                case R.id.tv_register:
                    // Registering repeats the empty-field check because it can be tapped without a
                    // code ever being requested.
                    if (TextUtils.isEmpty(edit_phone_email.getText().toString())) {
                        Toast.makeText(UserRegisterActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Each check below returns after its toast, so one tap shows at most one
                    // message.
                    userName = edit_username.getText().toString();
                    verify = edit_verify_code.getText().toString();
                    password = edit_password.getText().toString();
                    password_new = edit_password_new.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        Toast.makeText(UserRegisterActivity.this, "请先输入用户名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(verify)) {
                        Toast.makeText(UserRegisterActivity.this, "请先输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(UserRegisterActivity.this, "请先输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password_new)) {
                        Toast.makeText(UserRegisterActivity.this, "请先输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Compares the live field texts, which hold the same values just read into
                    // password and password_new.
                    if (!TextUtils.equals(edit_password.getText().toString(), edit_password_new.getText().toString())) {
                        Toast.makeText(UserRegisterActivity.this, "密码和确认密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // For example "abc12" (5 characters) is refused here, while "abc123" goes on
                    // to the pattern checks.
                    if (password.length()<6){
                        Toast.makeText(UserRegisterActivity.this, "密码必须的大于6位", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // These two only refuse a password of digits alone or of letters alone; a
                    // special character or a length over 20 is left to the last rule below.
                    Boolean flag = stringFilter(edit_password.getText().toString(), REGEX_PASSWORD_NUM);
                    // For example "123456" fails the digits-only check and "abcdef" fails the
                    // letters-only check; "abc12!" passes both.
                    Boolean flag_az = stringFilter(edit_password.getText().toString(), REGEX_PASSWORD_AZ);
                    if (!flag) {
                        Toast.makeText(UserRegisterActivity.this, "密码不能使用纯数字,请重新输入", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!flag_az) {
                        Toast.makeText(UserRegisterActivity.this, "密码不能使用纯字母,请重新输入", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The full pattern allows only 6 to 20 letters and digits, mixed; "abc12!"
                    // fails on the '!' and a 21-character mix fails on length.
                    flag = stringFilter(edit_password.getText().toString(), REGEX_PASSWORD);
                    if (!flag) {
                        Toast.makeText(UserRegisterActivity.this, "密码由数字和字母组成不能包含特殊字符,请重新输入", Toast.LENGTH_LONG).show();
                        return;
                    }
                    getRegister();
                    break;
            }

        }
    };

    //密码由数字和字母组成不能包含特殊字符
    public static final String REGEX_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    //密码不能使用纯字母
    public static final String REGEX_PASSWORD_AZ = "^(?![a-zA-Z]+$).*";
    //密码不能使用纯数字
    public static final String REGEX_PASSWORD_NUM = "^(?![0-9]+$).*";


    /**
     * @param pwd:需要校验的密码
     * @param REGEX_PWD：正则表达式
     * @return
     * @Description：判断该密码是否符合要求
     */
    public static Boolean stringFilter(String pwd, String REGEX_PWD)
            throws PatternSyntaxException {

        // Pattern.matches compiles the regex on each call and needs the whole string to match; a
        // bad pattern throws PatternSyntaxException.
        return Pattern.matches(REGEX_PWD, pwd);
    }

    /**
     * Sends the code request to the email or the phone typed in the shared field.
     */
    private void getVerify() {
        Map<String, String> map = new HashMap<>();
        // Email is tested first, so text that counts as an email goes as accountEmail even if it
        // could also pass the mobile check.
        if (Tools.isEmail(edit_phone_email.getText().toString())) {
            map.put("accountEmail", edit_phone_email.getText().toString());
        } else {
            if (Tools.isMobileNO(edit_phone_email.getText().toString())) {
                map.put("accountPhone", edit_phone_email.getText().toString());
            } else {
                // Text that passes neither check gets a toast, anchored on the password field, and
                // no request is sent.
                showToast(edit_password, "输入的邮箱手机号有误");
                return;
            }
        }
        // Nothing is cached for this call; the "verify" tag marks the request inside OkGo.
        OkGo.<String>get(HttpUrl.getVerify())
                .params(map)
                .cacheKey("verify")
                .tag("verify")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在发送验证码") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("register", "onSuccess: " + s);

                            NoDataModel res = GsonUtils.parseFromJson(s, NoDataModel.class);
                            // Only success gives feedback; a reply with success false shows
                            // nothing.
                            if (null != res && res.success) {
                                showToast(edit_username, "发送验证码成功！");
                            }
                        } catch (Exception e) {
                            // A parse failure is only written to the log.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback handles the error first, then the network notice is
                        // shown.
                        super.onError(call, response, e);
                        showToast(edit_username, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Builds the registration request from the current field values plus the stored verification
     * code.
     */
    private void getRegister() {
        Map<String, String> map = new HashMap<>();

        map.put("accountPwd", edit_password.getText().toString());
        map.put("accountName", edit_username.getText().toString());
        // Uses the verify field that the click handler set, not a fresh read of the code field.
        map.put("verifyCode", verify);
        // Sends the app-wide token kept in MyApplication.TOKEN.
        map.put("token", MyApplication.TOKEN);
        // Unlike getVerify, no mobile-number check is made here; any text that is not an email is
        // sent as accountPhone.
        if (Tools.isEmail(edit_phone_email.getText().toString())) {
            map.put("accountEmail", edit_phone_email.getText().toString());
        } else {
            map.put("accountPhone", edit_phone_email.getText().toString());
        }

        // Posted, so the password, code and token travel in the body and not in the URL.
        OkGo.<String>post(HttpUrl.getRegister())
                .params(map)
                .cacheKey("register")
                .tag("register")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在提交注册信息") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("register", "onSuccess: " + s);

                            NoDataModel res = GsonUtils.parseFromJson(s, NoDataModel.class);
                            // On success the screen closes after its toast; otherwise the server's
                            // msg is shown.
                            if (null != res && res.success) {
                                showToast(edit_username, "注册成功！");
                                finish();
                            } else {
                                showToast(edit_username, res.msg);
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, and the screen stays open.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The screen stays open after a network error, so the user can tap
                        // register again.
                        showToast(edit_username, "网络异常，请检查网络");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Defers to the default back handling, which closes the screen.
        super.onBackPressed();
    }
}
