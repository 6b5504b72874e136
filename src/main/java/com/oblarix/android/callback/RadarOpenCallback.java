/*
 * Reports a click on a radar entry by its position.
 */
package com.oblarix.android.callback;

/**
 * 雷达打开
 */
public interface RadarOpenCallback {
    void onItemClick(int pos);
}
