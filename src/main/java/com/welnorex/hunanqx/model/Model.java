/*
 * Holds the result of a station search: a success flag and a list of stations, each carrying a
 * code and a name as text.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 站点搜索 (raincount/query).
 */
public class Model {

    private boolean success;
    /**
     * Nothing here gives it a default, so it is null when no list was filled in.
     */
    private List<StationInfoListBean> stationInfoList;

    public boolean isSuccess() {
        return success;
    }

    public List<StationInfoListBean> getStationInfoList() {
        return stationInfoList;
    }

    public static class StationInfoListBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
