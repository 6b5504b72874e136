package com.oblarix.android.callback;

public interface ShopAdd2Callback {
    /**
     * The 2 in the names keeps these apart from ShopAdd1Callback on a shared implementer.
     */
    void onItem2Click(int index);
    /**
     * 删除图片
     * @param index index
     */
    void onItem2RemoveClick(int index);
}
