/*
 * Both public methods build the same ACTION_SEND intent and differ only in the WeChat activity
 * they target. Before sharing, the code checks through App's WeChat API that WeChat is installed,
 * and shows a toast instead when it is not.
 */
package com.oblarix.android.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.oblarix.android.base.App;

import java.io.File;

/**
 * Shares a local image file to WeChat with the system share intent: to a chat (ShareImgUI) or to
 * Moments (ShareToTimeLineUI). The file goes out through the app's FileProvider.
 */
public class ShareFileUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String AUTHORITY = "com.oblarix.android.fileProvider";

    public static void shareImageToWeChat(Context context, String imagePath) {
        shareImage(context, imagePath, "com.tencent.mm.ui.tools.ShareImgUI");
    }

    public static void shareImageToWeChatFriend(Context context, String imagePath) {
        shareImage(context, imagePath, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    private static void shareImage(Context context, String imagePath, String activityName) {
        if (!App.getIwxapi().isWXAppInstalled()) {
            ToastUtil.show("请先安装微信应用");
            return;
        }
        // The file must lie under a directory exposed by the FileProvider with this authority, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, activityName));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets WeChat open the content Uri, which it could not read otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
