// Stand-in for AppUpdate (com.azhon.appupdate, not served): update dialog button callback (0 = update, 1 = cancel).
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}
