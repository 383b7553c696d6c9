/*
 * A slimmer activity base: onCreate calls the subclass initView, keeps the keyboard hidden on
 * start, applies ImmersionBar with dark status bar font, then calls setListener. It sets no
 * content view itself, so subclasses must call setContentView in initView. A tap outside a focused
 * EditText hides the soft keyboard, with the same bounds check as BaseActivity.
 */
package com.ixdarix.yykywd.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public abstract class NewBaseActivity extends AppCompatActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // initView runs before initImmersionBar, so the content view already exists when the bar
        // is set up.
        initView();
        // 避免弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initImmersionBar();
        setListener();
    }

    public abstract void initView();

    protected void setListener() {
    }

    /**
     * 收起键盘
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked: the keyboard is hidden on a tap outside the focused
        // EditText, and the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only for a non-null focused EditText with the touch strictly outside its window bounds.
     * A touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            boolean isInside;
            if (event.getX() > left && event.getX() < right && event.getY() > top) {
                isInside = event.getY() < bottom;
            } else {
                isInside = false;
            }

            return !isInside;
        }
        return false;
    }

    /**
     * Subclasses can override this to change status bar styling, and the default requests dark
     * status bar font.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
