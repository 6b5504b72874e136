/*
 * Reports either a plain item click or a check click, each by position.
 */
package com.oblarix.android.callback;

public interface LeaveItemClickCallback {
    void onItemClick(int pos);
    void onItemCheckClick(int pos);
}
