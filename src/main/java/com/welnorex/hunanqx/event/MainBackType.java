/*
 * Carries one boolean flag, set at construction, read through isMainRainClick and changed through
 * setMainRainClick.
 */
package com.welnorex.hunanqx.event;

public class MainBackType {

    boolean isMainRainClick;

    public MainBackType(boolean isMainRainClick) {
        this.isMainRainClick = isMainRainClick;
    }

    public boolean isMainRainClick() {
        return isMainRainClick;
    }

    public void setMainRainClick(boolean mainRainClick) {
        isMainRainClick = mainRainClick;
    }
}
