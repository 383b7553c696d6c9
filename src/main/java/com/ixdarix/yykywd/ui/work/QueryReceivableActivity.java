/*
 * Loads one business plan's detail from the server and shows it in four sections: the plan itself,
 * its latest follow-up visit, an inquiry application and a contract. Text goes into TextViews and
 * image or participant lists go into RecyclerViews. initData reads the id and an optional
 * intentflag from the launch bundle, then posts a signed request. The UI is filled only when the
 * response code is 1. Back navigation, through the toolbar arrow or the system key, depends on
 * intentflag. The three click targets each pass the same id on to another screen or to a web page.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.ixdarix.yykywd.widght.diver.more.SpacesItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//查看回款
public class QueryReceivableActivity extends BaseActivity {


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
    @BindView(R.id.tv_createtime3)
    TextView tvCreatetime3;
    @BindView(R.id.tv_createtime4)
    TextView tvCreatetime4;
    @BindView(R.id.bt_yewugenjin)
    Button btYewugenjin;
    @BindView(R.id.bt_addmessage)
    Button btAddmessage;
    @BindView(R.id.ll_ywgzlc)
    LinearLayout llYwgzlc;
    /**
     * Business id taken from the bundle key "id"; it is sent as bid and forwarded on every click,
     * and stays null if no bundle was supplied.
     */
    private String id;
    @Override
    public void initView() {
        initToolbar();

    }

    /**
     * "0" means simply close on back; any other value sent by the caller makes back open
     * ReceivableActivity instead.
     */
    private String intentflag="0";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same branching as the toolbar arrow in initToolbar, so both back paths lead to the same
        // place.
        if(intentflag.equals("0")){
            finish();
        }else {
            startAct(ReceivableActivity.class,true);
        }
    }

    private void initToolbar() {
        // Toolbar back arrow mirrors onBackPressed: finish for flag "0", otherwise go to
        // ReceivableActivity.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                if(intentflag.equals("0")){
                    finish();
                }else {
                    startAct(ReceivableActivity.class,true);
                }

            }
        });
        setTitle("添加回款");
    }

    @Override
    public void initData() {
       // Must run before the request, because postWorkPlandetail reads id as the bid parameter.
       initGetIntent();
        postWorkPlandetail(true);
    }

    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
            // Checked with containsKey so the default "0" is kept when the caller sends no flag,
            // and intentflag.equals later has a non-null receiver.
            if(getBundle().containsKey("intentflag")){
                 intentflag = getBundle().getString("intentflag");
            }
        }
    }

    private void postWorkPlandetail(boolean flag) {
        // TreeMap keeps keys in ascending order (bid before uid), so the signing helper always
        // sees the parameters in the same order.
        Map<String, String> map = new TreeMap<>();
        // String concatenation turns a missing stored uid into the text "null" rather than
        // failing; the same happens for a null id on the next line.
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        // The sign is computed from uid and bid first and only then added, so it is not part of
        // its own input.
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the IO scheduler and results are delivered on the main thread,
        // because onNext writes straight into views.
        ApiService.getInstance().api.postWorkPlandetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPlandetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkPlandetailInfo workPlandetailInfo) {
                        Logger.e("查看业务详情" + workPlandetailInfo.toString());
                        // Any code other than 1 is ignored, so the screen keeps the values from
                        // its layout.
                        if (workPlandetailInfo.getCode()==1){
                           WorkPlandetailInfo.DataBean.PlanBean planBean = workPlandetailInfo.getData().getPlan();
                           String number = planBean.getNumber();
                           String createtime = planBean.getCreatetime();
                           String topname = planBean.getTopname();
                           String name = planBean.getName();
                            tvCreatetime.setText(createtime);
                            tvGoal.setText(planBean.getGoal());
                            tvNumber.setText(number);
                            tvRests.setText(planBean.getRests());
                            // end picks the period label: 1 appends 上午, 2 appends 下午, and any
                            // other value appends 晚上. For example, time "09:30" with end 2 shows
                            // "09:30   下午".
                            if(planBean.getEnd()==1){
                                tvTimeEnd.setText(planBean.getTime()+"   上午");
                            }else if(planBean.getEnd()==2){
                                tvTimeEnd.setText(planBean.getTime()+"   下午");
                            }else {
                                tvTimeEnd.setText(planBean.getTime()+"   晚上");
                            }

                            tvTopname.setText(topname);
                            tvName.setText(name);
                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata = planBean.getUdata();
                            // Horizontal strip of participants, each showing an avatar loaded from
                            // its URL and a name.
                            BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> adapter = new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean bean, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img,bean.getImg());
                                    holder.setText(R.id.tv_uname,bean.getUname());
                                }
                            };
                            rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            rvUdate.setAdapter(adapter);

                            //业务跟进记录
                            WorkPlandetailInfo.DataBean.VisitBean visit = workPlandetailInfo.getData().getVisit();
                            tvCreatetime2.setText(visit.getCreatetime());
                            tvName2.setText(visit.getName());
                            tvPhone2.setText(visit.getPhone());
                            tvDescribe2.setText(visit.getDescribe());
                            tvPostname2.setText(visit.getPost_name());
                            tvRemark2.setText(visit.getRemark());



                            //询价申请
                            WorkPlandetailInfo.DataBean.ApplyBean apply = workPlandetailInfo.getData().getApply();
                            tvCreatetime3.setText(apply.getCreatetime());
                            List<String> img3 = apply.getImg();
                            String remark3 = apply.getRemark();
                            tvRemark3.setText(remark3);
                            // Inquiry images: each list item is a URL string loaded into the
                            // item's image view.
                            BaseRecyclerAdapter<String> adapter3 = new BaseRecyclerAdapter<String>(mActivity, img3, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, String bean, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img,bean);

                                }
                            };
                            // Four-column vertical grid, so 6 images fill one row of 4 and a
                            // second row of 2.
                            rvUdate3.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            rvUdate3.addItemDecoration(new SpacesItemDecoration(14,0));
                            rvUdate3.setAdapter(adapter3);




                            //合同申请
                            WorkPlandetailInfo.DataBean.PactBean pact = workPlandetailInfo.getData().getPact();
                            String createtime4 = pact.getCreatetime();
                            tvCreatetime4.setText(createtime4);

                            List<String> img4 = pact.getImg();
                            String remark4 = pact.getRemark();
                            tvRemark4.setText(remark4);
                            BaseRecyclerAdapter<String> adapter4 = new BaseRecyclerAdapter<String>(mActivity, img4, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, String bean, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img,bean);

                                }
                            };
                            rvUdate4.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            rvUdate4.addItemDecoration(new SpacesItemDecoration(14,0));
                            rvUdate4.setAdapter(adapter4);


                            // Money and contract number are shown exactly as the server sends
                            // them, as strings.
                            String money = pact.getMoney();
                            String number4 = pact.getNumber();
                            tvNumber4.setText(number4);
                            tvMoney4.setText(money);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_receivable;
    }

    @OnClick({R.id.bt_yewugenjin,R.id.bt_addmessage,R.id.ll_ywgzlc})
    public void onViewClicked(View view) {
        // A click that comes too soon after the previous one is discarded before any navigation
        // happens.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }else {
            switch (view.getId()) {
                case R.id.bt_yewugenjin:
                    Bundle bundle = new Bundle();
                    // Concatenating with "" passes "null" rather than a null value when id was
                    // never set.
                    bundle.putString("id",""+id);
                    startAct(BusinessToGoActivity.class,bundle);
                    break;
                case R.id.bt_addmessage:
                     Bundle bundlea = new Bundle();
                    bundlea.putString("id",""+id);
                    startAct(AddReceivableActivity.class,bundlea);
                    break;
                case  R.id.ll_ywgzlc:
                    Intent intent =new Intent();
                    // The web page gets uid and did as query parameters; with uid 5 and id 12 the
                    // URL is BASE_H5_URL + "business/?uid=5&did=12".
                    intent.putExtra("url",HttpUrl.BASE_H5_URL + "business/?uid="+Hawk.get("uid")+"&did="+id);
                    startAct(intent, WebActivity.class,null);
                    break;
            }
        }
    }


}
