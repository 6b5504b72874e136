// Stand-in for PictureSelector 2.x: media kinds and their Intent types.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static String toType(int mimeType) {
        return mimeType == 1 ? "image/*" : "*/*";
    }
}
