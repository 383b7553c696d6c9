/*
 * Declares the typed binding for the item_agent_info layout. It exposes the tvAgentName view plus
 * two bindable variables, a SearchCustomerBean.Data and a SearchCustomerAdapter. The generated
 * subclass implements the two abstract setters and uses both values to fill its text views. The
 * static inflate and bind factories delegate to ViewDataBinding with R.layout.item_agent_info.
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

public abstract class ItemAgentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgentName;

  /**
   * The data item shown by this row, set through setSearch. It is null until then.
   */
  @Bindable
  protected SearchCustomerBean.Data mSearch;

  /**
   * The adapter that owns this row, set through setAdapter. The subclass reads the adapter's
   * search text from it.
   */
  @Bindable
  protected SearchCustomerAdapter mAdapter;

  /**
   * Receives tvAgentName from slot 1 of the subclass's bindings array.
   */
  protected ItemAgentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the default component. With attachToRoot false, root only supplies layout parameters,
   * which is how a list adapter normally inflates a row.
   */
  @NonNull
  public static ItemAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentInfoBinding>inflateInternal(inflater, R.layout.item_agent_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentInfoBinding>inflateInternal(inflater, R.layout.item_agent_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_agent_info, using the default component.
   */
  public static ItemAgentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgentInfoBinding)bind(component, view, R.layout.item_agent_info);
  }
}
