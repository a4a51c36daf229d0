// Stand-in for vudroid's zoom model: keeps the zoom (1 = page as wide as the view) and tells its ZoomListeners.
package com.poqop.document.models;

import com.poqop.document.events.ZoomListener;

public class ZoomModel extends EventModel {
    private float zoom = 1f;

    /**
     * Zooms below 1 are kept; vudroid's model raises them to 1.
     */
    public void setZoom(float zoom) {
        float old = this.zoom;
        if (zoom == old) {
            return;
        }
        this.zoom = zoom;
        for (ZoomListener l : listeners(ZoomListener.class)) {
            l.zoomChanged(zoom, old);
        }
    }

    public float getZoom() {
        return zoom;
    }

    public void commit() {
        for (ZoomListener l : listeners(ZoomListener.class)) {
            l.commitZoom();
        }
    }
}
