/*
 * Base class for start-up work off the main thread. startService sends an intent with a private
 * action to the given subclass, and onHandleIntent calls performInit with the application context
 * only when that action arrives. The subclass has to be declared as a service in the manifest for
 * the start to reach it.
 */
package com.welnorex.hunanqx.tool;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * 应用启动时的初始化服务：子类在 performInit 中做耗时的初始化，运行在工作线程上
 */
public abstract class InitializeService extends IntentService {
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.welnorex.hunanqx.action.INIT_WHEN_APP_CREATE";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * 启动初始化服务
     *
     * @param cls 要启动的 InitializeService 子类
     */
    public static void startService(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        // The action lets onHandleIntent ignore intents that were not sent through startService.
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService's worker thread, and the service stops itself
        // when the queue is empty.
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            performInit(getApplicationContext());
        }
    }

    /**
     * 初始化工作（在工作线程上执行）
     */
    public abstract void performInit(Context context);
}
