/*
 * Shows one business from the plan-detail endpoint. initData reads "id" from the bundle and posts
 * a signed request; on code 1, show fills the header, the visited contact and the person in
 * charge, and works out the status label and which sections are visible from the apply, pact,
 * returned and fail parts of the reply. The click handler passes the same id to the application,
 * contract and money-return screens, or opens the tracking web page with uid and id in its query.
 * Errors and other codes leave the layout as it was inflated.
 */
package com.ixdarix.yykywd.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkPlandetailInfo;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.ui.WebActivity;
import com.ixdarix.yykywd.ui.work.QueryWorkApplyActivity;
import com.ixdarix.yykywd.ui.work.QueryWorkPactActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * 客户详情: one business (bundle "id") from inside/work/inside_detail: the customer, the visited
 * contact, the person in charge, and the rows that open its application, contract, money return and
 * tracking page; each section shows only once the business has reached it.
 */
public class MyCustomerActivity extends BaseActivity {
    @BindView(R.id.tv_hname)
    TextView tvHname;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_postname)
    TextView tvPostname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_defeated)
    TextView tvDefeated;
    @BindView(R.id.ll_xmsqhzs)
    LinearLayout llXmsqhzs;
    @BindView(R.id.ll_ckht)
    LinearLayout llCkht;
    @BindView(R.id.ll_ckhk)
    LinearLayout llCkhk;
    @BindView(R.id.ll_ywgzlc)
    LinearLayout llYwgzlc;
    @BindView(R.id.ll_center_4)
    LinearLayout llCenter4;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.ll_defeated)
    LinearLayout llDefeated;
    @BindView(R.id.ll_bottom_3)
    LinearLayout llBottom3;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_unmae)
    TextView tvUnmae;
    @BindView(R.id.ll_ywfzr)
    LinearLayout llYwfzr;
    @BindView(R.id.tv_delyuanyin)
    TextView tvDelyuanyin;
    @BindView(R.id.ll_center_3)
    LinearLayout llCenter3;
    /**
     * Null when the bundle has no "id"; it is then sent as the text "null" both as bid and to the
     * next screens.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("客户详情");
    }

    @Override
    public void initData() {
        if (getBundle() != null) id = getBundle().getString("id");
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkPlandetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkPlandetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkPlandetailInfo info) {
                        if (info.getCode() == 1) show(info.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void show(WorkPlandetailInfo.DataBean data) {
        WorkPlandetailInfo.DataBean.PlanBean plan = data.getPlan();
        WorkPlandetailInfo.DataBean.VisitBean visit = data.getVisit();
        // Each flag checks only whether a value is present: a non-empty fail text, an apply or
        // pact creation time, or a returned class other than 0. getApply, getPact and getReturned
        // are dereferenced directly, so they are expected to be non-null in a code-1 reply.
        boolean failed = !TextUtils.isEmpty(data.getFail());
        boolean applied = !TextUtils.isEmpty(data.getApply().getCreatetime());
        boolean signed = !TextUtils.isEmpty(data.getPact().getCreatetime());
        boolean returned = data.getReturned().getClasses() != 0;
        tvHname.setText(plan.getName());
        tvNum.setText(plan.getNumber());
        tvCreatetime.setText(plan.getCreatetime());
        // The chain tests the furthest stage first: failure beats money returned, which beats a
        // contract, then an application, then a visit. Example: apply and pact times set, classes
        // 0 and no fail gives 已签合同; with fail text as well it gives 合作暂未达成; with none of these and
        // no visit time it gives 计划中.
        tvState.setText(failed ? "合作暂未达成" : returned ? "已回款" : signed ? "已签合同" : applied ? "已申请合作"
                : !TextUtils.isEmpty(visit.getCreatetime()) ? "已拜访" : "计划中");
        tvName.setText(visit.getName());
        tvPostname.setText(visit.getPost_name());
        tvPhone.setText(visit.getPhone());
        // Only the first entry of udata is shown; a null or empty list hides the whole
        // person-in-charge block.
        if (plan.getUdata() != null && !plan.getUdata().isEmpty()) {
            tvUnmae.setText(plan.getUdata().get(0).getUname());
            // The image path is joined to BASE_PIC_URL before loading.
            Glide.with(mActivity).load(HttpUrl.BASE_PIC_URL + plan.getUdata().get(0).getImg()).into(ivImg);
        } else {
            llYwfzr.setVisibility(View.GONE);
        }
        tvDefeated.setText(data.getFail());
        llDefeated.setVisibility(failed ? View.VISIBLE : View.GONE);
        tvDelyuanyin.setText(plan.getDel_remark());
        // The delete-remark section depends only on whether a remark exists, whatever the status.
        llCenter3.setVisibility(TextUtils.isEmpty(plan.getDel_remark()) ? View.GONE : View.VISIBLE);
        llXmsqhzs.setVisibility(applied ? View.VISIBLE : View.GONE);
        llCkht.setVisibility(signed ? View.VISIBLE : View.GONE);
        // The shared container is shown when either the application row or the contract row is
        // visible.
        llCenter4.setVisibility(applied || signed ? View.VISIBLE : View.GONE);
        // The money-return section depends only on returned, so it stays visible even when a
        // failure is also recorded.
        llBottom4.setVisibility(returned ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_xmsqhzs, R.id.ll_ckht, R.id.ll_ckhk, R.id.ll_ywgzlc})
    public void onViewClicked(View view) {
        // Taps that follow the previous one too quickly are dropped, so a double tap does not open
        // two screens.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Concatenating with "" puts the text "null" in the bundle instead of a null extra when no
        // id was given.
        bundle.putString("id", "" + id);
        switch (view.getId()) {
            case R.id.ll_xmsqhzs:
                startAct(QueryWorkApplyActivity.class, bundle);
                break;
            case R.id.ll_ckht:
                startAct(QueryWorkPactActivity.class, bundle);
                break;
            case R.id.ll_ckhk:
                startAct(QueryHuikuanActivity.class, bundle);
                break;
            case R.id.ll_ywgzlc:
                Intent intent = new Intent();
                // Unlike the other rows, the id goes into the URL as did rather than into a
                // bundle; no "title" extra is set, so WebActivity shows an empty title.
                intent.putExtra("url", HttpUrl.BASE_H5_URL + "business/?uid=" + Hawk.get("uid") + "&did=" + id);
                startAct(intent, WebActivity.class, null);
                break;
        }
    }
}
