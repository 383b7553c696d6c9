/*
 * Shows a list of business records requested with type 4 and opens QueryReceivableActivity for a
 * tapped row. initData builds the adapter over the list field. Each onResume refetches page 1 with
 * up to 100 records, replaces the list contents and refreshes the adapter. Server code 1 shows the
 * list, code 2 swaps in the empty view, and other codes or errors leave the screen unchanged. Both
 * the toolbar arrow and the system back key start MainActivity.
 */
package com.ixdarix.yykywd.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkBusinesslistInfo;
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
 * description：回款列表
 */

public class ReceivableActivity extends BaseActivity{


    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Backing list shared by the adapter and the row click handler; it is changed only in onNext
     * on the main thread, followed by notifyDataSetChanged, so positions match the rows shown.
     */
    private List<WorkBusinesslistInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean> adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_receivable;
    }

    @Override
    public void initView(){
        initToolbar();
    }

    @Override
    public void onBackPressed() {
        // The default onBackPressed finishes this activity, and MainActivity is then started with
        // the same true argument the toolbar arrow passes.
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
        setTitle("回款列表");
    }

    @Override
    public void initData(){
        // The adapter must exist before any fetch result arrives, because onNext calls
        // notifyDataSetChanged on it.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume with isRefresh true brings the rows up to date after
        // returning from the detail screen, and the clear in onNext keeps rows from being
        // duplicated.
        postWorkBusinesslist(true);

    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean>(mActivity, list, R.layout.adapter_item_receivable) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkBusinesslistInfo.DataBean item, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.iv_img, item.getImg()); //头像
                holder.setText(R.id.tv_uname,item.getUname());//跟进人员
                holder.setText(R.id.tv_topname,item.getTopname());
                holder.setText(R.id.tv_createtime,item.getCreatetime());
                holder.setText(R.id.tv_hname,"目标机构："+item.getHname());
                holder.setText(R.id.tv_ftime,"预计拜访时间："+item.getFtime());
                holder.setText(R.id.tv_fname,"拜访人员："+item.getFname());
                holder.setText(R.id.tv_num,"跟进次数："+item.getNum());
            }
        };
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10, 0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                //查看回款
                bundle.putString("id", ""+ list.get(position).getId());
                startAct(QueryReceivableActivity.class,bundle);
            }
        });
    }



    /**
     * Always requests page 1 with limit 100, so one call asks for at most 100 rows. With isRefresh
     * false, the fetched rows would be appended after the existing ones.
     */
    private void postWorkBusinesslist(boolean isRefresh) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", ""+Hawk.get("uid"));
        map.put("page", ""+1);
        map.put("limit", ""+100);
        map.put("type",""+4);
        // The sign is computed over the sorted limit, page, type and uid entries before sign
        // itself is added.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkBusinesslist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkBusinesslistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkBusinesslistInfo info) {
                        Logger.e("待签合同" + info.toString());
                        if (info.getCode()==1){
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Clearing happens only after a code 1 reply, so a failed reload keeps
                            // the previous rows.
                            if (isRefresh){
                                list.clear();
                            }
                            // Code 1 with null or empty data still shows the list view, now empty,
                            // and not the empty view.
                            if (info.getData()!=null&&info.getData().size()>0){
                                list.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }else if (info.getCode()==2){
                            llEmptyview.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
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


   

}
