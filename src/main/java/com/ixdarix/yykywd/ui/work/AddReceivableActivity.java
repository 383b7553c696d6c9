/*
 * Records a repayment for one business item, using the item id taken from the launching bundle. A
 * picker sets typeValue to one of three repayment types and shows or hides the amount rows for
 * that type. Saving checks the fields that type requires and asks for confirmation in a dialog.
 * Only after the user confirms does it post a signed form to the server. A response code of 1
 * moves on to MainActivity, and any other code shows the server's message as a toast.
 */
package com.ixdarix.yykywd.ui.work;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkBusinessreturnedInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.ui.MainActivity;
import com.ixdarix.yykywd.util.DialogUtil;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.SingleOptionsPickerUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddReceivableActivity extends BaseActivity {


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_showone)
    LinearLayout llShowone;
    @BindView(R.id.ll_showtwo)
    LinearLayout llShowtwo;
    @BindView(R.id.ll_showthree)
    LinearLayout llShowthree;
    @BindView(R.id.ll_showfour)
    LinearLayout llShowfour;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.et_moeny)
    EditText etMoeny;
    @BindView(R.id.et_xu_money)
    EditText etXuMoney;
    @BindView(R.id.et_paymoney)
    EditText etPaymoney;

    /**
     * Starts at 1, the full-repayment type, so saving before any pick checks and sends only the
     * single amount field.
     */
    private int typeValue = 1;  //类型 1 2 3
    /**
     * Remains null when the activity is started without a bundle, and the concatenation below then
     * sends the text "null" as bid.
     */
    private String id;

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("回款信息");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
        if(getBundle()!=null){
            id = getBundle().getString("id");
        }
    }

    /**
     * 完成业务
     * @param isInit
     */
    private void postWorkBusinessreturned(final boolean isInit) {
        // The required fields depend on the type: type 1 needs the amount, type 2 needs both the
        // required and the paid amounts, and type 3 needs no amount.
        if(typeValue==1){
            if(TextUtils.isEmpty(etMoeny.getText())){
                ToastUtil.showShort("请填写回款金额");
                return;
            }
        }else if(typeValue==2){
            if(TextUtils.isEmpty(etXuMoney.getText())){
                ToastUtil.showShort("请填写需回款金额");
                return;
            }
            if(TextUtils.isEmpty(etPaymoney.getText())){
                ToastUtil.showShort("请填写已回款金额");
                return;
            }
        }

        // Every type requires the remark, and this check runs after the amount checks, so at most
        // one toast appears per tap.
        if(TextUtils.isEmpty(etRemark.getText())){
            ToastUtil.showShort("请填写相关描述");
            return;
        }

        // No network call happens until the user confirms; cancelling leaves the form as it is.
        DialogUtil.showReturnTips(mActivity, "业务完成", "保存后，此条业务将完成，您可在“业务统计”中的”合作成功“模块中查看此条业务", "确定", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // A TreeMap iterates its keys in sorted order, so createSign always receives the
                // fields in the same order whatever order they are added in.
                Map<String,String> map = new TreeMap<>();
                map.put("uid",""+ Hawk.get("uid"));
                map.put("bid",""+id);
                map.put("remark",""+etRemark.getText().toString().trim());
                // For example, after the user picks the no-repayment option, classes is "3" and no
                // money key is added.
                map.put("classes",""+typeValue);
                if(typeValue==1){
                    map.put("money",""+etMoeny.getText().toString());
                }else if(typeValue==2){
                    map.put("money",""+etXuMoney.getText().toString());
                    map.put("pay_money",""+etPaymoney.getText().toString());
                }
                // The sign is added last, so it is computed over every other field but not over
                // itself.
                map.put("sign",Md5Util2.createSign(map));
                // The request runs on the IO scheduler and its result is handled on the main
                // thread, where toasts and starting an activity must happen.
                ApiService.getInstance().api.postWorkBusinessreturned(map).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        unsubscribeOn(Schedulers.io()).subscribe(new Observer<WorkBusinessreturnedInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkBusinessreturnedInfo info) {
                        Logger.e("添加回款信息"+info.toString());
                        // Only code 1 counts as success; on any other code the form stays open
                        // with its input kept.
                        if(info.getCode()==1){
                            startAct(MainActivity.class,true);
                        }else{
                            ToastUtil.showShort(info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows only this toast, and the user can tap save again.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_receivable;
    }


    @OnClick({R.id.ll_type, R.id.bt_save})
    public void onViewClicked(View view) {
        // 判断是否是快速点击
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_type:   //类型
                List<String> stringList = new ArrayList<>();
                stringList.add("全部回款");
                stringList.add("部分回款");
                stringList.add("不需回款");
                // The chosen label is written into tvType, and the callback below reacts to that
                // same label.
                SingleOptionsPickerUtil.openOptionsPicker(AddReceivableActivity.this, stringList, 1, tvType);
                // The callback is registered again on every tap of the type row, before the user
                // picks an option.
                SingleOptionsPickerUtil.setOnPicker(new SingleOptionsPickerUtil.Listenter() {
                    @Override
                    public void lisenter(String name) {
                        // The rows are toggled by comparing labels. For a partial repayment, rows
                        // two, three and four are shown and row one is hidden, and typeValue
                        // becomes 2. Any unmatched label falls through to type 1.
                        if(name.equals("部分回款")){
                            llShowthree.setVisibility(View.VISIBLE);
                            llShowtwo.setVisibility(View.VISIBLE);
                            llShowone.setVisibility(View.GONE);
                            llShowfour.setVisibility(View.VISIBLE);
                            typeValue = 2;
                        }else if(name.equals("不需回款")){
                            llShowthree.setVisibility(View.GONE);
                            llShowtwo.setVisibility(View.GONE);
                            llShowone.setVisibility(View.GONE);
                            llShowfour.setVisibility(View.VISIBLE);
                            typeValue = 3;
                        }else{
                            llShowthree.setVisibility(View.GONE);
                            llShowtwo.setVisibility(View.GONE);
                            llShowone.setVisibility(View.VISIBLE);
                            llShowfour.setVisibility(View.VISIBLE);
                            typeValue = 1;
                        }
                    }
                });

                break;
            case R.id.bt_save:  //保存
                postWorkBusinessreturned(true);
                break;
        }
    }
}
