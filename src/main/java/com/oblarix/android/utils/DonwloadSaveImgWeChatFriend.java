package com.oblarix.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblarix.android.http.API;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image into the app's cache and shares it to WeChat Moments. A non-empty text (the
 * post's wording) is put on the clipboard first, so it can be pasted into the post.
 */
public class DonwloadSaveImgWeChatFriend {

    public static void donwloadImg(final Context context, String imageUrl, String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.show("文案已复制");
        }
        // WebActivity passes "" when the reply had no image.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show("图片下载失败");
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        API.getOKHTTP().newCall(new Request.Builder().url(imageUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("图片下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final File file = DonwloadSaveImgWeChat.saveImage(context, response);
                if (file == null) {
                    ToastUtil.show("图片下载失败");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ShareFileUtils.shareImageToWeChatFriend(context, file.getPath());
                    }
                });
            }
        });
    }
}
