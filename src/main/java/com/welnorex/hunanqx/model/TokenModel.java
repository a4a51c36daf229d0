/*
 * Holds the device registration result: a success flag, the token issued to the device and the
 * jurisdiction text given to a guest.
 */
package com.welnorex.hunanqx.model;

/**
 * 设备注册 (deviceinfos/saveDeviceInfos): the token and the guest jurisdiction.
 */
public class TokenModel {

    private boolean success;
    private String token;
    private String jurisdiction;

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }
}
