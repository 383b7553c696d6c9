/*
 * Shows the titles of business reports in a single-line list. initView sets up the RecyclerView
 * with an adapter over the list field, and initData posts a signed request for page 1, then
 * appends the returned items and refreshes on the main thread. The adapter has to exist by the
 * time a response arrives. Errors and replies with a code other than 1 leave the list empty and
 * show no message.
 */
package com.ixdarix.yykywd.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.IndexReportInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 业务通知: the titles of the business reports, newest first as the server sends them.
 */
public class YewutongzhiActivity extends BaseActivity {
    /**
     * The adapter wraps this same list, so rows appear through addAll followed by
     * notifyDataSetChanged.
     */
    private final List<IndexReportInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<IndexReportInfo.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yewutongzhi;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("业务通知");
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseRecyclerAdapter<IndexReportInfo.DataBean>(mActivity, list, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(BaseRecyclerHolder holder, IndexReportInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(android.R.id.text1, item.getTitle());
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // TreeMap keeps the keys sorted, so createSign sees num, page, uid; sign is put only after
        // it is computed, so it is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        // When no uid is stored, Hawk.get returns null and the concatenation sends the text
        // "null".
        map.put("uid", Hawk.get("uid") + "");
        map.put("page", "1");
        // With page 1 and 10000 per page the whole list comes in one call; no further page is ever
        // requested.
        map.put("num", "10000");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postIndexReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexReportInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IndexReportInfo info) {
                        if (info.getCode() == 1) {
                            // Appends rather than replaces, so running initData again would
                            // duplicate the rows.
                            list.addAll(info.getData());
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
