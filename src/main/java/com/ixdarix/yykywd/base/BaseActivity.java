/*
 * Builds a shared activity shell. onCreate colours the status bar and loads a base layout that
 * holds a common toolbar and a content container. It then inflates the subclass layout from
 * getLayoutId into that container, binds views with ButterKnife, and calls initView, setListener
 * and initData in that order. Toolbar helpers let subclasses set the title, a back arrow and
 * right-hand text or icon actions, or swap in their own toolbar. startAct overloads open other
 * activities with an optional bundle and the caller's class name, and a tap outside a focused
 * EditText hides the soft keyboard.
 */
package com.ixdarix.yykywd.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.config.MyApplication;
import com.ixdarix.yykywd.listenter.ToolbarListenter;

public abstract class BaseActivity extends AppCompatActivity {
    public Activity mActivity;
    /**
     * Intent extra key under which startAct stores the caller's bundle and getBundle reads it
     * back.
     */
    public static final String BUNDLE = "TAG_BUNDLE";
    /**
     * Intent extra key holding the simple class name of the activity that called startAct.
     */
    public static final String LAST_ACT = "LAST_ACT";
    private Unbinder bind;
    private Toolbar commonTitleTb;
    private TextView commonTitleTv;

    /**
     * Divider view under the common toolbar, hidden together with it by hidetoolBar.
     */
    private View viewE6_1;
    private TextView commonTitleright;
    private TextView commonTitlerightIv;
    /**
     * Container from the base layout that receives the subclass layout and, through setToolBar,
     * may hold a replacement toolbar.
     */
    private RelativeLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colouring is applied only from API 23, where the light-status-bar flag used
        // by setStatueTextColor exists. A white bar gets dark icons so they stay readable, and any
        // other colour clears the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusBarColor = statusBarColor();
            //设置状态栏颜色
            getWindow().setStatusBarColor(statusBarColor);
            if (statusBarColor == Color.WHITE) {
                setStatueTextColor(true);
            } else {
                setStatueTextColor(false);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base layout must be set before init() looks up the toolbar and content views in it.
        setContentView(R.layout.activity_base); // 底部为可伸缩容器
        mActivity = this;
        // Each instance is added to MyApplication here, and onDestroy removes it again.
        MyApplication.getInstance().addActivity(this);
        // initRequestedOrientation locks portrait and passes a new soft input mode to the same
        // setter after the ADJUST_PAN call above.
        initRequestedOrientation();
        // init must run before the subclass hooks so the subclass layout is inflated and
        // ButterKnife fields are bound when initView, setListener and initData run.
        init();
        initView();
        setListener();
        initData();
    }

    //可全部继承
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    protected void setListener() {
    }

