/*
 * Lists the user's deleted plans and opens one in YiDeletePlan2Activity when it is tapped.
 * initData sets up the adapter over the list field and loads once, and onRestart loads again when
 * the screen comes back into view. Each load posts uid, a fixed page "1", limit "100" and del "2",
 * plus a signature, runs on an IO thread and handles the reply on the main thread. There, code 1
 * refills the list and redraws it, and code 2 shows the empty view.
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
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.ToastUtil;
import com.ixdarix.yykywd.widght.diver.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
*删除的计划界面
 */
public class YiDeletePlanActivity extends BaseActivity{
    /**
     * Built once in initAdapter and redrawn after each successful load.
     */
    private BaseRecyclerAdapter<WorkPlanlistInfo.DataBean> adapter;
    /**
     * Rows used by both the adapter and the click handler; the shown code only clears and refills
     * this object and never replaces it.
     */
    private List<WorkPlanlistInfo.DataBean> list = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    @Override
    public void initView() {
        setBackArrow();
        setTitle("已删除计划");
    }
    @Override
    public void initData() {
        initAdapter();
        postWorkPlanlist(true);
    }
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkPlanlistInfo.DataBean>(mActivity, list, R.layout.adapter_item_yideleteplan) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkPlanlistInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_uname,item.getUname());
                holder.setText(R.id.tv_hname,item.getHname());
                // Concatenation with "" turns createtime into text before it is set.
                holder.setText(R.id.tv_createtime,""+item.getCreatetime());
                // Same period mapping as the detail screen but with two spaces: end 1 gives time,
                // two spaces and 上午, end 2 gives 下午, and any other value gives 晚上.
                if (item.getEnd() == 1) {
                    holder.setText(R.id.tv_time_end, item.getTime() + "  上午");
                } else if (item.getEnd() == 2) {
                    holder.setText(R.id.tv_time_end, item.getTime() + "  下午");
                } else {
                    holder.setText(R.id.tv_time_end, item.getTime() + "  晚上");
                }
                holder.setText(R.id.tv_topname,item.getTopname() );
                holder.setImageByUrl(R.id.iv_img,item.getImg());
            }
        };
        // Adds one vertical divider decoration from divider_f8f_10; initAdapter runs only from
        // initData here.
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL,R.drawable.divider_f8f_10,0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle=new Bundle();
                // The tapped row's id goes in as text under "id", which YiDeletePlan2Activity
                // reads in initData and sends as "bid".
                bundle.putString("id",""+list.get(position).getId());
                startAct(YiDeletePlan2Activity.class,bundle);

            }
        });
    }

    @Override
    protected void onRestart() {super.onRestart();
        // Reloads when the activity returns from being stopped; isfresh true makes the reload
        // replace the rows rather than add to them.
        postWorkPlanlist(true);
    }
    /*
    * 业务计划和拜访列表
    * */
    private void postWorkPlanlist(boolean isfresh) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid",""+ Hawk.get("uid"));
        // Page and limit are fixed, so each load asks only for page 1 with limit 100; nothing here
        // requests a later page.
        map.put("page","1");
        map.put("limit","100");
        map.put("del","2");
        // "sign" is put last, so createSign sees uid, page, limit and del, which the TreeMap
        // orders as del, limit, page, uid.
        map.put("sign",  Md5Util2.createSign(map));

        ApiService.getInstance().api.postWorkPlanlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPlanlistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(WorkPlanlistInfo workPlanlistInfo) {
                        Logger.e("业务计划和拜访列表"+workPlanlistInfo.toString());
                        if (workPlanlistInfo.getCode()==1) {
//                            请求成功
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Both callers pass true, so old rows are dropped before the new ones
                            // are added.
                            if (isfresh)list.clear();
                            // Code 1 with null or empty data leaves a visible but blank list,
                            // because the empty view was already hidden above.
                            if (workPlanlistInfo.getData() != null && workPlanlistInfo.getData().size() > 0) {
                                list.addAll(workPlanlistInfo.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }else if (workPlanlistInfo.getCode()==2){
                            // Code 2 hides rvList but leaves the rows in list as they were.
                            llEmptyview.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    // On any failure only a short toast appears; the views and the list keep their
                    // previous state.
                    @Override
                    public void onError(Throwable e) {ToastUtil.showShort("网络异常，请稍后重试");}
                    @Override
                    public void onComplete() {}
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up rvList and llEmptyview in this activity's window through
        // YiDeletePlanActivity_ViewBinding, so both views must already be present there or the
        // lookup throws.
        ButterKnife.bind(this);
    }
    @Override
    public int getLayoutId() {return R.layout.activity_yi_delete_plan;}
}
