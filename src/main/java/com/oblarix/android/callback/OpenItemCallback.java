/*
 * Reports an item click by its position in a list.
 */
package com.oblarix.android.callback;

public interface OpenItemCallback {

    void onItemClick(int pos);

}
