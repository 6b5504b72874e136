package com.oblarix.android.callback;

/**
 * 添加图片回调
 */
public interface TrendsAddCallback {
    /**
     * Same signatures as ShopAdd1Callback, so a class implementing both shares one handler per
     * method.
     */
    void onItemClick(int index);
    /**
     * 删除图片
     * @param index index
     */
    void onItemRemoveClick(int index);
}
