/*
 * Shows the current user's department colleagues, fetched from the server, and returns the tapped
 * one to the calling screen. initData starts the request and then builds the adapter, so onNext
 * (which calls the adapter) depends on the response arriving on the main thread after initAdapter
 * has returned. The field list is shared by the adapter, the network callback and the click
 * handler. A tap puts the colleague's image, name and id into an Intent as strings under "iv",
 * "tv" and "id", sets result code 2 and closes the screen.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkBusinameInfo;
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

/***
 * 文件描述：选择部门内同事
 */
public class SelectImgActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    // 数据源
    private List<WorkBusinameInfo.DataBean> list = new ArrayList<>();
    // 适配器
    private BaseRecyclerAdapter<WorkBusinameInfo.DataBean> adapter;
    /**
     * Result code passed to setResult when a colleague is picked; the caller has to match this
     * value to read the "iv", "tv" and "id" extras.
     */
    public static final int RESULT_CODE = 2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_img;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("选择部门内同事");
    }

    @Override
    public void initData() {
        postWorkBusiname(true);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is handed the same list instance that onNext clears and fills, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new BaseRecyclerAdapter<WorkBusinameInfo.DataBean>(mActivity, list, R.layout.adapter_item_selectimg) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkBusinameInfo.DataBean dataBean, int pos, boolean isScrolling) {
                // Appending "" means a null image or name becomes the text "null" rather than a
                // null argument.
                holder.setImageByUrl(R.id.iv_img, dataBean.getImg() + "");
                holder.setText(R.id.tv_name, dataBean.getName() + "");
            }
        };
        rvList.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_e5_05, 0));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                Bundle bundle = new Bundle();
                // pos indexes straight into list, which works because the adapter renders that
                // same list in the same order.
                bundle.putString("iv",list.get(pos).getImg() + "");
                bundle.putString("tv",list.get(pos).getName() + "");
                bundle.putString("id",list.get(pos).getId() + "");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_CODE , intent);
                finish();
            }
        });
    }

    /**
     * 请求地址：工作部门成员列表
     */
    private void postWorkBusiname(boolean isRef) {
        // A TreeMap keeps keys sorted, and createSign is called before "sign" is put, so the
        // signature covers only the uid entry.
        Map<String, String> map = new TreeMap<>();
        // If Hawk holds no "uid", the concatenation sends the string "null".
        map.put("uid", Hawk.get("uid") + "");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api
                .postWorkBusiname(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkBusinameInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkBusinameInfo info) {
                        Logger.e("获取负责人列表" + info.toString());
                        // Only code 1 changes the list; any other code, and any error (onError is
                        // empty), leaves the current rows as they are.
                        if (info.getCode() == 1) {
                            // isRef is always true from initData, so each response replaces the
                            // rows instead of appending to them.
                            if (isRef) {
                                list.clear();
                            }
                            if (info.getData() != null && info.getData().size() > 0) {
                                list.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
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
