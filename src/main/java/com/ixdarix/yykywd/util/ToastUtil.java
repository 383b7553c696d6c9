/*
 * Both overloads end in one LENGTH_SHORT toast. The one-argument form passes null, so the
 * application context is used and code without an activity can still show a toast.
 */
package com.ixdarix.yykywd.util;

import android.content.Context;
import android.widget.Toast;

import com.ixdarix.yykywd.config.MyApplication;

/**
 * Short toasts; without a context the application's is used.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        showShort(null, msg);
    }

    public static void showShort(Context context, String msg) {
        Context ctx = context != null ? context : MyApplication.getInstance();
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
