/*
 * Reply holder for gridded forecasts: a base time plus a list of steps, each with a picture url
 * and grid values.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 网格预报 (grib/query). time is the base time, yyyy-MM-dd HH:mm:ss.
 */
public class GridModel {

    private boolean success;
    private String time;
    private List<GribDataListBean> gribDataList;

    public boolean isSuccess() {
        return success;
    }

    public String getTime() {
        return time;
    }

    public List<GribDataListBean> getGribDataList() {
        return gribDataList;
    }

    /**
     * One step: the picture url and the grid values, row by row.
     */
    public static class GribDataListBean {

        /**
         * Each String is one row as received, so splitting it into cell values is up to the
         * caller.
         */
        private List<String> value;
        private String sbtUrl;

        public List<String> getValue() {
            return value;
        }

        public String getSbtUrl() {
            return sbtUrl;
        }
    }
}
