/*
 * Air ranking response: update and success flags, a time string and a list of station entries,
 * each with an AQI and a number.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

public class AirModel {

    public boolean update;
    public boolean success;
    public String time;
    public List<AirRankingListBean> airRankingList;

    public static class AirRankingListBean {

        public String cityName;
        public String stationName;
        public int aqi;
        public int number;
    }
}
