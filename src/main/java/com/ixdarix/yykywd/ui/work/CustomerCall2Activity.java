/*
 * Shows a customer visit screen. On start it reads a business id from the launching bundle,
 * fetches that business's plan details, and fills read-only text views plus a horizontal list of
 * people. The user can then record the visit contact with one of two outcomes. Both requests build
 * a TreeMap of parameters, sign it with Md5Util2, run on the io scheduler and deliver results on
 * the main thread. The id is shared by both requests and by the bundles passed to later screens.
 * Outcome "1" opens CustomerCall3Activity; outcome "2" shows a notice and then opens
 * NoHezuoActivity.
 */
package com.ixdarix.yykywd.ui.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixdarix.yykywd.bean.WorkVisitInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.util.DialogUtil;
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

/**
 * 工作-客户来电-客户拜访
 **/

public class CustomerCall2Activity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_postname)
    EditText etPostname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_topname)
    TextView tvTopname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_nohezuo)
    Button btNohezuo;
    @BindView(R.id.bt_yeshezuo)
    Button btYeshezuo;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.tv_rests)
    TextView tvRests;
    @BindView(R.id.rv_udate)
    RecyclerView rvUdate;
    @BindView(R.id.iv_qbzk)
    ImageView ivQbzk;

    /**
     * Business id from the launching bundle. It is sent as bid in both requests and forwarded to
     * the next screen.
     */
    private String id;

    /**
     * Static handle to this activity, assigned in initData.
     */
    public static CustomerCall2Activity intance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_call2;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    /**
     * 初始化标题栏设置
     */
    private void initToolbar() {
        setBackArrow();
        setTitle("客户拜访");
    }

    @Override
    public void initData() {
        intance = this;

        // The id must be read before the detail request, because that request sends it as bid.
        initGetIntent();
        postWorkPlandetail(true);
    }

    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
        }
    }

    /**
     * 客户拜访/创建联系人
     */
    private void postWorkVisit(final String state) {
        // Checks the four required fields in order and stops at the first empty one with a toast,
        // so at most one message appears. The remark may be left empty.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showShort("请填写机构联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPostname.getText())) {
            ToastUtil.showShort("请填写机构职位");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showShort("请填写电话");
            return;
        }
        if (TextUtils.isEmpty(etDescribe.getText())) {
            ToastUtil.showShort("请填写需求描述");
            return;
        }
        // A TreeMap iterates its keys in sorted order, so createSign sees the entries in the same
        // order on every call. sign is computed from the entries set above and added after them,
        // so it is not part of its own input.
        Map<String, String> params = new TreeMap<>();
        params.put("uid", Hawk.get("uid") + "");
        params.put("bid", id + "");
        params.put("name", etName.getText().toString().trim() + "");
        params.put("post_name", etPostname.getText().toString().trim() + "");
        params.put("phone", etPhone.getText().toString().trim() + "");
        params.put("describe", etDescribe.getText().toString().trim() + "");
        params.put("remark", etRemark.getText().toString().trim() + "");
        params.put("state", state + "");
        params.put("sign", Md5Util2.createSign(params));
        // The request runs on the io scheduler and results arrive on the main thread, which lets
        // onNext update views and start activities directly.
        ApiService.getInstance().api.postWorkVisit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkVisitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkVisitInfo workVisitInfo) {
                        Logger.e("客户拜访 有无意向" + workVisitInfo.toString());
                        // Code 1 means success; any other code shows the server's message. On
                        // success, state is the same string onViewClicked passed in, and it
                        // chooses the next screen.
                        if (workVisitInfo.getCode() == 1) {
                            if (TextUtils.equals(state, "1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putBoolean("backflag", false);
                                startAct(CustomerCall3Activity.class, false, bundle);
                            } else if (TextUtils.equals(state, "2")) {
                                // Only the confirm button acts. It finishes the
                                // CustomerCallActivity instance if one is set, then opens
                                // NoHezuoActivity with the id and intentflag "10". Cancel does
                                // nothing.
                                DialogUtil.showReturnTips(mActivity, "", "您可继续跟进此业务，可在“暂无意向模块中跟进此业务", "好的", "", new DialogSureCancelListenter() {
                                    @Override
                                    public void onSureListenter() {
                                        if (CustomerCallActivity.intance != null) {
                                            CustomerCallActivity.intance.finish();
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
                                        bundle.putString("intentflag", "10");
                                        startAct(NoHezuoActivity.class, true, bundle);
                                    }

                                    @Override
                                    public void onCancelListenter() {

                                    }
                                }, true);

                            }
                        } else {
                            ToastUtil.showShort(workVisitInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows one generic toast and leaves the form as it was,
                        // so the user can press a button again.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查看业务详情
     */
    private void postWorkPlandetail(boolean flag) {
        Map<String, String> params = new TreeMap<>();
        params.put("uid", Hawk.get("uid") + "");
        params.put("bid", id + "");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postWorkPlandetail(params)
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
                        // Views are filled only when code is 1. Other codes and errors leave the
                        // fields as they were.
                        if (workPlandetailInfo.getCode() == 1) {
                            WorkPlandetailInfo.DataBean.PlanBean plan = workPlandetailInfo.getData().getPlan();
                            String num = plan.getNumber();
                            String time = plan.getCreatetime();
                            String topname = plan.getTopname();
                            String name = plan.getName();
                            tvCreatetime.setText(time);
                            tvGoal.setText(plan.getGoal());
                            tvNumber.setText(num);
                            tvRests.setText(plan.getRests());
                            // end picks the day-part suffix: 1 gives 上午, 2 gives 下午, and any other
                            // value gives 晚上. For example, time "T" with end 2 shows "T   下午".
                            if (plan.getEnd() == 1) {
                                tvTimeEnd.setText(plan.getTime() + "   上午");
                            } else if (plan.getEnd() == 2) {
                                tvTimeEnd.setText(plan.getTime() + "   下午");
                            } else {
                                tvTimeEnd.setText(plan.getTime() + "   晚上");
                            }
                            tvTopname.setText(topname);
                            tvName.setText(name);

                            List<WorkPlandetailInfo.DataBean.PlanBean.UdataBean> udata = plan.getUdata();
                            // A new adapter is built for each response. Each item shows its image,
                            // loaded from the URL, and its uname.
                            BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<WorkPlandetailInfo.DataBean.PlanBean.UdataBean>(mActivity, udata, R.layout.adapter_item_businessplan_deteail) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, WorkPlandetailInfo.DataBean.PlanBean.UdataBean item, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, item.getImg());
                                    holder.setText(R.id.tv_uname, item.getUname());
                                }
                            };
                            // The people list scrolls horizontally and is not reversed.
                            rvUdate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            rvUdate.setAdapter(baseRecyclerAdapter);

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

    @OnClick({R.id.bt_nohezuo, R.id.bt_yeshezuo, R.id.iv_qbzk})
    public void onViewClicked(View view) {
        // Returns early when OnClickFlagUtil reports a click too soon after the last one. This
        // check sits on top of the debouncing done by the binding listeners.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // bt_nohezuo records outcome "2" and bt_yeshezuo records outcome "1". Any other id
            // goes to default, where nothing happens.
            case R.id.bt_nohezuo:
                postWorkVisit("2");
                break;
            case R.id.bt_yeshezuo:
                postWorkVisit("1");
                break;
            default:
                break;
        }
    }

}
