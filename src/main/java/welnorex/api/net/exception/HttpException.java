package welnorex.api.net.exception;

/**
 * 网络请求的异常：连接、读写失败或服务器返回错误状态码
 */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }
}
