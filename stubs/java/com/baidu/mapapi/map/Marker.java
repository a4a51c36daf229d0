// Stand-in for the Baidu map SDK's marker: an icon placed at a point by its anchor; taps near it go to the marker listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Marker extends Overlay {
    LatLng position;
    String title;
    List<BitmapDescriptor> icons;
    float anchorX = 0.5f, anchorY = 1f;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** Screen area of the icon (a 24 px square round the point when there is none). */
    RectF area(Projection projection, Context context) {
        Point p = projection.toScreenLocation(position);
        Bitmap b = icons == null || icons.isEmpty() || icons.get(0) == null ? null : icons.get(0).getBitmap(context);
        if (b == null) {
            return new RectF(p.x - 12, p.y - 12, p.x + 12, p.y + 12);
        }
        float left = p.x - anchorX * b.getWidth(), top = p.y - anchorY * b.getHeight();
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    int layer() {
        return 4;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        if (position == null) {
            return;
        }
        // an animated marker shows its first frame
        Bitmap b = icons == null || icons.isEmpty() || icons.get(0) == null ? null : icons.get(0).getBitmap(context);
        RectF r = area(projection, context);
        if (b != null) {
            canvas.drawBitmap(b, r.left, r.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(r.centerX(), r.centerY(), 8, paint);
        }
    }
}
