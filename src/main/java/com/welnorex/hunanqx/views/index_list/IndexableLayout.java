/*
 * Builds its children in code: a full-size RecyclerView, then the IndexBar on top at the end edge,
 * and, if setOverlayStyle_Center is called, a centred overlay above both. setAdapter links the
 * adapter both ways; whenever the adapter's rows change, onDatasChanged copies the title rows'
 * letters into the bar and remembers their row positions in the same order. A touch on the bar
 * becomes a letter index, which onIndexTouched maps to that stored position and scrolls to.
 * setLayoutManager is needed for the list to show rows, and setCompareMode must come before the
 * adapter's setDatas to affect sorting.
 */
package com.welnorex.hunanqx.views.index_list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An A–Z indexed list: a RecyclerView showing an IndexableAdapter's title and entry rows, and a bar
 * of the present index letters along the right edge. Touching a letter scrolls its title row to the
 * top; with setOverlayStyle_Center the letter is also shown large in the middle while touched.
 */
public class IndexableLayout extends FrameLayout {
    /**
     * Entries are ordered by their index letter only.
     */
    public static final int MODE_FAST = 0;

    private RecyclerView mRecyclerView;
    private IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private RecyclerView.LayoutManager mLayoutManager;
    private IndexableAdapter<?> mAdapter;
    /**
     * Read by the adapter at each setDatas; changing it later does not re-sort rows already shown.
     */
    private int mCompareMode = MODE_FAST;
    /**
     * Row positions of the title rows, index-aligned with the bar's letters.
     */
    private List<Integer> mTitlePositions = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        // Added after the list, so the bar is drawn over it and receives touches first within its
        // strip.
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Kept so onIndexTouched can scroll a LinearLayoutManager with an offset.
        mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    int getCompareMode() {
        return mCompareMode;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.attachLayout(this);
        mRecyclerView.setAdapter(adapter);
        // Reads whatever rows the adapter already has, e.g. none for a new adapter, giving an
        // empty bar.
        onDatasChanged();
    }

    /**
     * Adds the centre overlay that shows the touched letter.
     */
    public void setOverlayStyle_Center() {
        // Calling it again does nothing, so at most one overlay is added.
        if (mCenterOverlay != null) {
            return;
        }
        int size = dp(70);
        mCenterOverlay = new TextView(getContext());
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mCenterOverlay.setBackgroundColor(Color.parseColor("#99000000"));
        mCenterOverlay.setVisibility(GONE);
        // Added last, it draws over the list and the bar; it stays GONE until a letter is touched.
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Reads the title rows of the adapter again into the index bar.
     */
    void onDatasChanged() {
        // Example: rows A, a1, B, b1, b2 give letters A, B and positions 0, 2.
        List<String> letters = new ArrayList<>();
        mTitlePositions.clear();
        if (mAdapter != null) {
            List<? extends EntityWrapper<?>> items = mAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).itemType == EntityWrapper.TYPE_TITLE) {
                    letters.add(items.get(i).index);
                    mTitlePositions.add(i);
                }
            }
        }
        mIndexBar.setLetters(letters);
    }

    /**
     * The letter at this place of the bar is touched, or -1 when the finger leaves the bar.
     */
    private void onIndexTouched(int letterIndex, String letter) {
        if (letterIndex < 0) {
            if (mCenterOverlay != null) {
                mCenterOverlay.setVisibility(GONE);
            }
            return;
        }
        // letterIndex lies within the bar's letters, which are built together with
        // mTitlePositions.
        int position = mTitlePositions.get(letterIndex);
        if (mLayoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        if (mCenterOverlay != null) {
            mCenterOverlay.setText(letter);
            mCenterOverlay.setVisibility(VISIBLE);
        }
    }

    private int dp(float value) {
        // Truncates, e.g. 70 dp at density 2.75 gives 192 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * The letters in a column, centred vertically in the bar.
     */
    private class IndexBar extends View {
        private List<String> mLetters = new ArrayList<>();
        private Paint mPaint;
        private int mLetterHeight;
        private int mTouchedIndex = -1;

        IndexBar(Context context) {
            super(context);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.parseColor("#666666"));
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Preferred slot height per letter; slotHeight shrinks it on short bars.
            mLetterHeight = dp(18);
        }

        void setLetters(List<String> letters) {
            mLetters = letters;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Fixed 24 dp wide and as tall as offered.
            setMeasuredDimension(dp(24), MeasureSpec.getSize(heightMeasureSpec));
        }

        private int slotHeight() {
            // Example: a 400 px high bar with 27 letters gives 14 px slots; an empty list keeps
            // the preferred height and avoids dividing by zero.
            return mLetters.isEmpty() ? mLetterHeight : Math.min(mLetterHeight, getHeight() / mLetters.size());
        }

        private int topOfLetters() {
            // Centres the column: 10 slots of 36 px in a 1000 px bar start at 320.
            return (getHeight() - slotHeight() * mLetters.size()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int slot = slotHeight();
            int top = topOfLetters();
            for (int i = 0; i < mLetters.size(); i++) {
                // Puts the baseline about half a text height below the slot's middle, less half
                // the descent, so each letter appears centred in its slot.
                float baseline = top + slot * i + (slot + mPaint.getTextSize()) / 2 - mPaint.descent() / 2;
                canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.isEmpty()) {
                // With no letters, touches fall through to the list beneath.
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Touches above or below the letters clamp to the first or last letter.
                    int index = (int) ((event.getY() - topOfLetters()) / slotHeight());
                    index = Math.max(0, Math.min(mLetters.size() - 1, index));
                    // Only a change of letter scrolls again, so moving within one slot does
                    // nothing.
                    if (index != mTouchedIndex) {
                        mTouchedIndex = index;
                        onIndexTouched(index, mLetters.get(index));
                    }
                    // Returning true on ACTION_DOWN keeps the move and up events coming to the
                    // bar.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resetting lets the next touch on the same letter scroll again, and -1 hides
                    // the overlay.
                    mTouchedIndex = -1;
                    onIndexTouched(-1, null);
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
