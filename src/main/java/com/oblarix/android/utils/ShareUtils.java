/*
 * Sends a web page to WeChat through its open SDK. shareWeb builds a WXWebpageObject message with
 * the title and description, attaches a thumbnail made by loadThumb, and hands the request to
 * App's WeChat API. All of this runs on a new background thread, because loadThumb makes a
 * blocking network call.
 */
package com.oblarix.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.oblarix.android.base.App;
import com.oblarix.android.http.API;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网页分享 to WeChat: a web-page message with a 150x150 thumbnail of imageUrl, sent to a chat
 * (WEIXIN) or to Moments (WEIXIN_CIRCLE).
 */
public class ShareUtils {

    public static void shareWeb(final Activity activity, final String url, final String title, final String desc,
                                final String imageUrl, final SHARE_MEDIA platform) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                // A missing or undecodable image leaves thumbData unset, so the page is still
                // shared, just without a thumbnail.
                byte[] thumb = loadThumb(imageUrl);
                if (thumb != null) {
                    msg.thumbData = thumb;
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each share request its own transaction
                // id.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // Any platform other than WEIXIN_CIRCLE, WEIXIN included, goes to a chat session.
                req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                App.getIwxapi().sendReq(req);
            }
        }).start();
    }

    /**
     * The image scaled to 150x150 as PNG bytes, or null when there is no image to load.
     */
    private static byte[] loadThumb(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            // execute() blocks until the reply arrives, which is why shareWeb calls this method
            // off the main thread.
            Response response = API.getOKHTTP().newCall(new Request.Builder().url(imageUrl).build()).execute();
            byte[] bytes = response.body().bytes();
            response.close();
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bmp == null) {
                return null;
            }
            // The image is stretched to exactly 150x150 whatever its shape, so a 300x150 picture
            // is squeezed to half its width.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            thumbBmp.recycle();
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
