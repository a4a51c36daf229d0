/*
 * Carries a tab position that is set at construction and can be changed through setTabPos for
 * subscribers to read.
 */
package com.welnorex.hunanqx.event;

/**
 * 切换tab事件
 */

public class ChangeTabEvent {

    private int tabPos;

    public ChangeTabEvent(int tabPos) {
        this.tabPos = tabPos;
    }

    public int getTabPos() {
        return tabPos;
    }

    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }
}
