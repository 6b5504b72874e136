/*
 * Reports either a make click, passing its View and position, or a delete click by position alone.
 */
package com.oblarix.android.callback;

import android.view.View;

/**
 * 制作回调接口
 */
public interface TrendsMackCallback {

    void onItemMakeClick(View view, int pos);

    void onItemDeleteClick(int pos);

}
