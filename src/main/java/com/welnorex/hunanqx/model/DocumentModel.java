/*
 * Reply holder for a paged document list: success and totalPage describe the call, and datas holds
 * the entries of the current page.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 文档列表 (cityweather/document), one page of totalPage.
 */
public class DocumentModel {

    private boolean success;
    /**
     * The page count as the server reports it; compare it with the page just loaded to decide
     * whether more pages remain.
     */
    private int totalPage;
    /**
     * Has no initializer, so it stays null unless the parser fills it; check it before iterating.
     */
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * file_type is "pdf" or "image"; img_url is the picture of an image entry.
     */
    public static class DatasBean {

        private String title;
        private String content;
        private String time;
        private String file_type;
        private String img_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getUrl() {
            return url;
        }
    }
}
