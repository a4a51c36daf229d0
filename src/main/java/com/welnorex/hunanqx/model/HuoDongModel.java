/*
 * Reply holder for the activity list: a success flag plus entries that each have a title, content
 * and icon.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 活动 (appactivity/query).
 */
public class HuoDongModel {

    private boolean success;
    /**
     * Has no initializer, so it stays null unless the reply fills it.
     */
    private List<AppActivityDataListBean> appActivityDataList;

    public boolean isSuccess() {
        return success;
    }

    public List<AppActivityDataListBean> getAppActivityDataList() {
        return appActivityDataList;
    }

    public static class AppActivityDataListBean {

        private String title;
        private String content;
        /**
         * icon is plain text, and nothing here checks whether it is a url or a name.
         */
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }
    }
}
