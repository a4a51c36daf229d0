/*
 * Holds one snapshot of live monitoring for many places: a success flag, the snapshot time and one
 * row per place with codes, names, a level, a position and readings. Rows have setters for names,
 * position and readings but none for cityCode or level. A caller can therefore rewrite what a row
 * shows while its code and level stay as received.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 实况监测 (cityhunan/query). time is yyyyMMddHHmmss.
 */
public class MonitorListModel {

    private boolean success;
    /**
     * Fourteen digits in the form yyyyMMddHHmmss, so parse it with that pattern and not the
     * yyyy-MM-dd HH:mm:ss form of MonitorDetalModel.
     */
    private String time;
    private List<ShikuangListBean> shikuangList;

    public boolean isSuccess() {
        return success;
    }

    public String getTime() {
        return time;
    }

    public List<ShikuangListBean> getShikuangList() {
        return shikuangList;
    }

    /**
     * Readings are number text, or empty when missing.
     */
    public static class ShikuangListBean {

        private String cityCode;
        private String cityName;
        private String parentName;
        private String fatherName;
        /**
         * The only numeric field in a row; it stays 0 when it was not filled in.
         */
        private int level;
        /**
         * Position is text as well, so it must be parsed before a point can be placed; check it
         * first, since an empty text makes Double.parseDouble throw.
         */
        private String lat;
        private String lon;
        /**
         * Empty text marks a missing reading; ABNumberUtil.isDouble returns false for it, so it
         * can screen a value before parsing.
         */
        private String temperature;
        private String rain;
        private String humidity;
        private String press;
        private String wind;
        private String visibility;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public int getLevel() {
            return level;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getRain() {
            return rain;
        }

        public void setRain(String rain) {
            this.rain = rain;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getPress() {
            return press;
        }

        public void setPress(String press) {
            this.press = press;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }
    }
}
