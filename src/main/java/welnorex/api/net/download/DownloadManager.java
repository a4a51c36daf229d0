package welnorex.api.net.download;

import android.content.Context;
import android.util.Log;

import java.io.File;

import welnorex.api.net.HttpUtils;
import welnorex.api.net.http.HttpHandler;
import welnorex.api.net.http.callback.RequestCallBack;

/**
 * 文件下载管理
 */
public class DownloadManager {
    private Context mContext;
    private HttpUtils httpUtils = new HttpUtils();

    public DownloadManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * 新建下载：整个文件重新下载到 path，失败时删除没下完的文件
     *
     * @param url        文件地址
     * @param path       保存的文件路径
     * @param downloadId 调用方给的下载编号，只用于日志
     * @param callBack   回调（主线程）
     * @return 可取消的下载
     */
    public HttpHandler<File> addNewDownload(String url, String path, long downloadId, RequestCallBack<File> callBack) {
        Log.d("DownloadManager", "download " + downloadId + ": " + url + " -> " + path);
        return httpUtils.download(url, path, false, false, callBack);
    }
}
