/*
 * Holds one observation record as eight string fields with getters only; with no setters or
 * constructor here, every field stays null unless something outside this class fills it in by
 * reflection.
 */
package com.welnorex.hunanqx.model;

/**
 * One live-trend point; values are number text.
 */
public class WeatherSkBean {

    /**
     * Kept as raw text like the other fields; nothing here parses or checks the format.
     */
    private String time;
    private String temperature;
    private String rain;
    private String wind;
    private String humidity;
    private String pressure;
    private String other;
    private String sun;

    public String getTime() {
        return time;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getRain() {
        return rain;
    }

    public String getWind() {
        return wind;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getOther() {
        return other;
    }

    public String getSun() {
        return sun;
    }
}
