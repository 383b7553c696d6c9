/**
 * Stand-in for LabelsView (not the real library): a ViewGroup that lays out one TextView per label
 * in wrapping rows. Tapping a label selects it and deselects the one selected before (single
 * selection); each change is reported to the OnLabelSelectChangeListener, deselection first.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, selection here is always single, label styling is fixed and only
 * List-plus-provider labels are supported.
 */
public class LabelsView extends ViewGroup {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#5987FF");

    private final int mSpace;
    private final List<Object> mLabels = new ArrayList<>();
    private int mSelected = -1;
    private OnLabelSelectChangeListener mSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * Attributes go only to the superclass; the library also reads its own XML attributes, such as
     * label text color, size and margins.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One fixed 10 dp gap is used between labels and between rows, where the library sets word
        // and line margins separately.
        mSpace = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows one label per item, with the text the provider gives; clears the selection. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        mSelected = -1;
        if (labels == null) return;
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(14);
            label.setPadding((int) (14 * dp), (int) (6 * dp), (int) (14 * dp), (int) (6 * dp));
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> onLabelClicked(position));
            mLabels.add(data);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            style(label, false);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectChangeListener = listener;
    }

    /**
     * Taps always toggle single selection; the library's selection modes, set with setSelectType,
     * are absent here.
     */
    private void onLabelClicked(int position) {
        int old = mSelected;
        if (old >= 0) changeSelection(old, false);
        if (old != position) changeSelection(position, true);
    }

    private void changeSelection(int position, boolean selected) {
        mSelected = selected ? position : -1;
        TextView label = (TextView) getChildAt(position);
        style(label, selected);
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), selected, position);
        }
    }

    private void style(TextView label, boolean selected) {
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * dp);
        background.setStroke((int) Math.max(1, dp), selected ? COLOR_SELECTED : COLOR_NORMAL);
        label.setBackground(background);
        label.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        label.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + mSpace + w > maxWidth) {
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /** Gives the text shown for one item. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /** Told when a label becomes selected or deselected. */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
