/*
 * Reports a delete click on an admin list item by its position.
 */
package com.oblarix.android.callback;

/**
 * 管理员列表
 */
public interface OnDeleteAdminCallback {

    void onDeleteItemClick(int pos);
}
