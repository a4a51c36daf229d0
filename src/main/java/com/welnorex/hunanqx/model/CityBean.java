/*
 * Serializable city record: the code, name and coordinates sit behind accessors, while the four
 * page fields are public and written directly.
 */
package com.welnorex.hunanqx.model;

import java.io.Serializable;

/**
 * A city page: the located city (isLocCity "1") or a saved one ("d"). json, updateTime and
 * station_code come from the mySaveCitys row.
 */
public class CityBean implements Serializable {

    /**
     * Pinned to 1L so that changing the class does not by itself change the serialization id and
     * stop earlier written instances from being read.
     */
    private static final long serialVersionUID = 1L;

    private String cityCode;
    private String cityName;
    /**
     * Both coordinates default to 0.0 until set, so an unset point looks the same as a point at
     * 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * isLocCity is a String, so compare it with equals, not ==.
     */
    public String isLocCity;
    public String json;
    public String updateTime;
    public String station_code;

    public CityBean() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
