/*
 * Keeps one Matrix as the whole image transform and hands it to the ImageView after every change.
 * fitImage resets it to the fitted, centred state and sets mScale to 1, so mScale is the zoom
 * relative to that fit. Pinching multiplies it around the fingers' focus, dragging translates it,
 * and keepInBounds corrects the position after both. fitImage runs on size changes and when an
 * image of different intrinsic size is set, so frames of equal size keep the current zoom and
 * position.
 */
package com.welnorex.hunanqx.views.images;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView whose image is fitted to the view and centred, can be enlarged with two fingers (up
 * to four times) and moved with one while enlarged. A new image of another size is fitted again;
 * one of the same size (the next frame of a series) keeps the current zoom.
 */
public class ImageScaleView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private Matrix mMatrix;
    /**
     * Zoom relative to the fitted size, kept between 1 and MAX_SCALE; dragging moves the image
     * only above 1.
     */
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    private int mLastPointerCount;
    /**
     * Intrinsic size of the image last fitted; setImageDrawable compares against it to decide
     * whether to fit again.
     */
    private int mImageWidth;
    private int mImageHeight;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatrix = new Matrix();
        // The MATRIX scale type makes the ImageView draw through the matrix passed to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total zoom and applies only the step towards it, e.g. at 3× a
                // factor of 2 is cut to 4×, so the matrix is scaled by 4/3.
                float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = scale / mScale;
                mScale = scale;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before mMatrix exists.
        if (mMatrix == null) {
            return;
        }
        // Compared with the size last fitted, since setImageBitmap may hand back the same drawable
        // object holding a new bitmap.
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (width != mImageWidth || height != mImageHeight) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Fits inside the area within the padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is fitted before layout (size 0), without an image, or for a drawable with no
        // intrinsic size; the matrix and stored size then stay as they were.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        mImageWidth = drawable.getIntrinsicWidth();
        mImageHeight = drawable.getIntrinsicHeight();
        float dw = mImageWidth;
        float dh = mImageHeight;
        // Example: a 2000 × 2000 image in a 1000 × 500 area gets fit 0.25, shows as 500 × 500 and
        // is moved 250 px right to centre it.
        float fit = Math.min(width / dw, height / dh);
        mScale = 1f;
        mMatrix.setScale(fit, fit);
        mMatrix.postTranslate((width - dw * fit) / 2, (height - dh * fit) / 2);
        setImageMatrix(mMatrix);
    }

    /**
     * Centres the image along a side where it is smaller than the view, and otherwise leaves no
     * gap at the edges.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Mapping the image's bounds through the matrix gives where it currently sits in the view.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // Example in a 1000 px wide area: an image shown 800 wide at left 50 moves by 50 to sit at
        // 100; one shown 2000 wide at left 100 moves by -100 so its left edge is flush.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image, touches get the default ImageView handling.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event first, so a pinch updates the matrix before the drag
        // step below.
        mScaleDetector.onTouchEvent(event);
        // The drag follows the middle of all fingers; it restarts when a finger is added or lifted.
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // Resetting on a count change avoids a jump when the centre of the fingers shifts as one
        // is added or lifted.
        if (count != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // At the fitted size the image is not moved, but the last position is still
                // tracked.
                if (mScale > 1f) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    keepInBounds();
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero makes the first event of the next gesture start a fresh drag position.
                mLastPointerCount = 0;
                break;
        }
        // Consuming every event keeps the view receiving the rest of each gesture.
        return true;
    }
}
