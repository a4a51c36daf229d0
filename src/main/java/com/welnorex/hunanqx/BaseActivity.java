package com.welnorex.hunanqx;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.welnorex.hunanqx.activity.UserLoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity基类
 *
 * @see #initView()
 * @see #showToast(View, String)
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    /**
     * All formatters use the default time zone and locale; the long arguments below are epoch
     * milliseconds.
     */
    public SimpleDateFormat sf5 = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat sf6 = new SimpleDateFormat("HH:mm");    //时:分
    public SimpleDateFormat sf7 = new SimpleDateFormat("MM");    //月
    /**
     * hh is the 12-hour clock, so 13:05 formats as "01时".
     */
    public SimpleDateFormat sf8 = new SimpleDateFormat("hh时");    //时间小时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView is left to the subclass, which calls it after setContentView and binding.
        mContext = this;
    }

    /**
     * 子类实现此方法初始化View
     */
    protected abstract void initView();

    /**
     * Errors are swallowed, e.g. when no parent for the Snackbar can be found from the view.
     */
    public void showToast(View view, String text) {
        try {
            Snackbar mSnackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
            mSnackbar.setActionTextColor(Color.WHITE);
            View snackbarView = mSnackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.blue_text));
            mSnackbar.show();

        } catch (Exception e) {

        }
    }

    public ProgressDialog mProgressDialog;
    public String mProgressMessage = "数据加载中...";

    public void showProgressDialog(String message) {
        // A non-empty message replaces mProgressMessage for later calls; null or empty reuses the
        // last one.
        if (!TextUtils.isEmpty(message))
            this.mProgressMessage = message;
        // Built once on first use and reused after that.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(mProgressMessage);
        mProgressDialog.show();
    }

    public void removeProgressDialog() {
        if (mProgressDialog != null) {
            // Does nothing if the dialog was never shown; the instance is kept for reuse.
            mProgressDialog.cancel();
        }
    }

    public String getDateToString5(long time) {
        Date d = new Date(time);
        return sf5.format(d);
    }

    public String getDateToString6(long time) {
        Date d = new Date(time);
        return sf6.format(d);
    }

    public String getDateToString7(long time) {
        Date d = new Date(time);
        return sf7.format(d);
    }

    public String getDateToString8(long time) {
        Date d = new Date(time);
        return sf8.format(d);
    }

    public Drawable getDrawable() {
        // An oval filled with a transparent colour, so nothing is drawn.
        ShapeDrawable circleShape = new ShapeDrawable(new OvalShape());
        Paint paint = circleShape.getPaint();
        paint.setColor(getResources().getColor(android.R.color.transparent));
        return circleShape;
    }

    public void showDialog(String title, String message, String left, String right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        // Add the buttons
        builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setPositiveButton(right, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // ACTION_CALL dials directly and needs the CALL_PHONE permission granted at
                // runtime, otherwise startActivity throws SecurityException. Without it the
                // permission is asked for, and the next tap calls.
                if (ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                startActivity(dialIntent);
            }
        });
        // Create the AlertDialog
        builder.create().show();
    }

    public void showDialog2(String title, String message, String left, String right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        // Add the buttons
        builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setPositiveButton(right, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The positive button opens the login screen; the negative one only closes the
                // dialog.
                Intent dialIntent = new Intent(BaseActivity.this, UserLoginActivity.class);
                startActivity(dialIntent);
            }
        });
        // Create the AlertDialog
        builder.create().show();
    }
}
