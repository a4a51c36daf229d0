// Stand-in for the Baidu map SDK's overlay image: a bitmap, or a drawable resource decoded when first drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;
    /** True when the bitmap was made here (resource, view) and may be recycled by recycle(). */
    private final boolean own;

    BitmapDescriptor(Bitmap bitmap, int resId, boolean own) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.own = own;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            Drawable d = context.getResources().getDrawable(resId, null);
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 32;
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 32;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(bitmap));
        }
        return bitmap != null && !bitmap.isRecycled() ? bitmap : null;
    }

    /** Frees a bitmap made here; a bitmap handed in by the caller stays the caller's. */
    public void recycle() {
        if (own && bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
