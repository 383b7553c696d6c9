/*
 * Holds the views of the password change screen (two ConstraintLayout rows, a title view and three
 * TextViews) and its view model. Static methods inflate activity_modify_pwd or bind a view already
 * inflated from it. The calls without a component pass DataBindingUtil's default component on to
 * the deprecated Object overloads, which use ViewDataBinding. The subclass implements setViewModel
 * and decides how the view model reaches the views.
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
import com.ixdarix.yykywd.mvvm.view_model.ModifyPwdViewModel;

public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOriginalPwd;

  @NonNull
  public final ConstraintLayout clSetNewPwd;

  @NonNull
  public final View clTitle;

  @NonNull
  public final TextView tvOriginalPwd;

  @NonNull
  public final TextView tvSetNewPwd;

  @NonNull
  public final TextView tvVerifyNewPwd;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it unchanged, so it is null
   * until that setter runs.
   */
  @Bindable
  protected ModifyPwdViewModel mViewModel;

  /**
   * Each view reference is assigned once here. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOriginalPwd, ConstraintLayout clSetNewPwd, View clTitle,
      TextView tvOriginalPwd, TextView tvSetNewPwd, TextView tvVerifyNewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOriginalPwd = clOriginalPwd;
    this.clSetNewPwd = clSetNewPwd;
    this.clTitle = clTitle;
    this.tvOriginalPwd = tvOriginalPwd;
    this.tvSetNewPwd = tvSetNewPwd;
    this.tvVerifyNewPwd = tvVerifyNewPwd;
  }

  public abstract void setViewModel(@Nullable ModifyPwdViewModel viewModel);

  @Nullable
  public ModifyPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view stays detached, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_modify_pwd picks the binding type, so the generic result is the concrete
    // subclass for this layout.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root view unattached.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose root comes from activity_modify_pwd. A view from
    // another layout yields a different binding type.
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
