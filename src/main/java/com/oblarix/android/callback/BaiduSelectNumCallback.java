/*
 * Passes a chosen Baidu PoiInfo to the listener and also offers a separate no-argument signal.
 */
package com.oblarix.android.callback;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 地址搜索提交数据
 */
public interface BaiduSelectNumCallback {

    void getBaiduNum(PoiInfo poi);

    /**
     * 开始搜索
     */
    void getBaiduSuccess();
}
