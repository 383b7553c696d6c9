/*
 * Feedback form: the user picks one of three category labels and writes text, and submit posts
 * uid, category type, the trimmed content and a sign. The label position maps to type as position
 * + 1, and type defaults to 1. The server's message is always shown, but only a reply code of 1
 * closes the screen.
 */
package com.ixdarix.yykywd.ui.mine;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.CenterFeedInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述	      需求反馈
 */
public class DemandFeedbackActivity extends BaseActivity {

    /**
     * Request value for the category. It starts at 1, the first label, when nothing is selected.
     * Choosing "新需求" at position 2 sets it to 3.
     */
    private int type = 1;

    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.et_content)
    EditText etContent;


    @Override
    public void initView() {
           initToolbar();
    }
    private void initToolbar() {
            setBackArrow();
            setTitle("需求反馈");
    }

    @Override
    public void initData() {
        List<String> datas = new ArrayList<>();
        datas.add("系统错误");
        datas.add("优化建议");
        datas.add("新需求");

        // The label text is the string itself, in list order, so positions 0 to 2 match the order
        // in datas.
        labels.setLabels(datas, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Set whether isSelect is true or false, so deselecting a label still leaves that
                // label's value in type.
                type = position+1;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_feedback;
    }

    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        // Repeated fast taps return here, before any check or request.
        if (OnClickFlagUtil.isFastClick())return;
        // The empty check runs on the raw text. Input made only of spaces passes here and is sent
        // as an empty string after the trim below.
        if(TextUtils.isEmpty(etContent.getText())){
            ToastUtil.showShort( "请输入反馈信息");
            return;
        }

        // The keys are sorted by the TreeMap, and the sign is computed over uid, type and content
        // before it is added.
        Map<String, String> param = new TreeMap<>();
        param.put("uid", BusinessPeopleInfoKt.getUid());
        param.put("type", type +"");
        param.put("content", etContent.getText().toString().trim()+ "");
        param.put("sign",Md5Util2.createSign(param));

        ApiService.getInstance().api
                .postCenterFeed(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CenterFeedInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CenterFeedInfo centerFeedInfo) {
                        Logger.e("需求反馈" + centerFeedInfo.toString() );
                        // The server message is shown whatever the code, and the form stays open
                        // unless the code is 1.
                        ToastUtil.showShort(centerFeedInfo.getMsg());
                        if(centerFeedInfo.getCode() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a generic network message is shown and the input is left in
                        // place for a retry.
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
