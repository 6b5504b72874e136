package com.oblarix.android.callback;

/**
 * 添加名片到分组回调
 */
public interface RadarSuccessCallback {
    /**
     * 成功回调
     */
    void onSuccess();
}
