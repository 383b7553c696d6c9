/** Stand-in for MNProgressHUD (not the real library): one app-wide modal dialog with a spinner and a message. */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

/**
 * Builds the dialog in code on each call and keeps at most one in sDialog, dismissing any earlier
 * one first. The spinner is a plain ProgressBar tinted with progressColor, so progressWidth,
 * progressRimColor and progressRimWidth have no effect here, unlike the library's drawn progress
 * wheel.
 */
public class MProgressDialog {
    private static Dialog sDialog;

    public static void showProgress(Context context, String msg, MDialogConfig config) {
        dismissProgress();
        if (config == null) config = new MDialogConfig.Builder().build();
        final MDialogConfig cfg = config;
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (cfg.paddingLeft * dp), (int) (cfg.paddingTop * dp), (int) (cfg.paddingRight * dp), (int) (cfg.paddingBottom * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(cfg.backgroundViewColor);
        background.setCornerRadius(cfg.cornerRadius * dp);
        background.setStroke((int) (cfg.strokeWidth * dp), cfg.strokeColor);
        box.setBackground(background);

        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setIndeterminateTintList(ColorStateList.valueOf(cfg.progressColor));
        int size = (int) (36 * dp);
        box.addView(progress, new LinearLayout.LayoutParams(size, size));

        TextView message = new TextView(context);
        message.setTextColor(cfg.textColor);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, cfg.textSize);
        message.setText(msg);
        message.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = (int) (8 * dp);
        box.addView(message, textLp);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(cfg.backgroundWindowColor);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(cfg.cancelable);
        dialog.setCanceledOnTouchOutside(cfg.canceledOnTouchOutside);
        if (cfg.canceledOnTouchOutside) root.setOnClickListener(v -> dialog.cancel());
        dialog.setOnDismissListener(d -> {
            if (sDialog == d) sDialog = null;
            if (cfg.onDialogDismissListener != null) cfg.onDialogDismissListener.onDismiss();
        });
        sDialog = dialog;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The activity is finishing or gone: there is nothing to show the dialog on.
            sDialog = null;
        }
    }

    public static void dismissProgress() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog == null) return;
        try {
            if (dialog.isShowing()) dialog.dismiss();
        } catch (RuntimeException ignored) {
            // The window was already removed with its activity.
        }
    }
}
