/*
 * Lists contracts waiting to be signed: a type 3 work-item list for the logged-in user, reloaded
 * from the server on every onResume. A code 1 response replaces the rows and shows the list, and a
 * code 2 response hides the list behind an empty view. Tapping a row opens QuerySignedctActivity
 * with that row's id. Both the back key and the toolbar arrow start MainActivity. The static
 * intance points to the live screen from initData until that same instance is destroyed.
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

/***
 * 文件描述：待签合同列表
 */
public class SignedContractActivity extends BaseActivity {
    /**
     * Static reference set in initData so other screens can reach the live instance; cleared when
     * that instance is destroyed.
     */
    public static SignedContractActivity intance;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    // 数据源
    private List<WorkBusinesslistInfo.DataBean> list = new ArrayList<>();
    // 适配器
    private BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signed_contract;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, and MainActivity is then started on top of it.
        startAct(MainActivity.class, true);
    }

    private void initToolbar() {
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // The toolbar arrow skips onBackPressed and goes straight to MainActivity.
                startAct(MainActivity.class, true);
            }
        });
        setTitle("待签合同");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the rows each time the screen comes back into view, for example
        // after returning from QuerySignedctActivity; isRef true keeps each reload from doubling
        // the rows.
        postWorkBusinesslist(true);
    }

    @Override
    public void initData() {
        intance = this;
        initGetIntent();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter wraps the shared list, so onNext's clear, addAll and notifyDataSetChanged
        // are what redraw it.
        adapter = new BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean>(mActivity, list, R.layout.adapter_item_signedcontract) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkBusinesslistInfo.DataBean dataBean, int pos, boolean isScrolling) {
                holder.setImageByUrl(R.id.iv_img, dataBean.getImg());
                holder.setText(R.id.tv_uname, dataBean.getUname());
                holder.setText(R.id.tv_topname, dataBean.getTopname());
                holder.setText(R.id.tv_createtime, dataBean.getCreatetime());
                holder.setText(R.id.tv_hname, "目标机构：" + dataBean.getHname());
                // Unlike the other labels, ftime is concatenated with "", so a null value shows as
                // "null" after the label.
                holder.setText(R.id.tv_ftime, "预计拜访时间：" + dataBean.getFtime() + "");
                holder.setText(R.id.tv_fname, "拜访人员：" + dataBean.getFname());
                holder.setText(R.id.tv_num, "跟进次数：" + dataBean.getNum());
            }
        };
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10, 0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                Bundle bundle = new Bundle();
                // The id is passed as a string under "id" to the detail screen.
                bundle.putString("id", list.get(pos).getId() +"");
                startAct(QuerySignedctActivity.class, bundle);

            }
        });
    }

    /**
     * 工作管理-待签合同列表
     * 参数：
     * uid  登陆用户id
     * page, limit  分页
     * type  待办事项类型，3 待签合同
     * sign  加密参数
     */
    private void postWorkBusinesslist(boolean isRef) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", Hawk.get("uid") + "");
        // Only page 1 with a limit of 100 is ever requested; no further pages are fetched.
        map.put("page", "1");
        map.put("limit", "100");
        map.put("type", "3");
        // The TreeMap gives createSign the uid, page, limit and type keys in sorted order, and
        // "sign" is added only after signing, so it is not part of its own input.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api
                .postWorkBusinesslist(map)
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
                        // Code 1 makes the list visible even when the data is empty, so an empty
                        // code 1 reply shows a blank list, not the empty view.
                        if (info.getCode() == 1) {
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (isRef) {
                                list.clear();
                            }
                            if (info.getData() != null && info.getData().size() > 0) {
                                list.addAll(info.getData());
                            }

                            adapter.notifyDataSetChanged();
                        } else if (info.getCode() == 2) {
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

    private void initGetIntent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops an older instance being destroyed from clearing the reference to a newer
        // one that has already set intance.
        if (intance == this) intance = null;
    }
}
