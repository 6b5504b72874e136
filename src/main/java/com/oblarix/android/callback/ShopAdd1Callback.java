package com.oblarix.android.callback;

public interface ShopAdd1Callback {
    /**
     * Method names differ from ShopAdd2Callback, so one class can implement both with separate
     * handlers.
     */
    void onItemClick(int index);
    /**
     * 删除图片
     * @param index index
     */
    void onItemRemoveClick(int index);
}
