// Stands in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (the library is not served):
// collects a request's parameters and settings and runs it through OkGo's OkHttp client.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.Request;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
        this.cacheKey = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Without isReplace, or with true, the value replaces one given before under that key. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            params(e.getKey(), e.getValue(), isReplace);
        }
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Builds the OkHttp request from all parameters (the common ones first, then this request's). */
    protected abstract Request generateRequest(HttpParams allParams);

    /**
     * Takes only a StringCallback, where OkGo 2.x's execute accepts any AbsCallback.
     */
    public void execute(StringCallback callback) {
        HttpParams all = new HttpParams();
        all.put(OkGo.getInstance().getCommonParams());
        all.put(params);
        Request request;
        try {
            request = generateRequest(all);
        } catch (RuntimeException e) {
            // a bad url or an unreadable file: reported through the callback like a failed call
            OkGo.getInstance().fail(e, callback);
            return;
        }
        OkGo.getInstance().run(this, request, callback);
    }
}
