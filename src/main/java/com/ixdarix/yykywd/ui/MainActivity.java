/*
 * Runs the app's main screen: four bottom tabs switch one container between four fragments, and on
 * start the app asks the server for its latest version. If the server reports a newer version
 * code, an update dialog passes through MainActivityPermissionsDispatcher's storage check to
 * update(). update() shows a progress notification and downloads the APK on a worker thread. That
 * thread reports to the main-thread handler: 3 carries a percentage, 1 means failure, and 0 hands
 * over the finished file. The file must carry this app's package name and signatures before an
 * install notification and dialog appear. The fields info and dialog come from the version check,
 * and mBuilder and mNotifyManager from initNotification; later steps read all four.
 */
package com.ixdarix.yykywd.ui;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.CheckUpdateUtils;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.mvvm.entity.APPInfo;
import com.ixdarix.yykywd.mvvm.ui.fragment.NewCustomerFragment;
import com.ixdarix.yykywd.mvvm.ui.fragment.NewHomeFragment;
import com.ixdarix.yykywd.mvvm.ui.fragment.NewWorkFragment;
import com.ixdarix.yykywd.ui.mine.fragment.MineFragment;
import com.ixdarix.yykywd.util.DialogUtil;
import com.ixdarix.yykywd.util.FileUtils;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseActivity {
    public static final String TAG = "MainActivity";
    /**
     * Each tab has an icon, a label and a clickable container. MainActivity_ViewBinding assigns
     * all twelve, and onViewClicked and clearPitcureColor restyle them.
     */
    @BindView(R.id.mMain_rb_iv)
    ImageView mMainRbIv;
    @BindView(R.id.mMain_rb_tv)
    TextView mMainRbTv;
    @BindView(R.id.mMain_rb)
    LinearLayout mMainRb;

    @BindView(R.id.mMain_rb_iv2)
    ImageView mMainRbIv2;
    @BindView(R.id.mMain_rb_tv2)
    TextView mMainRbTv2;
    @BindView(R.id.mMain_rb2)
    LinearLayout mMainRb2;

    @BindView(R.id.mMain_rb_iv3)
    ImageView mMainRbIv3;
    @BindView(R.id.mMain_rb_tv3)
    TextView mMainRbTv3;
    @BindView(R.id.mMain_rb3)
    LinearLayout mMainRb3;

    @BindView(R.id.mMain_rb_iv4)
    ImageView mMainRbIv4;
    @BindView(R.id.mMain_rb_tv4)
    TextView mMainRbTv4;
    @BindView(R.id.mMain_rb4)
    LinearLayout mMainRb4;

    //首页
    private NewHomeFragment homeFragment;
    //工作
    private NewWorkFragment workFragment;
    //客户
    private NewCustomerFragment customerFragment;
    //我的
    private MineFragment mineFragment;
    /**
     * Stays null until initFragment runs, and while it is null both hideFragment and
     * switchFragment do nothing.
     */
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show it, because the current time minus 0 is far above 2000.
     */
    private long firstTime = 0;
    private NotificationManager mNotifyManager;
    /**
     * Set only when the server reports a newer version. update() dismisses it, so it must not run
     * before this is assigned.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The fragment manager and the home tab are ready before the version request starts.
     */
    @Override
    public void initView() {
        initTooblar();
        initFragment();
        checkUpdate();
    }

    /**
     * The TreeMap keeps "device" before "type" when the map goes to Md5Util2.createSign. "sign" is
     * added after signing, so it is not one of the signed entries.
     */
    public void checkUpdate() {
        Map<String, String> map = new TreeMap();
        map.put("type", "2");
        map.put("device", "1");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);


        // The request runs on an io thread and the result arrives on the main thread, so onNext
        // can build a dialog directly.
        ApiService.getInstance().api.postVersion(map)
                .subscribeOn(Schedulers.io())               //在子线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //在主线程处理请求结果
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<APPInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(APPInfo info) {
                        // Only code 1 is acted on. Any other code, or an error (onError is empty),
                        // leaves no dialog and info unchanged.
                        if (info.getCode() == 1) {
                            MainActivity.this.info = info;
                            PackageManager packageManager = getPackageManager();
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                                int versionCode = packageInfo.versionCode;
                                // For example, a server vcode of 12 against an installed
                                // versionCode of 11 shows the dialog; 11 against 11 does nothing.
                                if (info.getData().getVcode() > versionCode) {
                                    dialog = CheckUpdateUtils.showUpdateDialog(mActivity, info, () -> {
                                        //检查并请求权限
                                        MainActivityPermissionsDispatcher.updateWithPermissionCheck(MainActivity.this);
                                    });
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //请求失败

                    }

                    @Override
                    public void onComplete() { //请求成功

                    }

                });
    }

    /**
     * The last version response with code 1. update() reads its download path, so it is null until
     * such a response arrives.
     */
    private APPInfo info;

    @Override
    public void initData() {
        Hawk.put("ISLOGFLAG", TAG);

    }


    private void initTooblar() {
        hidetoolBar();
    }

    /**
     * All four fragments are built up front, but only home is added now. The others are added by
     * switchFragment the first time their tab is tapped.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        homeFragment = new NewHomeFragment();
        workFragment = new NewWorkFragment();
        customerFragment = new NewCustomerFragment();
        mineFragment = new MineFragment();
        switchFragment(homeFragment, "NewHomeFragment");
    }
    /**
     * One transaction hides every tab, then a second adds the fragment under its tag if the
     * manager has nothing with that tag, and shows it. For example, the first tap on the work tab
     * adds NewWorkFragment; later taps only show it. Passing a different fragment under a tag
     * already in use shows that fragment without adding it.
     */
    public void switchFragment(Fragment fragment, String tag) {
        hideFragment();
        if (fragmentManager != null && fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if (existing == null) {
                fragmentTransaction.add(R.id.main_frame, fragment, tag);
            }
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
        }
    }
    /**
     * Hides each fragment field that is not null, in a single transaction, so only the one shown
     * afterwards stays visible.
     */
    private void hideFragment() {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (workFragment != null) {
            ft.hide(workFragment);
        }
        if (customerFragment != null) {
            ft.hide(customerFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        ft.commit();
    }
    /**
     * Puts all four tabs back to the gray label and inactive icon; onViewClicked then highlights
     * only the tapped tab.
     */
    private void clearPitcureColor() {
        mMainRbTv.setTextColor(getResources().getColor(R.color.gray_aa));
        mMainRbIv.setImageResource(R.drawable.icon_sy_off);
        mMainRbTv2.setTextColor(getResources().getColor(R.color.gray_aa));
        mMainRbIv2.setImageResource(R.drawable.icon_gz_off);
        mMainRbTv3.setTextColor(getResources().getColor(R.color.gray_aa));
        mMainRbIv3.setImageResource(R.drawable.icon_wd_kh);
        mMainRbTv4.setTextColor(getResources().getColor(R.color.gray_aa));
        mMainRbIv4.setImageResource(R.drawable.icon_wd_off);
    }
    /**
     * The home tag here must equal the one initFragment used. Otherwise findFragmentByTag would
     * miss, and the home fragment would be added a second time.
     */
    @OnClick({R.id.mMain_rb, R.id.mMain_rb2, R.id.mMain_rb3, R.id.mMain_rb4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMain_rb:
                switchFragment(homeFragment, "NewHomeFragment");
                clearPitcureColor();
                mMainRbTv.setTextColor(getResources().getColor(R.color.blue_51));
                mMainRbIv.setImageResource(R.drawable.icon_sy_on);
                break;
            case R.id.mMain_rb2:
                switchFragment(workFragment, "NewWorkFragment");
                clearPitcureColor();
                mMainRbTv2.setTextColor(getResources().getColor(R.color.blue_51));
                mMainRbIv2.setImageResource(R.drawable.icon_work_on);
                break;
            case R.id.mMain_rb3:
                switchFragment(customerFragment, "NewCustomerFragment");
                clearPitcureColor();
                mMainRbTv3.setTextColor(getResources().getColor(R.color.blue_51));
                mMainRbIv3.setImageResource(R.drawable.icon_kh_on);
                break;
            case R.id.mMain_rb4:
                switchFragment(mineFragment, "MineFragment");
                clearPitcureColor();
                mMainRbTv4.setTextColor(getResources().getColor(R.color.blue_51));
                mMainRbIv4.setImageResource(R.drawable.icon_wd_on);
                break;
        }
    }

    /**
     * A back press within 2000 ms of the last toast goes to the default handling. For example, a
     * first press at t=10000 shows the toast, sets firstTime to 10000 and is consumed. A press at
     * 11500 (1500 apart) falls through, while one at 13000 would toast again.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int REQUEST_TIME = 2000;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > REQUEST_TIME) {
                ToastUtil.showShort(mActivity, "再按一次退出程序");
                firstTime = secondTime;
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * One notification id shared by the progress updates, the completion notice and the cancel in
     * showInstallDialog, so each replaces the last.
     */
    private int id = 1;
    /**
     * Created in initNotification and reused by handler message 3 and by installAPK, so
     * initNotification must run before any download starts.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Does all network and file work on a new thread and reports back only through handler
     * messages, never by touching views.
     */
    private void updateAPK(APPInfo info) {
        //开启一个子线程 安装路径下
        //请求网络文件
        //得到流
        //写到文件中
        //输入每次读取的长度
        //拿到总文件大小
        new Thread(() -> {
            URL url = null;
            InputStream inputStream = null;
            FileOutputStream fos = null;
            HttpURLConnection connection = null;
            long downloadCount = 0;
            try {
                // The target file is opened with append false, so an earlier download of the same
                // name is overwritten.
                File file = FileUtils.getFile("yykywd.apk");
                // The server gives a path that is appended to BASE_URL, not a full address.
                url = new URL(HttpUrl.BASE_URL + info.getData().getUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoInput(true);
                // Asking for identity encoding keeps the body uncompressed, so getContentLength
                // can match the bytes actually read for the percentage.
                connection.setRequestProperty("Accept-Encoding", "identity");
                // This is -1 when the server sends no length. The progress below is then negative,
                // fails the progress > 0 test, and no progress message is sent.
                long length = connection.getContentLength();
                Logger.e("获取文件的大小" + length);
                int httpCode = connection.getResponseCode();
                if (httpCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                    fos = new FileOutputStream(file, false);
                    byte[] buffer = new byte[1024];
                    int offset = 0;
                    while ((offset = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, offset);
                        //累加每次读取的大小
                        downloadCount += offset;
                        // For example, 100000 bytes read of 2000000 gives 0.05 * 100 = 5.
                        int progress = (int) (1.0f * downloadCount / length * 100);
                        // Sends only a changed, positive multiple of 5, so the notification moves
                        // in 5% steps instead of once per 1024-byte read.
                        if (preProgress != progress && progress > 0 && progress % 5 == 0) {
                            preProgress = progress;
                            Logger.i("preProgress" + preProgress);
                            Message msg = handler.obtainMessage();
                            msg.what = 3;
                            msg.obj = progress;
                            handler.sendMessage(msg);
                        }
                    }
                    connection.disconnect();
                    fos.flush();
                    inputStream.close();
                    fos.close();
                    // The file is closed before checking, because the package manager reads it
                    // from disk. On a mismatch the file is deleted and reported the same way as a
                    // failed download.
                    if (!isSignedLikeThisApp(file)) {
                        file.delete();
                        handler.sendEmptyMessage(1);
                        Logger.e("安装包校验失败");
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = file;
                    handler.sendMessage(msg);
                    Logger.i(file + " downloadCount：" + downloadCount);
                } else {
                    // Any status other than 200 sends failure without creating a file handoff.
                    handler.sendEmptyMessage(1);
                    Logger.i("httpErr:response：" + httpCode);
                }
            } catch (Exception e) {
                // Failure is reported first, so message 1 still reaches the handler even if
                // closing the streams fails.
                handler.sendEmptyMessage(1);
                e.printStackTrace();
                // A read or write that failed partway skipped the closes above.
                try {
                    if (fos != null) fos.close();
                    if (inputStream != null) inputStream.close();
                } catch (Exception ignored) {
                }
                if (connection != null) connection.disconnect();
            }
        }).start();
    }
    /**
     * Returns false when the archive cannot be parsed, names another package, or lists no
     * signatures. Otherwise it needs the installed app to have at least one signature, and
     * Arrays.equals to match both arrays element by element, in order.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * The last percentage sent to the handler, used to skip repeats.
     */
    private int preProgress = 0;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there. Message 0 hands over the file, 1 is failure and only logged, 2 does nothing, and 3
     * carries an Integer percentage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The notification turns into a tap-to-install entry and a dialog offers to
                    // install right away, so either one can start the installer.
                    installAPK((File) msg.obj);
                    showInstallDialog((File) msg.obj);
                    break;
                case 1:
                    Logger.e("下载失败");
                    break;
                case 2:
                    break;
                case 3:
                    int pr = (int) msg.obj;
                    // The bar's maximum is 100, matching the percentage computed in updateAPK.
                    mBuilder.setProgress(100, pr, false);
                    mNotifyManager.notify(id, mBuilder.build());
                    break;
            }
        }
    };
    /**
     * Confirming removes the download notification and starts the installer. Cancelling leaves the
     * notification in place, so the user can still install from it.
     */
    private void showInstallDialog(File apkFile) {
        DialogUtil.showReturnTips(mActivity, "", "新版本已下载完成，是否安装", "立即安装", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                mNotifyManager.cancel(id);
                startActivity(getInstallIntent(apkFile));
            }

            @Override
            public void onCancelListenter() {
            }
        }, false);
    }
    /**
     * Reopens MainActivity while downloading; installAPK replaces it with the installer intent.
     */
    private PendingIntent updatePendingIntent = null;
    // 状态栏通知栏初始化
    private void initNotification() {
        // On Android O and later a notification needs a channel, and the "upgrade" id here must
        // match the one given to the builder.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("upgrade", "应用升级", NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(mChannel);
        }

        Intent updateIntent = new Intent(mActivity, MainActivity.class);
        updatePendingIntent = PendingIntent.getActivity(mActivity, 0, updateIntent, 0);
        mBuilder = new NotificationCompat.Builder(mActivity, "upgrade");
        mBuilder.setContentTitle("版本升级")
                .setContentText("下载中，请稍等……")
                .setContentIntent(updatePendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher);
        //设置进度条
        mBuilder.setProgress(100, 0, false);
        //发送通知
        mNotifyManager.notify(id, mBuilder.build());
    }
    /**
     * Reuses the progress builder. setProgress(0, 0, false) removes the bar, and auto-cancel
     * clears the entry when tapped.
     */
    private void installAPK(File apkFile) {
        updatePendingIntent = PendingIntent.getActivity(mActivity, 0, getInstallIntent(apkFile), 0);
        mBuilder.setContentTitle("版本升级")
                .setContentText("下载完成,点击安装。")
                .setContentIntent(updatePendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setProgress(0, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }
    /**
     * From Android N on, the file is shared through FileProvider as a content URI with a read
     * grant, and the authority string must match the provider's declared authority. Older versions
     * pass a file URI. Each call also stores "LoginActivity" under the ISLOGFLAG key, and it is
     * called from both installAPK and the install dialog.
     */
    private Intent getInstallIntent(File apkFile) {
        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mActivity, "com.ixdarix.yykywd.fileProvider", apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        Hawk.put("ISLOGFLAG", "LoginActivity");
        return installIntent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops handler messages still queued, so download results waiting in the queue are not
        // handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类方法，不保存状态
    }

    /**
     * Reached only from the permission dispatcher once storage is granted. initNotification must
     * come before updateAPK, because the handler's progress messages use mBuilder and
     * mNotifyManager.
     */
    void update() {
        //关闭dialog 打开通知栏 下载apk到sd上 安装 app
        dialog.dismiss();
        initNotification();
        updateAPK(info);
    }

    /**
     * Shown when Android says to explain the request. Confirming asks for the permissions again
     * through request.proceed(); declining ends the flow.
     */
    void updateRationale(PermissionRequest request) {
        DialogUtil.showReturnTips(mActivity, "", "需要手机存储权限", "开启权限", "不开启", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                request.proceed();
            }

            @Override
            public void onCancelListenter() {
                request.cancel();
            }
        }, false);
    }

    /**
     * Reached when the permissions were denied and Android no longer shows its own prompt.
     * Confirming opens this app's detail page in system settings, where the user can grant them by
     * hand.
     */
    void updateAskAgain() {
        DialogUtil.showReturnTips(mActivity, "", "您已拒绝权限，并不在询问", "开启权限", "不开启", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
                }
                startActivity(intent);
            }

            @Override
            public void onCancelListenter() {
            }
        }, false);
    }

    /**
     * Passes results to the dispatcher, which calls update or updateAskAgain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
