/*
 * Lets the user create a visit plan. The form shows the signed-in user's picture, name and topname
 * from Hawk, and takes an organisation name, a visit date, a morning or afternoon slot, a goal and
 * notes, plus a grid of extra business owners picked in SelectImgActivity. Each pick comes back
 * through onActivityResult and is stored twice, as an id in strings for duplicate checks and as a
 * MoreGvBean in mPicList for the grid. On save the name, date and slot are checked, a tip dialog
 * is shown, and confirming it posts a signed request whose code 1 closes the screen.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.adapter.MoreGridViewAdapter;
import com.ixdarix.yykywd.adapter.MoreGvBean;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkCreateplanInfo;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.util.DialogUtil;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.SingleOptionsPickerUtil;
import com.ixdarix.yykywd.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * description：创建计划
 */
public class CreatePlanActivity extends BaseActivity {

    @BindView(R.id.et_goal)
    EditText etGoal;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_topname)
    TextView tvTopname;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.et_rests)
    EditText etRests;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Chosen visit date in whole seconds since the epoch; 0 means no date has been picked yet and
     * blocks saving.
     */
    private long time;
    /**
     * Half-day slot: 1 for morning, 2 for afternoon, 0 until one is picked, which also blocks
     * saving.
     */
    private int end;

    MoreGridViewAdapter mGridViewAddImgAdapter;
    /**
     * Request code for SelectImgActivity; onActivityResult adds a pick only when this code
     * matches.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Ids of the picked business owners, in the same order as mPicList; used to reject duplicates
     * and trimmed when a grid item is deleted.
     */
    private List<String> strings =new ArrayList<>();
    /**
     * Grid entries shown by mGridViewAddImgAdapter; their image ids are joined into busi_name on
     * save.
     */
    private List<MoreGvBean> mPicList =new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_plan;
    }

    @Override
    public void initView() {
        initToolbar();
        // The stored img value is a path appended to BASE_PIC_URL; name and topname are shown as
        // stored, and a missing value prints as "null".
        Glide.with(mActivity).load(HttpUrl.BASE_PIC_URL + Hawk.get("img")).into(ivImg);
        tvName.setText(""+ Hawk.get("name"));
        tvTopname.setText(""+ Hawk.get("topname"));
    }

    /**
     * 设置标题
     */
    private void initToolbar() {
        setBackArrow();
        setTitle("创建计划");
    }

    @Override
    public void initData() {
        initAdapter();
    }

    /**
     * 实例化adapter
     */
    private void initAdapter() {
        // The delete callback removes the id at the same position from strings, which stays
        // correct only while strings and mPicList hold entries in the same order, as
        // onActivityResult adds to both together.
        mGridViewAddImgAdapter = new MoreGridViewAdapter(mActivity, mPicList, new MoreGridViewAdapter.DeleteItemListenter() {
            @Override
            public void onDeleteItemListenter(int position) {
                strings.remove(position);
            }
        });
        gridView.setAdapter(mGridViewAddImgAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a tap on the last visible child opens SelectImgActivity, and only while
                // mPicList does not hold exactly 100 entries; with 3 children, index 2 opens it
                // and indexes 0 and 1 do nothing.
                if (i == adapterView.getChildCount() - 1 && mPicList.size() != 100) {
                    //打开添加页面
                    Intent afterSaleIntent = new Intent(mActivity, SelectImgActivity.class);
                    startActivityForResult(afterSaleIntent, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first and the extras are read before the request code; data
        // must carry the extras iv, tv and id whenever SelectImgActivity returns RESULT_CODE.
        if(resultCode == SelectImgActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            String iv = bundle.getString("iv");
            String tv = bundle.getString("tv");
            String id = bundle.getString("id");
            if (requestCode == REQUEST_CODE){
                // Duplicates are found by id: picking the same person twice shows a notice and
                // leaves both lists unchanged.
                if (strings.contains(id)) {
                    ToastUtil.showShort("该业务负责人已在列表中");
                }else {
                    strings.add(id);
                    MoreGvBean moreGvBean =new MoreGvBean(iv,tv,id);
                    mPicList.add(moreGvBean);
                    //刷新
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @OnClick({R.id.et_time, R.id.et_end, R.id.bt_save})
    public void onViewClicked(View view) {
        // A click for which isFastClick reports true is ignored for all three views.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_time:
                TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        etTime.setText(getTime(date));
                        // The picker gives milliseconds and the server gets seconds: 1,234,567,890
                        // ms becomes 1,234,567 s by integer division, dropping the remainder.
                        time = date.getTime() / 1000;
                    }
                })
                        .setTitleBgColor(Color.WHITE)
                        .setTitleText("选择日期")
                        .setSubmitText("确定")
                        .setSubCalSize(15)
                        .setSubmitColor(0xFF212121)
                        .setCancelText("取消 ")
                        .setSubCalSize(15)
                        .setCancelColor(0xFF777777)
                        .setDividerColor(0xFFD7D7D7)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(2.5f)
                        .build();
                pvTime.show(etTime);
                break;
            case R.id.et_end:
                // This local list holds only the two options and hides the strings field of picked
                // ids inside this case.
                List<String> strings =new ArrayList<>();
                strings.add("上午");
                strings.add("下午");
                int type = 1;
                SingleOptionsPickerUtil.openOptionsPicker(this, strings, type, etEnd);
                // The listener sets end from the chosen label: the first option gives 1, the
                // second 2, and any other text leaves end unchanged.
                SingleOptionsPickerUtil.setOnPicker(new SingleOptionsPickerUtil.Listenter() {
                    @Override
                    public void lisenter(String string) {
                        if (string.equals("上午")) {
                            end = 1;
                        }else if(string.equals("下午")) {
                            end = 2;
                        }
                    }
                });
                break;
            case R.id.bt_save:
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showShort("请填写机构名称");
                    return;
                }

                // The single | evaluates both comparisons; either value still at 0 stops saving,
                // so a date without a slot shows the same notice as no date at all.
                if ( TextUtils.equals(""+time,"0") | TextUtils.equals(""+end,"0")) {
                    ToastUtil.showShort("请填写拜访时间");
                    return;
                }
                Logger.e(etName.toString()+"123456");
                // The tip is shown before the request is sent; creation happens only when the user
                // confirms it, and its success is told once the server accepts the plan.
                DialogUtil.showReturnTips(mActivity, "", "可在您拜访机构后，进行后续业务流程",
                        "好的", "", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                /**
                                 *
                                 * 创建计划接口
                                 */
                                Map<String, String> map = new TreeMap<>();
                                map.put("uid", ""+ Hawk.get("uid"));
                                map.put("name", etName.getText().toString().trim());
                                map.put("time", ""+time);
                                map.put("end", ""+end);
                                map.put("goal", etGoal.getText().toString().trim());
                                map.put("rests", etRests.getText().toString().trim());
                                // Each picked id is appended followed by a comma, so ids 7 and 9
                                // give "7,9,".
                                StringBuffer stringBuffer =new StringBuffer();
                                for (int i = 0; i < mPicList.size(); i++) {
                                    stringBuffer.append(mPicList.get(i).getImgid()+",");
                                }

                                // With no picks busi_name is just the user's uid; otherwise the
                                // last comma is cut and the ids follow the uid, so uid u with ids
                                // 7 and 9 sends "u,7,9".
                                if(TextUtils.isEmpty(stringBuffer.toString())){
                                    map.put("busi_name", ""+ Hawk.get("uid"));
                                    Logger.d("查看是为空businame"+ Hawk.get("uid")+"————空");
                                }else {
                                    String substring = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                                    map.put("busi_name", Hawk.get("uid")+","+substring);
                                    Logger.d("查看是为空businame"+ Hawk.get("uid")+"————"+substring);
                                }
                                // The sign is built from the sorted map of all other fields and
                                // then added, so any field put after this line would fall outside
                                // the signature.
                                String sign = Md5Util2.createSign(map);
                                map.put("sign", sign);
                                ApiService.getInstance().api.postWorkCreateplan(map)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .unsubscribeOn(Schedulers.io())
                                        .subscribe(new Observer<WorkCreateplanInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(WorkCreateplanInfo info) {
                                                Logger.e("创建计划"+info.toString());
                                                // Code 1 closes the screen; other codes show the
                                                // server message, network errors a notice.
                                                if (info.getCode()==1) {
                                                    ToastUtil.showShort("计划创建成功");
                                                    finish();
                                                } else {
                                                    ToastUtil.showShort(info.getMsg());
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Any request failure shows the same network notice
                                                // and keeps the form open for another try.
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
                        }, true);

                break;
        }
    }

    /**
     * Formats the chosen date as year, month and day for display only; the request uses the time
     * field in seconds, not this text.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
}
