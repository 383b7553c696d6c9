/*
 * Builds an update offer, shows it at once and returns it, so the caller gets a dialog that is
 * already on screen and can dismiss it later.
 */
package com.ixdarix.yykywd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.ixdarix.yykywd.mvvm.entity.APPInfo;

/**
 * The dialog that offers a newer version of the app; "立即更新" runs the update callback.
 */
public class CheckUpdateUtils {

    public interface OnUpdateListener {
        void onUpdate();
    }

    public static Dialog showUpdateDialog(Activity activity, APPInfo info, OnUpdateListener listener) {
        // Not cancellable, so the back key and outside taps do nothing; only the two buttons close
        // it, and the negative one closes without calling the listener.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新，是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", (d, which) -> listener.onUpdate())
                .setNegativeButton("以后再说", null)
                .create();
        dialog.show();
        return dialog;
    }
}
