/*
 * Lists the user's visit plans and opens CustomerCall2Activity for the tapped entry, passing its
 * id. Each onResume asks the server for the first page of up to 100 entries, then clears the list
 * and refills it, so coming back to the screen does not duplicate rows. The activity stores itself
 * in the static intance field so a later step of the visit flow can finish it, and both back paths
 * lead to MainActivity.
 */
package com.ixdarix.yykywd.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkPlanlistInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.ToolbarListenter;
import com.ixdarix.yykywd.ui.MainActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.widght.diver.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 客户拜访列表
 *
 */
public class CustomerCallActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    /**
     * Rows shown by adapter; item clicks read ids from it by position.
     */
    private List<WorkPlanlistInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<WorkPlanlistInfo.DataBean> adapter;

    /**
     * Set in initData and never cleared here; CustomerCall3Activity finishes this screen through
     * it.
     */
    public static CustomerCallActivity intance;
    @Override
    public void initView() {
        initToolbar();
    }
    /**
     * Closes the screen and also starts MainActivity, the same target as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAct(MainActivity.class, true);
    }
    private void initToolbar() {
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                startAct(MainActivity.class, true);
            }
        });
        setTitle("客户拜访");
    }

    @Override
    public void initData() {
        intance = this;
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        postWorkPlanlist(true);
    }

    private void initAdapter() {
        adapter= new BaseRecyclerAdapter<WorkPlanlistInfo.DataBean>(mActivity,list,R.layout.adapter_item_customercall) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkPlanlistInfo.DataBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.tv_uname,bean.getUname());      //业务代表
                holder.setText(R.id.tv_hname,bean.getHname());      //医院名称
                holder.setText(R.id.tv_createtime,bean.getCreatetime()+"");  //创建时间
                // End 1 shows morning, 2 afternoon, and any other value evening, each after the
                // time text.
                if (bean.getEnd() == 1){
                    holder.setText(R.id.tv_time_end,bean.getTime()+"  上午");
                }else if (bean.getEnd() == 2){
                    holder.setText(R.id.tv_time_end,bean.getTime()+"  下午");
                }else {
                    holder.setText(R.id.tv_time_end,bean.getTime()+"  晚上");
                }
                holder.setText(R.id.tv_topname,bean.getTopname());  //部门名称
                holder.setImageByUrl(R.id.iv_img,bean.getImg());//头像
            }
        };
        //给RecyclerView添加分割线
        rvList.addItemDecoration(new CustomDecoration(mActivity,LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10,0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);

        //item点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // The id travels as a string, so a numeric id of 42 arrives as "42".
                bundle.putString("id",""+list.get(position).getId());
                startAct(CustomerCall2Activity.class, bundle);
            }
        });
    }

    /**
     * flag decides whether old rows are cleared before new ones are added; onResume always passes
     * true.
     */
    private void postWorkPlanlist(boolean flag){
        Map<String, String> params = new TreeMap<>();
        params.put("uid", "" + Hawk.get("uid"));
        // Only page 1 is ever requested, so at most the first 100 entries can appear.
        params.put("page", "1");
        params.put("limit", "100");
        params.put("del", "1");
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);
        ApiService.getInstance().api.postWorkPlanlist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

                .subscribe(new Observer<WorkPlanlistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkPlanlistInfo info) {
                        Logger.e("业务计划和拜访列表" + info.toString());
                        // Code 1 shows the list even when data is null or empty; code 2 shows the
                        // empty view and hides the old rows without clearing them; other codes
                        // change nothing.
                        if (info.getCode() == 1) {
                            llEmptyview.setVisibility(View.GONE);
                            llList.setVisibility(View.VISIBLE);
                            if (flag){
                                list.clear();
                            }
                            if (info.getData() != null && info.getData().size()>0){
                                list.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else if (info.getCode() == 2) {
                            llEmptyview.setVisibility(View.VISIBLE);
                            llList.setVisibility(View.GONE);
                        }
                    }

                    // Errors are ignored, leaving the previous rows on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds rvList, llEmptyview and llList here, after the base onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_call;
    }

}
