package welnorex.api.net.http.callback;

import welnorex.api.net.exception.HttpException;
import welnorex.api.net.http.ResponseInfo;

/**
 * 请求回调，都在主线程上调用：先 onStart，过程中 onLoading，最后 onSuccess 或 onFailure 之一
 *
 * @param <T> 结果类型
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /**
     * 进度
     *
     * @param total       总字节数，未知时为 -1
     * @param current     已完成的字节数
     * @param isUploading 是否为上传
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
