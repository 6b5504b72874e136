/*
 * Hands the clicked label's LabelListBean.DataBean entry to the listener.
 */
package com.oblarix.android.callback;

import com.oblarix.android.bean.custom.LabelListBean;

public interface CustomTagItemClickCallback {
    void onItemClick(LabelListBean.DataBean dataBean);
}
