/*
 * Shows the signed-in user's contract list. initData builds the adapter over the list field and
 * then loads data, and onRestart loads again whenever the screen comes back into view. Each load
 * sends the stored uid plus a signature, runs on an IO thread and handles the reply on the main
 * thread, where onNext either refills the list and redraws it or swaps in the empty view. The same
 * list field is handed to the adapter and indexed by the click handler, which opens
 * QueryWorkPactActivity with the tapped row's id in a Bundle.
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
import com.ixdarix.yykywd.bean.WorkPactlistInfo;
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
*合同列表
 */
public class WorkPactlistActivity extends BaseActivity{
    /**
     * Created once in initAdapter; onNext calls notifyDataSetChanged on it after changing list.
     */
    private BaseRecyclerAdapter<WorkPactlistInfo.DataBean> adapter;
    /**
     * Rows shown on screen; the shown code only clears and refills this one list object and never
     * assigns a new one.
     */
    private List<WorkPactlistInfo.DataBean> list = new ArrayList<>();

    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public void initView() {initToolbar();
    }
    private void initToolbar() {
        setBackArrow();
        setTitle("合同列表");
    }
    @Override
    public void initData() {initAdapter();
        postWorkPactlist(true);
    }
    @Override
    protected void onRestart() {super.onRestart();
        // Runs when the activity returns from being stopped, for example after the user goes back
        // from QueryWorkPactActivity; isfresh true makes the reload replace the rows rather than
        // add to them.
        postWorkPactlist(true);
    }
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkPactlistInfo.DataBean>(mActivity, list, R.layout.adapter_item_workpactlist) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkPactlistInfo.DataBean item, int position, boolean isScrolling) {
//                这里设置合同状态，根据条件设置颜色,设置合同的项目name
                TextView tv_state=holder.getView(R.id.tv_state);
                // State 5 is the only value drawn green as "合作成功" (cooperation succeeded); any
                // other state, such as 0 or 3, gets the red "待回款" (awaiting payment) style.
                if (item.getState()==5) {
                    holder.setText(R.id.tv_state, "合作成功");
                    tv_state.setBackground(getResources().getDrawable(R.drawable.bg_green_fang));
                    tv_state.setTextColor(getResources().getColor(R.color.green_2a));
                } else {
                    holder.setText(R.id.tv_state, "待回款");
                    tv_state.setBackground(getResources().getDrawable(R.drawable.bg_red_fang));
                    tv_state.setTextColor(getResources().getColor(R.color.red_e8));
                }
                // topname is shown as is, while hname and createtime get the 目标机构 and 上传时间 label
                // prefixes.
                holder.setText(R.id.tv_topname, item.getTopname() );
                holder.setText(R.id.tv_hname,"目标机构："+ item.getHname());
                holder.setText(R.id.tv_ftime,"上传时间："+ item.getCreatetime());
            }
        };
        // Each call adds another decoration; initAdapter runs only from initData here, so one
        // divider decoration is attached.
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL,R.drawable.divider_f8f_10,0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle=new Bundle();
                // The id is read from list at the tapped position and turned into text by
                // concatenation, then passed under the key "id".
                bundle.putString("id", ""+list.get(position).getId());
                startAct(QueryWorkPactActivity.class,bundle);
            }
        });
    }

    /*
    * 获取合同列表
    * */
    private void postWorkPactlist(boolean isfresh) {
        // TreeMap keeps its keys in sorted order, so anything that iterates the map, such as
        // createSign, sees them alphabetically.
        Map<String, String> map = new TreeMap<>();
        // If Hawk has no "uid" stored it returns null, and the concatenation then sends the text
        // "null".
        map.put("uid",""+ Hawk.get("uid"));
        // "sign" is put last, so the map createSign receives holds only uid at that moment.
        map.put("sign",  Md5Util2.createSign(map));

        // subscribeOn puts the request on an IO thread; observeOn delivers onNext and onError on
        // the main thread, where the views can be changed.
        ApiService.getInstance().api.postWorkPactlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPactlistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(WorkPactlistInfo workPactlistInfo) {
                        Logger.e("合同列表"+workPactlistInfo.toString());
                        // Code 1 means data; code 2 shows the empty view; any other code leaves
                        // the screen unchanged. Network errors show a notice (onError).
                        if (workPactlistInfo.getCode()==1) {
//                            请求成功
                            llEmptyview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Both callers pass true, so old rows are dropped before the new ones
                            // are added and a reload never duplicates entries.
                            if (isfresh)list.clear();
                            // Code 1 with null or empty data still leaves the list visible but
                            // empty, because the empty view was already hidden above; for example
                            // data [] gives a blank list.
                            if (workPactlistInfo.getData() != null && workPactlistInfo.getData().size() > 0) {
                                list.addAll(workPactlistInfo.getData());
                            }
                            // Redraws every row, since clear and addAll can both have changed the
                            // contents.
                            adapter.notifyDataSetChanged();
                        }else if (workPactlistInfo.getCode()==2){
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


    /**
     * The layout must contain ll_emptyview and rv_list, which the view binding looks up by id.
     */
    @Override
    public int getLayoutId() {return R.layout.activity_work_pactlist;}
}
