/*
 * Delivers a search keyword string to the listener for a lookup.
 */
package com.oblarix.android.callback;

public interface CustomSelectKeyCallback {
    void onKeySearch(String search);
}
