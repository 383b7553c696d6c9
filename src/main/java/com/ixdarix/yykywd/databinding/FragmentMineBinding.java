/*
 * Declares the abstract binding for fragment_mine: it exposes the three clickable rows and three
 * text views as final fields, holds the view model reference for the subclass, and offers static
 * inflate and bind factories that route to the concrete binding through ViewDataBinding.
 */
package com.ixdarix.yykywd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.mvvm.view_model.MineViewModel;

/**
 * Binding for R.layout.fragment_mine: the user's short name, name and department come from the
 * MineViewModel LiveData, and the three rows call its click handlers.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Rows that the subclass wires to the model's click handlers; public so the fragment can reach
   * them directly.
   */
  @NonNull
  public final ConstraintLayout clBusinessCard;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clSet;

  /**
   * Text views filled from the model's LiveData in the subclass's executeBindings.
   */
  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShorthand;

  /**
   * Null until setViewModel runs; the subclass also marks the binding dirty when it changes.
   */
  @Bindable
  protected MineViewModel mViewModel;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBusinessCard, ConstraintLayout clFeedback, ConstraintLayout clSet,
      TextView tvDepartment, TextView tvName, TextView tvShorthand) {
    // _localFieldCount tells the base class how many observable slots to track; the concrete
    // subclass passes three.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBusinessCard = clBusinessCard;
    this.clFeedback = clFeedback;
    this.clSet = clSet;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvShorthand = tvShorthand;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view must come from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
