package com.oblarix.android.callback;

/**
 * 录入数据
 */
public interface PhoneDataListener {

    /**
     * 清空数据
     */
    void onDataClearListener();
}
