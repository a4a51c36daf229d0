/*
 * Reply holder for the hot city list: a success flag and a list of id and name pairs.
 */
package com.welnorex.hunanqx.model;

import java.util.List;

/**
 * 热门城市 (deviceinfos/queryHotCity).
 */
public class HotCityModel {

    private boolean success;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * id is text, not a number, so compare it with equals.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
