/*
 * Shows one business-line page of a home screen: a pie chart with five count labels, a horizontal
 * bar chart of statistics, and a short report list, all filled from signed POST requests. The page
 * index given to newInstance becomes id and picks one of three modes. Mode "0" loads a combined
 * summary through postIndexIndexall. Mode "6" shows only an empty view and loads nothing. Any
 * other value loads the report list and chart data for that line through postIndexLinelist and
 * postIndexLinelist2, using the dates shown. Requests run on the io scheduler and results are
 * applied on the main thread, refilling the shared lists before the charts and adapters redraw;
 * data loads in initData, on each visible change, once after a pause and resume, and (chart data
 * only) from the filter button.
 */
package com.ixdarix.yykywd.ui.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.aa.HorinalBarChartManager;
import com.ixdarix.yykywd.aa.PieChartBean;
import com.ixdarix.yykywd.aa.PieChartManager;
import com.ixdarix.yykywd.base.BaseFragment;
import com.ixdarix.yykywd.base.BaseRecyclerAdapter;
import com.ixdarix.yykywd.base.BaseRecyclerHolder;
import com.ixdarix.yykywd.bean.IndexIndexallInfo;
import com.ixdarix.yykywd.bean.IndexLinelistInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.ui.DongtaibobaoActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;
import com.ixdarix.yykywd.widght.diver.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BusinessLinesFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the page index as text; initData reads it back
     * into id.
     */
    public static final String ARGS_PAGE = "BusinessLinesFragment";

    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.horizontbarchart)
    HorizontalBarChart horizontalBarChart;
    @BindView(R.id.tv_jihua)
    TextView tvJihua;
    @BindView(R.id.tv_dq)
    TextView tvDq;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_hz)
    TextView tvHz;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    /**
     * Wraps piechart; created once in initChart and given entries, colors and a center label by
     * both chart-loading requests.
     */
    private PieChartManager pieChartManager;
    /**
     * Wraps horizontalBarChart; postIndexLinelist2 hands it the studycount list after each
     * successful response.
     */
    private HorinalBarChartManager horinalBarChartManager;


    @BindView(R.id.ll_yejihide)
    LinearLayout llYejihide;
    @BindView(R.id.ll_timehide)
    LinearLayout llTimehide;
    @BindView(R.id.ll_quanbuhide)
    LinearLayout llQuanbuhide;
    @BindView(R.id.ll_emptyview)
    LinearLayout llEmptyview;

    //基础动态播报bean
    private List<IndexLinelistInfo.ReportBean> reportList = new ArrayList<>();
    //初始化适配器基础动态播报
    private BaseRecyclerAdapter<IndexLinelistInfo.ReportBean> adapter;
    //业绩统计
    private List<IndexLinelistInfo.StudycountBean> studycount = new ArrayList<>();

    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    @BindView(R.id.ll_emptyreport)
    LinearLayout llEmptyreport;
    //全部bean
    List<IndexIndexallInfo.ReportallBean> reportList3 = new ArrayList<>();
    /**
     * Adapter over reportList3, created only when id is "0"; adapter, over reportList, is created
     * only in the other modes, so each request touches just the adapter of its own mode.
     */
    private BaseRecyclerAdapter<IndexIndexallInfo.ReportallBean> adapter3;
    /**
     * Page index as text: it selects the mode in initData, onResume and onFragmentVisibleChange,
     * is sent as the id parameter, and is passed on to DongtaibobaoActivity.
     */
    private String id;
    /*饼图集合*/
    List<PieChartBean> pieEntries = new ArrayList<>();
    /*颜色集合*/
    List<Integer> pieColors = new ArrayList<>();
    @BindView(R.id.tv_btdtbbmore)
    TextView tvBtdtbbmore;

    /**
     * Page number sent by postIndexIndexall; nothing here changes it, so page 1 is requested every
     * time.
     */
    private int pagenum = 1;

    public static BusinessLinesFragment newInstance(int position) {
        //动态传参
        Bundle args = new Bundle();
        // Stored as text, so position 0 becomes "0", the value that selects the combined summary
        // mode.
        args.putString(ARGS_PAGE, position + "");
        BusinessLinesFragment fragment = new BusinessLinesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Points at the fragment whose initData ran most recently; each new instance overwrites it.
     */
    public static BusinessLinesFragment intanse;
    /**
     * The end timestamp in seconds. It only changes when the end picker fires; postIndexLinelist2
     * logs it with its date check.
     */
    private long time2 = 200;
    /**
     * The start timestamp in seconds. It only changes when the start picker fires; postIndexLinelist2
     * logs it with its date check.
     */
    private long time = 100;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_businesslines;
    }
    /**
     * Set by onPause so the next onResume reloads once, then cleared; a resume with no pause
     * before it loads nothing here.
     */
    private boolean up = false;
    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the same mode branches as initData; the "6" branch loads nothing, matching
        // initData.
        if (up  ){
            if (id.equals("0")) {
                postIndexIndexall( true);
            } else if(id.equals("6")){

            }else{
                postIndexLinelist( true);
                postIndexLinelist2( true);
            }
            // Cleared so a later resume needs another pause before it reloads again.
            up = false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        up = true;
        Logger.e("张三——暂停");

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the page is reported visible, its mode's data is fetched again with isRefresh
        // true, so lists are cleared rather than appended to.
        if (isVisible) {
            if (id.equals("0")) {
                postIndexIndexall( true);
            } else if(id.equals("6")){

            }else{
                postIndexLinelist( true);
                postIndexLinelist2( true);
            }
        }
    }


    @Override
    public void initView() {
        // iniTime fills the date labels that the line requests later read as opentime and
        // shuttime.
        iniTime();
        initChart();
    }

    /**
     * Puts the first day of the current month in tvStarttime and today in tvEndtime as yyyy-MM-dd,
     * the same format getTime gives picked dates, so default and picked values compare and send
     * the same way.
     */
    private void iniTime() {
        //月初时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Only the day is moved to 1; the time of day stays, but the date format drops it.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        java.util.Date startTime = cal.getTime();

        //系统时间
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date endTime = new Date(System.currentTimeMillis());
        try {
            // URLEncoder leaves digits and hyphens unchanged, so the labels hold plain yyyy-MM-dd
            // text, the start one ending in -01.
            tvStarttime.setText(URLEncoder.encode(dateFormat.format(startTime), "UTF-8"));
            tvEndtime.setText(URLEncoder.encode(dateFormat2.format(endTime), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void initChart() {
        // Both managers live as long as the fragment; every response reuses them instead of
        // creating new chart wrappers.
        pieChartManager = new PieChartManager(getActivity(), piechart);
        horinalBarChartManager = new HorinalBarChartManager(getActivity(), horizontalBarChart);
    }


    @Override
    public void initData() {
        intanse = this;
        // The arguments must hold ARGS_PAGE as set by newInstance; id is then read in every mode
        // branch below and in the request methods.
        id = getArguments().getString(ARGS_PAGE);

        Logger.e("type——————" + id);
        // Mode "0" hides the time and performance sections and shows the combined one; mode "6"
        // swaps the whole scroll view for the empty view.
        if (id.equals("0")) {
            llTimehide.setVisibility(View.GONE);
            llQuanbuhide.setVisibility(View.VISIBLE);
            llYejihide.setVisibility(View.GONE);
        }else if(id.equals("6")){
            llEmptyview.setVisibility(View.VISIBLE);
            nsView.setVisibility(View.GONE);

        }
        if (id.equals("0")) {
            postIndexIndexall( true);
        } else if(id.equals("6")){

        }else{
            postIndexLinelist( true);
            postIndexLinelist2( true);
        }
        // Built after the requests are sent, which still works: results are delivered on the main
        // thread, busy running this method, so their callbacks run only once the adapters exist.
        initAdapter();
    }


    /**
     * 首页(基础) 动态播报
     *
     * @param isRefresh
     */
    public void postIndexLinelist(boolean isRefresh) {
        // TreeMap keeps keys sorted, so the parameters reach Md5Util2.createSign in key order: id,
        // num, opentime, page, shuttime.
        Map<String, String> params = new TreeMap<>();

        params.put("id", id);
        // Asks for the first page with 4 items; the list then shows whatever the response holds.
        params.put("page", "1");
        params.put("num", "4");
        params.put("opentime", tvStarttime.getText().toString().trim());
        params.put("shuttime", tvEndtime.getText().toString().trim());

        String sign = Md5Util2.createSign(params);
        // The sign is put in after it is computed, so it is not part of its own input.
        params.put("sign", sign);

        // Network work is subscribed on the io scheduler and the callbacks run on the main thread,
        // where the views can be changed.
        ApiService.getInstance().api.postIndexLinelist( params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexLinelistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexLinelistInfo model) {
                        Logger.e("工作模块首页 动态播报" + model.toString());
                        // Only code 1 changes the screen; any other code leaves the list and views
                        // as they were, and onError only logs.
                        if (model.getCode() == 1) {
                            if (isRefresh) {
                                reportList.clear();
                            }
                            // A null or empty report list shows the empty placeholder instead of
                            // the RecyclerView; with isRefresh true the old items were cleared
                            // just before.
                            if (model.getReport() == null || model.getReport().size() <= 0) {
                                llEmptyreport.setVisibility(View.VISIBLE);
                                rvReport.setVisibility(View.GONE);
                            } else {
                                reportList.addAll(model.getReport());
                                llEmptyreport.setVisibility(View.GONE);
                                rvReport.setVisibility(View.VISIBLE);
                            }
                            // adapter exists only outside mode "0", and every shown call to this
                            // method comes from a non-"0" branch.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.t("异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 首页(基础) 表格+图
     *
     * @param isRefresh
     */
    public void postIndexLinelist2(boolean isRefresh) {
        // The start and end dates shown (picked or default) are compared as "yyyy-MM-dd" text, which
        // sorts like the dates. For example, a start of 2024-03-05 and an end of 2024-03-01 shows
        // the format toast and sends no request; the same day on both passes.
        if (tvStarttime.getText().toString().compareTo(tvEndtime.getText().toString()) > 0){
            Logger.d(time + "对比"+ time2);
            ToastUtil.showShort("时间格式不对");
        }else{
            // Same endpoint and the same signed parameters as postIndexLinelist, but here the
            // response feeds the pie chart, the five count labels and the bar chart instead of the
            // report list.
            Map<String, String> params = new TreeMap<>();

            params.put("id", id);
            params.put("page", "1");
            params.put("num", "4");
            params.put("opentime", tvStarttime.getText().toString().trim());
            params.put("shuttime", tvEndtime.getText().toString().trim());

            String sign = Md5Util2.createSign(params);
            params.put("sign", sign);

            ApiService.getInstance().api.postIndexLinelist( params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Observer<IndexLinelistInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(IndexLinelistInfo model) {
                            Logger.e("工作模块首页 表格图" + model.toString());
                            if (model.getCode() == 1) {
                                // Every shown call passes true, so pie and bar data are rebuilt
                                // from scratch on each success instead of growing.
                                if (isRefresh) {
                                    pieEntries.clear();
                                    pieColors.clear();
                                    studycount.clear();
                                }
                                IndexLinelistInfo.ClientcountBean clientcount = model.getClientcount();
                                int jihua = clientcount.getJihua();
                                int daiqian = clientcount.getDaiqian();
                                int huikuan = clientcount.getHuikuan();
                                int chenggong = clientcount.getChenggong();
                                int zanwei = clientcount.getZanwei();
                                int sum = clientcount.getSum();


                                // The five slices are added in a fixed order, and the five colors
                                // below follow the same order, one per slice.
                                pieEntries.add(new PieChartBean(Float.valueOf(jihua), "业务计划"));
                                pieEntries.add(new PieChartBean(Float.valueOf(daiqian), "待签合同"));
                                pieEntries.add(new PieChartBean(Float.valueOf(huikuan), "待回款"));
                                pieEntries.add(new PieChartBean(Float.valueOf(chenggong), "合作成功"));
                                pieEntries.add(new PieChartBean(Float.valueOf(zanwei), "暂未合作"));

                                pieColors.add(-11372842);
                                pieColors.add(-11947390);
                                pieColors.add(-1420726);
                                pieColors.add(-13071713);
                                pieColors.add(-359360);
                                Logger.d("业务线" + pieEntries.size());
                                // The center text puts the total above a second line; a sum of 42
                                // shows "42", then "总客户" on the next line.
                                pieChartManager.setData(pieEntries, pieColors, sum + "\n总客户");
                                tvJihua.setText("业务计划：" + jihua);
                                tvDq.setText("待签合同：" + daiqian);
                                tvDh.setText("待回款：" + huikuan);
                                tvHz.setText("合作成功：" + chenggong);
                                tvZw.setText("暂未合作：" + zanwei);

                                // A missing or empty statistics list leaves studycount empty after
                                // the clear, and that empty list is still passed to the bar chart
                                // manager.
                                if (model.getStudycount() != null && model.getStudycount().size() > 0) {
                                    studycount.addAll(model.getStudycount());
                                    Logger.e("业绩统计" + studycount.size());
                                }

                                horinalBarChartManager.initData(studycount);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.t("异常" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Loads the combined summary for mode "0": reportList3 for the list, and the xianall entries
     * for the pie chart and the five labels. Its signed parameters are only page and num, with no
     * id or dates, so the date pickers do not affect this mode.
     */
    public void postIndexIndexall(boolean isRefresh) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", pagenum + "");
        params.put("num", "4");
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);

        ApiService.getInstance().api.postIndexIndexall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexIndexallInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexIndexallInfo model) {
                        Logger.e("首页全部（ggk）" + model.toString());

                        // Only code 1 changes the screen; other codes keep the previous data and
                        // views.
                        if (model.getCode() == 1) {
                            if (isRefresh) {
                                pieEntries.clear();
                                pieColors.clear();
                                reportList3.clear();
                            }

                            if (model.getReportall() == null || model.getReportall().size() <= 0) {
                                llEmptyreport.setVisibility(View.VISIBLE);
                                rvReport.setVisibility(View.GONE);
                            } else {
                                reportList3.addAll(model.getReportall());
                                llEmptyreport.setVisibility(View.GONE);
                                rvReport.setVisibility(View.VISIBLE);
                            }
                            // adapter3 exists only in mode "0", the only mode that calls this
                            // method.
                            adapter3.notifyDataSetChanged();
                            List<IndexIndexallInfo.XianallBean> xianall = model.getXianall();
                            // One slice per xianall entry in response order, using each entry's
                            // value and name; the five colors follow in the same order.
                            for (int i = 0; i < xianall.size(); i++) {
                                pieEntries.add(new PieChartBean(xianall.get(i).getValue(), xianall.get(i).getName()));
                            }
                            pieColors.add(-11372842);
                            pieColors.add(-11947390);
                            pieColors.add(-1420726);
                            pieColors.add(-13071713);
                            pieColors.add(-359360);
                            // The total comes from the first entry's sum and the labels read
                            // entries 0 to 4, so the response must hold at least five entries;
                            // with fewer, get throws IndexOutOfBoundsException inside onNext.
                            pieChartManager.setData(pieEntries, pieColors, xianall.get(0).getSum() + "\n总客户");//给pieChart设置数据
                            // Each label is name, colon, value; an entry named A with value 3
                            // shows "A:3".
                            tvJihua.setText(xianall.get(0).getName() + ":" + xianall.get(0).getValue());
                            tvDq.setText(xianall.get(1).getName() + ":" + xianall.get(1).getValue());
                            tvDh.setText(xianall.get(2).getName() + ":" + xianall.get(2).getValue());
                            tvHz.setText(xianall.get(3).getName() + ":" + xianall.get(3).getValue());
                            tvZw.setText(xianall.get(4).getName() + ":" + xianall.get(4).getValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.t("异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    private void initAdapter() {
        if (id.equals("0")) {
            // Both modes use the same row layout; mode "0" writes topname and state into tv_state,
            // separated by five spaces.
            adapter3 = new BaseRecyclerAdapter<IndexIndexallInfo.ReportallBean>(getActivity(), reportList3, R.layout.adapter_item_businesslines_f) {
                @Override
                public void convert(BaseRecyclerHolder holder, IndexIndexallInfo.ReportallBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.tv_state, item.getTopname() + "     " + item.getState());
                    holder.setText(R.id.tv_createtime, item.getCreatetime());
                }
            };
            // Vertical list with a divider drawable between rows, the same setup as the other
            // mode.
            rvReport.addItemDecoration(new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_e5_05, 0));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvReport.setLayoutManager(layoutManager);
            rvReport.setAdapter(adapter3);
            adapter3.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recycler, View view, int position) {
                }
            });
        } else {
            adapter = new BaseRecyclerAdapter<IndexLinelistInfo.ReportBean>(getActivity(), reportList, R.layout.adapter_item_businesslines_f) {
                @Override
                public void convert(BaseRecyclerHolder holder, IndexLinelistInfo.ReportBean item, int position, boolean isScrolling) {
                    // Outside mode "0" the row shows the state alone, with no top name before it.
                    holder.setText(R.id.tv_createtime, item.getCreatetime());
                    holder.setText(R.id.tv_state, item.getState());
                }
            };
            rvReport.addItemDecoration(new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_e5_05, 0));
            rvReport.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvReport.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recycler, View view, int position) {
                }
            });
        }
    }

    @OnClick({R.id.tv_shaixuan, R.id.tv_starttime, R.id.tv_endtime, R.id.ll_btdtbbmore})
    public void onViewClicked(View view) {
        // When OnClickFlagUtil.isFastClick returns true, the tap is dropped before any branch
        // runs.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            // Passes this page's id on to DongtaibobaoActivity under the key "id".
            case R.id.ll_btdtbbmore://基础动态播报更多
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startAct(DongtaibobaoActivity.class, bundle);

                break;
            case R.id.tv_shaixuan://筛选按钮
                // Filtering reloads only the chart data with the dates now shown; the report list
                // is not fetched again.
                postIndexLinelist2( true);

                break;
            case R.id.tv_starttime://开始时间
                // Picking a date only updates the label and time; nothing is fetched until the
                // filter button runs postIndexLinelist2.
                TimePickerBuilder timePickerBuilder1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvStarttime.setText(getTime(date));
                        // Stored in seconds; postIndexLinelist2 logs it with time2.
                        time = date.getTime()/1000;
                    }
                });
                TimePickerView timePickerView1 = timePickerBuilder1.setTitleBgColor(0xffffffff)//标题背景颜色 Night mode
                        .setTitleText("选择日期")//标题文字
                        .setSubmitText("确定")//确定按钮文字
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(0xff212121)//确定按钮文字颜色
                        .setCancelText("取消 ")//取消按钮文字
                        .setSubCalSize(15)
                        .setCancelColor(0xff777777)//取消按钮文字颜色
                        .setDividerColor(0xffd7d7d7)//分割线颜色
                        .setTextColorCenter(0xff000000)
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier((float) 2.5)//	设置两横线间距倍数,对切轮模式有效
                        .build();
                timePickerView1.show(tvStarttime);
                // The label turns to the highlight color as soon as the picker opens, even if the
                // picker is then cancelled.
                tvStarttime.setTextColor(getResources().getColor(R.color.blue_41));

                break;
            case R.id.tv_endtime://结束时间

                // Mirrors the start picker for the end label and time2; again nothing is fetched
                // until the filter button.
                TimePickerBuilder timePickerBuilder2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvEndtime.setText(getTime(date));
                        // Stored in seconds; postIndexLinelist2 logs it with time.
                        time2 = date.getTime()/1000;
                    }
                });
                TimePickerView timePickerView2 = timePickerBuilder2.setTitleBgColor(0xffffffff)//标题背景颜色 Night mode
                        .setTitleText("选择日期")//标题文字
                        .setSubmitText("确定")//确定按钮文字
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(0xff212121)//确定按钮文字颜色
                        .setCancelText("取消 ")//取消按钮文字
                        .setSubCalSize(15)
                        .setCancelColor(0xff777777)//取消按钮文字颜色
                        .setDividerColor(0xffd7d7d7)//分割线颜色
                        .setTextColorCenter(0xff000000)
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier((float) 2.5)//	设置两横线间距倍数,对切轮模式有效
                        .build();
                timePickerView2.show(tvEndtime);
                // As with the start label, the color changes on opening, whether or not a date is
                // chosen.
                tvEndtime.setTextColor(getResources().getColor(R.color.blue_41));

                break;

        }
    }

    /**
     * Formats as yyyy-MM-dd, matching iniTime, so picked and default dates compare in date order
     * as text in postIndexLinelist2.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
