// Stands in for OkGo 2.x's com.lzy.okgo.OkGo (the library is not served): global settings
// (timeouts, retry count, cookie store, common parameters, logging) and the entry points
// get/post. Requests go out through the served OkHttp; callbacks run on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static final long DEFAULT_MILLISECONDS = 60000;

    private static Application context;
    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private long connectTimeout = DEFAULT_MILLISECONDS;
    private long readTimeout = DEFAULT_MILLISECONDS;
    private long writeTimeout = DEFAULT_MILLISECONDS;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount;
    private PersistentCookieStore cookieStore;
    private final HttpParams commonParams = new HttpParams();
    private Logger logger;
    private Level logLevel;
    private boolean logException;
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request and reply (and, with isLogException, failures) to the logger named tag. */
    public synchronized OkGo debug(String tag, Level level, boolean isLogException) {
        logger = Logger.getLogger(tag);
        logLevel = level;
        logException = isLogException;
        client = null;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long milliseconds) {
        connectTimeout = milliseconds;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long milliseconds) {
        readTimeout = milliseconds;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long milliseconds) {
        writeTimeout = milliseconds;
        client = null;
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /**
     * cacheTime is stored and never read in this stub, so nothing expires by it. The library uses
     * it as the lifetime of cached replies.
     */
    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** A call that fails without a reply is tried again up to retryCount times. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public synchronized OkGo setCookieStore(PersistentCookieStore cookieStore) {
        this.cookieStore = cookieStore;
        client = null;
        return this;
    }

    /** Adds params to those sent with every request, replacing earlier values of the same keys. */
    public synchronized OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    /**
     * A copy is returned, so changes to it never reach the params sent with requests. The library
     * hands back its own common params object, which callers can change in place.
     */
    public synchronized HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        copy.put(commonParams);
        return copy;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (cookieStore != null) builder.cookieJar(cookieStore);
            if (logger != null) {
                final Logger log = logger;
                final Level level = logLevel;
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        log.log(level, "--> " + request.method() + " " + request.url());
                        long start = System.nanoTime();
                        Response response = chain.proceed(request);
                        log.log(level, "<-- " + response.code() + " " + request.url() + " ("
                                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                        return response;
                    }
                });
            }
            client = builder.build();
        }
        return client;
    }

    /** Sends request for owner and reports to callback on the main thread. */
    public void run(final BaseRequest owner, final Request request, final StringCallback callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(owner);
            }
        });
        send(client().newCall(request), callback, retryCount);
    }

    /** Reports an error that came up before anything was sent. */
    public void fail(final Exception e, final StringCallback callback) {
        logFailure(null, e);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(null, null, e);
                } finally {
                    callback.onAfter(null, e);
                }
            }
        });
    }

    private void send(Call call, final StringCallback callback, final int retriesLeft) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    send(call.clone(), callback, retriesLeft - 1);
                    return;
                }
                deliverError(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (response.isSuccessful()) {
                    deliverSuccess(body, call, response, callback);
                } else {
                    deliverError(call, response, new IllegalStateException("HTTP " + response.code() + " " + call.request().url()), callback);
                }
            }
        });
    }

    private void deliverSuccess(final String body, final Call call, final Response response, final StringCallback callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(body, call, response);
                } finally {
                    callback.onAfter(body, null);
                }
            }
        });
    }

    private void deliverError(final Call call, final Response response, final Exception e, final StringCallback callback) {
        logFailure(call, e);
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(call, response, e);
                } finally {
                    callback.onAfter(null, e);
                }
            }
        });
    }

    private void logFailure(Call call, Exception e) {
        Logger log = logger;
        if (log != null && logException) {
            log.log(logLevel, "request failed" + (call != null ? ": " + call.request().url() : ""), e);
        }
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            delivery.post(r);
        }
    }
}
