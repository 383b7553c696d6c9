/** Stand-in for MNProgressHUD (not the real library): how the progress dialog looks and behaves. Sizes are in dp, text size in sp. */
package com.maning.mndialoglibrary.config;

import android.graphics.Color;

import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

/**
 * MProgressDialog reads these public fields directly. Builder fills one config and build() hands
 * back that same object, so setters called afterwards still change it. progressWidth,
 * progressRimColor and progressRimWidth are kept, but the stub dialog never reads them, while the
 * library's progress wheel draws with them.
 */
public class MDialogConfig {
    public boolean canceledOnTouchOutside = false;
    public boolean cancelable = false;
    public int backgroundWindowColor = Color.TRANSPARENT;
    public int backgroundViewColor = Color.parseColor("#b2000000");
    public int strokeColor = Color.TRANSPARENT;
    public float cornerRadius = 6;
    public float strokeWidth = 0;
    public float progressWidth = 2;
    public int progressColor = Color.WHITE;
    public int progressRimColor = Color.TRANSPARENT;
    public int progressRimWidth = 0;
    public int textColor = Color.WHITE;
    public float textSize = 14;
    public int paddingLeft = 12;
    public int paddingTop = 12;
    public int paddingRight = 12;
    public int paddingBottom = 12;
    public OnDialogDismissListener onDialogDismissListener;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        /** Colour of the whole window behind the box. */
        public Builder setBackgroundWindowColor(int color) {
            config.backgroundWindowColor = color;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            config.strokeWidth = strokeWidth;
            return this;
        }

        /** Thickness of the spinning ring. */
        public Builder setProgressWidth(float progressWidth) {
            config.progressWidth = progressWidth;
            return this;
        }

        public Builder setProgressRimColor(int color) {
            config.progressRimColor = color;
            return this;
        }

        public Builder setProgressRimWidth(int width) {
            config.progressRimWidth = width;
            return this;
        }

        public Builder setProgressColor(int color) {
            config.progressColor = color;
            return this;
        }

        public Builder setTextSize(float textSize) {
            config.textSize = textSize;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            config.paddingLeft = left;
            config.paddingTop = top;
            config.paddingRight = right;
            config.paddingBottom = bottom;
            return this;
        }

        public Builder setOnDialogDismissListener(OnDialogDismissListener listener) {
            config.onDialogDismissListener = listener;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
