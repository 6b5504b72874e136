package com.oblarix.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 素材下载目录
     */
    public static final String VIDEO_PATH = Environment.getExternalStorageDirectory().getPath() + "/download/material/";

    /**
     * Makes sure dir exists and returns the path of name inside it.
     */
    public static String createFile(String dir, String name) {
        checkDirPath(dir);
        return new File(dir, name).getPath();
    }

    /**
     * Creates the directory if needed and returns its path.
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * The file path behind a file: or content: Uri (content: through its MediaStore data column).
     * Null when it cannot be found.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Writes srcPath as a JPEG of at most 1280 px on its longer side to destPath and returns that
     * file.
     */
    public static File compressFile(String srcPath, String destPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / sampleSize > 1280) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        File file = new File(destPath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file;
    }
}
