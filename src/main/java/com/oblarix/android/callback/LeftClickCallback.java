/*
 * Reports a click on a left-side element by its position.
 */
package com.oblarix.android.callback;

/**
 * 左侧点击
 */
public interface LeftClickCallback {

    void onLeftClick(int pos);
}
