/*
 * Shows the detail of one business plan that is waiting for a contract. initData reads the plan id
 * and an optional intentflag from the launch Bundle, then posts a signed request. Its reply fills
 * three sections: the plan with its strip of participants, the visit outline, and the service
 * application with its image grid. Only a reply with code 1 touches the views. Three click targets
 * open a web page of the tracking flow, the follow-up screen or the upload screen, each passing
 * the same id, and the toolbar arrow and back key both branch on intentflag.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkPlandetailInfo;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.ToolbarListenter;
import com.ixdarix.yykywd.ui.WebActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;
import com.ixdarix.yykywd.widght.diver.more.SpacesItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuerySignedctActivity extends BaseActivity {
    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_topname)
    TextView tvTopname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_rests)
    TextView tvRests;
    @BindView(R.id.rv_udate)
    RecyclerView rvUdate;
    @BindView(R.id.tv_createtime2)
    TextView tvCreatetime2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_postname2)
    TextView tvPostname2;
    @BindView(R.id.tv_describe2)
    TextView tvDescribe2;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;
    @BindView(R.id.rv_udate3)
    RecyclerView rvUdate3;
    @BindView(R.id.tv_remark3)
    TextView tvRemark3;
    @BindView(R.id.tv_createtime3)
    TextView tvCreatetime3;
    @BindView(R.id.ll_ywgzlc)
    LinearLayout llYwgzlc;
    /**
     * Set to the newest instance in initData and cleared when that instance is destroyed.
     */
    public static QuerySignedctActivity intance;
    /**
     * "0" makes back simply finish, and it is also the value when the Bundle has no intentflag
     * key; any other value opens SignedContractActivity through startAct instead.
     */
    private String intentflag = "0";

    @Override
    public void initView() {
        initToolbar();
    }

    /**
     * Applies the same intentflag branch as the toolbar arrow in initToolbar, after the default
     * back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (intentflag.equals("0")) {
            finish();
        } else {
            startAct(SignedContractActivity.class, true);
        }
    }

    private void initToolbar() {
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                if (intentflag.equals("0")) {
                    finish();
                } else {
                    startAct(SignedContractActivity.class, true);
                }
            }
        });
        setTitle("待签合同");
    }

    /**
     * Plan id taken from the Bundle's "id" entry. It stays null when no Bundle was passed, and the
     * + "" concatenations below then send it as the text "null".
     */
    private String id;

    /**
     * intance is set and the Bundle is read before the request starts, because postWorkPlandetail
     * sends id as the bid value.
     */
    @Override
    public void initData() {
        intance = this;
        initGetIntent();
        postWorkPlandetail(true);
    }

    /**
     * With no Bundle, id and intentflag both keep their defaults; intentflag changes only when its
     * key is present.
     */
    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
            if (getBundle().containsKey("intentflag")) {
                intentflag = getBundle().getString("intentflag");
            }
        }
    }

    /**
     * A TreeMap is used so the entries iterate in key order, bid before uid, when
     * Md5Util2.createSign signs them. The result is stored under "sign" only after signing, so the
     * signature is not part of its own input.
     */
    private void postWorkPlandetail(boolean show) {
        Map<String, String> map = new TreeMap<>();
        // The cast selects String.valueOf(Object), so a null uid becomes the text "null" instead
        // of throwing.
        map.put("uid", String.valueOf((Object) Hawk.get("uid")) + "");
        map.put("bid", id + "");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        // The request runs on the io scheduler and the results come back on the main thread, which
        // is needed because onNext writes straight into views.
        ApiService.getInstance().api.postWorkPlandetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPlandetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkPlandetailInfo workPlandetailInfo) {
                        Logger.e("查看业务详情 待签合同" + workPlandetailInfo.toString());
                        // Only code 1 updates the views; any other code leaves the screen blank
                        // with no message, and an error shows a notice (onError).
                        if (workPlandetailInfo.getCode() == 1) {


                            // plan, visit and apply are read without null checks, so a code-1
                            // reply has to carry all three objects.
                            WorkPlandetailInfo.DataBean.PlanBean plan = workPlandetailInfo.getData().getPlan();

                            // 公司编号
                            String number = plan.getNumber();
                            // 创建时间
                            String createtime = plan.getCreatetime();
                            String topname = plan.getTopname();
                            String name = plan.getName();

                            tvCreatetime.setText(createtime);

                            //行程目标
                            tvGoal.setText(plan.getGoal());

                            //公司编号
                            tvNumber.setText(number);

                            //备注
                            tvRests.setText(plan.getRests());

                            // 时间加时段（上午 / 下午 / 晚上）
                            if (plan.getEnd() == 1) {
                                // end 1 appends 上午 and end 2 appends 下午 after three spaces; any
                                // other value, 0 included, falls through to 晚上. For example, end 2
                                // with time "10:00" shows "10:00   下午".
                                tvTimeEnd.setText(plan.getTime() + "   " + "上午");
                            } else if (plan.getEnd() == 2) {
                                tvTimeEnd.setText(plan.getTime() + "   " + "下午");
                            } else {
                                tvTimeEnd.setText(plan.getTime() + "   " + "晚上");
                            }
                            tvTopname.setText(topname);
                            tvName.setText(name);

                            //uData
                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata = plan.getUdata();

                            // Each participant row binds the avatar URL and the name, and a new
                            // adapter is built on every successful reply.
                            BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> adapter = new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean bean, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, bean.getImg());
                                    holder.setText(R.id.tv_uname, bean.getUname());
                                }
                            };
                            // Participants scroll in one horizontal row, in the order the server
                            // sent them.
                            rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            rvUdate.setAdapter(adapter);


                            //--------------------------
                            //访谈大纲
                            WorkPlandetailInfo.DataBean.VisitBean visit = workPlandetailInfo.getData().getVisit();

                            // The visit outline fields are copied as given, with no formatting of
                            // phone or post name.
                            tvCreatetime2.setText(visit.getCreatetime());
                            tvName2.setText(visit.getName());
                            tvPhone2.setText(visit.getPhone());
                            tvDescribe2.setText(visit.getDescribe());
                            tvPostname2.setText(visit.getPost_name());
                            tvRemark2.setText(visit.getRemark());

                            WorkPlandetailInfo.DataBean.ApplyBean apply = workPlandetailInfo.getData().getApply();
                            tvCreatetime3.setText(apply.getCreatetime());
                            // Application images go into a vertical grid of 4 columns with one
                            // cell per URL, so 6 images fill one row plus two cells of the next.
                            List<String> img = apply.getImg();
                            String remark = apply.getRemark();
                            tvRemark3.setText(remark);
                            //服务申请书图片列表
                            BaseRecyclerAdapter<String> adapterss = new BaseRecyclerAdapter<String>(mActivity, img, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, String url, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, url);
                                }
                            };
                            rvUdate3.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            // 设置重写的间距列表。
                            rvUdate3.addItemDecoration(new SpacesItemDecoration(14, 0));
                            rvUdate3.setAdapter(adapterss);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All three click targets land here, and a fast repeat click, as judged by OnClickFlagUtil, is
     * dropped before the switch.
     */
    @OnClick({R.id.bt_upload, R.id.bt_yewugenjin, R.id.ll_ywgzlc})
    public void onViewClicked(View view) {
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_ywgzlc:
                //业务跟踪流程
                Intent intent = new Intent();
                // The web page receives the user id and the plan id as query parameters. For
                // example, uid 7 and id 42 give BASE_H5_URL + "business/?uid=7&did=42".
                intent.putExtra("url", HttpUrl.BASE_H5_URL + "business/?uid=" + String.valueOf((Object) Hawk.get("uid")) + "&did=" + id);
                startAct(intent, WebActivity.class, null);
                break;
            case R.id.bt_yewugenjin:
                //返回业务跟进
                Bundle bundle = new Bundle();
                // The follow-up and upload screens both receive the plan id under the same "id"
                // key this screen was launched with.
                bundle.putString("id", id + "");

                startAct(BusinessToGoActivity.class, bundle);
                break;

            case R.id.bt_upload:
                bundle = new Bundle();
                bundle.putString("id", id + "");
                startAct(UploadHtmessageActivity.class, bundle);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_signedct;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one set in its own initData.
        if (intance == this) intance = null;
    }
}
