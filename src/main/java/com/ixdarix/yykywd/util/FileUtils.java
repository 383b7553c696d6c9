package com.ixdarix.yykywd.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixdarix.yykywd.config.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the app: downloads in its external files folder, pictures saved to the gallery.
 */
public class FileUtils {

    public static File getFile(String fileName) {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used instead.
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApplication.getInstance().getFilesDir();
        }
        // The mkdirs result is ignored; an existing folder is fine.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    public static File saveBitmapToFile(Bitmap bitmap) {
        // The name comes from the current millisecond, so two saves in the same millisecond write
        // the same file.
        File file = getFile(System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // Callers get null when writing fails; insertImage accepts that null.
            return null;
        }
        return file;
    }

    /**
     * Adds the saved picture to the system gallery. It runs on the caller's worker thread, so it
     * shows no toast (the caller reports the result on the main thread).
     */
    public static void insertImage(Context context, File file) {
        if (file == null) {
            return;
        }
        try {
            // If inserting fails, no scan broadcast is sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (IOException e) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
