/*
 * Serializable location result: setters fill in the target point and name, and getters read back
 * the coordinates and the address.
 */
package com.welnorex.hunanqx.model;

import java.io.Serializable;

/**
 * A location fix: the target point and name, and the address once it is known.
 */
public class CityInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Has a setter but no getter in this class, so the name cannot be read back through it.
     */
    private String targetName;
    private double targetLat;
    private double targetLng;
    /**
     * Null until setAddress runs.
     */
    private String address;

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public double getTargetLat() {
        return targetLat;
    }

    public void setTargetLat(double targetLat) {
        this.targetLat = targetLat;
    }

    public double getTargetLng() {
        return targetLng;
    }

    public void setTargetLng(double targetLng) {
        this.targetLng = targetLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
