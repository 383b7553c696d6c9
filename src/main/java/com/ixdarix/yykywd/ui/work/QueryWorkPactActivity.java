/*
 * Shows one contract. initData reads the plan id from the launch Bundle and posts it with the
 * stored user id and a signature. A code-1 reply fills the contract number, amount, creation time,
 * remark and a 4-column grid of contract images. Other codes and failed requests leave the fields
 * as laid out.
 */
package com.ixdarix.yykywd.ui.work;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.WorkPactdetailInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.widght.diver.more.SpacesItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QueryWorkPactActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public void initView() {
        setBackArrow();
        setTitle("合同列表");
    }

    private String id;

    @Override
    public void initData() {
        // The Bundle is read without a null check, so the screen must be started with one that
        // carries "id".
        id = getBundle().getString("id");

        postWorkPactdetail(true);


    }

    // 合同详情
    private void postWorkPactdetail(boolean show) {
        // Entries are signed in TreeMap key order, bid then uid, and sign is added only after
        // createSign returns, so it is not signed itself.
        Map<String, String> map = new TreeMap<>();
        // The Object cast selects String.valueOf(Object), so a null uid is sent as the text
        // "null".
        map.put("uid", String.valueOf((Object) Hawk.get("uid")) + "");
        map.put("bid", id);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        // The request runs on the io scheduler and results arrive on the main thread, where onNext
        // writes the views.
        ApiService.getInstance().api.postWorkPactdetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkPactdetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkPactdetailInfo info) {
                        Logger.e("查看合同" + info.toString());
                        if (info.getCode() == 1) {
                            String createtime = info.getData().getCreatetime();
                            tvCreatetime.setText(createtime);
                            String remark = info.getData().getRemark();
                            tvRemark.setText(remark);
                            // Appending "" makes money and number text whatever their type. If
                            // either is an int, this keeps TextView.setText from taking it as a
                            // string resource id.
                            tvMoney.setText(info.getData().getMoney() + "");
                            tvNumber.setText(info.getData().getNumber() + "");

                            List<String> img = info.getData().getImg();


                            BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(mActivity, img, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, String url, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, url);
                                }
                            };
                            // The grid is vertical with four columns, one cell per image URL, so 5
                            // images give one full row and one cell of a second.
                            rvList.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            // 设置重写的间距列表。
                            rvList.addItemDecoration(new SpacesItemDecoration(14, 0));
                            rvList.setAdapter(adapter);
                        }
                    }

                    // Failures end here with no notice, so the views stay as laid out.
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
        return R.layout.activity_query_work_pact;
    }

}
