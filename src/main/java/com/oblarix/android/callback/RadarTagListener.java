/*
 * Defines one no-argument signal that is raised when a tag is clicked.
 */
package com.oblarix.android.callback;

public interface RadarTagListener {

    void onTagClick();
}
