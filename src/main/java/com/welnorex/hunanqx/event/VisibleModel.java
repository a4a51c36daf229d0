/*
 * Carries two independent flags, both fixed at construction, so a subscriber can hide the service
 * image and decide separately whether to keep the title.
 */
package com.welnorex.hunanqx.event;

/**
 * 显示/隐藏事件: whether the service image is shown, and whether the title is kept.
 */
public class VisibleModel {

    boolean visible;

    boolean titleVisible;

    public VisibleModel(boolean visible, boolean titleVisible) {
        this.visible = visible;
        this.titleVisible = titleVisible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }
}
