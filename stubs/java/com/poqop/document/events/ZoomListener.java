// Stand-in for vudroid's zoom listener.
package com.poqop.document.events;

public interface ZoomListener {
    void zoomChanged(float newZoom, float oldZoom);

    void commitZoom();
}
