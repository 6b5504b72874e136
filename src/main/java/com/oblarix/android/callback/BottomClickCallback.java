package com.oblarix.android.callback;

/**
 * 底部回调
 */
public interface BottomClickCallback {

    /**
     * 点击
     * @param pos 位置
     */
    void onBottomClick(int pos);
}
