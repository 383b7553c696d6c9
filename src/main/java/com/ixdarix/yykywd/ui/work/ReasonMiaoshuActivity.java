/*
 * Collects a written reason for giving up a business item and submits it after the user confirms
 * in a dialog. initData copies the item id from the launch bundle into a field. A save click
 * checks that a reason was entered and shows the confirm dialog. The dialog's confirm callback
 * builds a signed, key-sorted parameter map and posts it off the main thread. A result code of 1
 * opens MainActivity; any other code shows the server's message.
 */
package com.ixdarix.yykywd.ui.work;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkGive_up_businessInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.ui.MainActivity;
import com.ixdarix.yykywd.util.DialogUtil;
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
 * description：原因描述
 */

public class ReasonMiaoshuActivity extends BaseActivity {


    @BindView(R.id.et_defeated)
    EditText etDefeated;
    @BindView(R.id.bt_save)
    Button btSave;
  

    /**
     * Business id sent as the bid parameter; it stays null when the activity was started without a
     * bundle.
     */
    private String id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reason_miaoshu;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("原因描述");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
       if (getBundle()!=null){
           id = getBundle().getString("id");
       }

    }


    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // Returns early when OnClickFlagUtil reports a fast repeat click, on top of the debouncing
        // listener the binding installs.
        if (OnClickFlagUtil.isFastClick())return;
        // TextUtils.isEmpty catches only null or zero-length text, so a reason of only spaces
        // passes and is sent as an empty string after trim.
        if (TextUtils.isEmpty(etDefeated.getText())) {
            ToastUtil.showShort("请填写放弃原因");
            return;
        }

        DialogUtil.showReturnTips(mActivity, "", "原因提交后，此项业务将暂时终止，您可在业务统计中，查看此次业务", "确定", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // TreeMap keeps the keys sorted as bid, defeated, uid. sign is put only after
                // createSign returns, so the map it reads never holds a sign key.
                Map<String, String> map = new TreeMap<>();
                map.put("uid",""+ Hawk.get("uid"));
                map.put("bid", id);
                map.put("defeated",etDefeated.getText().toString().trim());
                map.put("sign", Md5Util2.createSign(map));
                // The request subscribes on the IO scheduler and observes on the main thread, so
                // onNext may touch views and start activities.
                ApiService.getInstance().api.postWorkGive_up_inside(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Observer<WorkGive_up_businessInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(WorkGive_up_businessInfo info) {
                                Logger.e("放弃客户"+info.toString());
                                 if (info.getCode()==1){
                                     startAct(MainActivity.class);
                                 }else {
                                     ToastUtil.showShort(info.getMsg());
                                 }
                            }

                            // Failures are dropped; the user stays on this screen with no message
                            // and the dialog already closed.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);

    }


}
