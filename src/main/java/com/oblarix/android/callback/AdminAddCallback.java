/*
 * Reports a click on an add item by its list position.
 */
package com.oblarix.android.callback;

/**
 * 添加管理员回调
 */
public interface AdminAddCallback {

    void onItemAddClick(int pos);
}
