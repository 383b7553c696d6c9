/*
 * Looks up HomeFragment's tab bar, pager, flipper, refresh layout and ticker text in the inflated
 * layout and stores them in the fragment. Taps on the ticker, the card icon and the more label all
 * go to the fragment's onViewClicked. The constructor must finish before the fragment uses those
 * fields. unbind nulls the fields, removes the three listeners and throws if it is called again.
 */
package com.ixdarix.yykywd.ui.home.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.widght.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call to unbind can detect that it has already run.
   */
  private HomeFragment target;

  /**
   * These view references are kept only so unbind can detach the listeners; the card icon and the
   * more label have no field in the fragment.
   */
  private View tvTextView;

  private View ivCardmessageView;

  private View tvBtyetzmoreView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.xblyout = Utils.findRequiredViewAsType(source, R.id.xblyout, "field 'xblyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.viewfilipper = Utils.findRequiredViewAsType(source, R.id.viewfilipper, "field 'viewfilipper'", ViewFlipper.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    View view;
    // tv_text is both a field and a click target, so a single lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a click-only binding: the fragment reaches this view only through the argument
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cardmessage, "method 'onViewClicked'");
    ivCardmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btyetzmore, "method 'onViewClicked'");
    tvBtyetzmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xblyout = null;
    target.vp = null;
    target.viewfilipper = null;
    target.smartrefreshlayout = null;
    target.tvText = null;

    // The listeners capture the fragment, so clearing them stops the views from holding it after
    // unbind.
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    ivCardmessageView.setOnClickListener(null);
    ivCardmessageView = null;
    tvBtyetzmoreView.setOnClickListener(null);
    tvBtyetzmoreView = null;
  }
}
