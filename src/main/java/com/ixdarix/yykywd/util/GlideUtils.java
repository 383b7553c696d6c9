/*
 * Thin static wrappers that each call Glide.with(context).load(...).into(view), for a URL, for a
 * drawable resource, or with centre-crop and rounded corners.
 */
package com.ixdarix.yykywd.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views through Glide.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Centre-cropped with corners rounded by radius dp.
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        // The picture is cropped first, so the corners round the visible area. The radius is
        // converted from dp, for example 8 dp at density 3 gives (int)(24 + 0.5) = 24 px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, radius)))
                .into(imageView);
    }
}
