/*
 * Shows one project application. initData takes the plan id from the launch Bundle and posts it
 * with the stored user id and a signature. A code-1 reply fills the creation time, the remark and
 * a 4-column grid of image URLs, while a failed request shows a short network notice. Other codes
 * leave the views as laid out.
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
import com.ixdarix.yykywd.bean.WorkApplydetailInfo;
import com.ixdarix.yykywd.bean.WorkPactlistInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.ToastUtil;
import com.ixdarix.yykywd.widght.diver.more.SpacesItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QueryWorkApplyActivity extends BaseActivity {
    private BaseRecyclerAdapter<WorkPactlistInfo.DataBean> adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private List<WorkPactlistInfo.DataBean> list = new ArrayList<>();

    @Override
    public void initView() {
        setBackArrow();
        setTitle("项目申请书");
    }

    private String id;

    @Override
    public void initData() {
        // getBundle() is used without a null check, so this screen must be started with a Bundle.
        // A missing "id" leaves id null, and it is put into the map as is.
        id = getBundle().getString("id");

        postWorkApplydetail(true);


    }

    // 申请书详情
    private void postWorkApplydetail(boolean show) {
        // The TreeMap keeps bid before uid when the entries are signed, and sign is added only
        // after createSign returns.
        Map<String, String> map = new TreeMap<>();
        // The Object cast selects String.valueOf(Object), so a null uid is sent as the text
        // "null".
        map.put("uid", String.valueOf((Object) Hawk.get("uid")) + "");
        map.put("bid", id);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views are written.
        ApiService.getInstance().api.postWorkApplydetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WorkApplydetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkApplydetailInfo info) {
                        Logger.e("查看合作申请书" + info.toString());
                        // Any code other than 1 leaves the fields empty; onError shows a notice.
                        if (info.getCode() == 1) {
                            String createtime = info.getData().getCreatetime();
                            tvCreatetime.setText(createtime);

                            String remark = info.getData().getRemark();
                            tvRemark.setText(remark);


                            List<String> img = info.getData().getImg();


                            // The list shows this local adapter, built anew on each reply, with
                            // one cell per image URL.
                            BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(mActivity, img, R.layout.adapter_item_shenqingimg_deteailb) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, String url, int position, boolean isScrolling) {
                                    holder.setImageByUrl(R.id.iv_img, url);
                                }
                            };
                            // The grid is vertical with four columns, so 6 images fill one row and
                            // two cells of the next.
                            rvList.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
                            // 设置重写的间距列表。
                            rvList.addItemDecoration(new SpacesItemDecoration(14, 0));
                            rvList.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure ends here with the short notice, and
                        // the fields keep whatever they showed.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_work_apply;
    }

}
