/*
 * Draws a horizontal grouped bar chart with two bars per list element, one for getBooknum and one
 * for getPactnum, labeled on the category axis by getMonth. The constructor applies the fixed look
 * once through barSetting, and initData can then be called repeatedly to store a list and redraw.
 * The axis label formatter reads the same stored list, so x value k shows the month of element
 * k-1, which is why entries start at x 1.
 */
package com.ixdarix.yykywd.aa;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.bean.IndexLinelistInfo;

import java.util.ArrayList;
import java.util.List;

public class HorinalBarChartManager {

    private HorizontalBarChart horizontalBarChart;
    private Context context;
    /**
     * Last non-null list passed to initData; it is also read by the x-axis formatter set up in
     * barSetting.
     */
    private List<IndexLinelistInfo.StudycountBean> dataBean;

    public HorinalBarChartManager(Context context, HorizontalBarChart horizontalBarChart) {
        this.context = context;
        this.horizontalBarChart = horizontalBarChart;
        barSetting();
    }

    public void initData(List<IndexLinelistInfo.StudycountBean> dataBean) {

        if (dataBean != null) {
            this.dataBean = dataBean;
        }
        // A null argument keeps and draws the list stored before.
        dataBean = this.dataBean;
        ArrayList<BarEntry> busnissValueRepost1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> busnissValueRepost2 = new ArrayList<BarEntry>();
        // Both entry lists get one entry per element at the same x, so the two data sets stay
        // aligned index by index.
        for (int i = 0; i < dataBean.size(); i++) {
            BarEntry b1 = new BarEntry(i + 1, dataBean.get(i).getBooknum(), dataBean.get(i).getBooknum());//x轴从1开始
            busnissValueRepost1.add(b1);
            BarEntry b2 = new BarEntry(i + 1, dataBean.get(i).getPactnum(), dataBean.get(i).getPactnum());
            busnissValueRepost2.add(b2);
        }

        //按数据条数设置图表高度
        int height = busnissValueRepost1.size() * dp2px(context, 60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        horizontalBarChart.setLayoutParams(params);

        BarDataSet barDataSet1 = new BarDataSet(busnissValueRepost1, "项目申请书数量");
        barDataSet1.setColor(context.getResources().getColor(R.color.blue_64));

        BarDataSet barDataSet2 = new BarDataSet(busnissValueRepost2, "签订合同数量");
        barDataSet2.setColor(context.getResources().getColor(R.color.green_74));


        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        BarData barData = new BarData(dataSets);
        //设置组间距离
        float groupSpace = 0.2f;
        //设置条的宽度
        float barWidth = 0.8f / 2;
        barData.setBarWidth(barWidth);
        // Group width is 2 * (0.4 + 0) + 0.2 = 1.0, so starting at 0.5 each group i spans 0.5 + i
        // to 1.5 + i and is centred on its entry x of i + 1; changing barWidth or groupSpace
        // breaks the match with the x-axis minimum of 0.5 and the granularity of 1.
        barData.groupBars(0.5f, groupSpace, 0.00f);
        // 柱形图从下往上生长的动画效果
        horizontalBarChart.animateX(2000);
        horizontalBarChart.animateY(2000);
        //填充数据
        horizontalBarChart.setData(barData);
        horizontalBarChart.invalidate();
    }

    private void barSetting() {

        horizontalBarChart.setDrawBorders(false);//边框
        horizontalBarChart.setDrawGridBackground(false);//背景
        horizontalBarChart.setTouchEnabled(false);// 设置所有图表手势启用/禁用


        //设置描述文字
        Description description = new Description();
        description.setEnabled(false);
        horizontalBarChart.setDescription(description);

        YAxis axisLefte = horizontalBarChart.getAxisLeft();
        YAxis axisRight = horizontalBarChart.getAxisRight();

        // On a horizontal bar chart the Y axes run along the value direction; the left one is
        // hidden and only the right one is drawn, with both starting at 0.1.
        axisLefte.setAxisMinimum(0.1f);
        axisLefte.setDrawAxisLine(true);
        axisLefte.setDrawGridLines(true);
        axisLefte.setEnabled(false);
        axisLefte.setGranularity(2);

        axisRight.setAxisMinimum(0.1f);
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setGranularity(2);

        XAxis xAxis = horizontalBarChart.getXAxis();
        // Matches the 0.5 start given to groupBars in initData, so the first group is not cut off.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12, false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);//设置x轴上每个点对应的线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Maps x value 1 to index 0; granularity 1 keeps the values whole, and initData
                // must have stored a list before labels are drawn.
                return String.valueOf(dataBean.get((int) value - 1).getMonth());
            }
        });

        //关闭比例块
        Legend legend = horizontalBarChart.getLegend();
        legend.setEnabled(false);
    }


    private int dp2px(Context context, int dp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Adds 0.5 before truncating to round to the nearest pixel; 60 dp at density 1.33 is 79.8,
        // plus 0.5 gives 80.
        return (int) (dp * metrics.density + 0.5f);
    }

}
