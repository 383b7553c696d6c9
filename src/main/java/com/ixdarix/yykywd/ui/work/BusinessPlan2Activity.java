/*
 * Shows one pending plan from the same plan-detail endpoint. initData stores this instance in the
 * static intance, reads "id" from the bundle, posts a signed request and, on code 1, fills the
 * text fields and a horizontal list of participants. The delete button passes the id to
 * DeletePlanActivity.
 */
package com.ixdarix.yykywd.ui.work;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkPlandetailInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * 业务计划: one live plan (bundle "id"), with its participants; 删除计划 opens DeletePlanActivity,
 * which closes this screen through intance once the plan is deleted.
 */
public class BusinessPlan2Activity extends BaseActivity {
    /**
     * Static handle to the screen currently shown so another activity can reach it; null once that
     * screen is destroyed.
     */
    public static BusinessPlan2Activity intance;
    private String id;
    TextView tvNumber, tvCreatetime, tvTopname, tvName, tvTimeEnd, tvGoal, tvRests;
    RecyclerView rvUdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_plan2;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("业务计划");
        tvNumber = findViewById(R.id.tv_number);
        tvCreatetime = findViewById(R.id.tv_createtime);
        tvTopname = findViewById(R.id.tv_topname);
        tvName = findViewById(R.id.tv_name);
        tvTimeEnd = findViewById(R.id.tv_time_end);
        tvGoal = findViewById(R.id.tv_goal);
        tvRests = findViewById(R.id.tv_rests);
        rvUdate = findViewById(R.id.rv_udate);
        rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.bt_delete).setOnClickListener(v -> {
            // Taps that come too quickly after the previous one are ignored, so only one delete
            // screen opens.
            if (OnClickFlagUtil.isFastClick()) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + id);
            startAct(DeletePlanActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        // Set in initData, so it points at the most recently started instance.
        intance = this;
        if (getBundle() != null) id = getBundle().getString("id");
        Map<String, String> map = new TreeMap<>();
        // A missing uid or id is sent as the text "null", because null is concatenated into a
        // string.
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
                        // Any other code leaves the fields empty and no adapter set.
                        if (info.getCode() != 1) return;
                        WorkPlandetailInfo.DataBean.PlanBean plan = info.getData().getPlan();
                        tvNumber.setText(plan.getNumber());
                        tvCreatetime.setText(plan.getCreatetime());
                        tvTopname.setText(plan.getTopname());
                        tvName.setText(plan.getName());
                        // end selects the time-of-day suffix: 1 gives 上午, 2 gives 下午, and any
                        // other value, 0 included, gives 晚上; e.g. time "10:00" with end 2 shows
                        // "10:00   下午".
                        tvTimeEnd.setText(plan.getTime() + (plan.getEnd() == 1 ? "   上午" : plan.getEnd() == 2 ? "   下午" : "   晚上"));
                        tvGoal.setText(plan.getGoal());
                        tvRests.setText(plan.getRests());
                        // Each successful response installs a fresh adapter over the plan's udata
                        // list as returned.
                        rvUdate.setAdapter(new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, plan.getUdata(), R.layout.adapter_item_businessplan_deteail) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean item, int position, boolean isScrolling) {
                                holder.setImageByUrl(R.id.iv_img, item.getImg());
                                holder.setText(R.id.tv_uname, item.getUname());
                            }
                        });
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
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this object, so destroying an older instance does not
        // unset a newer one.
        if (intance == this) intance = null;
    }
}
