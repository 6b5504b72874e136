// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): opens the
// system picker and reads the chosen media back from its result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** Settings of the last opened picker (the library keeps them in one shared config too). */
    static PictureSelectionModel config;
    static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        config = new PictureSelectionModel(activity, mimeType);
        return config;
    }

    /**
     * Unlike PictureSelector 2.x, which reads back the LocalMedia list its own picker put into the
     * result Intent, this stub rebuilds the list from the Intent's ClipData or data Uri, capped at
     * one in single mode or at maxSelectNum otherwise.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = uris.size();
        if (config != null) {
            max = config.selectionMode == PictureConfig.SINGLE ? 1 : config.maxSelectNum;
        }
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            String path = PictureFileUtils.getPath(appContext, uri);
            if (path == null) {
                continue;
            }
            LocalMedia media = new LocalMedia(path);
            if (config != null && config.compress) {
                compress(media);
            }
            result.add(media);
        }
        return result;
    }

    /** Writes a down-sampled JPEG copy into the cache dir and marks the media compressed. */
    private static void compress(LocalMedia media) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getPath(), bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= 1280) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath(), opts);
        if (bitmap == null) {
            return;
        }
        File out = new File(appContext.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }
}
