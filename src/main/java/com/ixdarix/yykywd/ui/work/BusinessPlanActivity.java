/*
 * Shows the user's plans that have del 1 in a RecyclerView built over the shared `list` field.
 * initView finds the views and wires the title text and create button, and initData builds the
 * adapter and row clicks over that same list. onResume refetches page 1 each time the screen
 * returns. The response refills `list` in place, toggles the empty view and notifies the adapter,
 * so the rows and the click handler read the same entries.
 */
package com.ixdarix.yykywd.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkPlanlistInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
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
 * 业务计划: the live plans (del 1); a row opens BusinessPlan2Activity, the button CreatePlanActivity,
 * the title's right text the deleted plans.
 */
public class BusinessPlanActivity extends BaseActivity {
    RecyclerView rvList;
    LinearLayout llEmptyview;
    /**
     * The adapter is built over this list and row clicks index it by position, so onNext refills
     * it with clear and addAll rather than assigning a new list.
     */
    private final List<WorkPlanlistInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<WorkPlanlistInfo.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_plan;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("业务计划");
        setMainTitleRightText("已删除计划", () -> startAct(YiDeletePlanActivity.class));
        rvList = findViewById(R.id.rv_list);
        llEmptyview = findViewById(R.id.ll_emptyview);
        findViewById(R.id.bt_create).setOnClickListener(v -> {
            // The guard's last-click time is static, so a click on any other guarded button in the
            // last 500 ms also swallows this one.
            if (!OnClickFlagUtil.isFastClick()) startAct(CreatePlanActivity.class);
        });
    }

    @Override
    public void initData() {
        adapter = new BaseRecyclerAdapter<WorkPlanlistInfo.DataBean>(mActivity, list, R.layout.adapter_item_customercall) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkPlanlistInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_uname, item.getUname());
                holder.setText(R.id.tv_hname, item.getHname());
                holder.setText(R.id.tv_createtime, "" + item.getCreatetime());
                // End 1 shows 上午 and 2 shows 下午; any other value, 0 included, shows 晚上. For
                // example time "9-11" with end 2 shows "9-11  下午".
                holder.setText(R.id.tv_time_end, item.getTime() + (item.getEnd() == 1 ? "  上午" : item.getEnd() == 2 ? "  下午" : "  晚上"));
                holder.setText(R.id.tv_topname, item.getTopname());
                holder.setImageByUrl(R.id.iv_img, item.getImg());
            }
        };
        // Margin 0, so the divider spans the list's width inside its padding.
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f8f_10, 0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> {
            Bundle bundle = new Bundle();
            // Position indexes the list as it stood at the last notifyDataSetChanged.
            bundle.putString("id", "" + list.get(position).getId());
            startAct(BusinessPlan2Activity.class, bundle);
        });
    }

    /** Reloads on every return, so a created or deleted plan shows at once. */
    @Override
    protected void onResume() {
        super.onResume();
        postWorkPlanlist();
    }

    private void postWorkPlanlist() {
        // A TreeMap keeps the keys sorted, so createSign reads them as del, limit, page, uid. Sign
        // is put in afterwards and is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("page", "1");
        // Only this first page of up to 100 plans is ever requested.
        map.put("limit", "100");
        map.put("del", "1");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkPlanlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkPlanlistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkPlanlistInfo info) {
                        // The list is cleared before the code is checked, so a reply with a code
                        // other than 1 or with null data empties the list and shows the empty
                        // view.
                        list.clear();
                        if (info.getCode() == 1 && info.getData() != null) {
                            list.addAll(info.getData());
                        }
                        llEmptyview.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    // Network errors are ignored, and the list and empty view keep their last
                    // state.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
