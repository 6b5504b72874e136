/*
 * Reads and clears the system clipboard through the application context in App.mContext, so
 * callers need no context of their own; both methods do nothing, or return "", when no clipboard
 * manager is available.
 */
package com.oblarix.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.oblarix.android.base.App;

/**
 * 剪切板
 */
public class ClipBoardUtil {

    /**
     * The text of the first clip item, or "" when the clipboard is empty.
     */
    public static String paste() {
        ClipboardManager manager = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The checks run left to right, so getPrimaryClip() is only read once a primary clip is
        // known to exist.
        if (manager != null && manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = manager.getPrimaryClip().getItemAt(0).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    /**
     * 清空剪切板
     */
    public static void clear() {
        ClipboardManager manager = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
