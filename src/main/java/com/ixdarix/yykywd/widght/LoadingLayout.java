/*
 * Frame layout whose children from XML are the content. After inflation it appends a spinner and
 * an image-and-text state view, then shows the content. Each show call walks all the children. The
 * two added views are visible only when they are the one requested, and content children only when
 * none is requested. The empty and state methods share the one state view.
 */
package com.ixdarix.yykywd.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * State layout around a screen's content: shows the content, a loading spinner, or an empty/error
 * state (image and text) in its place.
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final LinearLayout stateView;
    private final ImageView stateImage;
    private final TextView stateText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner and state view are built here but added only in onFinishInflate, so they
        // come after the XML children and draw over them.
        loadingView = new ProgressBar(context);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER_HORIZONTAL);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setTextColor(Color.parseColor("#808080"));
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(stateImage);
        stateView.addView(stateText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showContent();
    }

    private void show(View state) {
        // A layout made in code is never inflated, so the first show call attaches the two views
        // here. The parent check stops them being added twice.
        if (loadingView.getParent() == null) {
            onFinishInflate();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == stateView;
            // For example showLoading leaves only the spinner visible. showContent passes null,
            // which hides both added views and shows every content child.
            child.setVisibility((isState ? child == state : state == null) ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty(String text) {
        showState(text);
    }

    public void showEmpty(int imgRes, String text) {
        showState(imgRes, text);
    }

    public void showState(String text) {
        // Hides any image left over from an earlier call that had one.
        stateImage.setVisibility(GONE);
        stateText.setText(text);
        show(stateView);
    }

    public void showState(int imgRes, String text) {
        stateImage.setImageResource(imgRes);
        stateImage.setVisibility(VISIBLE);
        stateText.setText(text);
        show(stateView);
    }

    public void setStateMargin(int px) {
        // Applied as top padding on the text, so it spaces the text below the image.
        stateText.setPadding(0, px, 0, 0);
    }

    public void setStateTextColor(int color) {
        stateText.setTextColor(color);
    }

    public void setEmptyTextColor(Context context, int colorRes) {
        stateText.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
