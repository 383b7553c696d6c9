/*
 * Declares the abstract binding for fragment_agent_site: static inflate and bind factories create
 * or attach the concrete binding, and the view model reference lives in a protected field that the
 * concrete subclass writes through setViewModel.
 */
package com.ixdarix.yykywd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.mvvm.view_model.AgentBasicInfoViewModel;

/**
 * Binding for R.layout.fragment_agent_site (the agent's basic information). No expression reads
 * the AgentBasicInfoViewModel variable; AgentBasicInfoFragment finds the value views by id.
 */
public abstract class FragmentAgentSiteBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns it unchanged, and it is null
   * until a model is set.
   */
  @Bindable
  protected AgentBasicInfoViewModel mViewModel;

  protected FragmentAgentSiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AgentBasicInfoViewModel viewModel);

  @Nullable
  public AgentBasicInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAgentSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then takes the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentAgentSiteBinding>inflateInternal(inflater, R.layout.fragment_agent_site, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgentSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container; the caller
    // attaches the returned view itself.
    return ViewDataBinding.<FragmentAgentSiteBinding>inflateInternal(inflater, R.layout.fragment_agent_site, null, false, component);
  }

  public static FragmentAgentSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgentSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_agent_site; the cast assumes the view comes from
    // that layout.
    return (FragmentAgentSiteBinding)bind(component, view, R.layout.fragment_agent_site);
  }
}
