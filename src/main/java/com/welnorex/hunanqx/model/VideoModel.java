/*
 * Paged video list response with flags, totalPage and a list of entries, each holding a title,
 * type, url, time and timeStr.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

public class VideoModel {

    public boolean success;
    public boolean update;
    public int totalPage;
    public List<DatasBean> datas;

    public static class DatasBean {

        public String title;
        public String type;
        public String time;
        public String timeStr;
        public String url;
    }
}
