// Stand-in for the Baidu map SDK's ground overlay description.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Here placement is only by bounds; Baidu's options can also place by position with dimensions and
 * anchor.
 */
public final class GroundOverlayOptions extends OverlayOptions {
    private LatLngBounds bounds;
    private BitmapDescriptor image;
    private float transparency = 1f;

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    /** Opacity of the image, 0 (clear) to 1 (opaque). */
    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    @Override
    Overlay createOverlay() {
        GroundOverlay o = new GroundOverlay();
        o.bounds = bounds;
        o.image = image;
        o.transparency = transparency;
        return o;
    }
}
