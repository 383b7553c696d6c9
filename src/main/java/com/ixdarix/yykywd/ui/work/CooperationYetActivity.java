/*
 * Lists the business items the server returns for type 7 and opens a detail screen for the tapped
 * item. initData builds the adapter over the shared list and then fetches. onRestart fetches again
 * so the list is current when the screen comes back to the front. Each fetch asks for page 1 with
 * a limit of 10000, so one response carries the whole list. A code 1 reply replaces the list's
 * contents and then calls notifyDataSetChanged.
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

/**
 * 合作暂未达成业务
 */
public class CooperationYetActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    private BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean> adapter;
    /**
     * Shared backing list: it is handed to the adapter, refilled by the fetch on the main thread,
     * and read by position in the click handler.
     */
    private List<WorkBusinesslistInfo.DataBean> list = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_yet;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("合作暂未达成业务");
    }

    @Override
    public void initData() {
        // The adapter has to exist before the fetch, because onNext calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        postWorkBusinesslist(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return to this screen, so changes made on the detail screen show up here.
        postWorkBusinesslist(true);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean>(mActivity, list, R.layout.adapter_item_cooperationyet) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkBusinesslistInfo.DataBean bean, int position, boolean isScrolling) {

                holder.setImageByUrl(R.id.iv_img, bean.getImg());
                holder.setText(R.id.tv_uname, bean.getUname());
                holder.setText(R.id.tv_topname, bean.getTopname());
                holder.setText(R.id.tv_createtime, bean.getCreatetime());
                holder.setText(R.id.tv_hname, "目标机构：" + bean.getHname());
                holder.setText(R.id.tv_ftime, "预计拜访时间：" + bean.getFtime());
                holder.setText(R.id.tv_fname, "拜访人员：" + bean.getFname());
                holder.setText(R.id.tv_num, "跟进次数：" + bean.getNum());

            }
        };
        // Adds a divider drawable between rows of the vertical list.
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10,0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Bundle bundle = new Bundle();
                // position indexes list directly. The id is passed as a string under the key id.
                bundle.putString("id", "" + list.get(position).getId());
                startAct(CooperationYetDetailActivity.class, bundle);
            }
        });
    }

    private void postWorkBusinesslist(boolean isJz) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        // Page 1 with limit 10000 requests everything in one page, and no later page is ever asked
        // for.
        map.put("page", "1");
        map.put("limit", "10000");
        map.put("type", "7");
        // The sign covers limit, page, type and uid, and is added only after them.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkBusinesslist(map)
                .subscribeOn(Schedulers.io())                   //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkBusinesslistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkBusinesslistInfo info) {

                        Logger.e("合作暂未达成列表" + info.toString());
                        if (info.getCode() == 1) {
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // With isJz true, the list is cleared before adding, so a refresh
                            // replaces the list instead of appending to it. Both callers pass
                            // true.
                            if (isJz) list.clear();
                            // Example: code 1 with empty data clears the list and shows an empty
                            // RecyclerView, not llEmptyview, because only code 2 shows the empty
                            // view.
                            if ((info.getData() != null) && (info.getData().size() > 0))
                                list.addAll(info.getData());
                            adapter.notifyDataSetChanged();
                        } else if (info.getCode() == 2) {
                            llEmptyview.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave the list and both views as they were.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
