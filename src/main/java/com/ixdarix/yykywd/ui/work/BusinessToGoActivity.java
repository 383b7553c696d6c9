/*
 * Records a follow-up of the business whose id comes from the bundle. Picking a type stores its
 * code in `type` and shows the visitor fields only for a visit. Save checks the type and, for a
 * visit, the name and phone. It then posts a signed form and, on code 1, moves on to
 * BusinessGoActivity.
 */
package com.ixdarix.yykywd.ui.work;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkBusinessfollowInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.SingleOptionsPickerUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 业务跟进: records one more follow-up of a business (bundle "id"); the visited person's fields
 * (ll_show) count only for a visit. Saved, the business is in 仍需跟进 (BusinessGoActivity).
 */
public class BusinessToGoActivity extends BaseActivity {
    /**
     * The order is the code: type is index + 1, so 上门拜访 gives 1, 电话跟进 gives 2 and 其他跟进 gives 3.
     */
    private static final List<String> TYPES = Arrays.asList("上门拜访", "电话跟进", "其他跟进");

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_postname)
    EditText etPostname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private String id;
    /** 1 visit, 2 phone, 3 other; 0 not chosen yet. */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_to_go;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("业务跟进");
    }

    @Override
    public void initData() {
        if (getBundle() != null) id = getBundle().getString("id");
    }

    @OnClick({R.id.ll_type, R.id.bt_save})
    public void onViewClicked(View view) {
        // The same 500 ms guard covers both the type row and the save button.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_type:
                // The wheel starts on the first item. The picker's listener is static, so it is
                // set again on every click and replaces the one set before.
                SingleOptionsPickerUtil.openOptionsPicker(this, TYPES, 1, tvType);
                SingleOptionsPickerUtil.setOnPicker(name -> {
                    // The name always comes from TYPES, so indexOf is never -1 and type falls in 1
                    // to 3.
                    type = TYPES.indexOf(name) + 1;
                    // Hiding the fields does not clear them.
                    llShow.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                });
                break;
            case R.id.bt_save:
                postWorkBusinessfollow();
                break;
        }
    }

    private void postWorkBusinessfollow() {
        // Zero is the field's default, meaning no type has been picked yet.
        if (type == 0) {
            ToastUtil.showShort("请选择跟进类型");
            return;
        }
        // The post name may stay empty, but a visit needs both the person's name and the phone.
        if (type == 1 && (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etPhone.getText()))) {
            ToastUtil.showShort("请填写拜访人和电话");
            return;
        }
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid"));
        map.put("bid", "" + id);
        map.put("type", "" + type);
        // The visitor fields are sent only for a visit, so text typed before switching to phone or
        // other is dropped.
        if (type == 1) {
            map.put("name", etName.getText().toString().trim());
            map.put("post_name", etPostname.getText().toString().trim());
            map.put("phone", etPhone.getText().toString().trim());
        }
        map.put("describe", etDescribe.getText().toString().trim());
        map.put("remark", etRemark.getText().toString().trim());
        // The sign covers every key above, including empty describe and remark, in the TreeMap's
        // sorted order.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postWorkBusinessfollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkBusinessfollowInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WorkBusinessfollowInfo info) {
                        // The server's message is shown on success and failure alike, and only
                        // code 1 leaves the screen.
                        ToastUtil.showShort(info.getMsg());
                        if (info.getCode() == 1) {
                            startAct(BusinessGoActivity.class, true);
                        }
                    }

                    // Errors are silent and the screen stays open, so the user can press save
                    // again.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
