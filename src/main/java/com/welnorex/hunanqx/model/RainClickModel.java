/*
 * Holds the minute-level rain at a point: a success flag, a summary text in mes and a list of time
 * and value pairs.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 分钟级降水 at one point (ncdata/queryMes): a summary and the series.
 */
public class RainClickModel {

    private boolean success;
    private String mes;
    private List<RainDataListBean> rainDataList;

    public boolean isSuccess() {
        return success;
    }

    public String getMes() {
        return mes;
    }

    public List<RainDataListBean> getRainDataList() {
        return rainDataList;
    }

    /**
     * value is the rainfall as number text.
     */
    public static class RainDataListBean {

        private String time;
        /**
         * Text, so parse it before charting; nothing here checks that it is numeric.
         */
        private String value;

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }
    }
}
