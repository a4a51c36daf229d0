/*
 * The outer type has no fields, and InfoListBean holds one post's text, like state and images.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 生活资讯 (lifeinfo/query); only the post bean is used.
 */
public class LifeInfoModel {

    /**
     * flag is true once the user has liked the post; count is the number of likes.
     */
    public static class InfoListBean {

        private String infoTitle;
        private String infoContent;
        /**
         * infoType and infoDate are plain text, and no format is fixed here.
         */
        private String infoType;
        private String infoDate;
        /**
         * With no setters, count and flag stay as parsed, and liking a post does not change them
         * here.
         */
        private int count;
        private boolean flag;
        /**
         * Null unless filled, so a post without pictures may give null rather than an empty list.
         */
        private List<LifeImgListBean> lifeImgList;

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoContent() {
            return infoContent;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getInfoDate() {
            return infoDate;
        }

        public int getCount() {
            return count;
        }

        public boolean isFlag() {
            return flag;
        }

        public List<LifeImgListBean> getLifeImgList() {
            return lifeImgList;
        }

        public static class LifeImgListBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
