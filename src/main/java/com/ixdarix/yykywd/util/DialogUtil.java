package com.ixdarix.yykywd.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.listenter.TakePhotoListenter;

/**
 * The app's dialogs: a tip with sure and cancel buttons, and the camera or gallery choice.
 */
public class DialogUtil {

    /**
     * An empty title or cancel text leaves that part out; cancelable tells whether back or a touch
     * outside closes the dialog.
     */
    public static void showReturnTips(Context context, String title, String message, String sure, String cancel,
                                      DialogSureCancelListenter listener, boolean cancelable) {
        // The sure button is always present, and both buttons call listener, so it must not be
        // null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(sure, (dialog, which) -> listener.onSureListenter());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(cancel)) {
            // Without cancel text there is no cancel button. Closing by back or an outside touch
            // calls neither listener method.
            builder.setNegativeButton(cancel, (dialog, which) -> listener.onCancelListenter());
        }
        builder.show();
    }

    public static void showTakePhoto(Context context, TakePhotoListenter listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        listener.onCamera();
                    } else {
                        listener.onPic();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
