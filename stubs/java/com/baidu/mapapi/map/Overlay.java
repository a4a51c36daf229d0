// Stand-in for the Baidu map SDK's overlay: kept by its BaiduMap, drawn by the map view, removable.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;
    Bundle extraInfo;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
        map = null;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }

    /** Drawing order between kinds: ground images, polygons, lines, texts, markers. */
    abstract int layer();

    abstract void draw(Canvas canvas, Projection projection, Context context);
}
