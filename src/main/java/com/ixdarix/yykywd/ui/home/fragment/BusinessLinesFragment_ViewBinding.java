/*
 * Looks up the BusinessLinesFragment's views in an inflated layout and stores them in the
 * fragment's fields. It also routes taps on the start-time, end-time, more and filter views to the
 * fragment's single onViewClicked handler. The constructor must run before the fragment touches
 * any of those fields. unbind reverses the work, nulling every bound field and detaching the four
 * listeners, and it can succeed only once.
 */
package com.ixdarix.yykywd.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ixdarix.yykywd.R;

public class BusinessLinesFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BusinessLinesFragment target;

  /**
   * These four view references are kept only so unbind can remove the click listeners installed
   * here; two of them (ll_btdtbbmore, tv_shaixuan) have no matching field in the fragment.
   */
  private View tvStarttimeView;

  private View tvEndtimeView;

  private View llBtdtbbmoreView;

  private View tvShaixuanView;

  public BusinessLinesFragment_ViewBinding(final BusinessLinesFragment target, View source) {
    this.target = target;

    // Each lookup throws during construction if the id is absent from the layout or the view is
    // not of the stated class; the quoted text names the field in that error.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    target.llEmptyreport = Utils.findRequiredViewAsType(source, R.id.ll_emptyreport, "field 'llEmptyreport'", LinearLayout.class);
    target.tvBtdtbbmore = Utils.findRequiredViewAsType(source, R.id.tv_btdtbbmore, "field 'tvBtdtbbmore'", TextView.class);
    target.tvJihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tvJihua'", TextView.class);
    target.tvDq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tvDq'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tvHz'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.horizontbarchart, "field 'horizontalBarChart'", HorizontalBarChart.class);
    View view;
    // For a clickable field the view is found once, then cast into the field and wired to the
    // handler, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    // All four clickable views call the same onViewClicked, so the fragment has to tell them apart
    // by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTimehide = Utils.findRequiredViewAsType(source, R.id.ll_timehide, "field 'llTimehide'", LinearLayout.class);
    target.llQuanbuhide = Utils.findRequiredViewAsType(source, R.id.ll_quanbuhide, "field 'llQuanbuhide'", LinearLayout.class);
    target.llYejihide = Utils.findRequiredViewAsType(source, R.id.ll_yejihide, "field 'llYejihide'", LinearLayout.class);
    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    // Only the click is bound here, so the fragment can reach this view only through the View
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_btdtbbmore, "method 'onViewClicked'");
    llBtdtbbmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "method 'onViewClicked'");
    tvShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessLinesFragment target = this.target;
    // target is nulled on the next line, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
    target.llEmptyreport = null;
    target.tvBtdtbbmore = null;
    target.tvJihua = null;
    target.tvDq = null;
    target.tvDh = null;
    target.tvHz = null;
    target.tvZw = null;
    target.piechart = null;
    target.horizontalBarChart = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.llTimehide = null;
    target.llQuanbuhide = null;
    target.llYejihide = null;
    target.llEmptyview = null;
    target.nsView = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    llBtdtbbmoreView.setOnClickListener(null);
    llBtdtbbmoreView = null;
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
  }
}
