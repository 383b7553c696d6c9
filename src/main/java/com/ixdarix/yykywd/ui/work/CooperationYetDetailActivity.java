/*
 * Shows the details of one business record that ended without cooperation, loaded once from the
 * server. initData reads the record id from the launching bundle and then posts a signed detail
 * request with it and the stored uid. A successful reply fills the plan fields, a horizontal row
 * of visitor avatars and names, the visit summary and the failure text. The same id is used by the
 * click on the follow-up row, which opens a web page for that record in WebActivity.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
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
import com.ixdarix.yykywd.ui.WebActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * description：合作未达成业务详情
 */
public class CooperationYetDetailActivity extends BaseActivity{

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
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.ll_ywgzlc)
    LinearLayout llYwgzlc;
    /**
     * Record id taken from the launching bundle; it stays null when no bundle was passed and is
     * then concatenated as the text "null" into bid and the web URL.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_yet_detail;
    }

    @Override
    public void initView() {
        initToolbar();
    }


    /**
     * 设置标题
     */
    private void initToolbar() {
        setBackArrow();
        setTitle("合作暂未达成业务");
    }

    @Override
    public void initData() {
        // The id must be read before the request, because postWorkPlandetail puts it into the bid
        // parameter.
        initGetIntent();
        postWorkPlandetail(true);
    }



    /**
     * 获取Intent
     */
    private void  initGetIntent(){
        if (getBundle() != null) {
            id = getBundle().getString("id");
        }
    }


    /**
     * 未达成业务详情接口
     */
    private void  postWorkPlandetail(final boolean refresh){
        // TreeMap keeps keys in sorted order, bid then uid, so the map handed to Md5Util2 is
        // iterated in a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("uid",""+ Hawk.get("uid"));
        map.put("bid",""+id);
        // The sign is computed over uid and bid only and added afterwards, so it does not cover
        // itself.
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService.getInstance().api.postWorkPlandetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPlandetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkPlandetailInfo info) {
                        Logger.e("查看业务详情"+info.toString());
                        // Only code 1 fills the screen; any other code leaves the views as laid
                        // out, with no message to the user.
                        if (info.getCode()==1) {
                            //未达成业务
                            WorkPlandetailInfo.DataBean.PlanBean plan = info.getData().getPlan();
                            String number = plan.getNumber();
                            String createtime = plan.getCreatetime();
                            String topname = plan.getTopname();
                            String name = plan.getName();
                            tvCreatetime.setText(createtime);
                            tvGoal.setText(plan.getGoal());
                            tvNumber.setText(number);
                            tvRests.setText(plan.getRests());
                            // end selects the half-day label: 1 gives morning, 2 afternoon, and
                            // any other value evening; for example end 2 shows the time, three
                            // spaces, then the afternoon label.
                            if (plan.getEnd()==1) {
                                tvTimeEnd.setText(plan.getTime()+"   上午");
                            } else if (plan.getEnd()==2) {
                                tvTimeEnd.setText(plan.getTime()+"   下午");
                            }else {
                                tvTimeEnd.setText(plan.getTime()+"   晚上");
                            }
                            tvTopname.setText(topname);
                            tvName.setText(name);
                            //拜访人员
                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata = plan.getUdata();
                           //适配器
                            BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udataAdapter = new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean item, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, item.getImg());
                                    holder.setText(R.id.tv_uname, item.getUname());
                                }
                            };
                            // A horizontal, unreversed layout puts the visitor avatars in a single
                            // row from left to right.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
                            rvUdate.setLayoutManager(linearLayoutManager);
                            rvUdate.setAdapter(udataAdapter);
                            //拜访结束
                            WorkPlandetailInfo.DataBean.VisitBean visit = info.getData().getVisit();
                            tvCreatetime2.setText(visit.getCreatetime());
                            tvName2.setText(visit.getName());
                            tvPhone2.setText(visit.getPhone());
                            tvDescribe2.setText(visit.getDescribe());
                            tvPostname2.setText(visit.getPost_name());
                            tvRemark2.setText(visit.getRemark());
                            String fail = info.getData().getFail();
                            tvFail.setText(fail);
                        }

                    }

                    // Network and parse errors are ignored here: the screen stays unfilled and
                    // nothing is shown to the user.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.ll_ywgzlc)
    public void onViewClicked() {
        // A tap for which isFastClick reports true is ignored.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        Intent intent =new Intent();
        // The web page gets uid and the record id as query parameters: with uid u and id b the URL
        // is BASE_H5_URL followed by business/?uid=u&did=b.
        intent.putExtra("url",HttpUrl.BASE_H5_URL + "business/?uid="+Hawk.get("uid")+"&did="+id);
        startAct(intent,WebActivity.class,null);
    }
}
