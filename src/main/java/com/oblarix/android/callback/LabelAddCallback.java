/*
 * Four position-based signals, for clicking, adding, removing and deleting label items.
 */
package com.oblarix.android.callback;

/**
 * 标签回调
 */
public interface LabelAddCallback {
    void onItemClick(int pos);
    void onAddItemClick(int pos);
    void onRemoveItemClick(int pos);
    void onDeleteItemClick(int pos);
}
