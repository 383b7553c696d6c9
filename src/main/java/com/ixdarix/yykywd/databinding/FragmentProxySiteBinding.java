/*
 * Declares the typed binding for the fragment_proxy_site layout. It holds one final reference per
 * view with an id, plus a bindable AgentSiteViewModel slot. Callers get an instance from the
 * static inflate or bind factories. These delegate to ViewDataBinding, which inflates or wraps the
 * layout and builds the generated subclass. The subclass passes every view into the protected
 * constructor in a fixed order. It also implements setViewModel, so this class only declares the
 * variable and exposes its getter.
 */
package com.ixdarix.yykywd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.mvvm.view_model.AgentSiteViewModel;

public abstract class FragmentProxySiteBinding extends ViewDataBinding {
  /**
   * The five ConstraintLayout references, like every view field here, are final and assigned once
   * in the constructor. They stay valid for the life of the binding and should not be reassigned.
   */
  @NonNull
  public final ConstraintLayout clAllContract;

  @NonNull
  public final ConstraintLayout clContractInfo;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ConstraintLayout clRefundInfo;

  @NonNull
  public final ConstraintLayout clSiteInfo;

  /**
   * Nothing in this binding gives these lists an adapter or layout manager, so the code that owns
   * the binding has to attach them before items can appear.
   */
  @NonNull
  public final RecyclerView rvRefundApplyForm;

  @NonNull
  public final RecyclerView rvRefundConfirmation;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvAgentPrice;

  @NonNull
  public final TextView tvAgentPriceLint;

  @NonNull
  public final TextView tvAgentSiteName;

  @NonNull
  public final TextView tvAgentSiteNameLint;

  @NonNull
  public final TextView tvAgentSiteType;

  @NonNull
  public final TextView tvAgentSiteTypeLint;

  @NonNull
  public final TextView tvAllContactImgLint;

  @NonNull
  public final TextView tvAllContactNum;

  @NonNull
  public final TextView tvAllContactNumLint;

  @NonNull
  public final TextView tvAllContactType;

  @NonNull
  public final TextView tvAllContactTypeLint;

  @NonNull
  public final TextView tvAllContractImg;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvAlreadyHint;

  @NonNull
  public final TextView tvContactImgLint;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final TextView tvContactNumLint;

  @NonNull
  public final TextView tvContactType;

  @NonNull
  public final TextView tvContactTypeLint;

  @NonNull
  public final TextView tvContractImg;

  @NonNull
  public final TextView tvContractInfo;

  @NonNull
  public final TextView tvContractInfo2;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundApplyForm;

  @NonNull
  public final TextView tvRefundConfirmation;

  @NonNull
  public final TextView tvRefundHint;

  @NonNull
  public final TextView tvRefundInfo;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReasonHint;

  @NonNull
  public final TextView tvRefundRemark;

  @NonNull
  public final TextView tvRefundRemarkHint;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStillNeed;

  @NonNull
  public final TextView tvStillNeedLint;

  /**
   * Holds the view model last passed to setViewModel and is null until then. The subclass writes
   * it, and getViewModel only reads it back.
   */
  @Bindable
  protected AgentSiteViewModel mViewModel;

