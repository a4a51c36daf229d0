/*
 * Scenic spot response made of success and update flags and a list of spots. Each spot holds
 * strings for location, distance, level, text and a url. It also nests an air level, current
 * conditions, daily forecasts and images. Every nested class is static and Serializable, so the
 * whole tree can be serialized when its lists are serializable too.
 */
package com.welnorex.hunanqx.model;

import java.io.Serializable;
import java.util.List;

public class ScenicModel implements Serializable{

    public boolean success;
    public boolean update;
    public List<ScenicBean> scenic;

    public static class ScenicBean implements Serializable{
        /**
         * Coordinates and distance are strings and need parsing before any numeric use.
         */
        public String latitude;
        public String distance;
        public AirQualityDataBean airQualityData;
        public String content;
        public String url;
        public String level;
        public String longitude;
        public String name;
        public String ray;
        public ZdskBean zdsk;
        public List<ForecastBean> forecast;
        public List<ImageBean> image;

        /**
         * Carries only a level string.
         */
        public static class AirQualityDataBean implements Serializable{

            public String level;

        }

        /**
         * Here one_code and two_code are strings, while ForecastBean keeps the same names as int.
         */
        public static class ZdskBean implements Serializable{
            public String wind_direction;
            public String fine_forecast;
            public String temperature;
            public String one_status;
            public String two_status;
            public String wind;
            public String three_status;
            public String forecastTemp;
            public String press;
            public String visibility;
            public String humidity;
            public String rain;
            public String wind_speed;
            public String downTime;
            public String upTime;

            public String one_code;
            public String  two_code;
        }

        /**
         * One forecast day with a week and date, lowest and highest values, and codes with their
         * text forms.
         */
        public static class ForecastBean implements Serializable{
            public String week;
            /**
             * These are numeric codes; their text forms sit in the separate _cn fields.
             */
            public int two_code;
            public int one_code;
            public String two_code_cn;
            public String one_code_cn;
            public String lowest;
            public String date;
            public String highest;
            public String tree_code_cn;
        }

        /**
         * Pairs an image string with a thum_image string.
         */
        public static class ImageBean implements Serializable{

            public String image;
            public String thum_image;
        }
    }
}
