/*
 * Passes a Tencent location search result entry to the listener and also offers a separate
 * no-argument signal.
 */
package com.oblarix.android.callback;

import com.tencent.lbssearch.object.result.SearchResultObject;

/**
 * 腾讯搜索推起
 */
public interface TxSelectNumCallback {

    void getTxNum(SearchResultObject.SearchResultData data);

    /**
     * 开始搜索
     */
    void getTxSuccess();

}
