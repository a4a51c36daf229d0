/*
 * Holds no fields; its class type alone is the signal subscribers match.
 */
package com.welnorex.hunanqx.event;

/**
 * 切换到主页面
 */

public class ChangeToMain {
    public ChangeToMain() {

    }
}
