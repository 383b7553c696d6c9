/*
 * Shows one deleted business plan as read-only text. initData takes the plan id from the launching
 * Bundle, then postWorkPlandetail sends it as "bid" with the stored uid and a signature. The reply
 * arrives on the main thread; on code 1 the plan's fields fill the bound TextViews, its udata
 * entries fill a horizontal row of image-and-name items, and its deletion remark fills tvFail. Any
 * other response code and any error leave the views as laid out.
 */
package com.ixdarix.yykywd.ui.work;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkPlandetailInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 * 已删除业务详情页
 * */
public class YiDeletePlan2Activity extends BaseActivity {
    /**
     * Plan id taken from the Bundle's "id" entry, which YiDeletePlanActivity puts there when a row
     * is tapped; stays null when no Bundle is given.
     */
    private String id;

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
    /**
     * Horizontal row of udata entries, each shown as an image and a uname.
     */
    @BindView(R.id.rv_udate)
    RecyclerView rvUdate;
    //删除原因
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("业务计划");
    }

    @Override
    public void initData() {
        // id must be read before the request because it is sent as "bid"; with no Bundle it stays
        // null and goes out as the text "null".
        if (getBundle()!=null) {id = getBundle().getString("id");}
        postWorkPlandetail(true);
    }

    /*
    * 业务计划计划单个计划
    *
    * */
    private void postWorkPlandetail(boolean isfresh) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", ""+id);
        // "sign" is added after uid and bid, so the map createSign receives holds just those two
        // keys, in TreeMap's sorted order.
        map.put("sign", Md5Util2.createSign(map));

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
                        Logger.e("查看业务详情" + workPlandetailInfo.toString());
                        // On code 1 the data and its plan are read without null checks, so a code
                        // 1 reply must carry both.
                        if (workPlandetailInfo.getCode()==1) {
                            WorkPlandetailInfo.DataBean.PlanBean plan=workPlandetailInfo.getData().getPlan();
                            String number = plan.getNumber();
                            String createtime = plan.getCreatetime();
                            String topname = plan.getTopname();
                            String name = plan.getName();
                            tvCreatetime.setText(createtime);
                            tvGoal.setText(plan.getGoal());
                            tvNumber.setText(number);
                            tvRests.setText(plan.getRests());
                            // end picks the period word: 1 gives 上午 (morning), 2 gives 下午
                            // (afternoon), and any other value, including 0, gives 晚上 (evening);
                            // for example end 2 shows the time, three spaces, then 下午.
                            if (plan.getEnd() == 1) {
                                tvTimeEnd.setText(plan.getTime() + "   上午");
                            } else if (plan.getEnd() == 2) {
                                tvTimeEnd.setText(plan.getTime() + "   下午");
                            } else {
                                tvTimeEnd.setText(plan.getTime() + "   晚上");
                            }
                            tvTopname.setText(topname);
                            tvName.setText(name);

                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata=plan.getUdata();
                            // A new adapter is built for each successful reply and bound to udata
                            // as returned; each item loads its image from the URL and shows its
                            // uname.
                            BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> planAdapter=new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean item, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img,item.getImg());
                                    holder.setText(R.id.tv_uname,item.getUname());
                                }
                            };
                            // A horizontal, non-reversed layout keeps the entries in one
                            // side-scrolling row.
                            rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            rvUdate.setAdapter(planAdapter);
//                            删除原因
                            tvFail.setText(""+plan.getDel_remark());
                        }
                    }
                    // Errors change nothing on screen, so the views keep their initial layout
                    // text.
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The layout must contain every id bound above, or the view binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_delete_plan2;
    }
}
