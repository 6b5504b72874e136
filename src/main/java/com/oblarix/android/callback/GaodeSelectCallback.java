/*
 * Three no-argument signals: keyword search start, nearby search start and keyword search end.
 */
package com.oblarix.android.callback;

/**
 * 搜索关键词周边
 */
public interface GaodeSelectCallback {
    void startSelectKeyword();
    void startSelectRound();
    void endSelectKeyword();
}
