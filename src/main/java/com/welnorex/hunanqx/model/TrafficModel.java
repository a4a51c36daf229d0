/*
 * Holds weather for many sites at once: a success flag, a time text and a list in which each entry
 * pairs a site's name and position with its current status and forecast temperature range. Every
 * value is text, the coordinates included, so a caller parses them before placing a point or
 * comparing temperatures.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 多站点天气 (cityweather/quanGuo).
 */
public class TrafficModel {

    private boolean success;
    private String time;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getTime() {
        return time;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Nothing here guarantees that either part is set, so check both before reading an entry.
         */
        private CityinfoBean cityinfo;
        private ZdskBean zdsk;

        public CityinfoBean getCityinfo() {
            return cityinfo;
        }

        public ZdskBean getZdsk() {
            return zdsk;
        }

        public static class CityinfoBean {

            private String name;
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        public static class ZdskBean {

            private String one_status;
            /**
             * Minimum and maximum are separate texts; nothing here checks that the minimum is not
             * above the maximum.
             */
            private String min_forecastTemp;
            private String max_forecastTemp;

            public String getOne_status() {
                return one_status;
            }

            public String getMin_forecastTemp() {
                return min_forecastTemp;
            }

            public String getMax_forecastTemp() {
                return max_forecastTemp;
            }
        }
    }
}
