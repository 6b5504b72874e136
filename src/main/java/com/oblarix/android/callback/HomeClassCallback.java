/*
 * Hands the clicked HomeHkVideoClassBean class entry to the listener.
 */
package com.oblarix.android.callback;

import com.oblarix.android.bean.home.HomeHkVideoClassBean;

public interface HomeClassCallback {
    void onClassItemClick(HomeHkVideoClassBean classBean);
}
