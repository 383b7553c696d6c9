/*
 * Declares the typed binding for the item_hospital layout. Its shape matches ItemAgentInfoBinding:
 * one tvAgentName view, a bindable SearchCustomerBean.Data and a bindable SearchCustomerAdapter.
 * The generated subclass implements both abstract setters, and the static inflate and bind
 * factories delegate to ViewDataBinding with R.layout.item_hospital.
 */
package com.ixdarix.yykywd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapter;
import com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean;

public abstract class ItemHospitalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgentName;

  /**
   * The data item for this row, set through setSearch. It is null until then.
   */
  @Bindable
  protected SearchCustomerBean.Data mSearch;

  /**
   * The owning adapter, set through setAdapter. It is null until then.
   */
  @Bindable
  protected SearchCustomerAdapter mAdapter;

  /**
   * Receives tvAgentName positionally from the subclass's bindings array.
   */
  protected ItemHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgentName = tvAgentName;
  }

  public abstract void setSearch(@Nullable SearchCustomerBean.Data search);

  @Nullable
  public SearchCustomerBean.Data getSearch() {
    return mSearch;
  }

  public abstract void setAdapter(@Nullable SearchCustomerAdapter adapter);

  @Nullable
  public SearchCustomerAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters for
   * the inflated row.
   */
  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_hospital instead of inflating a new one.
   */
  public static ItemHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this class; a view from another layout would not
    // produce an ItemHospitalBinding.
    return (ItemHospitalBinding)bind(component, view, R.layout.item_hospital);
  }
}
