/*
 * Holds warnings: a success flag and a list of warnings, each with title, content, place, time and
 * status text, plus an icon type, a level and a numeric position.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 预警信息 (warnweb/query).
 */
public class WarnInfoModel {

    private boolean success;
    private List<WarnDataListBean> warnDataList;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnDataListBean> getWarnDataList() {
        return warnDataList;
    }

    /**
     * type is 1-based into Constant.WARN_MAKER; level picks when GoOutWeatherActivity draws it.
     */
    public static class WarnDataListBean {

        private String title;
        private String content;
        private String cityName;
        private String time;
        private String status;
        /**
         * 1-based, so type 1 maps to WARN_MAKER[0]; an unset type is 0 and would give index -1, so
         * check that it lies in 1 to 14 before subtracting one.
         */
        private int type;
        private int level;
        /**
         * Unlike the other models, the position here is already a double, and it is 0 when not
         * filled in.
         */
        private double lat;
        private double lon;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCityName() {
            return cityName;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getLevel() {
            return level;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
