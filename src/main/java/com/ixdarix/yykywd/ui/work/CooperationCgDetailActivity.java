/*
 * Shows the detail screen for one business record, covering its plan, visit, cooperation
 * application, contract and returned-payment sections, all loaded by a single request. initData
 * reads the record id from the launch bundle. postWorkPlandetail then signs a request with the
 * stored uid and that id, runs it on an IO thread and fills the views on the main thread. The same
 * id is used by the click on ll_ywgzlc, which opens a web page for this record. Fields marked
 * @BindView are set by CooperationCgDetailActivity_ViewBinding.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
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

/**
 * 合作成功(回款登记)详情
 */
public class CooperationCgDetailActivity extends BaseActivity {

    /**
     * The binding class throws if any of these ids cannot be found, so each one must exist in the
     * layout returned by getLayoutId.
     */
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_topname)
    TextView tvTopname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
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
    @BindView(R.id.rv_udate3)
    RecyclerView rvUdate3;
    @BindView(R.id.tv_remark3)
    TextView tvRemark3;

    @BindView(R.id.tv_number4)
    TextView tvNumber4;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.rv_udate4)
    RecyclerView rvUdate4;
    @BindView(R.id.tv_remark4)
    TextView tvRemark4;
    @BindView(R.id.tv_classes5)
    TextView tvClasses5;
    @BindView(R.id.tv_money5)
    TextView tvMoney5;
    @BindView(R.id.tv_paymoney5)
    TextView tvPaymoney5;
    @BindView(R.id.tv_remark5)
    TextView tvRemark5;
    @BindView(R.id.tv_createtime3)
    TextView tvCreatetime3;
    @BindView(R.id.tv_createtime4)
    TextView tvCreatetime4;
    @BindView(R.id.ll_ywgzlc)
    LinearLayout llYwgzlc;
    @BindView(R.id.ll_money5)
    LinearLayout llMoney5;
    @BindView(R.id.ll_paymoeny5)
    LinearLayout llPaymoeny5;
    /**
     * Record id from the launch bundle, sent as bid in the detail request and as did in the web
     * link. It stays null when no bundle is present, and string concatenation then turns it into
     * the text null.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_cg_detail;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("合作成功");
    }

    @Override
    public void initData() {
        initGetIntent();
        // The id has to be read first, because the request copies it into its parameters when it
        // is built.
        postWorkPlandetail(true);
    }

    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
        }
    }

    private void postWorkPlandetail(boolean isJz) {
        // TreeMap keeps its keys in sorted order, so any iteration inside createSign sees bid
        // before uid, whatever order they were put in.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        // The sign is computed over uid and bid only, because it is added after them.
        map.put("sign", Md5Util2.createSign(map));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn moves onNext
        // and onError back to the main thread, where the views can be changed.
        ApiService.getInstance().api.postWorkPlandetail(map)
                .subscribeOn(Schedulers.io())                   //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPlandetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkPlandetailInfo info) {
                        // Only code 1 fills the screen. Any other code leaves the layout's default
                        // content with no message; a network error shows a notice (onError).
                        Logger.e("查看业务详情" + info.toString());
                        if (info.getCode() == 1) {
                            // getData and each section bean are read without null checks, so a
                            // code 1 reply must carry plan, visit, apply, pact and returned.
                            WorkPlandetailInfo.DataBean.PlanBean planBean = info.getData().getPlan();
                            String number = planBean.getNumber();//编号
                            String createtime = planBean.getCreatetime();//创建时间1
                            String topname = planBean.getTopname();//从属行业1
                            String name = planBean.getName();//目标客户1

                            tvCreatetime.setText(createtime);
                            tvGoal.setText(planBean.getGoal());//所属目标
                            tvNumber.setText(number);
                            tvRests.setText(planBean.getRests());//其他

                            // end picks the time-of-day label: 1 gives 上午, 2 gives 下午, and any
                            // other value gives 晚上. For example, end 2 with time T shows T, then
                            // three spaces, then 下午.
                            if (planBean.getEnd() == 1) {
                                tvTimeEnd.setText(planBean.getTime() + "   上午");
                            } else if (planBean.getEnd() == 2) {
                                tvTimeEnd.setText(planBean.getTime() + "   下午");
                            } else {
                                tvTimeEnd.setText(planBean.getTime() + "   晚上");
                            }
                            tvTopname.setText(topname);
                            tvName.setText(name);


                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata = planBean.getUdata();
                            // The plan's user list shows as a horizontal strip with one avatar and
                            // name per entry. A new adapter is built from each response.
                            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, final WorkPlandetailInfo.DataBean.PlanBean.UdataBean bean, final int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, bean.getImg());
                                    holder.setText(R.id.tv_uname, bean.getUname());
                                }
                            };
                            rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            rvUdate.setAdapter(adapter);

                            WorkPlandetailInfo.DataBean.VisitBean visit = info.getData().getVisit();
                            String createtime2 = visit.getCreatetime();//拜访记录
                            tvCreatetime2.setText(createtime2);
                            tvName2.setText(visit.getName());
                            tvPhone2.setText(visit.getPhone());
                            tvDescribe2.setText(visit.getDescribe());
                            tvPostname2.setText(visit.getPost_name());
                            tvRemark2.setText(visit.getRemark());


                            WorkPlandetailInfo.DataBean.ApplyBean apply = info.getData().getApply();//合作申请
                            String createtime1 = apply.getCreatetime();
                            tvCreatetime3.setText(createtime1);

                            List<String> img = apply.getImg();
                            String remark = apply.getRemark();
                            tvRemark3.setText(remark);

                            // Application images show four to a row, and each item is just an
                            // image URL string.
                            BaseRecyclerAdapter adapter2 = new BaseRecyclerAdapter<String>(mActivity, img, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, final String bean, final int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, bean);

                                }
                            };
                            rvUdate3.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            rvUdate3.addItemDecoration(new SpacesItemDecoration(14, 0));
                            rvUdate3.setAdapter(adapter2);


                            WorkPlandetailInfo.DataBean.PactBean pact = info.getData().getPact();//合同登记
                            String createtime4 = pact.getCreatetime();
                            tvCreatetime4.setText(createtime4);
                            List<String> img2 = pact.getImg();
                            String remark4 = pact.getRemark();
                            tvRemark4.setText(remark4);

                            // Contract images use the same item layout, four-column grid and
                            // spacing as the application images.
                            BaseRecyclerAdapter adapter3 = new BaseRecyclerAdapter<String>(mActivity, img2, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, final String bean, final int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, bean);

                                }
                            };
                            rvUdate4.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            rvUdate4.addItemDecoration(new SpacesItemDecoration(14, 0));
                            rvUdate4.setAdapter(adapter3);
                            String money = pact.getMoney();
                            String number4 = pact.getNumber();
                            tvNumber4.setText(number4);
                            // Amounts arrive as strings and are shown as received, with the yuan
                            // unit appended.
                            tvMoney4.setText(money + "元");


                            WorkPlandetailInfo.DataBean.ReturnedBean returned = info.getData().getReturned();//回款登记
                            String money5 = returned.getMoney();
                            String pay_money = returned.getPay_money();
                            tvMoney5.setText(money5 + "元");
                            tvPaymoney5.setText(pay_money + "元");
                            tvRemark5.setText(returned.getRemark());
                            // classes decides which amount rows stay visible. A value of 1 hides
                            // the paid-amount row, and 2 keeps both rows. Any other value is
                            // labelled as needing no payment and hides both rows. Rows are only
                            // hidden here and are never made visible again.
                            int classify = returned.getClasses();//1 全部回款  2 部分回款
                            if (classify == 1) {
                                tvClasses5.setText("全部回款");
                                llPaymoeny5.setVisibility(View.GONE);
                            } else if (classify == 2) {
                                tvClasses5.setText("部分回款");
                            } else {
                                tvClasses5.setText("不需回款");
                                llPaymoeny5.setVisibility(View.GONE);
                                llMoney5.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For any error the request emits, a generic network notice is shown and
                        // the views keep the layout's defaults.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.ll_ywgzlc)
    public void onViewClicked() {
        // isFastClick drops a click that comes too soon after the last one. This check runs on top
        // of the debouncing listener set up by the binding class.
        if (OnClickFlagUtil.isFastClick()) return;
        Intent intent = new Intent();
        //查看业务进程
        intent.putExtra("url", HttpUrl.BASE_H5_URL + "business/?uid=" + Hawk.get("uid") + "&did=" + id);

        // No bundle is passed, so url is the only extra set for WebActivity here.
        startAct(intent, WebActivity.class, null);
    }
}
