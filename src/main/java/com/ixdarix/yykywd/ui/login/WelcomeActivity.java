/*
 * Splash screen that waits two seconds and then opens the login or main screen, chosen by the
 * "ISLOGFLAG" value stored in Hawk. A missing value counts as "LoginActivity" and goes straight to
 * login. "MainActivity" first posts the stored phone to the server. A 303 reply or any error
 * clears the stored user data and opens login, and any other reply opens the main screen. Every
 * delayed start runs through one Handler, and the request through one Disposable, so onDestroy can
 * cancel both.
 */
package com.ixdarix.yykywd.ui.login;

import android.os.Handler;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.BaseBean;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.ui.MainActivity;
import com.ixdarix.yykywd.util.Md5Util2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class WelcomeActivity extends BaseActivity {
    /**
     * Created on the main thread, so posted runnables run there. Every delayed navigation goes
     * through this one handler so onDestroy can drop them all with a single call.
     */
    private Handler handler = new Handler();
    /**
     * Set only in onSubscribe. It stays null when the stored flag is not "MainActivity", which is
     * why onDestroy checks it.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
            hidetoolBar();
    }

    @Override
    public void initData() {
        initWelcome();
    }

    private void initWelcome(){
        // The default "LoginActivity" covers a first launch with nothing stored. Any value other
        // than the two compared below matches neither branch, so nothing is scheduled and the
        // splash stays up.
        String loginName = Hawk.get("ISLOGFLAG", "LoginActivity");
        if (loginName.equals("LoginActivity")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAct(LoginActivity.class,true);
                }
            }, 2000);
        }else if(loginName.equals("MainActivity")){
            // A TreeMap keeps the keys sorted. The sign is computed from the map before "sign"
            // itself is added, so it covers only "phone".
            Map<String, String> param = new TreeMap<>();
            param.put("phone", BusinessPeopleInfoKt.getPhone());
            param.put("sign", Md5Util2.createSign(param));
            // The request runs on the io scheduler and the callbacks run on the main thread, where
            // posting to the handler and starting activities happen.
            ApiService.getInstance().api.postCheckPhone(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(BaseBean entity) {
                            // Only 303 forces a new login. Every other code, including other
                            // failure codes, leads to MainActivity.
                            if(entity.getCode() == 303){
                                BusinessPeopleInfoKt.deleteUserData();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startAct(LoginActivity.class, true);
                                    }
                                }, 2000);
                            }else{
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startAct(MainActivity.class, true);
                                    }
                                }, 2000);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing failure is handled like 303: the stored user
                            // data is deleted and login opens after the same delay.
                            BusinessPeopleInfoKt.deleteUserData();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startAct(LoginActivity.class, true);
                                }
                            }, 2000);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the delay ends routes nowhere: the check and the pending start are dropped.
        if (disposable != null) disposable.dispose();
        // A null token removes every pending callback and message, so no start fires after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

}
