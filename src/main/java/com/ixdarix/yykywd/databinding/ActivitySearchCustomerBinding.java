/*
 * Holds the views of the customer search screen (a top bar, a search EditText, back image, cancel
 * text, refresh layout, list and loading layout) and its view model. Static methods inflate
 * activity_search_customer or bind a view already inflated from it. The methods without a
 * component fill in DataBindingUtil's default and pass control to the deprecated Object overloads,
 * which go through ViewDataBinding. The subclass provides setViewModel and binds the view model to
 * et and loadingLayout.
 */
package com.ixdarix.yykywd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.mvvm.view_model.SearchCustomerViewModel;
import com.ixdarix.yykywd.widght.LoadingLayout;

public abstract class ActivitySearchCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCancel;

  /**
   * Set only by the subclass setter, and getViewModel returns it as is. It is null until a view
   * model is given.
   */
  @Bindable
  protected SearchCustomerViewModel mViewModel;

  /**
   * The seven views are assigned here once. _localFieldCount passes straight to ViewDataBinding.
   */
  protected ActivitySearchCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, EditText et, ImageView ivBack, LoadingLayout loadingLayout,
      RecyclerView rv, SmartRefreshLayout srl, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.et = et;
    this.ivBack = ivBack;
    this.loadingLayout = loadingLayout;
    this.rv = rv;
    this.srl = srl;
    this.tvCancel = tvCancel;
  }

  public abstract void setViewModel(@Nullable SearchCustomerViewModel viewModel);

  @Nullable
  public SearchCustomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot matters only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the result the binding type for activity_search_customer.
    return ViewDataBinding.<ActivitySearchCustomerBinding>inflateInternal(inflater, R.layout.activity_search_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached to any container.
    return ViewDataBinding.<ActivitySearchCustomerBinding>inflateInternal(inflater, R.layout.activity_search_customer, null, false, component);
  }

  public static ActivitySearchCustomerBinding bind(@NonNull View view) {
    // Supplies the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from activity_search_customer.
    return (ActivitySearchCustomerBinding)bind(component, view, R.layout.activity_search_customer);
  }
}
