/*
 * Shows a business plan together with its visit record, for a visit that ended with no cooperation
 * intent. initData stores this instance in the static intance, reads the plan id and an optional
 * intentflag from the bundle, and requests the detail. On code 1, the callback fills the plan
 * fields, a horizontal list of participants and the visit fields. Four controls open the
 * follow-up, failure-reason, workflow web page and continue-visit screens, each carrying the plan
 * id. Both back paths choose between finishing and opening BusinessGoActivity according to
 * intentflag. onDestroy clears the static handle and disposes the pending request.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NoHezuoActivity extends BaseActivity {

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
    @BindView(R.id.tv_goal)
    TextView tvGoal;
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
    //业务跟进
    @BindView(R.id.bt_yewugenjin)
    Button btYewugenjin;
    //业务流程
    @BindView(R.id.ll_ywgzlc)
    LinearLayout llYwgzlc;
    //业务合作失败
    @BindView(R.id.bt_hezuoshibai)
    Button btHezuoshibai;
    //继续拜访
    @BindView(R.id.yeshezuo)
    Button yeshezuo;
    /**
     * Plan id from the bundle key "id"; it is sent as "bid" in the request and as "id" or "did"
     * when opening other screens.
     */
    private String id;
    /**
     * Static handle to the latest instance, set in initData and cleared when that instance is
     * destroyed.
     */
    public static NoHezuoActivity intance;
    /**
     * "0" by default; any other value supplied under "intentflag" makes both back paths open
     * BusinessGoActivity instead of only finishing.
     */
    private String intentflag = "0";
    /**
     * Captured in onSubscribe so onDestroy can cancel the detail request.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_hezuo;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the branch below then applies the same intentflag
        // rule as the toolbar arrow.
        super.onBackPressed();
        if (intentflag.equals("0")) {
            finish();
        } else {
            //跳转业务拜访
            startAct(BusinessGoActivity.class, true);
        }
    }

    private void initToolbar() {
        // The toolbar arrow follows the same rule as the system back key: finish for "0",
        // otherwise open BusinessGoActivity.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                if (intentflag.equals("0")) {
                    finish();
                } else {
                    //跳转业务拜访
                    startAct(BusinessGoActivity.class, true);
                }
            }
        });
        setTitle("暂无合作意向");
    }

    @Override
    public void initData() {
        // Set before the request so other screens can reach this instance at once; onDestroy
        // clears it only if it still points here.
        intance = this;

        initGetIntent();

        //获取业务详情/拜访详情
        postWorkPlandetail(true);
    }

    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
            // The key is checked first so that a bundle without it keeps the default "0".
            if (getBundle().containsKey("intentflag")) {
                intentflag = getBundle().getString("intentflag");
            }
        }
    }


    private void postWorkPlandetail(boolean animFlag) {
        // Keys are sorted (bid, uid) before signing, and sign is added only after it is computed.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkPlandetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPlandetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(WorkPlandetailInfo info) {
                        Logger.e("查看业务详情" + info.toString());

                        // Any code other than 1 leaves the views empty and shows no message.
                        if (info.getCode() == 1) {

                            WorkPlandetailInfo.DataBean.PlanBean mPlan = info.getData().getPlan();

                            //拜访备案编号
                            String number = mPlan.getNumber();
                            //创建时间
                            String createtime = mPlan.getCreatetime();
                            //拜访单位
                            String topname = mPlan.getTopname();
                            //联系人
                            String name = mPlan.getName();

                            tvCreatetime.setText(createtime);
                            tvGoal.setText(mPlan.getGoal());
                            tvNumber.setText(number);
                            tvRests.setText(mPlan.getRests());
                            // end 1 appends 上午, end 2 appends 下午, and any other value falls
                            // through to 晚上; for example, time "09-01" with end 2 shows "09-01
                            // 下午".
                            if (mPlan.getEnd() == 1) {
                                //end1上午
                                tvTimeEnd.setText(mPlan.getTime() + "   上午");
                            } else if (mPlan.getEnd() == 2) {
                                //end2下午
                                tvTimeEnd.setText(mPlan.getTime() + "   下午");
                            } else {
                                //end3晚上
                                tvTimeEnd.setText(mPlan.getTime() + "   晚上");
                            }
                            tvTopname.setText(topname);
                            tvName.setText(name);

                            //参加人员
                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata = mPlan.getUdata();
                            //参加人员
                            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean item, int position, boolean isScrolling) {
                                    //头像
                                    holder.setImageByUrl(R.id.iv_img, item.getImg());
                                    //姓名
                                    holder.setText(R.id.tv_uname, item.getUname());
                                }
                            };
                            // Participants are laid out in one horizontal row.
                            rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            rvUdate.setAdapter(adapter);

                            // The visit section is filled from the same reply as the plan section,
                            // directly after it.
                            WorkPlandetailInfo.DataBean.VisitBean mVisit = info.getData().getVisit();
                            //拜访时间
                            tvCreatetime2.setText(mVisit.getCreatetime());
                            //姓名
                            tvName2.setText(mVisit.getName());
                            //电话
                            tvPhone2.setText(mVisit.getPhone());
                            //职位
                            tvPostname2.setText(mVisit.getPost_name());
                            //描述
                            tvDescribe2.setText(mVisit.getDescribe());
                            //备注
                            tvRemark2.setText(mVisit.getRemark());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures only toast; the views keep whatever they
                        // showed before.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @OnClick({R.id.bt_yewugenjin, R.id.bt_hezuoshibai, R.id.ll_ywgzlc, R.id.yeshezuo})
    public void onViewClicked(View view) {
        // Taps inside the guard's window are ignored, so a target screen is not opened twice.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        // Each branch passes the plan id as text, so a missing id travels as "null".
        switch (view.getId()) {
            case R.id.bt_yewugenjin:
                //业务跟进
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + id);
                startAct(BusinessToGoActivity.class, bundle);
                break;
            case R.id.bt_hezuoshibai:
                //合作失败原因
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", "" + id);
                startAct(ReasonMiaoshuActivity.class, bundle2);
                break;
            case R.id.ll_ywgzlc:
                //业务工作流程
                Intent intent = new Intent();
                // For example, uid 7 and id 12 give BASE_H5_URL + "business/?uid=7&did=12"; the
                // values are concatenated without encoding.
                intent.putExtra("url", HttpUrl.BASE_H5_URL + "business/?uid=" + Hawk.get("uid") + "&did=" + id);
                startAct(intent, WebActivity.class, null);
                break;
            case R.id.yeshezuo:
                //继续拜访
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", "" + id);
                // The continue-visit screen receives backflag true together with the plan id.
                bundle4.putBoolean("backflag", true);
                startAct(CustomerCall3Activity.class, bundle4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing with this keeps a newer instance's handle from being wiped when an older
        // instance is destroyed.
        if (intance == this) intance = null;
        // The detail request must not fill the views of a screen that is gone.
        if (disposable != null) disposable.dispose();
    }
}
