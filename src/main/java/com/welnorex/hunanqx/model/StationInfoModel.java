/*
 * Holds in-app letters: a success flag and a list of letters, each with a title, content and the
 * time it was added.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 站内信 (appletter/query).
 */
public class StationInfoModel {

    private boolean success;
    private List<AppLetterDataListBean> appLetterDataList;

    public boolean isSuccess() {
        return success;
    }

    public List<AppLetterDataListBean> getAppLetterDataList() {
        return appLetterDataList;
    }

    public static class AppLetterDataListBean {

        private String letterTitle;
        private String letterContent;
        /**
         * Kept as text with no format fixed here, so parse it with care before sorting letters by
         * time.
         */
        private String letterAddTime;

        public String getLetterTitle() {
            return letterTitle;
        }

        public String getLetterContent() {
            return letterContent;
        }

        public String getLetterAddTime() {
            return letterAddTime;
        }
    }
}
