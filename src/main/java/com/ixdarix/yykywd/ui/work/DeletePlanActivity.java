/*
 * Collects a deletion remark for the plan whose id arrives in the launching bundle and posts it,
 * with the stored user id, to the delete-plan endpoint. A click on the delete button passes a
 * fast-click guard and then reaches postWorkDelplan. That method refuses an empty remark, builds a
 * sorted and signed parameter map, and sends it on an IO thread. The reply is handled on the main
 * thread. A code of 1 closes both the plan screen reachable through BusinessPlan2Activity.intance
 * and this screen, and the server message is toasted whatever the code.
 */
package com.ixdarix.yykywd.ui.work;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkDelplanInfo;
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

/**
 * describe     删除业务计划
 */

public class DeletePlanActivity extends BaseActivity {

    @BindView(R.id.et_delremark)
    EditText etDelremark;
    /**
     * Plan id read from the bundle key "id"; it stays null when no bundle was supplied, and "" +
     * id then sends the text "null".
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_plan;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar(){
        setBackArrow();
        setTitle("删除业务计划");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    /**
     * Runs from initData, so id is set before any click can trigger a request.
     */
    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
        }
    }

    private void postWorkDelplan() {
        // A blank remark stops here with a prompt and no request is made; note that the check is
        // on the raw text, so a remark of only spaces passes and is then sent as an empty string
        // after trim.
        if (TextUtils.isEmpty(etDelremark.getText())) {
            ToastUtil.showShort("请填写删除说明");
            return;
        }
        // TreeMap orders the keys alphabetically (bid, del_remark, uid) before createSign reads
        // them, and sign is computed before it is put, so it is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        // Concatenation turns a missing Hawk value into the text "null" rather than throwing.
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        map.put("del_remark", "" + etDelremark.getText().toString().trim());
        map.put("sign", Md5Util2.createSign(map));
        // The network call runs on an IO thread and the callbacks run on the main thread, so the
        // views and toasts below may be touched directly.
        ApiService.getInstance().api.postWorkDelplan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkDelplanInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkDelplanInfo info) {
                        Logger.e("删除业务计划" + info.toString());

                        // Only code 1 counts as success; on any other code the screen stays open
                        // and only the message is shown.
                        if (info.getCode() == 1) {
                            //关闭业务计划页面
                            if (BusinessPlan2Activity.intance != null) {
                                BusinessPlan2Activity.intance.finish();
                            }
                            finish();
                        }
                        // Shown on success and failure alike; the "" + turns a null message into
                        // "null".
                        ToastUtil.showShort(null, info.getMsg() + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or parse failure collapses into this one generic toast.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.bt_delete)
    public void onViewClicked() {
        // Repeated taps inside the guard's window are dropped so the delete is not posted twice.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        postWorkDelplan();
    }
}
