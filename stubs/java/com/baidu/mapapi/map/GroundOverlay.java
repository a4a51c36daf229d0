// Stand-in for the Baidu map SDK's ground overlay: an image stretched over a rectangle of the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Baidu's GroundOverlay has public getters and setters such as setImage and setTransparency; this
 * stub has none.
 */
public final class GroundOverlay extends Overlay {
    LatLngBounds bounds;
    BitmapDescriptor image;
    float transparency = 1f;

    @Override
    int layer() {
        return 0;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        Bitmap b = image == null ? null : image.getBitmap(context);
        if (b == null || bounds == null) {
            return;
        }
        Point sw = projection.toScreenLocation(bounds.southwest);
        Point ne = projection.toScreenLocation(bounds.northeast);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, transparency))));
        canvas.drawBitmap(b, null, new RectF(sw.x, ne.y, ne.x, sw.y), paint);
    }
}
