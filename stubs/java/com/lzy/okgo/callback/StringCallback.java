// Stands in for OkGo 2.x's com.lzy.okgo.callback.StringCallback (the library is not served).
// OkGo calls these on the main thread: onBefore before the request is sent, then onSuccess with
// the body of a 2xx reply or onError (failed call, or a reply with another code), then onAfter.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    /** response is null when no reply arrived. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** s is the body after a success and null after an error; e is the error or null. */
    public void onAfter(String s, Exception e) {
    }
}
