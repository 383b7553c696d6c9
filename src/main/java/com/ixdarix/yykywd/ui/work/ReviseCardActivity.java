/*
 * Edits the user's business card. initData loads the current card into the position, phone, WeChat
 * and mail fields, and the save button validates the fields and posts the edited values. Both
 * requests send the uid from BusinessPeopleInfoKt plus a sign made over the sorted parameters.
 * Each runs on the IO scheduler and delivers on the main thread. A code 1 save closes the screen;
 * any response shows the server's message, and a failed save shows a network error toast.
 */
package com.ixdarix.yykywd.ui.work;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.CenterCarInfo;
import com.ixdarix.yykywd.bean.WorkEditcardInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class ReviseCardActivity extends BaseActivity {


    @BindView(R.id.tv_topname)
    TextView tvTopname;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.bt_save)
    Button btSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_revise_card;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("修改名片信息");
    }

    @Override
    public void initData() {
        postCenterCar();
    }

    private void postCenterCar() {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", BusinessPeopleInfoKt.getUid());
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postCenterCar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CenterCarInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CenterCarInfo info) {
                        Logger.e("我的名片" + info.toString());
                        // With code 1 the data object is read directly for each field; other codes
                        // leave the fields blank for the user to fill.
                        if (info.getCode()==1){
                            etPhone.setText(info.getData().getPhone());
                            etPosition.setText(info.getData().getPosition());
                            etWechat.setText(info.getData().getWechat());
                            etMail.setText(info.getData().getMail());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only position and phone are required; WeChat and mail are sent even when blank, as empty
     * strings after trim.
     */
    private void postWorkEditcard(boolean isRefresh) {
        // TextUtils.isEmpty lets text made only of spaces through, so such a position passes this
        // check and is sent as an empty string.
        if (TextUtils.isEmpty(etPosition.getText())){
            ToastUtil.showShort("职位不能为空，请认真填写");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())){
            ToastUtil.showShort("手机号不能为空，请认真填写");
            return;
        }
        // Sorted keys give createSign the same map layout as in postCenterCar; sign is added after
        // createSign returns.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", BusinessPeopleInfoKt.getUid());
        map.put("position", etPosition.getText().toString().trim());
        map.put("phone", etPhone.getText().toString().trim());
        map.put("wechat",etWechat.getText().toString().trim());
        map.put("mail", etMail.getText().toString().trim());
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkEditcard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkEditcardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkEditcardInfo info) {
                        Logger.e("修改名片" + info.toString());
                        // The server message is shown for every reply, success or not, before
                        // deciding whether to close.
                        ToastUtil.showShort(info.getMsg());
                        if (info.getCode()==1){
                            // Only a code 1 reply closes the screen; other codes keep the form
                            // open for correction.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the load request, a failed save tells the user.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // A fast repeat click returns before any validation or request.
        if (OnClickFlagUtil.isFastClick())return;
        postWorkEditcard(true);
    }
}
