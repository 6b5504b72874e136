package com.oblarix.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblarix.android.http.API;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image into the app's cache and shares it to a WeChat chat. A non-empty text is put
 * on the clipboard first, so it can be pasted beside the image.
 */
public class DonwloadSaveImgWeChat {

    public static void donwloadImg(Context context, String imageUrl, String text) {
        donwloadImg(context, imageUrl, text, false);
    }

    /**
     * Shared with DonwloadSaveImgWeChatFriend: toMoments picks the Moments share over the chat share.
     */
    static void donwloadImg(final Context context, String imageUrl, String text, final boolean toMoments) {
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
                final File file = saveImage(context, response);
                if (file == null) {
                    ToastUtil.show("图片下载失败");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toMoments) {
                            ShareFileUtils.shareImageToWeChatFriend(context, file.getPath());
                        } else {
                            ShareFileUtils.shareImageToWeChat(context, file.getPath());
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes the body to cache/share/<time>.jpg. Null for a reply that is not 2xx.
     */
    static File saveImage(Context context, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(response.body().bytes());
            } finally {
                out.close();
            }
            return file;
        } finally {
            response.close();
        }
    }
}
