/*
 * Opens the PictureSelector gallery limited to images. The user picks between one and maxSelectNum
 * pictures or takes a photo with the camera, with preview and compression turned on and cropping
 * turned off. The call returns at once, and the picks arrive later in onActivityResult.
 */
package com.oblarix.android.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择. The result comes back in the activity's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST.
 */
public class PictureSelectorConfig {

    public static void initMultiConfig(Activity activity, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
