/*
 * The outer type has no fields, and DatasBean is a mutable holder for one time point's readings,
 * all stored as text.
 */
package com.welnorex.hunanqx.model;

/**
 * Chart data; only the point bean is used.
 */
public class GraphResultBean {

    /**
     * One chart point; graphValue is the reading the chart draws.
     */
    public static class DatasBean {

        /**
         * Every reading is a String, so a caller must parse it before plotting and handle null or
         * non-numeric text at that point.
         */
        private String temperature;
        private String rain;
        private String humidity;
        private String press;
        private String wind;
        private String visibility;
        private String time;
        /**
         * Not linked to the fields above: it changes only through setGraphValue, never when
         * setTemperature or another setter runs.
         */
        private String graphValue;

        public String getTemperature() {
            return temperature;
        }

        /**
         * Every field has a plain setter with no checks, so beans can be built or changed in code
         * as well as parsed.
         */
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

        public String getTime() {
            return time;
        }

        /**
         * time is kept as text in whatever format the caller supplies, and nothing here parses or
         * checks it.
         */
        public void setTime(String time) {
            this.time = time;
        }

        public String getGraphValue() {
            return graphValue;
        }

        public void setGraphValue(String graphValue) {
            this.graphValue = graphValue;
        }
    }
}
