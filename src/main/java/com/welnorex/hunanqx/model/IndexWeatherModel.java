/*
 * Read-only reply holder with no setters, so every field is filled reflectively from the reply.
 * The nested beans group the live, air, hourly, daily, life index and warning parts. Lists and
 * beans have no initializers, so they stay null when the reply lacks them.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 首页天气 (cityweather/forecast): live conditions, air quality, 24-hour and daily forecast,
 * life indexes and the warnings in force for one city. time is the publish time, yyyyMMddHHmmss.
 */
public class IndexWeatherModel {

    private boolean success;
    private String time;
    private String tips;
    private String rainInfo;
    private SkBean sk;
    /**
     * getAir returns null when no air block was filled, so check it before calling the AirBean
     * getters.
     */
    private AirBean air;
    /**
     * hours and days keep the order of the reply, and nothing here sorts them.
     */
    private List<HourBean> hours;
    private List<DayBean> days;
    private List<LifeindexBean> lifeindex;
    /**
     * Has no initializer, so it is null rather than empty when not filled.
     */
    private List<WarnBean> warn;

    public boolean isSuccess() {
        return success;
    }

    public String getTime() {
        return time;
    }

    public String getTips() {
        return tips;
    }

    public String getRainInfo() {
        return rainInfo;
    }

    public SkBean getSk() {
        return sk;
    }

    public AirBean getAir() {
        return air;
    }

    public List<HourBean> getHours() {
        return hours;
    }

    public List<DayBean> getDays() {
        return days;
    }

    public List<LifeindexBean> getLifeindex() {
        return lifeindex;
    }

    public List<WarnBean> getWarn() {
        return warn;
    }

    /**
     * 实况. Values are text as the station reports them; weatherCode is the weather code.
     */
    public static class SkBean {

        private String stationName;
        /**
         * Live values such as temperature are Strings, unlike the double temperatures in HourBean
         * and DayBean, so they must be parsed before any arithmetic.
         */
        private String temperature;
        private String weather;
        private String weatherCode;
        private String rain;
        private String press;
        private String wind;
        private String windSpeed;
        private String humidity;
        private String visibility;

        public String getStationName() {
            return stationName;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public String getRain() {
            return rain;
        }

        public String getPress() {
            return press;
        }

        public String getWind() {
            return wind;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getVisibility() {
            return visibility;
        }
    }

    public static class AirBean {

        private String level;
        private String aqi;
        private String pm25;

        public String getLevel() {
            return level;
        }

        public String getAqi() {
            return aqi;
        }

        public String getPm25() {
            return pm25;
        }
    }

    public static class HourBean {

        private String time;
        /**
         * A double that defaults to 0.0 when absent, so a missing value cannot be told apart from
         * zero degrees.
         */
        private double temperature;

        public String getTime() {
            return time;
        }

        public double getTemperature() {
            return temperature;
        }
    }

    public static class DayBean {

        private String date;
        /**
         * Both temperatures default to 0.0 when absent, like HourBean.temperature.
         */
        private double maxTemp;
        private double minTemp;

        public String getDate() {
            return date;
        }

        public double getMaxTemp() {
            return maxTemp;
        }

        public double getMinTemp() {
            return minTemp;
        }
    }

    /**
     * type is a 1-based number into Constant.ICON_24_H and level a number for the rating stars.
     */
    public static class LifeindexBean {

        private String title;
        private String attracted;
        /**
         * type is text, so it is parsed before indexing: type "1" selects ICON_24_H[0] and type
         * "3" selects ICON_24_H[2].
         */
        private String type;
        /**
         * level is also text, so a non-numeric level fails at the point where it is parsed.
         */
        private String level;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAttracted() {
            return attracted;
        }

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * type is 1-based into Constant.WARN_MAKER, as in WarnInfoModel.
     */
    public static class WarnBean {

        private String title;
        private String content;
        /**
         * An int, unlike LifeindexBean.type, so it indexes directly after subtracting one: type 2
         * selects WARN_MAKER[1]. A missing type defaults to 0, which gives index -1.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }
    }
}
