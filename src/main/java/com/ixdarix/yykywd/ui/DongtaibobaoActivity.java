/*
 * Shows a list of status reports whose source depends on the "id" passed in the bundle. The value
 * "0" selects the all-reports endpoint with adapter2 and reportAllList, and any other value
 * selects the per-line endpoint with adapter and reportList. initData reads id, builds the
 * matching adapter, then starts the matching request. The reply arrives on the main thread,
 * refills the list and switches between the empty view and the recycler. The request's Disposable
 * is kept so onDestroy can cancel it.
 */
package com.ixdarix.yykywd.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.IndexIndexallInfo;
import com.ixdarix.yykywd.bean.IndexLinelistInfo;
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

public class DongtaibobaoActivity extends BaseActivity {

    @BindView(R.id.rv_dtbb)
    RecyclerView rvDtbb;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;
    /**
     * Only one of the two adapters is built for a given id, so the other stays null for the life
     * of the screen.
     */
    private BaseRecyclerAdapter<IndexLinelistInfo.ReportBean> adapter;
    private BaseRecyclerAdapter<IndexIndexallInfo.ReportallBean> adapter2;

    private String id;//"0" 表示全部播报
    /** The report request in flight, disposed when the screen is destroyed. */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dongtaibobao;
    }

    /**
     * These are the adapters' data lists; onNext clears and refills the same list objects rather
     * than assigning new ones.
     */
    List<IndexLinelistInfo.ReportBean> reportList = new ArrayList<>();
    List<IndexIndexallInfo.ReportallBean> reportAllList = new ArrayList<>();

    @Override
    public void initView() {
        setBackArrow();
        setTitle("医共体业务线 动态播报");
    }

    @Override
    public void initData() {
        // The caller must put "id" in the bundle. initAdapter and the request choice both branch
        // on it, and postIndexLinelist sends it to the server.
        id = getBundle().getString("id");
        // The adapter must exist before the request starts, because onNext calls
        // notifyDataSetChanged on it.
        initAdapter();
        if (id.equals("0")) {
            postIndexIndexall(true);
        } else {
            postIndexLinelist(true);
        }

    }

    private void initAdapter() {
        if (id.equals("0")) {
            adapter2 = new BaseRecyclerAdapter<IndexIndexallInfo.ReportallBean>(mActivity, reportAllList, R.layout.adapter_item_businesslines_f) {
                @Override
                public void convert(BaseRecyclerHolder holder, IndexIndexallInfo.ReportallBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.tv_state, item.getState());
                    holder.setText(R.id.tv_createtime, item.getCreatetime());
                }
            };
            // The same vertical divider and linear layout are used in both branches; only the
            // adapter and its item type differ.
            rvDtbb.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_e5_05, 0));
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            rvDtbb.setLayoutManager(manager);
            rvDtbb.setAdapter(adapter2);

            adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {

                }
            });
        } else {
            adapter = new BaseRecyclerAdapter<IndexLinelistInfo.ReportBean>(mActivity, reportList, R.layout.adapter_item_businesslines_f) {
                @Override
                public void convert(BaseRecyclerHolder holder, IndexLinelistInfo.ReportBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.tv_createtime, item.getCreatetime());
                    holder.setText(R.id.tv_state, item.getState());
                }
            };
            rvDtbb.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_e5_05, 0));
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            rvDtbb.setLayoutManager(manager);
            rvDtbb.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {

                }
            });
        }

    }


    /**
     * @param flag 是否清空数据
     */
    private void postIndexLinelist(boolean flag) {
        // A TreeMap iterates its keys in sorted order (id, num, opentime, page, shuttime), so the
        // signature is built over a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id + "");
        // Only page 1 is ever requested, and every call passes flag true, so each load replaces
        // the whole list.
        map.put("page", "1");
        map.put("num", "100000");
        map.put("opentime", "2019-01-01");
        map.put("shuttime", "2019-01-01");
        // The signature is computed before "sign" is added, so it covers the five fields above and
        // never itself.
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api
                .postIndexLinelist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexLinelistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the most recent subscription is kept, which is the one onDestroy
                        // disposes.
                        disposable = d;
                    }

                    @Override
                    public void onNext(IndexLinelistInfo response) {
                        Logger.e("工作模块首页 播报列表" + response.toString());
                        // Code 1 refreshes the list and code 2 shows the empty view; any other
                        // code leaves the screen unchanged. For example, code 1 with an empty
                        // report clears the list, shows the empty view and still notifies the
                        // adapter.
                        if (response.getCode() == 1) {
                            // Clearing first makes a reload replace the old rows instead of
                            // appending duplicates after them.
                            if (flag) {
                                reportList.clear();
                            }

                            if (response.getReport() != null && response.getReport().size() > 0) {
                                reportList.addAll(response.getReport());
                                llEmptyview.setVisibility(View.GONE);
                                rvDtbb.setVisibility(View.VISIBLE);
                            } else {
                                llEmptyview.setVisibility(View.VISIBLE);
                                rvDtbb.setVisibility(View.GONE);
                            }
                            // The adapter is notified in both branches, so a list that has just
                            // been emptied is redrawn as well.
                            adapter.notifyDataSetChanged();
                        } else if (response.getCode() == 2) {
                            llEmptyview.setVisibility(View.VISIBLE);
                            rvDtbb.setVisibility(View.GONE);
                        }
                    }

                    // A failed request leaves the view as it was and says so.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * @param flag 是否清空数据
     */
    private void postIndexIndexall(boolean flag) {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("page", "1");
        map.put("num", "100000");
        // As in postIndexLinelist, the signature is taken over the sorted keys num and page,
        // before "sign" itself is added.
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api
                .postIndexIndexall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexIndexallInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(IndexIndexallInfo value) {
                        Logger.e("首页全部 播报列表（ggk）" + value.toString());
                        // Only code 1 is handled here; unlike the per-line request, no code
                        // switches to the empty view, so any other code leaves the screen as it
                        // was.
                        if (value.getCode() == 1) {
                            if (flag) {
                                reportAllList.clear();
                            }

                            if (value.getReportall() != null && value.getReportall().size() > 0) {
                                reportAllList.addAll(value.getReportall());
                                llEmptyview.setVisibility(View.GONE);
                                rvDtbb.setVisibility(View.VISIBLE);
                            } else {
                                llEmptyview.setVisibility(View.VISIBLE);
                                rvDtbb.setVisibility(View.GONE);
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("异常" + e.getMessage());
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending reply from reaching the views of a destroyed screen.
        // disposable is still null if no request has subscribed yet.
        if (disposable != null) disposable.dispose();
    }
}
