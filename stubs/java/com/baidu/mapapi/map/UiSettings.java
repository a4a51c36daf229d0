// Stand-in for the Baidu map SDK's gesture settings (kept; the stand-in map has no rotation or tilt anyway).
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean rotateEnabled = true, overlookingEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingEnabled = enabled;
    }
}
