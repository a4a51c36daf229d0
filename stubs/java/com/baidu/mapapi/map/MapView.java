// Stand-in for the Baidu map SDK's map view: a FrameLayout that keeps its BaiduMap, draws it (no tiles,
// a plain background), lays MapViewLayoutParams children on their map points and passes touches to it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private boolean zoomControls = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Kept only: the stand-in draws no zoom buttons. */
    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    /**
     * onResume and onPause do nothing here, while the SDK's MapView resumes and pauses its map
     * rendering in them, which is why the hosting Activity is expected to call them from its own
     * onResume and onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLaidOut();
        Projection projection = map.getProjection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof MapViewLayoutParams)) {
                continue;
            }
            MapViewLayoutParams lp = (MapViewLayoutParams) child.getLayoutParams();
            Point p = lp.layoutMode == MapViewLayoutParams.ELayoutMode.mapMode
                    ? (projection == null ? null : projection.toScreenLocation(lp.position)) : lp.point;
            if (p == null) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int x = lp.alignX == Gravity.LEFT ? p.x : lp.alignX == Gravity.RIGHT ? p.x - w : p.x - w / 2;
            int y = lp.alignY == Gravity.TOP ? p.y : lp.alignY == Gravity.CENTER_VERTICAL ? p.y - h / 2 : p.y - h;
            y += lp.yOffset;
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}
