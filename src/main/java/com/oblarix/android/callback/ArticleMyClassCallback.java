package com.oblarix.android.callback;

/**
 * 分类回调
 */
public interface ArticleMyClassCallback {

    /**
     * 删除分类
     * @param pos 位置
     */
    void onMyClassOnItemClickDelete(int pos);

}
