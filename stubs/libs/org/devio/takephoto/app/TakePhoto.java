/** Stand-in for TakePhoto 4.1.x (not the real library): the picture-taking interface the app calls through its permission proxy. */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * The library's interface also has crop variants, such as onPickFromCaptureWithCrop.
 */
public interface TakePhoto {
    /** Opens the system gallery for one picture. */
    void onPickFromGallery();

    /** Opens the system gallery for up to limit pictures. */
    void onPickMultiple(int limit);

    /** Opens the camera; the picture is written to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Compresses every picture taken afterwards; a null config turns compression off. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** Must receive the host's results; ends in exactly one of the listener's methods for its own requests. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
