/*
 * Reports an add click, passing the chosen ArticleClassBean class entry together with an int type.
 */
package com.oblarix.android.callback;

import com.oblarix.android.bean.home.ArticleClassBean;

/**
 * 添加分类回调
 */
public interface ArticleAddClassCallback {

    void onItemAddClick(ArticleClassBean.DataBean.ClassBean classBean, int type);
}
