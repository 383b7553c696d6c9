/*
 * Changes the account's phone number in two calls. sendSms posts the new number to get a code
 * sent; changePhone posts uid, number and code, and on success stores the new number locally and
 * closes the screen. Both check input lengths and sign their parameters first. request runs a call
 * on the IO scheduler, delivers the result on the main thread, and turns any error into one
 * generic toast.
 */
package com.ixdarix.yykywd.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.AlidayuSendsmsInfo;
import com.ixdarix.yykywd.bean.CenterChangephoneInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * Second step of changing the phone: the new number and the SMS code sent to it.
 */
public class NewPhototnumberActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etSms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_phototnumber;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("更换手机号");
        etPhone = findViewById(R.id.et_phone);
        etSms = findViewById(R.id.et_sms);
        TextView tvSendsms = findViewById(R.id.tv_sendsms);
        Button btSure = findViewById(R.id.bt_sure);
        tvSendsms.setOnClickListener(view -> sendSms());
        btSure.setOnClickListener(view -> changePhone());
    }

    @Override
    public void initData() {
    }

    private void sendSms() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: any 11 characters left after trimming pass, digits or not.
        if (phone.length() != 11) {
            ToastUtil.showShort(mActivity, "手机号格式不正确");
            return;
        }
        Map<String, String> param = new TreeMap<>();
        param.put("telphone", phone);
        // The sign covers telphone alone, since it is put into the map after hashing.
        param.put("sign", Md5Util2.createSign(param));
        request(ApiService.getInstance().api.postAlidayuSendmss(param), info ->
                ToastUtil.showShort(mActivity, info.getCode() == 1 ? "发送验证码成功" : info.getMsg()));
    }

    private void changePhone() {
        String phone = etPhone.getText().toString().trim();
        String code = etSms.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtil.showShort(mActivity, "手机号格式不正确");
            return;
        }
        // The code has to be exactly 4 characters long.
        if (code.length() != 4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
            return;
        }
        Map<String, String> param = new TreeMap<>();
        param.put("uid", BusinessPeopleInfoKt.getUid());
        param.put("phone", phone);
        param.put("code", code);
        param.put("sign", Md5Util2.createSign(param));
        request(ApiService.getInstance().api.postCenterChangephone(param), (CenterChangephoneInfo info) -> {
            // The server's message is shown on success and on failure alike; only code 1 stores
            // the new phone and finishes.
            ToastUtil.showShort(mActivity, info.getMsg());
            if (info.getCode() == 1) {
                BusinessPeopleInfoKt.putPhone(phone);
                finish();
            }
        });
    }

    /**
     * Both calls share this scheduling and error handling; onNext runs on the main thread, so it
     * may touch views.
     */
    private <T> void request(Observable<T> call, Consumer<T> onNext) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> ToastUtil.showShort(mActivity, "网络异常，请稍后重试"));
    }
}
