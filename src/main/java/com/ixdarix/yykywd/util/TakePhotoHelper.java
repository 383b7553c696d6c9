package com.ixdarix.yykywd.util;

import android.net.Uri;

import com.ixdarix.yykywd.config.MyApplication;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts taking a photo ("camera", into a new cache file) or picking up to limit pictures
 * ("gallery").
 */
public class TakePhotoHelper {

    /**
     * Any source other than "camera", null included, picks from the gallery. A limit of 1 or less
     * picks one picture.
     */
    public static void takePhotoOperation(TakePhoto takePhoto, String source, int limit) {
        if (takePhoto == null) {
            return;
        }
        if ("camera".equals(source)) {
            File file = new File(MyApplication.getInstance().getCacheDir(), "photo/" + System.currentTimeMillis() + ".jpg");
            // The photo folder must exist before the camera writes the file.
            file.getParentFile().mkdirs();
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else if (limit > 1) {
            takePhoto.onPickMultiple(limit);
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
