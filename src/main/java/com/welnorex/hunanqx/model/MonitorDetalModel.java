/*
 * Holds one station's series of live readings: a success flag and a list of timed entries, each
 * carrying temperature, rain, humidity, pressure, wind and visibility.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 单站实况序列 (singlestation/query).
 */
public class MonitorDetalModel {

    private boolean success;
    private List<StationDataListBean> stationDataList;

    public boolean isSuccess() {
        return success;
    }

    public List<StationDataListBean> getStationDataList() {
        return stationDataList;
    }

    /**
     * time is yyyy-MM-dd HH:mm:ss.
     */
    public static class StationDataListBean {

        private String time;
        /**
         * Every reading is a string, and nothing here checks its form, so parse it before any
         * arithmetic or charting.
         */
        private String temperature;
        private String rain;
        private String humidity;
        private String press;
        private String wind;
        private String visibility;

        public String getTime() {
            return time;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getRain() {
            return rain;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPress() {
            return press;
        }

        public String getWind() {
            return wind;
        }

        public String getVisibility() {
            return visibility;
        }
    }
}
