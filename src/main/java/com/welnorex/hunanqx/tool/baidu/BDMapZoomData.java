/*
 * Serializable base holding a map zoom level and a latitude/longitude pair, all zero by default.
 */
package com.welnorex.hunanqx.tool.baidu;

import java.io.Serializable;

public abstract class BDMapZoomData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int level = 0;
    public double latitude = 0.00f;
    public double longitude = 0.00f;
}
