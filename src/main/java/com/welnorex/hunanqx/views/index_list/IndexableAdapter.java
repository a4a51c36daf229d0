/*
 * Turns a list of IndexableEntity into the rows an IndexableLayout shows: setDatas wraps each
 * entry with its pinyin and index letter, sorts the wrappers, inserts a title row before each
 * letter's run and stores the result in mItems, which every RecyclerView callback reads. It then
 * notifies the RecyclerView, lets the attached IndexableLayout rebuild its letter bar from the
 * same rows, and calls the callback last. The compare mode is read from the layout at each
 * setDatas call, so setAdapter must come before setDatas for a mode other than MODE_FAST to take
 * effect.
 */
package com.welnorex.hunanqx.views.index_list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter of an IndexableLayout. setDatas files the entries under the first letter of their pinyin
 * (TinyPinyin), sorts them A to Z with "#" last, and puts a title row before each letter's
 * entries. Subclasses create and bind the two kinds of rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EntityWrapper<T>> mItems = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Sorts and shows these entries (the list itself is not changed), then hands the rows to the
     * callback. In IndexableLayout.MODE_FAST entries of one letter keep their given order;
     * otherwise they are sorted by full pinyin.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // Without an attached layout, entries of one letter keep their given order.
        final int mode = mLayout == null ? IndexableLayout.MODE_FAST : mLayout.getCompareMode();
        List<EntityWrapper<T>> contents = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            wrapper.itemType = EntityWrapper.TYPE_CONTENT;
            wrapper.data = entity;
            wrapper.originalPosition = i;
            String text = entity.getFieldIndexBy();
            // Null or empty text gets an empty pinyin and so the # index; otherwise text such as
            // beijing becomes BEIJING and files under B, while text starting with a digit files
            // under #.
            wrapper.pinyin = TextUtils.isEmpty(text) ? "" : Pinyin.toPinyin(text, "").toUpperCase();
            char first = wrapper.pinyin.isEmpty() ? '#' : wrapper.pinyin.charAt(0);
            wrapper.index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            contents.add(wrapper);
        }
        // Collections.sort is stable, so MODE_FAST keeps the given order within a letter.
        Collections.sort(contents, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                // Subtracting small char codes cannot overflow; a tie on the letter falls to full
                // pinyin only outside MODE_FAST.
                int result = indexOrder(a.index) - indexOrder(b.index);
                if (result == 0 && mode != IndexableLayout.MODE_FAST) {
                    result = a.pinyin.compareTo(b.pinyin);
                }
                return result;
            }
        });
        mItems.clear();
        // Because the list is sorted, each letter's entries are contiguous and get exactly one
        // title; e.g. Baoding, Anshan, Beijing in MODE_FAST become A, Anshan, B, Baoding, Beijing.
        String lastIndex = null;
        for (EntityWrapper<T> wrapper : contents) {
            if (!wrapper.index.equals(lastIndex)) {
                EntityWrapper<T> title = new EntityWrapper<>();
                title.itemType = EntityWrapper.TYPE_TITLE;
                title.index = wrapper.index;
                mItems.add(title);
                lastIndex = wrapper.index;
            }
            mItems.add(wrapper);
        }
        notifyDataSetChanged();
        if (mLayout != null) {
            // Runs after mItems is complete, since the layout reads the title rows through
            // getItems.
            mLayout.onDatasChanged();
        }
        if (callback != null) {
            // The callback gets the adapter's own row list, title rows included.
            callback.onFinished(mItems);
        }
    }

    /**
     * # maps to 91, one past 'Z', so it sorts after every letter; letters keep their char codes.
     */
    private static int indexOrder(String index) {
        return "#".equals(index) ? 'Z' + 1 : index.charAt(0);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    /**
     * Called by IndexableLayout.setAdapter; lets setDatas read the compare mode and refresh the
     * letter bar.
     */
    void attachLayout(IndexableLayout layout) {
        mLayout = layout;
    }

    List<EntityWrapper<T>> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The wrapper's type is the view type, so onCreateViewHolder receives TYPE_TITLE or
        // TYPE_CONTENT.
        return mItems.get(position).itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EntityWrapper.TYPE_TITLE) {
            return onCreateTitleViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        // Only content rows get a click listener; title rows never report clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because a holder is reused for other rows;
                // NO_POSITION, e.g. during a pending data change, is ignored.
                int position = holder.getAdapterPosition();
                if (mContentClickListener != null && position != RecyclerView.NO_POSITION) {
                    EntityWrapper<T> wrapper = mItems.get(position);
                    // Reports both the entry's index in the list passed to setDatas and its row
                    // index counting title rows.
                    mContentClickListener.onItemClick(v, wrapper.originalPosition, position, wrapper.data);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> wrapper = mItems.get(position);
        if (wrapper.itemType == EntityWrapper.TYPE_TITLE) {
            onBindTitleViewHolder(holder, wrapper.index);
        } else {
            onBindContentViewHolder(holder, wrapper.data);
        }
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
