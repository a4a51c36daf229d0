package com.welnorex.hunanqx.tool;

import com.welnorex.hunanqx.R;

/**
 * 全局常量
 */
public class Constant {
    //服务器地址，以 "/" 结尾，HttpUrl 的路由直接拼在后面；可用系统属性 hunanqx.server 指定
    public static String SERVER_PATH = System.getProperty("hunanqx.server", "http://127.0.0.1:8686/hnqx/");
    //行业用户的电力、交通气象页面；可用系统属性 hunanqx.page 指定
    public static String INDUSTRY_PAGE = System.getProperty("hunanqx.page", SERVER_PATH + "hnqxfwzx/page.html");

    //MainActivity 是否已经启动，推送打开的页面返回时据此决定是否启动首页
    public static boolean isStartMainActivity = false;

    /**
     * 首页九宫格图标，下标为 GridRecylerModel 的 id（0~16）
     */
    public static final int[] GRID = {
            R.mipmap.grid_0, R.mipmap.grid_1, R.mipmap.grid_2, R.mipmap.grid_3, R.mipmap.grid_4, R.mipmap.grid_5,
            R.mipmap.grid_6, R.mipmap.grid_7, R.mipmap.grid_8, R.mipmap.grid_9, R.mipmap.grid_10, R.mipmap.grid_11,
            R.mipmap.grid_12, R.mipmap.grid_13, R.mipmap.grid_14, R.mipmap.grid_15, R.mipmap.grid_16
    };

    /**
     * 生活指数图标，下标为指数类型减 1（类型 1~9）
     */
    public static final int[] ICON_24_H = {
            R.mipmap.icon_24h_1, R.mipmap.icon_24h_2, R.mipmap.icon_24h_3, R.mipmap.icon_24h_4, R.mipmap.icon_24h_5, R.mipmap.icon_24h_6,
            R.mipmap.icon_24h_7, R.mipmap.icon_24h_8, R.mipmap.icon_24h_9
    };

    /**
     * 预警图标，下标为预警类型减 1（类型 1~14）
     */
    public static final int[] WARN_MAKER = {
            R.mipmap.warn_1, R.mipmap.warn_2, R.mipmap.warn_3, R.mipmap.warn_4, R.mipmap.warn_5, R.mipmap.warn_6,
            R.mipmap.warn_7, R.mipmap.warn_8, R.mipmap.warn_9, R.mipmap.warn_10, R.mipmap.warn_11, R.mipmap.warn_12,
            R.mipmap.warn_13, R.mipmap.warn_14
    };

    /**
     * 天气现象小图标，下标为天气现象编码（0~53）
     */
    public static final int[] SMALL_WEATHER_MAKER = {
            R.mipmap.weather_0, R.mipmap.weather_1, R.mipmap.weather_2, R.mipmap.weather_3, R.mipmap.weather_4, R.mipmap.weather_5,
            R.mipmap.weather_6, R.mipmap.weather_7, R.mipmap.weather_8, R.mipmap.weather_9, R.mipmap.weather_10, R.mipmap.weather_11,
            R.mipmap.weather_12, R.mipmap.weather_13, R.mipmap.weather_14, R.mipmap.weather_15, R.mipmap.weather_16, R.mipmap.weather_17,
            R.mipmap.weather_18, R.mipmap.weather_19, R.mipmap.weather_20, R.mipmap.weather_21, R.mipmap.weather_22, R.mipmap.weather_23,
            R.mipmap.weather_24, R.mipmap.weather_25, R.mipmap.weather_26, R.mipmap.weather_27, R.mipmap.weather_28, R.mipmap.weather_29,
            R.mipmap.weather_30, R.mipmap.weather_31, R.mipmap.weather_32, R.mipmap.weather_33, R.mipmap.weather_34, R.mipmap.weather_35,
            R.mipmap.weather_36, R.mipmap.weather_37, R.mipmap.weather_38, R.mipmap.weather_39, R.mipmap.weather_40, R.mipmap.weather_41,
            R.mipmap.weather_42, R.mipmap.weather_43, R.mipmap.weather_44, R.mipmap.weather_45, R.mipmap.weather_46, R.mipmap.weather_47,
            R.mipmap.weather_48, R.mipmap.weather_49, R.mipmap.weather_50, R.mipmap.weather_51, R.mipmap.weather_52, R.mipmap.weather_53
    };
}
