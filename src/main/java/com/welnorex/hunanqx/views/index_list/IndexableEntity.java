/*
 * Implemented by the entries; null or empty text files the entry under #.
 */
package com.welnorex.hunanqx.views.index_list;

/**
 * An entry of an IndexableAdapter; its index letter comes from the pinyin of this text.
 */
public interface IndexableEntity {
    String getFieldIndexBy();
}
