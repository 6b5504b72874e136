package com.oblarix.android.utils;

import android.content.Context;

/**
 * Downloads an image into the app's cache and shares it to WeChat Moments. A non-empty text (the
 * post's wording) is put on the clipboard first, so it can be pasted into the post.
 */
public class DonwloadSaveImgWeChatFriend {

    public static void donwloadImg(Context context, String imageUrl, String text) {
        DonwloadSaveImgWeChat.donwloadImg(context, imageUrl, text, true);
    }
}
