/*
 * Lets a user send free-text feedback to the server, attaching the stored phone and nickname when
 * a login is recorded, and closes the screen once the server confirms. The submit button calls
 * getData, which validates the text, picks the contact fields and sends a GET request whose reply
 * is parsed as a PushModel.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.PushModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import okhttp3.Call;
import okhttp3.Response;

public class UserFeedbackActivity extends BaseActivity {

    private TextView tvBack;

    /**
     * These are filled anew on every submit by getData; phone and nickname become empty strings
     * when no login is recorded.
     */
    private String content, phone, nickname;

    private EditText edit_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tickling);
        initView();
    }

    @Override
    public void initView() {
        setTitle("用户反馈");

        edit_content = findViewById(R.id.edit_content);

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Submits the feedback. The is_login flag and the account fields it reads are the ones
     * UserLoginActivity writes after a successful login.
     */
    private void getData() {

        content = edit_content.getText().toString();

        if (PreferencesUtils.getBoolean(mContext, "is_login")) {
            phone = PreferencesUtils.getString(this, "accountPhone");
            nickname = PreferencesUtils.getString(this, "accountNickname");
        } else {
            phone = "";
            nickname = "";
        }


        // Only empty text is rejected. Whitespace-only content passes TextUtils.isEmpty and is
        // sent as typed.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入您的反馈信息", Toast.LENGTH_LONG).show();
            return;
        }

        Log.e("hahahaah", PreferencesUtils.getString(this, "accountNickname"));
        // Content, phone and nickname go as query parameters, and NO_CACHE makes every submit
        // reach the server.
        OkGo.get(HttpUrl.getSvaeOpinion())
                .params("content", content)
                .params("phone", phone)
                .params("nickname", nickname)
                .cacheKey("getSvaeOpinion")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getSvaeOpinion")
                .execute(new StringDialogCallback(UserFeedbackActivity.this, "正在提交") {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getSvaeOpinion", s);
                            PushModel userModel = GsonUtils.parseFromJson(s, PushModel.class);
                            // The screen closes only when the reply parses and reports success; a
                            // refused submission leaves the form open with no message.
                            if (userModel != null) {
                                if (userModel.isSuccess()) {
                                    ToastUtils.show(mContext, "提交成功");
                                    finish();
                                }

                            }
                        } catch (Exception ce) {
                            // Parse failures are only logged, so the user sees no result and the
                            // form stays open.
                            Log.e("printStackTrace", ("Exception: " + Log.getStackTraceString(ce)));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures show a fixed message, whatever the exception says.
                        showToast(edit_content, "网络异常，请检查网络");
                    }
                });
    }


}
