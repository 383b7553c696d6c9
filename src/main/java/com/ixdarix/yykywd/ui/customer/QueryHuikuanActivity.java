/*
 * Shows one returned-payment record. It reads an id from the launching bundle, posts a signed
 * request for that record, and writes the returned amounts, remark and category into four
 * TextViews. The request runs on an IO thread and its result arrives on the main thread, so the
 * view updates in the observer happen on the UI thread. A response whose code is not 1 shows
 * nothing.
 */
package com.ixdarix.yykywd.ui.customer;

import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.ClentClientReturneddetailInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 *    desc   : 查询回款信息
 */
public class QueryHuikuanActivity extends BaseActivity {

    /**
     * Taken from the bundle under the key "id" and sent to the server as "bid".
     */
    private String id;

    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    public void initView() {
        setBackArrow();
        setTitle("回款信息");
    }

    @Override
    public void initData() {
        id = getBundle().getString("id");


        postClentClientReturneddetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_huikuan;
    }

    private void postClentClientReturneddetail() {
        // A TreeMap keeps its keys sorted (bid before uid), so any walk over the map inside
        // createSign runs in a fixed order, whatever order the keys were put in. sign is added
        // only after it is computed, so it is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        map.put("sign", Md5Util2.createSign(map));
        // subscribeOn puts the network call on an IO thread, and observeOn hands onNext and
        // onError to the main thread, which the setText calls need.
        ApiService.getInstance().api.postClentClientReturneddetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ClentClientReturneddetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClentClientReturneddetailInfo clentClientReturneddetailInfo) {
                        Logger.e("33回款信息详情"+clentClientReturneddetailInfo.toString());
                        // Any code other than 1 leaves the fields empty and shows no toast; only
                        // an error signalled by the stream itself reaches onError.
                        if (clentClientReturneddetailInfo.getCode() == 1){
                            float money = clentClientReturneddetailInfo.getData().getMoney();
                            String remark = clentClientReturneddetailInfo.getData().getRemark();
                            float pay_money = clentClientReturneddetailInfo.getData().getPay_money();
                            int classes = clentClientReturneddetailInfo.getData().getClasses();
                            // String concatenation prints floats in Java's default form, so an
                            // amount of 1500 shows as "1500.0".
                            tvMoney.setText(""+money);
                            tvPayMoney.setText(""+pay_money);
                            tvRemark.setText(""+remark);
                            // A classes value of 1 shows full return and 2 shows partial return.
                            // Every other value, such as 0 or 3, falls through to the last label.
                            if (classes == 1){
                                tvClasses.setText("全部回款");
                            } else if (classes == 2){
                                tvClasses.setText("部分回款");
                            } else {
                                tvClasses.setText("不用回款");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fields stay blank when the request fails, and a toast says so.
                        Logger.e("异常" + e.getMessage());
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