  /**
   * Parameters must arrive in exactly this order, because the subclass passes them positionally
   * from its bindings array. A swapped pair of same-typed TextViews would compile but point the
   * fields at the wrong views. _localFieldCount is forwarded to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected FragmentProxySiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAllContract, ConstraintLayout clContractInfo,
      ConstraintLayout clRefund, ConstraintLayout clRefundInfo, ConstraintLayout clSiteInfo,
      RecyclerView rvRefundApplyForm, RecyclerView rvRefundConfirmation, Space space1,
      TextView tvAgentPrice, TextView tvAgentPriceLint, TextView tvAgentSiteName,
      TextView tvAgentSiteNameLint, TextView tvAgentSiteType, TextView tvAgentSiteTypeLint,
      TextView tvAllContactImgLint, TextView tvAllContactNum, TextView tvAllContactNumLint,
      TextView tvAllContactType, TextView tvAllContactTypeLint, TextView tvAllContractImg,
      TextView tvAlready, TextView tvAlreadyHint, TextView tvContactImgLint, TextView tvContactNum,
      TextView tvContactNumLint, TextView tvContactType, TextView tvContactTypeLint,
      TextView tvContractImg, TextView tvContractInfo, TextView tvContractInfo2, TextView tvLine1,
      TextView tvRefund, TextView tvRefundApplyForm, TextView tvRefundConfirmation,
      TextView tvRefundHint, TextView tvRefundInfo, TextView tvRefundReason,
      TextView tvRefundReasonHint, TextView tvRefundRemark, TextView tvRefundRemarkHint,
      TextView tvSiteInfo, TextView tvStatus, TextView tvStillNeed, TextView tvStillNeedLint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllContract = clAllContract;
    this.clContractInfo = clContractInfo;
    this.clRefund = clRefund;
    this.clRefundInfo = clRefundInfo;
    this.clSiteInfo = clSiteInfo;
    this.rvRefundApplyForm = rvRefundApplyForm;
    this.rvRefundConfirmation = rvRefundConfirmation;
    this.space1 = space1;
    this.tvAgentPrice = tvAgentPrice;
    this.tvAgentPriceLint = tvAgentPriceLint;
    this.tvAgentSiteName = tvAgentSiteName;
    this.tvAgentSiteNameLint = tvAgentSiteNameLint;
    this.tvAgentSiteType = tvAgentSiteType;
    this.tvAgentSiteTypeLint = tvAgentSiteTypeLint;
    this.tvAllContactImgLint = tvAllContactImgLint;
    this.tvAllContactNum = tvAllContactNum;
    this.tvAllContactNumLint = tvAllContactNumLint;
    this.tvAllContactType = tvAllContactType;
    this.tvAllContactTypeLint = tvAllContactTypeLint;
    this.tvAllContractImg = tvAllContractImg;
    this.tvAlready = tvAlready;
    this.tvAlreadyHint = tvAlreadyHint;
    this.tvContactImgLint = tvContactImgLint;
    this.tvContactNum = tvContactNum;
    this.tvContactNumLint = tvContactNumLint;
    this.tvContactType = tvContactType;
    this.tvContactTypeLint = tvContactTypeLint;
    this.tvContractImg = tvContractImg;
    this.tvContractInfo = tvContractInfo;
    this.tvContractInfo2 = tvContractInfo2;
    this.tvLine1 = tvLine1;
    this.tvRefund = tvRefund;
    this.tvRefundApplyForm = tvRefundApplyForm;
    this.tvRefundConfirmation = tvRefundConfirmation;
    this.tvRefundHint = tvRefundHint;
    this.tvRefundInfo = tvRefundInfo;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonHint = tvRefundReasonHint;
    this.tvRefundRemark = tvRefundRemark;
    this.tvRefundRemarkHint = tvRefundRemarkHint;
    this.tvSiteInfo = tvSiteInfo;
    this.tvStatus = tvStatus;
    this.tvStillNeed = tvStillNeed;
    this.tvStillNeedLint = tvStillNeedLint;
  }

  /**
   * Abstract so the subclass decides how storing the view model affects pending bindings.
   */
  public abstract void setViewModel(@Nullable AgentSiteViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, and also after it was called with null.
   */
  @Nullable
  public AgentSiteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated view is added to
   * root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProxySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_proxy_site and returns the binding created for
    // its root view.
    return ViewDataBinding.<FragmentProxySiteBinding>inflateInternal(inflater, R.layout.fragment_proxy_site, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static FragmentProxySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProxySiteBinding>inflateInternal(inflater, R.layout.fragment_proxy_site, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_proxy_site instead of inflating a new one, using
   * the default component.
   */
  public static FragmentProxySiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxySiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class; a view from another layout
    // would not yield a FragmentProxySiteBinding.
    return (FragmentProxySiteBinding)bind(component, view, R.layout.fragment_proxy_site);
  }
}
