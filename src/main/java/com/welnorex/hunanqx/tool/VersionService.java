/*
 * Runs an in-app update: a start intent carries a download URL and a message, and the service
 * shows VersionInfoActivity with that message, then waits for a broadcast carrying the user's
 * choice. If the user accepts, it takes a file name from the URL, deletes any old copy in the app
 * files directory, downloads with progress shown in notification 225, and installs the APK when
 * the download succeeds. Swiping the notification away sends a delete broadcast that cancels the
 * download and removes the partial file. Every ending path calls stopSelf, and onDestroy cancels
 * the notification and unregisters both receivers.
 */
package com.welnorex.hunanqx.tool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.activity.VersionInfoActivity;
import welnorex.api.tools.CU_T;
import com.welnorex.hunanqx.tool.tools.DeBugLog;

import java.io.File;

import welnorex.api.net.HttpUtils;
import welnorex.api.net.exception.HttpException;
import welnorex.api.net.http.HttpHandler;
import welnorex.api.net.http.ResponseInfo;
import welnorex.api.net.http.callback.RequestCallBack;

/**
 * 版本更新
 *
 */
public class VersionService extends Service {
    /**
     * Read by the dialog receiver, so it must already be set by onStartCommand before the user
     * answers the dialog.
     */
    private String mDownLoadUrl;
    private String mMsg;
    private boolean isNeedShowInfo = false;
    private HttpHandler<File> httpHandler;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Set only when the user accepts; stopDownload and onSuccess build the same files-directory
     * path from it, so the download, install and delete steps all refer to one file.
     */
    private String downloadFileName = "";
    private MyBroadcastReceiver myBroadcastReceiver = null; //停止下载的广播
    private MyDialogBroadcastReceiver myDialogBroadcastReceiver = null; //是否更新到新版本的广播

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_NOT_STICKY means the system does not restart the service with a null intent after
     * killing it; the null check still skips any such start.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mDownLoadUrl = intent.getStringExtra("url");
            mMsg = intent.getStringExtra("msg");
            // The dialog receiver is registered inside this call before the activity starts, so an
            // answer cannot arrive while no receiver is listening.
            showUpdateDialog(mMsg);
            DeBugLog.d("debug", "版本更新: " + mDownLoadUrl + "," + mMsg);
        }
        return START_NOT_STICKY;
    }

    /**
     * 显示更新弹框
     *
     * @param msg 更新信息
     */
    private void showUpdateDialog(String msg) {
        //注册弹框选择结果的广播
        registerMyDialogBroadcast();

        Intent intent = new Intent(this, VersionInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msg", msg);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        if (notificationManager != null) {
            // The ID 225 matches every notify call, so this also removes the "下载完成" notice that
            // onSuccess posts just before stopSelf.
            notificationManager.cancel(225);
            notificationManager = null;
        }

        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }

        if (myDialogBroadcastReceiver != null) {
            unregisterReceiver(myDialogBroadcastReceiver);
            myDialogBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化状态栏
     */
    private void initNotification() {
        //注册取消下载的广播
        registerMyBroadcast();

        //初始化状态栏
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android O and later need a channel before a notification can be shown; creating a
            // channel again with the same ID does not add a second one.
            NotificationChannel channel = new NotificationChannel("downloadNotification", "downloadNotification", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, "downloadNotification");
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        // The delete intent broadcasts the class name as its action, which is the action
        // MyBroadcastReceiver filters on, so removing the notification stops the download.
        builder.setTicker("正在下载新版本...")    // 第一次提示消息的时候显示在通知栏上
                .setSmallIcon(R.mipmap.app_logo)    // 设置通知小ICON
                .setContentTitle("正在下载安装包...")
                .setContentText("已下载：0.00%(移除通知停止下载)")
                .setDeleteIntent(PendingIntent.getBroadcast(this, 0, new Intent(getClass().getName()), 0));
        //发通知
        notificationManager.notify(225, builder.build());
    }


    /**
     * 下载带进度的软件
     *
     * @param urlUpdate 文件下载地址
     * @param target    文件保存地址
     * @param fileName  文件名称
     */
    private void downloadFileWithProgress(String urlUpdate, String target, String fileName) {
        //初始化状态栏
        initNotification();
        httpHandler = new HttpUtils().download(urlUpdate, target + "/" + fileName, true, true, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                // If onDestroy has already cleared the manager, further progress cannot be shown,
                // so the transfer is cancelled instead.
                if (builder != null && notificationManager != null) {
                    builder.setContentText("已下载：" + "0.00%(移除通知停止下载)");
                    notificationManager.notify(225, builder.build());
                } else {
                    stopDownload();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                if (builder != null && notificationManager != null) {
                    // Percent is current over total times 100 in float, formatted with the pattern
                    // "0.00"; for example 512 of 2048 bytes gives 25.0. If total is 0 the float
                    // division gives NaN or Infinity rather than throwing.
                    builder.setContentText("已下载:" + CU_T.getInstance().getTrim((current / (float) total) * 100, "0.00") + "%(移除通知停止下载)");
                    notificationManager.notify(225, builder.build());
                } else {
                    stopDownload();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                if (builder != null && notificationManager != null) {
                    builder.setContentTitle("");
                    builder.setContentText("下载完成");
                    notificationManager.notify(225, builder.build());

                    // The install path is rebuilt from getFilesDir and downloadFileName, which is
                    // the same path passed as the download target.
                    CU_T.getInstance().installAPK(VersionService.this, CU_T.getInstance().getFilesDir(VersionService.this).getAbsolutePath() + "/" + downloadFileName); //安装新版本
                    stopSelf();
                } else {
                    stopSelf();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failure does not delete the partial file; it stops the service, and onDestroy
                // then removes the notification.
                CU_T.getInstance().showToast(VersionService.this, "很抱歉,网络不稳定,下载失败了");
                stopSelf();
            }
        });

    }


    /**
     * 注册取消下载的广播
     */
    public void registerMyBroadcast() {
        // Unregistering first keeps repeated calls from leaving a second receiver registered on
        // the same action.
        if (myBroadcastReceiver != null) {
            this.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }

        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(getClass().getName());
        //注册广播
        registerReceiver(myBroadcastReceiver, mFilter);
    }

    /**
     * 注册更新弹框的广播
     */
    public void registerMyDialogBroadcast() {
        // Same replace-before-register rule as registerMyBroadcast, because each onStartCommand
        // registers this receiver again.
        if (myDialogBroadcastReceiver != null) {
            this.unregisterReceiver(myDialogBroadcastReceiver);
            myDialogBroadcastReceiver = null;
        }

        myDialogBroadcastReceiver = new MyDialogBroadcastReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(getClass().getName() + "DIALOG");
        //注册广播
        registerReceiver(myDialogBroadcastReceiver, mFilter);
    }

    /**
     * 停止下载
     */
    private void stopDownload() {
        // The toast and cancel happen only once a download has begun; the temporary file is
        // deleted and the service stopped in either case.
        if (httpHandler != null) {
            CU_T.getInstance().showToast(VersionService.this, "已取消下载");
            httpHandler.cancel();
        }
        //删除临时文件
        File file = new File(CU_T.getInstance().getFilesDir(VersionService.this).getAbsolutePath() + "/" + downloadFileName);
        // The isFile check keeps a directory that has the same name from being deleted.
        if (file.exists() && file.isFile()) file.delete();
        stopSelf();

    }

    /**
     * 停止下载的广播
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The notification is already gone after a swipe; cancelling 225 here also covers
                // a broadcast sent by other means.
                notificationManager.cancel(225);
                stopDownload();//停止下载并删除临时文件
            }
        }
    }

    /**
     * 弹框之后的广播
     */
    private class MyDialogBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The "cancel" flag defaults to true, so a broadcast without the extra counts as
                // declining the update and only stops the service.
                boolean isStare = intent.getBooleanExtra("cancel", true);
                if (isStare) {
                    stopSelf();
                } else {
                    //取出文件名
                    int startIndex = mDownLoadUrl.lastIndexOf("/");
                    // The name is everything after the last slash, so "a/b/app.apk" gives
                    // "app.apk"; with no slash lastIndexOf returns -1 and the whole URL becomes
                    // the name.
                    downloadFileName = mDownLoadUrl.substring(startIndex + 1);
                    File file = new File(CU_T.getInstance().getFilesDir(VersionService.this).getAbsolutePath() + "/" + downloadFileName);
                    // An older file is removed before downloading, so an earlier or partial copy
                    // is not kept or installed.
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadFileWithProgress(mDownLoadUrl, CU_T.getInstance().getFilesDir(VersionService.this).getAbsolutePath(), downloadFileName); //下载并安装新版本
                }
            }
        }
    }
}
