/*
 * Plain holder filled by IndexableAdapter.setDatas; title rows set only itemType and index.
 */
package com.welnorex.hunanqx.views.index_list;

/**
 * One row of an IndexableAdapter: either the title row of an index letter, or an entry with the
 * letter it is filed under and its position in the list handed to setDatas.
 */
public class EntityWrapper<T> {
    static final int TYPE_TITLE = 0;
    static final int TYPE_CONTENT = 1;

    int itemType;
    /**
     * "A" to "Z", or "#" for names that do not start with a letter or Chinese character.
     */
    String index;
    String pinyin;
    T data;
    /**
     * Stays -1 for title rows.
     */
    int originalPosition = -1;
}
