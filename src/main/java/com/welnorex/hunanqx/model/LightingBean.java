/*
 * Lightning data response held in private fields behind plain getters and setters. It holds
 * success and update flags, a message, a time string and a list of flash records. Each
 * FlashDataListBean pairs a numeric position with two string values, a formatted time, a long
 * observation time and an integer id. Setters store their arguments directly, with no checks.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

public class LightingBean {

    private String time;
    private boolean success;
    private boolean update;
    private String msg;
    /**
     * Null until setFlashDataList is called.
     */
    private List<FlashDataListBean> flashDataList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list object itself, so changes made through it show up in this bean.
     */
    public List<FlashDataListBean> getFlashDataList() {
        return flashDataList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setFlashDataList(List<FlashDataListBean> flashDataList) {
        this.flashDataList = flashDataList;
    }

    /**
     * One flash record; its setters accept any latitude or longitude without range checks.
     */
    public static class FlashDataListBean {

        private double dataLatitude;
        private double dataLongitude;
        private String dataDoudu;
        private String dataQiangdu;
        /**
         * formatTime is a ready-made string while observTime is a long; nothing here keeps the two
         * in step.
         */
        private String formatTime;
        private long observTime;
        /**
         * Plain int id; nothing here enforces uniqueness across records.
         */
        private int dataId;

        public double getDataLatitude() {
            return dataLatitude;
        }

        public void setDataLatitude(double dataLatitude) {
            this.dataLatitude = dataLatitude;
        }

        public double getDataLongitude() {
            return dataLongitude;
        }

        public void setDataLongitude(double dataLongitude) {
            this.dataLongitude = dataLongitude;
        }

        public String getDataDoudu() {
            return dataDoudu;
        }

        public void setDataDoudu(String dataDoudu) {
            this.dataDoudu = dataDoudu;
        }

        public String getDataQiangdu() {
            return dataQiangdu;
        }

        public void setDataQiangdu(String dataQiangdu) {
            this.dataQiangdu = dataQiangdu;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public long getObservTime() {
            return observTime;
        }

        public void setObservTime(long observTime) {
            this.observTime = observTime;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }
    }
}
