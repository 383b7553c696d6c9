/**
 * Stand-in for BasePopupWindow 2.x (not the real library), backed by android.widget.PopupWindow.
 * The constructor asks the subclass for its content view (onCreateContentView), so findViewById
 * works in the subclass's constructor. showPopupWindow(anchor) shows the content below the anchor;
 * with setAlignBackground(true) the rest of the screen below the anchor is dimmed, and a tap there
 * dismisses the popup. Every dismissal reaches the OnDismissListener.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

public abstract class BasePopupWindow {
    private static final int MASK_COLOR = Color.parseColor("#88000000");

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mRoot;
    private final PopupWindow mPopupWindow;
    private boolean mAlignBackground;
    private int mAlignBackgroundGravity = Gravity.TOP;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        mRoot = new FrameLayout(context);
        mRoot.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mRoot.setOnClickListener(v -> dismiss());
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
        });
    }

    /** The popup's content; usually {@code return createPopupById(R.layout.x)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout for onCreateContentView, keeping its root layout parameters. */
    protected View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /** When true, the screen below the anchor is dimmed while the popup shows. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        return this;
    }

    /** Gravity.TOP: the dimmed background starts at the anchor's bottom edge (the only value used). */
    public BasePopupWindow setAlignBackgroundGravity(int gravity) {
        mAlignBackgroundGravity = gravity;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    /** Shows the popup just below the anchor. */
    public void showPopupWindow(View anchor) {
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAlignBackground && (mAlignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            // Fill the visible area from the anchor's bottom down, so the mask covers only that part.
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int below = frame.bottom - location[1] - anchor.getHeight();
            if (below > 0) height = below;
        }
        mRoot.setBackgroundColor(mAlignBackground ? MASK_COLOR : Color.TRANSPARENT);
        mPopupWindow.setHeight(height);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** Told when the popup is dismissed by any route. */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        public OnDismissListener() {
        }
    }
}
