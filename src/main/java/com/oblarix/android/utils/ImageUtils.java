/*
 * Loads images into ImageViews through Glide, from a URL or a resource id. An image can be shown
 * as is, centre-cropped with rounded corners, cropped to a circle, or as an animated GIF. Each
 * call starts a request bound to the given context and sets no placeholder or caching options of
 * its own.
 */
package com.oblarix.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide)
 */
public class ImageUtils {

    /**
     * Corner radius of loadImageNormalRound, in dp.
     */
    private static final int ROUND_RADIUS_DP = 5;

    public static void loadImageNormal(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageNormal(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Centre-cropped with rounded corners.
     */
    public static void loadImageNormalRound(Context context, String url, ImageView imageView) {
        // The dp radius becomes pixels with +0.5 rounding: at density 3, 5 × 3 + 0.5 = 15.5, which
        // truncates to 15 px; at density 1.5, 7.5 + 0.5 gives 8 px.
        int radius = (int) (ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already-cropped
        // image that fills the view.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImageCircleAvater(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageCircleAvater(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageNormalGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
