// Stand-in for the Baidu map SDK's layout params of a view laid on the map, at a map point (mapMode)
// or a view pixel (absoluteMode). align(x, y) is read as android.view.Gravity values: LEFT/RIGHT put
// that edge on the point, else it is centred; TOP/CENTER_VERTICAL put that part on it, else the bottom.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public final class MapViewLayoutParams extends FrameLayout.LayoutParams {
    public enum ELayoutMode {mapMode, absoluteMode}

    final ELayoutMode layoutMode;
    final LatLng position;
    final Point point;
    final int alignX, alignY, yOffset;

    MapViewLayoutParams(int width, int height, ELayoutMode layoutMode, LatLng position, Point point,
                        int alignX, int alignY, int yOffset) {
        super(width, height);
        this.layoutMode = layoutMode;
        this.position = position;
        this.point = point;
        this.alignX = alignX;
        this.alignY = alignY;
        this.yOffset = yOffset;
    }

    public static final class Builder {
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private LatLng position;
        private Point point = new Point();
        private int alignX, alignY, yOffset;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public Builder align(int alignX, int alignY) {
            this.alignX = alignX;
            this.alignY = alignY;
            return this;
        }

        public Builder yOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, layoutMode, position, point, alignX, alignY, yOffset);
        }
    }
}
