/*
 * A plain holder for one city's code, name and position.
 */
package com.welnorex.hunanqx.tool.baidu;

/**
 * 城市库中的一个县市：编码、名称和经纬度
 */
public class GisItemBean {
    public String cityCode;
    public String cityName;
    public double latitude;
    public double longitude;
}
