// Stand-in for the Baidu map SDK's text overlay: a label centred on a point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    String text;
    LatLng position;
    int fontSize, fontColor;
    float rotate;

    @Override
    int layer() {
        return 3;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        if (text == null || position == null) {
            return;
        }
        Point p = projection.toScreenLocation(position);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fontColor);
        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(-rotate, p.x, p.y);
        canvas.drawText(text, p.x, p.y + fontSize / 3f, paint);
        canvas.restore();
    }
}
