/*
 * Hands the chosen Hotmaptypes entry to the listener through onItemAddClick.
 */
package com.oblarix.android.callback;

import com.oblarix.android.bean.home.Hotmaptypes;

/**
 * 地图分类
 */
public interface MapTypeListener {

    void onItemAddClick(Hotmaptypes bean);

}
