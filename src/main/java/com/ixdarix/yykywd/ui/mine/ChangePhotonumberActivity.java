/*
 * First step of changing the account phone number. The field is filled with the stored phone, a
 * code is requested by SMS for it, and then the stored uid and the typed code are checked with the
 * server. Only a reply code of 1 opens NewPhototnumberActivity, carrying the phone in a bundle.
 * After a successful send, a 60-second TimeCount keeps the send label unclickable and shows the
 * seconds left. onDestroy cancels the timer.
 */
package com.ixdarix.yykywd.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.AlidayuSendsmsInfo;
import com.ixdarix.yykywd.bean.CenterCheckyzmInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.BtnToEditListenerUtils;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * 描述	      更改手机号
 */
public class ChangePhotonumberActivity extends BaseActivity {


    /**
     * These views are assigned by ChangePhotonumberActivity_ViewBinding, which also routes
     * tv_sendsms and bt_next clicks to onViewClicked.
     */
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Created only after a successful SMS send, so it is null until then. onDestroy cancels it
     * when present.
     */
    private TimeCount timeCount;

    /**
     * Read only by updateNextBackground.
     */
    private boolean Flag = false;


    @Override
    public void initView() {
                initToolbar();
                initEdittext();
    }

    private void initEdittext() {
        // Hands btNext, both input fields and the two background drawables to the shared helper.
        // The same pair of drawables is used by updateNextBackground.
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.drawable.blue_51_6dip_bg_bt,R.drawable.blue_8b_6dip_bg_bt)
                .addEditView(etPhone)
                .addEditView(etSms)
                .build();
    }


    private void initToolbar() {
                setBackArrow();
                setTitle("更改手机号");
    }

    @Override
    public void initData() {
        // Pre-fills the stored number, so the code is sent to the current phone unless the user
        // edits it.
        etPhone.setText(BusinessPeopleInfoKt.getPhone());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_photonumber;
    }

    @OnClick({R.id.tv_sendsms, R.id.bt_next})
    public void onViewClicked(View view) {

        // Clicks that come too fast after the previous one are dropped for both views.
        if (OnClickFlagUtil.isFastClick())return;
        switch (view.getId()) {
            case R.id.tv_sendsms:
                // Length is counted on the raw text, so exactly 11 characters are needed before a
                // send. Anything else returns silently.
                if (etPhone.length() != 11) {
                    return;
                }
                sendSms();
                break;
            case R.id.bt_next:
                verifyNext();
                break;
        }
    }

    /**
     * 验证手机号
     */
    private void verifyNext() {
        // Final so the success callback can put the same phone into the bundle for the next
        // screen.
        final String phone = etPhone.getText().toString().trim();
        String code = etSms.getText().toString().trim();

        if (phone.length() != 11) {
            ToastUtil.showShort(mActivity, "手机号格式不正确");
            return;
        }
        if (code.length() != 4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
            return;
        }

        // The request carries only uid, the code and the sign. The typed phone is not sent; it is
        // only forwarded to NewPhototnumberActivity.
        Map<String, String> param = new TreeMap<>();
        param.put("uid", BusinessPeopleInfoKt.getUid());
        param.put("code", code +"");
        param.put("sign",Md5Util2.createSign(param));

        ApiService.getInstance().api
                .postCenterCheckyzm(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CenterCheckyzmInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CenterCheckyzmInfo centerCheckyzmInfo) {
                        Logger.e("验证旧的手机号" + centerCheckyzmInfo.toString());
                        // Code 1 means success, code 0 gets the "check the phone" message, and any
                        // other code is reported as a wrong verification code.
                        if (centerCheckyzmInfo.getCode() == 1) {
                            ToastUtil.showShort(mActivity,centerCheckyzmInfo.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putString("phone",  phone);
                            startAct(NewPhototnumberActivity.class, true, bundle);

                        } else if(centerCheckyzmInfo.getCode() == 0){
                            ToastUtil.showShort(mActivity,"请检查手机号是否正确");
                        }else {
                            ToastUtil.showShort(mActivity,"验证码不正确");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        final String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone) && phone.length() != 11){
            return;
        }
        Map<String, String> param = new TreeMap<>();
        // The server key is "telphone". As in the other requests, the sign is computed before it
        // is put into the map.
        param.put("telphone", phone+"");
        param.put("sign",Md5Util2.createSign(param));

        ApiService.getInstance().api
                .postAlidayuSendmss(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AlidayuSendsmsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AlidayuSendsmsInfo alidayuSendsmsInfo) {
                        Logger.e("发送验证码" + alidayuSendsmsInfo.toString());
                        // Only code 1 starts the countdown. Any other code leaves the label
                        // clickable and shows a prompt to enter the phone.
                        if(alidayuSendsmsInfo.getCode() == 1){
                            // 60000 ms in total with a tick every 1000 ms.
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        }else{
                            ToastUtil.showShort(mActivity,"请输入手机号");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Countdown that keeps tvSendsms disabled while it runs and restores it when it finishes. It
     * touches the bound views, so it must not outlive them.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the original label and makes it clickable again, so a new code can be
            // requested.
            tvSendsms.setText("获取验证码");
            //设置可点击
            tvSendsms.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvSendsms.setClickable(false);
            // Integer division truncates, so 59400 ms left shows "59s后重发".
            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching views after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public void updateNextBackground() {
        // A true Flag gives the blue_51 background and false gives blue_8b.
        btNext.setBackgroundResource(Flag ? R.drawable.blue_51_6dip_bg_bt : R.drawable.blue_8b_6dip_bg_bt);
    }

}
