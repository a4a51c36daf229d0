/*
 * Interception and touch handling share mDownX, mDownY and mDragging: onInterceptTouchEvent
 * watches moves meant for children and takes the gesture once startsPull agrees, after which
 * onTouchEvent sizes the header from the finger's travel. The header's layout height is the only
 * record of how far it is open, and a release reads it to choose between startRefresh and
 * collapsing. mRefreshing blocks new pulls until finishRefresh, which must be called once the work
 * is done.
 */
package com.welnorex.hunanqx.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull to refresh around its content. A header row sits above the content with no height; pulling
 * down where nothing under the finger can scroll up opens it, and letting go once it is fully open
 * starts a refresh, which keeps it open until finishRefresh.
 */
public class RefreshableView extends LinearLayout {
    private TextView mHeader;
    /**
     * Header height at which a release starts a refresh, and the height it keeps while refreshing.
     */
    private int mRefreshHeight;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging = false;
    private boolean mRefreshing = false;
    private RefreshListener mRefreshListener;

    public RefreshableView(Context context) {
        this(context, null);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 60 dp in pixels, e.g. 180 px at density 3.
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(Color.WHITE);
        mHeader.setText("下拉刷新");
        // Added before the inflater adds the layout's children, so the header comes first.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Opens the header and tells the listener, as a pull would. Does nothing while refreshing.
     */
    public void refresh() {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        // Calling it with no refresh running just hides the header and resets its text.
        mRefreshing = false;
        mDragging = false;
        mHeader.setText("下拉刷新");
        setHeaderHeight(0);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        setHeaderHeight(mRefreshHeight);
        if (mRefreshListener != null) {
            // The header is already open when the listener runs, so calling finishRefresh from
            // inside onRefresh closes it at once.
            mRefreshListener.onRefresh(this);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        params.height = height;
        mHeader.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, gestures go straight to the children so the content stays usable.
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsPull(ev)) {
                    mDragging = true;
                    // Moving the anchor to where the pull was recognised makes the header open
                    // from 0 instead of jumping by the touch slop.
                    mDownY = ev.getY();
                }
                break;
        }
        // Once this returns true the children get ACTION_CANCEL and the rest of the gesture comes
        // to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that reach here without interception, such as ones that no child
                // took on DOWN.
                if (!mDragging && !mRefreshing && startsPull(ev)) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                if (mDragging) {
                    // The header opens by half the finger's travel.
                    int height = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                    mHeader.setText(height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    setHeaderHeight(height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // ACTION_CANCEL is handled like UP, so a cancelled pull that was open far
                    // enough still starts a refresh.
                    if (mHeader.getLayoutParams().height >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        mHeader.setText("下拉刷新");
                        setHeaderHeight(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A mostly vertical downward move past the touch slop, over content that is at its top.
     */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        // With a 24 px slop, 30 px down and 10 px sideways over a list at its top gives true; the
        // same move over a list scrolled down gives false.
        return dy > mTouchSlop && Math.abs(dy) > Math.abs(dx) && !canScrollUpAt(this, mDownX, mDownY);
    }

    /**
     * Whether any view under the point (in group's coordinates) can still scroll up.
     */
    private static boolean canScrollUpAt(ViewGroup group, float x, float y) {
        // Children are visited last to first, topmost drawn first, but any child under the point
        // that can scroll up answers true.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            // Converts the point into the child's coordinates by adding this group's scroll and
            // subtracting the child's position.
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(-1)) {
                return true;
            }
            if (child instanceof ViewGroup && canScrollUpAt((ViewGroup) child, cx, cy)) {
                return true;
            }
        }
        return false;
    }

    public interface RefreshListener {
        void onRefresh(RefreshableView view);
    }
}
