/*
 * Configures a PieChart once in the constructor as a non-rotating, non-tappable ring with no
 * legend or description, then lets setData fill it with slices, colors and center text and animate
 * it. Values are computed as percentages of the total, but the value text is transparent, so only
 * the slice sizes and the center text are visible.
 */
package com.ixdarix.yykywd.aa;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieChartManager {

    private PieChart mPieChart;
    private Context context;

    public PieChartManager(Context context, PieChart pieChart) {
        this.context = context;
        mPieChart = pieChart;
        initPieChart();
    }

    /**
     * 初始化PieChart
     */
    private void initPieChart() {
        //是否显示百分比
        mPieChart.setUsePercentValues(true);
        mPieChart.setDrawSliceText(false);
        //设置描述
        mPieChart.getDescription().setEnabled(false);
        //设置padding
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setDrawCenterText(true);

        // Overwritten by setHoleRadius(70f) below; the later call decides the hole size.
        mPieChart.setHoleRadius(0f);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setHoleRadius(70f);
        mPieChart.setTransparentCircleRadius(61f);

        //饼状图是可以旋转的，下面设置禁止旋转
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(false);
        //底部的小图例
        mPieChart.getLegend().setEnabled(false);
    }

    /**
     * setData 设置饼图的扇区数目和个数
     * 默认是有动画的
     */
    public void setData(List<PieChartBean> data, List<Integer> colorList, String centerString) {

        List<PieEntry> valueList = new ArrayList<>();
        // Each bean becomes one slice sized by getUnit, converted with Float.valueOf, and labeled
        // by getName; slice text is turned off, so the label is not drawn.
        for (int i = 0; i < data.size(); i++) {
            PieChartBean bean = data.get(i);
            PieEntry entry = new PieEntry(Float.valueOf(bean.getUnit()), bean.getName());
            valueList.add(entry);
        }

        //设置数据
        PieDataSet dataSet = new PieDataSet(valueList, "");
        dataSet.setSelectionShift(5f);
        //设置饼图的每一块颜色
        dataSet.setColors(colorList);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.TRANSPARENT);
        mPieChart.setData(pieData);
        // undo all highlights
        mPieChart.highlightValues(null);
        // The center string is wrapped without any spans, so it appears as plain text.
        mPieChart.setCenterText(generateCenterSpannableText(centerString));
        // The animation runs for 1400 ms, and invalidate then redraws the chart with the new data.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPieChart.invalidate();

    }

    /**
     * @param centerString
     * @return 生成PieChart中间的Text
     */
    private SpannableString generateCenterSpannableText(String centerString) {

        return new SpannableString(centerString);


    }


}
