/*
 * Shows the successful-cooperation list for the stored user and opens a detail screen for a tapped
 * entry. initView sets up the toolbar. initData builds the adapter over the list field and then
 * requests the data. onRestart requests it again, so the list is fresh when the user comes back
 * from the detail screen. A successful response replaces the list contents and notifies the
 * adapter. A response code of 2 swaps the list for the empty view.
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
import com.ixdarix.yykywd.bean.WorkBusinesssuccessInfo;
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

public class CooperationCgActivity extends BaseActivity {

    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list handed to the adapter and read by the click handler; only postWorkBusinesslist
     * fills it.
     */
    private List<WorkBusinesssuccessInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<WorkBusinesssuccessInfo.DataBean> adapter;

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("合作成功列表");
    }

    @Override
    public void initData() {
        // The adapter must exist before the request, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        postWorkBusinesslist(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        postWorkBusinesslist(true);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkBusinesssuccessInfo.DataBean>(mActivity, list, R.layout.adapter_item_cooperationcg) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkBusinesssuccessInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_topname, item.getTopname());
                holder.setText(R.id.tv_createtime, item.getCreatetime());
                holder.setText(R.id.tv_hname, "目标机构： " + item.getHname());
                holder.setText(R.id.tv_num, "跟进次数： " + item.getNum());
                holder.setText(R.id.tv_number, "合同编号： " + item.getNumber());

                // Maps the repayment class to a label: 1 gives full repayment, 2 gives partial
                // repayment, and any other value, e.g. 0 or 3, gives no repayment needed.
                int thisclasses = item.getClasses();
                if (thisclasses == 1) {
                    holder.setText(R.id.tv_classes,"全部回款");
                }else if (thisclasses == 2){
                    holder.setText(R.id.tv_classes,"部分回款");
                }else {
                    holder.setText(R.id.tv_classes,"不需回款");
                }


            }
        };
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10, 0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle b = new Bundle();
                // The id goes to the detail screen as a string extra under key id; position
                // indexes the same list the adapter displays.
                b.putString("id", "" + list.get(position).getId());
                startAct(CooperationCgDetailActivity.class, b);
            }

        });
    }

    /**
     * When isRefresh is true the list is cleared before the new rows are added; both shown callers
     * pass true, so each fetch replaces what is shown.
     */
    private void postWorkBusinesslist(boolean isRefresh) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        // Requests page 1 with a limit of 100000, so the whole list arrives in one response and no
        // further pages are fetched.
        map.put("page", "" + 1);
        map.put("limit", "" + 100000);
        // The sign is computed before its own entry is added, so it covers uid, page and limit,
        // which the TreeMap holds in sorted key order.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkBusinesssuccess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkBusinesssuccessInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkBusinesssuccessInfo info) {
                        Logger.e("合作成功列表" + info.toString());
                        if (info.getCode() == 1) {
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                list.clear();
                            }
                            // A null or empty data list on code 1 still shows the list view, just
                            // with no rows after a refresh.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_cg;
    }
}
