/*
 * Sets up the process-wide state the app depends on. A static block registers default header and
 * footer creators for SmartRefreshLayout when the class loads, and attachBaseContext installs
 * MultiDex. onCreate then stores the singleton, creates the activity list and initialises Hawk,
 * Logger and the WeChat API in that order. Activities are tracked in the shared list through
 * addActivity and removeActivity, and destroyActivity finishes all of them at once.
 */
package com.ixdarix.yykywd.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixdarix.yykywd.R;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Reads the did key from Hawk, so it works only after initHawk has run in onCreate.
     * Concatenating with an empty string turns a null value into the text null.
     */
    public String getDid() {
        return "" + Hawk.get("did");
    }

    private static MyApplication myApplication;//全局单例
    /**
     * The list is created in onCreate, so addActivity, removeActivity and destroyActivity throw
     * NullPointerException if they are called before then.
     */
    private List<Activity> list;//管理activity
    private static final String TAG = "APPLOG";
    private Context applicationContext;

    static {
        // Runs once at class load, before onCreate, so every SmartRefreshLayout created later gets
        // this header and the settings applied to its layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //设置统一的 loading Color
                layout.setPrimaryColorsId(R.color.white, android.R.color.black);
                //刷新时不禁止内容操作
                layout.setDisableContentWhenRefresh(false);
                //设置阻尼率（下拉距离 = 移动距离 * 阻尼率）
                layout.setDragRate(0.5f);
                //回弹动画时长
                layout.setReboundDuration(300);
                //完成刷新
                layout.finishRefresh(500);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes stored outside the main dex can
        // be loaded by onCreate and by the code that follows it.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        applicationContext = this;
        list = new ArrayList<>();
        // Hawk is initialised before Logger and WeChat are set up, and before anything reads
        // stored values through getDid.
        initHawk();
        initLogger(TAG);
        initWeixin();
    }

    private void initWeixin() {
        // Creates the API object with signature checking on and registers it under the app id. The
        // object is not stored in a field.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    public void addActivity(Activity activity) {
        /**
         * 添加  首先判断当前管理器是否包含该activity
         */
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (list.contains(activity)) {
            list.remove(activity);
        }
    }

    /**
     * Iterates over a copy so that removing from list inside the loop cannot throw
     * ConcurrentModificationException. Each activity is removed from list before finish is called
     * on it.
     */
    public void destroyActivity() {
        //遍历集合 销毁
        for (Activity activity : new ArrayList<>(list)) {
            if (list.contains(activity)) {
                list.remove(activity);
                activity.finish();
            }
        }
    }

    private void initHawk() {
        Hawk.init(this).build();
    }

    private void initLogger(String tag) {
        // isShow is always true, so isLoggable accepts every priority and every log call is
        // printed.
        boolean isShow = true;
        // methodCount(0) drops the call-stack lines and showThreadInfo(false) drops the thread
        // line, which leaves only the message under the given tag.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(null)
                .tag(tag)
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isShow;
            }
        });
    }

}
