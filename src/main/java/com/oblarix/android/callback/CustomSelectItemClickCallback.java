/*
 * Reports a click on a selectable item by its position.
 */
package com.oblarix.android.callback;

public interface CustomSelectItemClickCallback {
    void onItemClick(int pos);
}
