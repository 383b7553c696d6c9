package com.ixdarix.yykywd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.ui.login.LoginViewModel;

/**
 * Field names follow the view ids in activity_login; the subclass fills them from the mapped
 * bindings.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final ConstraintLayout clCodeLogin;

  @NonNull
  public final ConstraintLayout clPwdLogin;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSms;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIndicate;

  @NonNull
  public final ImageView ivIndicate2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSendsms;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Marked bindable so changes to it can be announced to observers.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, ConstraintLayout clCodeLogin, ConstraintLayout clPwdLogin,
      TextInputEditText etPhone, TextInputEditText etSms, ImageView iv, ImageView ivIndicate,
      ImageView ivIndicate2, LinearLayout ll, LinearLayout llCode, TextView tvCodeLogin,
      TextView tvHint, TextView tvPrivacyPolicy, TextView tvPwdLogin, TextView tvSendsms,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.clCodeLogin = clCodeLogin;
    this.clPwdLogin = clPwdLogin;
    this.etPhone = etPhone;
    this.etSms = etSms;
    this.iv = iv;
    this.ivIndicate = ivIndicate;
    this.ivIndicate2 = ivIndicate2;
    this.ll = ll;
    this.llCode = llCode;
    this.tvCodeLogin = tvCodeLogin;
    this.tvHint = tvHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSendsms = tvSendsms;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
