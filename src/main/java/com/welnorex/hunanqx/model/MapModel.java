package com.welnorex.hunanqx.model;

/**
 * A map point; only named as the element type of MonitorFragment.addMark, which is empty.
 */
public class MapModel {
}
