/*
 * Holds the province forecast images: a success flag and a list of entries, each pairing an image
 * url with a time label that is kept only as text.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 全省预报图 (image/query).
 */
public class ProvinceModel {

    private boolean success;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String url;
        private String timeStr;

        public String getUrl() {
            return url;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
