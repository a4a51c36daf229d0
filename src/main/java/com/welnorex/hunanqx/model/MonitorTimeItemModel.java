/*
 * Wraps one string num in a package-visible field with a public getter and setter.
 */
package com.welnorex.hunanqx.model;

public class MonitorTimeItemModel {

    String num;


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
