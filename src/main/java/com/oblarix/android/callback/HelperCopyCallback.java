package com.oblarix.android.callback;

import com.oblarix.android.bean.home.HomeHelperBean;

/**
 * 工具点击事件复制完成
 */
public interface HelperCopyCallback {
    /**
     * 复制回调
     */
    void ItemClickCopy(HomeHelperBean helperBean);
}
