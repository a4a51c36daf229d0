// Stands in for the early BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the library is not
// served): a RecyclerView adapter over a list, one item layout bound by convert, an alpha
// animation as items appear, load-more requests when the last item is bound, and a footer that
// offers a retry after a failed load.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Only the alpha fade is handled here, while the library also defines SCALEIN and slide-in
     * animation types; any other value given to openLoadAnimation is stored but never animated.
     */
    public static final int ALPHAIN = 0x00000001;

    private static final int FOOTER_VIEW = 0x00000555;
    private static final int ANIMATION_DURATION = 300;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoadingMore;
    private LinearLayout mFooterLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mAnimationType;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** data is kept, not copied: changes to that list are the adapter's changes. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnable = true;
        mLoadingMore = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        mLoadingMore = false;
        notifyItemRangeInserted(start, newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
    }

    /** Loading has ended with nothing more to load: no further requests until setNewData. */
    public void loadComplete() {
        mLoadingMore = false;
        mLoadMoreEnable = false;
    }

    /** Shows a footer that asks for the failed page again when tapped. */
    public void showLoadMoreFailedView() {
        if (mRequestLoadMoreListener == null || mContext == null) return;
        TextView failed = new TextView(mContext);
        failed.setText("加载失败，点击重试");
        failed.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        failed.setPadding(pad, pad, pad, pad);
        failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllFooterView();
                mLoadingMore = true;
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
        removeAllFooterView();
        footerLayout().addView(failed);
        notifyItemInserted(mData.size());
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
            notifyItemRemoved(mData.size());
        }
    }

    private LinearLayout footerLayout() {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(mContext);
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return mFooterLayout;
    }

    private boolean hasFooter() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    /** true animates each position only the first time it appears; false every time it is bound. */
    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? 0 : FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER_VIEW) {
            LinearLayout footer = footerLayout();
            if (footer.getParent() != null) ((ViewGroup) footer.getParent()).removeView(footer);
            return new BaseViewHolder(footer);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) return;
        convert(holder, mData.get(position));
        if (position == mData.size() - 1 && mRequestLoadMoreListener != null && mLoadMoreEnable && !mLoadingMore) {
            mLoadingMore = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
        if (mAnimationType == ALPHAIN && (!mFirstOnly || position > mLastAnimatedPosition)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f);
            animator.setDuration(ANIMATION_DURATION);
            animator.start();
            mLastAnimatedPosition = position;
        }
    }
}
