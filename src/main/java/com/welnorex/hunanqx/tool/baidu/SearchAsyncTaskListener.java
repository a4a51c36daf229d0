package com.welnorex.hunanqx.tool.baidu;

import java.util.Set;

/**
 * Receives true from onPostExecute and false from cancelMyTask.
 */
public interface SearchAsyncTaskListener {
    /**
     * 异步任务完成监听回调接口
     * @param isOk 任务是否正常完成
     * @param cityList 所涉及的地区列表
     */
    void searchAsyncTask(boolean isOk, Set<GisItemBean> cityList);
}
