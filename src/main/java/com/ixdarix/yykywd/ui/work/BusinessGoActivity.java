/*
 * Shows business items that still need follow-up, fetching up to 100 of them again on each resume.
 * The rows are drawn from a list field that both the adapter and the response handler share.
 * Tapping a row opens NoHezuoActivity with that item's id. Going back, by either the toolbar arrow
 * or the system back button, starts MainActivity.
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

public class BusinessGoActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;


    private BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean> adapter;
    /**
     * The adapter is built on this same list, so the handler changes it in place and then calls
     * notifyDataSetChanged, and it never replaces the list.
     */
    private List<WorkBusinesslistInfo.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_go;
    }


    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling runs, MainActivity is also started.
        super.onBackPressed();

        startAct(MainActivity.class,true);


    }

    private void initToolbar() {
        // The toolbar arrow gets the same destination as the system back button.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                startAct(MainActivity.class,true);
            }
        });
        setTitle("仍需跟进");
    }

    @Override
    public void initData() {
        initAdapter();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume with isInit true replaces the rows rather than appending to
        // them, so changes made on the detail screen appear on return.
        postWorkBusinesslist(true);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WorkBusinesslistInfo.DataBean>(
                mActivity, list, R.layout.adapter_item_businessgo) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkBusinesslistInfo.DataBean item,
                                int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.iv_img,item.getImg());
                holder.setText(R.id.tv_uname,item.getUname());
                holder.setText(R.id.tv_topname,item.getTopname());
                holder.setText(R.id.tv_createtime,item.getCreatetime());
                // The last four fields get a label prefix; the name, top name and creation time
                // are shown as they are.
                holder.setText(R.id.tv_hname,"目标机构："+item.getHname());
                holder.setText(R.id.tv_ftime,"预计拜访时间："+item.getFtime());
                holder.setText(R.id.tv_fname,"拜访人员："+item.getFname());
                holder.setText(R.id.tv_num,"跟进次数："+item.getNum());
            }
        };

        //RecyclerView设置管理器和适配器
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL,R.drawable.divider_f8f_10,0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle=new Bundle();
                // The position indexes the shared list, which matches the adapter's rows because
                // the adapter holds that same list.
                bundle.putString("id",""+list.get(position).getId());
                startAct(NoHezuoActivity.class,bundle);
            }
        });
    }


    /**
     * 业务统计列表
     * @param isInit
     */
    private void postWorkBusinesslist(final boolean isInit) {
        Map<String,String> map = new TreeMap<>();
        map.put("uid",""+Hawk.get("uid"));
        // Only page 1, with a limit of 100, is ever requested, so items beyond the first 100 are
        // never shown.
        map.put("page","1");
        map.put("limit","100");
        map.put("type","6");   // 6 仍需跟进
        // Signing happens after every other field has been put, so the sign covers page, limit and
        // type.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkBusinesslist(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).subscribe(new Observer<WorkBusinesslistInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkBusinesslistInfo info) {
                Logger.e("仍需跟进"+info.toString());
                // A code of 1 always hides the empty view, even when data is null or empty; in
                // that case the list is simply cleared. Code 2 shows the empty view. Any other
                // code leaves the screen as it was.
                if(info.getCode()==1){
                    llEmptyview.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                    if(isInit){
                        list.clear();
                    }
                    if(info.getData()!=null&&info.getData().size()>0){
                        list.addAll(info.getData());
                    }
                    adapter.notifyDataSetChanged();
                }else if(info.getCode() ==2){
                    //数据为空
                    llEmptyview.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the previously loaded rows on screen.
                ToastUtil.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
