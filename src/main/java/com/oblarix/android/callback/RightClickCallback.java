/*
 * Reports a click on a right-side element by its position.
 */
package com.oblarix.android.callback;

/**
 * 右侧点击回调
 */
public interface RightClickCallback {

    void onRightClick(int pos);
}