    //状态文字颜色
    public void setStatueTextColor(boolean isDark) {
        if (isDark) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态字体颜色为深色
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * The toolbar is installed as the support action bar before the subclass layout is added.
     * ButterKnife.bind runs last so it can find views from the subclass layout inside content.
     */
    private void init() {
        commonTitleTv = findViewById(R.id.common_title_tv);
        commonTitleright = findViewById(R.id.common_title_right_tv);
        commonTitlerightIv = findViewById(R.id.common_title_right_iv);
        commonTitleTb = findViewById(R.id.common_title_tb);
        content = findViewById(R.id.content);
        viewE6_1 = findViewById(R.id.view_e6_1);
        setSupportActionBar(commonTitleTb);
        // The default action bar title is hidden, so commonTitleTv, filled through setTitle, is
        // the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);//标题居中
        setContentLayout(getLayoutId());
        bind = ButterKnife.bind(this);
    }

    /**
     * The view is inflated with no parent, so layout params on its root element are ignored and
     * MATCH_PARENT in both directions is applied instead. Each call appends another child to
     * content rather than replacing the previous one.
     */
    public void setContentLayout(int contentId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(contentId, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(contentView, params);
    }

    /**
     * Hides the common toolbar and divider, then installs the Toolbar with the given id from
     * inside content as the action bar. commonTitleTb is repointed, so later setBackArrow calls
     * attach their click listener to this toolbar. The id has to be in the subclass layout.
     */
    public void setToolBar(int contentId) {
        hidetoolBar();
        Toolbar toolbar = content.findViewById(contentId);
        commonTitleTb = toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//标题居中
    }

    public void hidetoolBar() {
        commonTitleTb.setVisibility(View.GONE);
        viewE6_1.setVisibility(View.GONE);
    }


    /**
     * Shows the icon_fh drawable as the up indicator and makes tapping it act like the back key
     * through onBackPressed.
     */
    public void setBackArrow() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_fh);
        getSupportActionBar().setHomeAsUpIndicator(drawable);//图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回箭头
        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Same arrow as setBackArrow(), but a tap calls the given listener instead of going back, so
     * the caller decides whether to finish.
     */
    public void setBackArrow(ToolbarListenter toolbarListenter) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_fh);
        getSupportActionBar().setHomeAsUpIndicator(drawable);//图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回箭头
        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarListenter.onClickListenter();
            }
        });
    }


    /**
     * Null or empty titles are ignored and leave the current text in place.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            commonTitleTv.setText(title);
        }
    }

    /**
     * Overrides Activity.setTitle(int) so resource titles go to commonTitleTv instead of the
     * hidden action bar title.
     */
    @Override
    public void setTitle(int title) {
        commonTitleTv.setText(title);
    }

    /**
     * Makes the right-hand text view visible and routes its clicks to the listener; the icon view
     * is left untouched.
     */
    public void setMainTitleRightText(String rightText, ToolbarListenter toolbarListenter) {
        commonTitleright.setVisibility(View.VISIBLE);
        commonTitleright.setText(rightText);
        commonTitleright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarListenter.onClickListenter();
            }
        });
    }

    /**
     * This int overload shows commonTitlerightIv instead, with ico as its background resource, and
     * leaves the text view untouched.
     */
    public void setMainTitleRightText(int ico, ToolbarListenter toolbarListenter) {
        commonTitlerightIv.setVisibility(View.VISIBLE);
        commonTitlerightIv.setBackgroundResource(ico);
        commonTitlerightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarListenter.onClickListenter();
            }
        });
    }

    private void initRequestedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Returns null when the launching intent carried no BUNDLE extra, as happens when startAct was
     * called without a bundle.
     */
    protected Bundle getBundle() {
        if (getIntent().hasExtra(BUNDLE)) {
            return getIntent().getBundleExtra(BUNDLE);
        }
        return null;
    }

    protected void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    protected void startAct(Class<?> cls, Bundle b) {
        startAct(null, cls, b);
    }

    /**
     * A caller-supplied intent keeps its own extras. The bundle is added only when non-null,
     * LAST_ACT is always written with this class's simple name, and setClass replaces any
     * component already set.
     */
    protected void startAct(Intent i, Class<?> cls, Bundle b) {
        if (i == null) {
            i = new Intent();
        }

        if (b != null) {
            i.putExtra(BUNDLE, b);
        }
        i.putExtra(LAST_ACT, this.getClass().getSimpleName());
        i.setClass(BaseActivity.this, cls);
        startActivity(i);
    }

    /**
     * With isfinish true this activity finishes right after launching, so going back from the new
     * screen skips it.
     */
    public void startAct(Class cls, boolean isfinish) {
        startAct(null, cls, null);

        if (isfinish) {
            this.finish();
        }
    }

    public void startAct(Class cls, boolean isfinish, Bundle b) {
        startAct(null, cls, b);
        if (isfinish) {
            this.finish();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Optional keyboard helper for subclasses. Touches on the content container hide the keyboard
     * when a view has focus, and the touch is consumed only when hideSoftInputFromWindow returns
     * true.
     */
    protected void initJianPan() {

        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (BaseActivity.this.getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }

        });

    }

    /**
     * 收起键盘
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture. The
        // event is still dispatched normally afterwards.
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
        // Other actions go straight to the window and then to onTouchEvent, the route
        // Activity.dispatchTouchEvent also takes for them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * window-relative bounds, while null or non-EditText views give false. Example: an EditText at
     * (100, 200) sized 300x80 spans x 100..400 and y 200..280. A touch at (150, 250) is inside and
     * gives false, and one at (150, 300) gives true. The comparisons are strict, so a touch
     * exactly on an edge counts as outside.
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


}
