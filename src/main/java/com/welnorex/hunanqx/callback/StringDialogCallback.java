/*
 * Extends OkGo's string callback so that a spinner dialog covers the page while a request runs.
 * Subclasses only supply the result handling. Each callback instance owns one dialog, built in the
 * constructor. The isShowing checks keep a repeated onBefore or onAfter from showing the dialog
 * twice or dismissing a dialog that is already closed.
 */
package com.welnorex.hunanqx.callback;

import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

/**
 * 请求期间显示进度对话框的字符串回调：请求发出前显示，结束后（成功或失败）关闭
 */
public abstract class StringDialogCallback extends StringCallback {
    private ProgressDialog dialog;

    /**
     * @param context 显示对话框的页面
     * @param message 对话框中的文字，如 "正在获取数据"
     */
    public StringDialogCallback(Context context, String message) {
        dialog = new ProgressDialog(context);
        // Touching outside does not close the spinner, so it stays up until onAfter dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
