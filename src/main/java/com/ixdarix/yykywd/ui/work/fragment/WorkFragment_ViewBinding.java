/*
 * Connects WorkFragment to its inflated layout. The constructor looks up twenty-one views by id
 * into the fragment's fields and attaches a click listener to fourteen views, each forwarding to
 * onViewClicked. unbind reverses this: it clears the fragment's fields and detaches every
 * listener, and it may be called only once per instance. Each clickable view is also kept in a
 * private field here. Seven of the clickable ids have no field in the fragment, and unbind still
 * needs a reference to remove their listeners.
 */
package com.ixdarix.yykywd.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WorkFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener without searching the
   * layout again.
   */
  private View llYwtjoneView;
  private View llYwtjtwoView;
  private View llBoneView;
  private View llBtwoView;
  private View llBthreeView;
  private View llBfourView;
  private View llBfiveView;
  private View llApplyView;
  private View llPactView;
  private View llConeView;
  private View llCtwoView;
  private View llCthreeView;
  private View llCfourView;
  private View llCfiveView;

  /**
   * source is the root the lookups search. Every lookup is the required kind, so a missing id or a
   * view of the wrong type makes construction fail with an exception whose message names the field
   * or method in the description string.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its reference is copied into the matching private field
    // before the next lookup overwrites it.
    View view;
    target.ivBone = Utils.findRequiredViewAsType(source, R.id.iv_bone, "field 'ivBone'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivBthree = Utils.findRequiredViewAsType(source, R.id.iv_bthree, "field 'ivBthree'", ImageView.class);
    target.ivBfour = Utils.findRequiredViewAsType(source, R.id.iv_bfour, "field 'ivBfour'", ImageView.class);
    target.ivBfive = Utils.findRequiredViewAsType(source, R.id.iv_bfive, "field 'ivBfive'", ImageView.class);
    target.ivCone = Utils.findRequiredViewAsType(source, R.id.iv_cone, "field 'ivCone'", ImageView.class);
    target.ivCtwo = Utils.findRequiredViewAsType(source, R.id.iv_ctwo, "field 'ivCtwo'", ImageView.class);
    target.ivCthree = Utils.findRequiredViewAsType(source, R.id.iv_cthree, "field 'ivCthree'", ImageView.class);
    target.ivCfour = Utils.findRequiredViewAsType(source, R.id.iv_cfour, "field 'ivCfour'", ImageView.class);
    target.ivCfive = Utils.findRequiredViewAsType(source, R.id.iv_cfive, "field 'ivCfive'", ImageView.class);
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // fragment field, stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_ywtjone, "field 'llYwtjone' and method 'onViewClicked'");
    target.llYwtjone = Utils.castView(view, R.id.ll_ywtjone, "field 'llYwtjone'", LinearLayout.class);
    llYwtjoneView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later pass of
    // the main thread. The anonymous class captures target, so the view keeps the fragment
    // reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywtjtwo, "field 'llYwtjtwo' and method 'onViewClicked'");
    target.llYwtjtwo = Utils.castView(view, R.id.ll_ywtjtwo, "field 'llYwtjtwo'", LinearLayout.class);
    llYwtjtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bone, "field 'llBone' and method 'onViewClicked'");
    target.llBone = Utils.castView(view, R.id.ll_bone, "field 'llBone'", LinearLayout.class);
    llBoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btwo, "field 'llBtwo' and method 'onViewClicked'");
    target.llBtwo = Utils.castView(view, R.id.ll_btwo, "field 'llBtwo'", LinearLayout.class);
    llBtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bthree, "field 'llBthree' and method 'onViewClicked'");
    target.llBthree = Utils.castView(view, R.id.ll_bthree, "field 'llBthree'", LinearLayout.class);
    llBthreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bfour, "field 'llBfour' and method 'onViewClicked'");
    target.llBfour = Utils.castView(view, R.id.ll_bfour, "field 'llBfour'", LinearLayout.class);
    llBfourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bfive, "field 'llBfive' and method 'onViewClicked'");
    target.llBfive = Utils.castView(view, R.id.ll_bfive, "field 'llBfive'", LinearLayout.class);
    llBfiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four counters written by the fragment's refresh are display-only and get no listener.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvPact = Utils.findRequiredViewAsType(source, R.id.tv_pact, "field 'tvPact'", TextView.class);
    target.tvNot = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tvNot'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    // The remaining clickable ids have no fragment field, so the description names only the method
    // and the view reference lives solely in this class.
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pact, "method 'onViewClicked'");
    llPactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five ll_c tiles are wired exactly like the others even though the fragment answers them
    // with a toast only.
    view = Utils.findRequiredView(source, R.id.ll_cone, "method 'onViewClicked'");
    llConeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ctwo, "method 'onViewClicked'");
    llCtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cthree, "method 'onViewClicked'");
    llCthreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cfour, "method 'onViewClicked'");
    llCfourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cfive, "method 'onViewClicked'");
    llCfiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeated call throws
    // at once instead of nulling fields and listeners a second time.
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the released view tree be collected while the fragment
    // instance itself lives on.
    target.ivBone = null;
    target.ivTwo = null;
    target.ivBthree = null;
    target.ivBfour = null;
    target.ivBfive = null;
    target.ivCone = null;
    target.ivCtwo = null;
    target.ivCthree = null;
    target.ivCfour = null;
    target.ivCfive = null;
    target.llYwtjone = null;
    target.llYwtjtwo = null;
    target.llBone = null;
    target.llBtwo = null;
    target.llBthree = null;
    target.llBfour = null;
    target.llBfive = null;
    target.tvApply = null;
    target.tvPact = null;
    target.tvNot = null;
    target.tvSuccess = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target. Nulling the stored reference then releases the view from this binding
    // object as well.
    llYwtjoneView.setOnClickListener(null);
    llYwtjoneView = null;
    llYwtjtwoView.setOnClickListener(null);
    llYwtjtwoView = null;
    llBoneView.setOnClickListener(null);
    llBoneView = null;
    llBtwoView.setOnClickListener(null);
    llBtwoView = null;
    llBthreeView.setOnClickListener(null);
    llBthreeView = null;
    llBfourView.setOnClickListener(null);
    llBfourView = null;
    llBfiveView.setOnClickListener(null);
    llBfiveView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llPactView.setOnClickListener(null);
    llPactView = null;
    llConeView.setOnClickListener(null);
    llConeView = null;
    llCtwoView.setOnClickListener(null);
    llCtwoView = null;
    llCthreeView.setOnClickListener(null);
    llCthreeView = null;
    llCfourView.setOnClickListener(null);
    llCfourView = null;
    llCfiveView.setOnClickListener(null);
    llCfiveView = null;
  }
}
