// Stand-in for the Baidu map SDK's projection: linear between degrees and view pixels,
// 360 / (256 * 2^zoom) degrees per pixel, the status target at the view's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the SDK, whose projection is Mercator-based so that a degree of latitude covers more
 * pixels away from the equator, this one gives every degree of latitude the same pixel span at a
 * given zoom.
 */
public final class Projection {
    private final LatLng target;
    private final double degPerPx;
    private final int width, height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.degPerPx = degreesPerPixel(zoom);
        this.width = width;
        this.height = height;
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public Point toScreenLocation(LatLng p) {
        if (p == null) {
            return null;
        }
        return new Point((int) Math.round(width / 2.0 + (p.longitude - target.longitude) / degPerPx),
                (int) Math.round(height / 2.0 - (p.latitude - target.latitude) / degPerPx));
    }

    public LatLng fromScreenLocation(Point p) {
        if (p == null) {
            return null;
        }
        return new LatLng(target.latitude - (p.y - height / 2.0) * degPerPx,
                target.longitude + (p.x - width / 2.0) * degPerPx);
    }
}
