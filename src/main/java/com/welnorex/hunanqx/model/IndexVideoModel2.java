/*
 * Nested holder for video replies: the outer and middle types have no fields, and only the
 * innermost DatasBean holds data.
 */
package com.welnorex.hunanqx.model;

/**
 * 首页视频 (video/query); only the video item bean is used.
 */
public class IndexVideoModel2 {

    public static class ChindImageListBean {

        /**
         * time is yyyyMMddHHmmss.
         */
        public static class DatasBean {

            private String title;
            /**
             * Kept as text, so a caller must parse it in the format above before comparing times.
             */
            private String time;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
