/*
 * Shows the user's project applications in a vertical list and opens the detail screen for a
 * tapped row. Each row shows an image, names, target institution, upload time and a state badge.
 * postWorkApplylist sends a signed request for page 1 with up to 100 items of type 7 on an io
 * thread, and applies the reply on the main thread. It runs from initData after the adapter
 * exists, and again on every onRestart, each time replacing the list contents. Reply code 1 shows
 * the list and code 2 the empty view; other codes and errors change nothing.
 */
package com.ixdarix.yykywd.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixdarix.yykywd.bean.WorkApplylistInfo;
import com.ixdarix.yykywd.http.ApiService;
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

public class WorkApplylistActivity extends BaseActivity {

    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Backing list shared by the adapter and the item click handler; click positions index it
     * directly.
     */
    private List<WorkApplylistInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<WorkApplylistInfo.DataBean> adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_work_applylist;
    }


    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("项目申请书");
    }


    @Override
    public void initData() {
        initAdapter();
        postWorkApplylist(true);
    }

    /**
     * Reloads whenever the screen comes back into view from another screen, so the list matches
     * the server again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        postWorkApplylist(true);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkApplylistInfo.DataBean>(mActivity, list, R.layout.adapter_item_workapplylist) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkApplylistInfo.DataBean bean, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.iv_img, bean.getImg());
                holder.setText(R.id.tv_uname, bean.getUname());
                holder.setText(R.id.tv_topname, bean.getTopname());
                holder.setText(R.id.tv_hname, "目标机构：" + bean.getHname());
                holder.setText(R.id.tv_ftime, "上传时间：" + bean.getCreatetime());
                int state = bean.getState();
                // Rows are recycled, so each bind starts from the layout's red badge with no text;
                // states other than 1, 4 and 5 keep it that way.
                holder.setText(R.id.tv_state, "");
                ((TextView) holder.getView(R.id.tv_state)).setTextColor(getResources().getColor(R.color.red_e8));
                holder.getView(R.id.tv_state).setBackground(getResources().getDrawable(R.drawable.bg_red_fang));
                if (state == 1) {
                    holder.setText(R.id.tv_state, "待签合同");
                } else if (state == 4) {
                    holder.setText(R.id.tv_state, "待回款");
                } else if (state == 5) {
                    holder.setText(R.id.tv_state, "合作成功");
                    // Only state 5 turns the badge green.
                    TextView textView = holder.getView(R.id.tv_state);
                    textView.setTextColor(getResources().getColor(R.color.green_2a));
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_green_fang));
                }
            }
        };
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10, 0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's id as a string under "id".
                bundle.putString("id", "" + list.get(position).getId());
                startAct(QueryWorkApplyActivity.class, bundle); //查看详情
            }
        });
    }


    /**
     * isRefresh true clears the list before adding, so one reply replaces what is shown; false
     * would append, but every call here passes true.
     */
    private void postWorkApplylist(boolean isRefresh) {

        //获取业务的 项目等
        Map<String, String> params = new TreeMap<>();
        // A missing uid becomes the text "null"; the TreeMap orders the signed keys as limit,
        // page, type, uid.
        params.put("uid", String.valueOf((Object) Hawk.get("uid")) + "");
        params.put("page", "1");
        params.put("limit", 100 + "");
        params.put("type", "7");
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);

        // The request runs on an io thread and onNext runs on the main thread, where it can touch
        // views.
        ApiService.getInstance().api.postWorkApplylist(params)
                .subscribeOn(Schedulers.io())//在子线程中执行 http 请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行 onNext等
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkApplylistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkApplylistInfo info) {
                        Logger.e("项目申请书列表" + info.toString());
                        if (info.getCode() == 1) {
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // With code 1 and no data the list ends up empty, yet the empty
                            // recycler stays visible rather than the empty view.
                            if (isRefresh) list.clear();
                            if (info.getData() != null && info.getData().size() > 0) {
                                list.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else if (info.getCode() == 2) {
                            // Code 2 swaps in the empty view but leaves the list contents as they
                            // were.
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
