package welnorex.api.net.http;

import okhttp3.Call;

/**
 * 正在执行的请求，可以取消；取消后不再回调
 *
 * @param <T> 结果类型
 */
public class HttpHandler<T> {
    private volatile boolean cancelled = false;
    private volatile Call call;

    /**
     * 设置正在执行的请求，已取消时立即取消它
     */
    public void setCall(Call call) {
        this.call = call;
        if (cancelled) {
            call.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * 取消请求
     */
    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
