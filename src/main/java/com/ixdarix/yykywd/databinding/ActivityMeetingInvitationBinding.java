/*
 * Holds the views of the meeting invitation screen and its bound view model, and offers static
 * entry points that either inflate the activity_meeting_invitation layout or bind a view already
 * inflated from it. The overloads without a component fill in DataBindingUtil's default component
 * and pass control to the deprecated Object-component overloads, which do the work through
 * ViewDataBinding. A concrete subclass supplies setMeetingInvitationViewModel and pushes values
 * into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel;
import com.ixdarix.yykywd.widght.LoadingLayout;

public abstract class ActivityMeetingInvitationBinding extends ViewDataBinding {
  @NonNull
  public final View clTitle;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Changed only through the abstract setter, and the getter returns it as stored, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected MeetingInvitationViewModel mMeetingInvitationViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and goes straight to
   * ViewDataBinding. The four views are stored once here and never reassigned.
   */
  protected ActivityMeetingInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clTitle, LoadingLayout loadingLayout, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.loadingLayout = loadingLayout;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setMeetingInvitationViewModel(@Nullable MeetingInvitationViewModel meetingInvitationViewModel);

  @Nullable
  public MeetingInvitationViewModel getMeetingInvitationViewModel() {
    return mMeetingInvitationViewModel;
  }

  @NonNull
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding is built, so the result is the concrete subclass
    // matching activity_meeting_invitation.
    return ViewDataBinding.<ActivityMeetingInvitationBinding>inflateInternal(inflater, R.layout.activity_meeting_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any container.
    return ViewDataBinding.<ActivityMeetingInvitationBinding>inflateInternal(inflater, R.layout.activity_meeting_invitation, null, false, component);
  }

  public static ActivityMeetingInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMeetingInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an activity_meeting_invitation layout, because
    // the layout id decides which binding type comes back.
    return (ActivityMeetingInvitationBinding)bind(component, view, R.layout.activity_meeting_invitation);
  }
}
