// Stand-in for the Baidu map SDK's map controller. It keeps the overlays, the status (centre, zoom)
// and converts linearly between LatLng and view pixels (see Projection). It draws no tiles: the view
// shows a plain background, the overlays and the my-location dot. The map counts as loaded once its
// view is laid out; then OnMapLoadedCallback runs, and from then on status changes reach the
// listeners (on the main thread) followed by a draw-frame callback. A tap goes to the marker
// listener when it hits a marker's icon (nearest first), else to the map-click listener; a drag
// moves the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapDrawFrameCallback {
        void onMapDrawFrame(GL10 gl, MapStatus status);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private volatile LatLng target = new LatLng(39.915, 116.404);
    private volatile float zoom = 12f;
    private float minZoom = 3f, maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded, loadDelivered, statusPending;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;

    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerListener;
    private OnMapDrawFrameCallback drawFrameCallback;

    private PointF down, last;
    private boolean dragging;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        synchronized (overlays) {
            overlays.add(overlay);
        }
        refresh();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        synchronized (overlays) {
            overlays.remove(overlay);
        }
        refresh();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        synchronized (overlays) {
            for (Overlay o : overlays) {
                o.map = null;
            }
            overlays.clear();
        }
        hideInfoWindow();
        refresh();
    }

    void refresh() {
        view.postInvalidate();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        moveTo(target, zoom);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        refresh();
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Same as setMapStatus: the stand-in has no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public MapStatus getMapStatus() {
        Projection p = new Projection(target, zoom, width(), height());
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(p.fromScreenLocation(new Point(0, height())))
                .include(p.fromScreenLocation(new Point(width(), 0))).build();
        return new MapStatus(target, zoom, bound);
    }

    /** Null until the map is loaded (its view laid out). */
    public Projection getProjection() {
        return loaded ? new Projection(target, zoom, view.getWidth(), view.getHeight()) : null;
    }

    public void showInfoWindow(final InfoWindow window) {
        onMain(new Runnable() {
            @Override
            public void run() {
                removeInfoWindowView();
                infoWindow = window;
                view.addView(window.view, new MapViewLayoutParams.Builder()
                        .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(window.position)
                        .yOffset(window.yOffset).build());
            }
        });
    }

    public void hideInfoWindow() {
        onMain(new Runnable() {
            @Override
            public void run() {
                removeInfoWindowView();
            }
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private void removeInfoWindowView() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** Called at once (on the main thread) when set after the map has loaded. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loadDelivered && callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapDrawFrameCallback(OnMapDrawFrameCallback callback) {
        drawFrameCallback = callback;
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    private void apply(MapStatusUpdate update) {
        LatLng t = target;
        float z = zoom;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            t = b.getCenter();
            double lonSpan = b.northeast.longitude - b.southwest.longitude;
            double latSpan = b.northeast.latitude - b.southwest.latitude;
            if (lonSpan > 0 || latSpan > 0) {
                double zx = lonSpan > 0 ? log2(360.0 * width() / (256.0 * lonSpan)) : Double.MAX_VALUE;
                // Latitude is scaled linearly here, as in Projection, while the Baidu map uses a
                // Mercator projection, so the zoom chosen for tall bounds far from the equator
                // differs from the real map's.
                double zy = latSpan > 0 ? log2(360.0 * height() / (256.0 * latSpan)) : Double.MAX_VALUE;
                z = (float) Math.min(zx, zy);
            }
        }
        if (update.target != null) {
            t = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            z = update.zoom;
        }
        moveTo(t, z);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private void moveTo(LatLng t, float z) {
        z = Math.max(minZoom, Math.min(maxZoom, z));
        if (z == zoom && t.latitude == target.latitude && t.longitude == target.longitude) {
            return;
        }
        target = t;
        zoom = z;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!loadDelivered) {
                    statusPending = true;
                    return;
                }
                notifyStatus(true, true);
            }
        });
    }

    private void notifyStatus(boolean start, boolean finish) {
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            if (start) {
                l.onMapStatusChangeStart(getMapStatus());
            }
            l.onMapStatusChange(getMapStatus());
            if (finish) {
                l.onMapStatusChangeFinish(getMapStatus());
            }
        }
        if (finish) {
            frame();
        }
        view.requestLayout();
        view.invalidate();
    }

    private void frame() {
        if (drawFrameCallback != null) {
            // gl is always null here, unlike the Baidu map, which passes its OpenGL context on its
            // render thread so the callback can draw into the frame; here the callback runs on the
            // main thread.
            drawFrameCallback.onMapDrawFrame(null, getMapStatus());
        }
    }

    /** From MapView.onLayout: the first layout with a size loads the map. */
    void onLaidOut() {
        if (loaded || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        loaded = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                loadDelivered = true;
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
                if (statusPending) {
                    statusPending = false;
                    notifyStatus(true, true);
                } else {
                    frame();
                }
            }
        });
    }

    /** From MapView.onDraw. */
    void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF3B4F3A : 0xFFF2EFE9);
        Projection p = new Projection(target, zoom, view.getWidth(), view.getHeight());
        for (Overlay o : sortedOverlays()) {
            o.draw(canvas, p, view.getContext());
        }
        MyLocationData d = myLocationData;
        if (myLocationEnabled && d != null) {
            Point c = p.toScreenLocation(new LatLng(d.latitude, d.longitude));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x332196F3);
            double r = d.accuracy / 111000.0 / Projection.degreesPerPixel(zoom);
            canvas.drawCircle(c.x, c.y, (float) r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(c.x, c.y, 11, paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(c.x, c.y, 8, paint);
        }
    }

    private List<Overlay> sortedOverlays() {
        List<Overlay> list;
        synchronized (overlays) {
            list = new ArrayList<>(overlays);
        }
        Collections.sort(list, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.layer() != b.layer() ? a.layer() - b.layer() : a.zIndex - b.zIndex;
            }
        });
        return list;
    }

    /** From MapView.onTouchEvent: drag moves the map, a tap clicks a marker or the map. */
    boolean onTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = new PointF(e.getX(), e.getY());
                last = down;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (down == null || !loaded) {
                    return true;
                }
                if (!dragging && Math.hypot(e.getX() - down.x, e.getY() - down.y)
                        > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (statusListener != null) {
                        statusListener.onMapStatusChangeStart(getMapStatus());
                    }
                }
                if (dragging) {
                    double deg = Projection.degreesPerPixel(zoom);
                    target = new LatLng(target.latitude + (e.getY() - last.y) * deg,
                            target.longitude - (e.getX() - last.x) * deg);
                    last = new PointF(e.getX(), e.getY());
                    notifyStatus(false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    notifyStatus(false, true);
                } else if (down != null && loaded) {
                    // Every touch that does not move past the touch slop counts as a click; the
                    // Baidu map also zooms in on a double tap, which this stub does not.
                    tap(e.getX(), e.getY());
                }
                down = null;
                return true;
            // Second-finger events land here and do nothing, so the stub has no pinch zoom,
            // rotation or tilt, unlike the Baidu map, which handles these gestures.
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        Projection p = getProjection();
        Marker hit = null;
        double best = Double.MAX_VALUE;
        for (Overlay o : sortedOverlays()) {
            if (!(o instanceof Marker) || ((Marker) o).position == null) {
                continue;
            }
            RectF r = ((Marker) o).area(p, view.getContext());
            r.inset(-8, -8);
            double dist = Math.hypot(r.centerX() - x, r.centerY() - y);
            if (r.contains(x, y) && dist <= best) {
                hit = (Marker) o;
                best = dist;
            }
        }
        if (hit != null && markerListener != null) {
            markerListener.onMarkerClick(hit);
        } else if (clickListener != null) {
            // onMapPoiClick is never called, as no POIs are drawn; on the Baidu map a tap on a map
            // POI goes there instead of onMapClick.
            clickListener.onMapClick(p.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    void destroy() {
        main.removeCallbacksAndMessages(null);
        statusListener = null;
        clickListener = null;
        markerListener = null;
        drawFrameCallback = null;
        loadedCallback = null;
    }
}
