/*
 * Shows a work dashboard whose four counters are fetched from the server each time the fragment
 * resumes or becomes visible again, and sends taps on its tiles to other screens. onResume and
 * onHiddenChanged both lead into initPost. initPost signs a request carrying the stored user id,
 * runs it on an IO thread and writes the returned counts into the bound text views on the main
 * thread. onViewClicked is the single click handler for fourteen tiles. After a fast-click guard
 * it either opens an activity or, for the five ll_c tiles, shows a short toast. The view fields
 * are filled and cleared by the matching binding class.
 */
package com.ixdarix.yykywd.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseFragment;
import com.ixdarix.yykywd.bean.WorkIndexInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.ui.work.BusinessGoActivity;
import com.ixdarix.yykywd.ui.work.BusinessPlanActivity;
import com.ixdarix.yykywd.ui.work.CooperationCgActivity;
import com.ixdarix.yykywd.ui.work.CooperationYetActivity;
import com.ixdarix.yykywd.ui.work.CustomerCallActivity;
import com.ixdarix.yykywd.ui.work.ReceivableActivity;
import com.ixdarix.yykywd.ui.work.SignedContractActivity;
import com.ixdarix.yykywd.ui.work.WorkApplylistActivity;
import com.ixdarix.yykywd.ui.work.WorkPactlistActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class WorkFragment extends BaseFragment {

    public static final String TAG = "WorkFragment";
    @BindView(R.id.iv_bone)
    ImageView ivBone;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_bthree)
    ImageView ivBthree;
    @BindView(R.id.iv_bfour)
    ImageView ivBfour;
    @BindView(R.id.iv_bfive)
    ImageView ivBfive;
    @BindView(R.id.iv_cone)
    ImageView ivCone;
    @BindView(R.id.iv_ctwo)
    ImageView ivCtwo;
    @BindView(R.id.iv_cthree)
    ImageView ivCthree;
    @BindView(R.id.iv_cfour)
    ImageView ivCfour;
    @BindView(R.id.iv_cfive)
    ImageView ivCfive;
    @BindView(R.id.ll_ywtjone)
    LinearLayout llYwtjone;
    @BindView(R.id.ll_ywtjtwo)
    LinearLayout llYwtjtwo;
    @BindView(R.id.ll_bone)
    LinearLayout llBone;
    @BindView(R.id.ll_btwo)
    LinearLayout llBtwo;
    @BindView(R.id.ll_bthree)
    LinearLayout llBthree;
    @BindView(R.id.ll_bfour)
    LinearLayout llBfour;
    @BindView(R.id.ll_bfive)
    LinearLayout llBfive;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_pact)
    TextView tvPact;
    @BindView(R.id.tv_not)
    TextView tvNot;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    /**
     * Every id bound to the fields above must exist in this layout, since each lookup in the
     * binding is a required one.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * When the fragment is switched by hide and show rather than replaced, onResume is not called
     * again, so reappearing triggers the refresh here; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) { //隐藏和显示时都会回调
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initPost();
        }
    }

    /**
     * Refreshes the counters whenever the hosting screen resumes, including the first time the
     * fragment is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        initPost();
    }

    private void initPost() {
        // A TreeMap keeps its keys sorted, so the entries reach the signer in key order rather
        // than insertion order.
        Map<String, String> map = new TreeMap<>();
        // String concatenation turns the stored value into text; if nothing is stored under uid,
        // the value sent is the four letters null.
        map.put("uid", Hawk.get("uid") + "");
        String createsign = Md5Util2.createSign(map);
        // The sign entry is added only after signing, so it is not part of its own input.
        map.put("sign", createsign);
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // the text view updates below require.
        ApiService.getInstance().api.postWorkIndex(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkIndexInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkIndexInfo indexInfo) {
                        Logger.e("工作模块个数" + indexInfo.toString());
                        // Only a code of 1 updates the counters; any other code leaves the
                        // previous values on screen. Each count is concatenated into a String,
                        // because setText with a plain int would be taken as a string resource id.
                        if (indexInfo.getCode() == 1) {
                            tvNot.setText(indexInfo.getData().getNot() + "");
                            tvApply.setText(indexInfo.getData().getApply() + "");
                            tvPact.setText(indexInfo.getData().getPact() + "");
                            tvSuccess.setText(indexInfo.getData().getSuccess() + "");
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

    @OnClick({R.id.ll_apply, R.id.ll_bfive, R.id.ll_bfour, R.id.ll_bone, R.id.ll_bthree,
            R.id.ll_btwo, R.id.ll_cfive, R.id.ll_cfour, R.id.ll_cone, R.id.ll_cthree,
            R.id.ll_ctwo, R.id.ll_pact, R.id.ll_ywtjone, R.id.ll_ywtjtwo})
    public void onViewClicked(View view) {
        //是否为快速点击
        if (OnClickFlagUtil.isFastClick()) {
            // A tap judged too soon after the previous one is dropped here, in addition to the
            // debouncing listener the binding attaches.
            return;
        }
        // Every id except the five ll_c ones opens its activity through startAct. The ll_c ones
        // only show a toast saying the feature is not open yet.
        switch (view.getId()) {
            case R.id.ll_apply:
                startAct(WorkApplylistActivity.class);
                break;
            case R.id.ll_pact:
                startAct(WorkPactlistActivity.class);
                break;
            case R.id.ll_ywtjone:
                startAct(CooperationYetActivity.class);
                break;
            case R.id.ll_ywtjtwo:
                startAct(CooperationCgActivity.class);
                break;
            case R.id.ll_bone:
                startAct(BusinessPlanActivity.class);
                break;
            case R.id.ll_btwo:
                startAct(CustomerCallActivity.class);
                break;
            case R.id.ll_bthree:
                //业务发展
                startAct(BusinessGoActivity.class);
                break;
            case R.id.ll_bfour:
                //合同签订
                startAct(SignedContractActivity.class);
                break;
            case R.id.ll_bfive:
                //回款
                startAct(ReceivableActivity.class);
                break;
            case R.id.ll_cone:
                ToastUtil.showShort("功能暂未开放");
                break;
            case R.id.ll_ctwo:
                ToastUtil.showShort("功能暂未开放");
                break;
            case R.id.ll_cthree:
                ToastUtil.showShort("功能暂未开放");
                break;
            case R.id.ll_cfour:
                ToastUtil.showShort("功能暂未开放");
                break;
            case R.id.ll_cfive:
                ToastUtil.showShort("功能暂未开放");
                break;

        }
    }
}
