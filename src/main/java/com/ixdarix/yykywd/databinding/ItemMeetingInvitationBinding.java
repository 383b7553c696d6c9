/*
 * Declares the typed view holder for the meeting-invitation row: six TextView fields, the nullable
 * meeting variable, and static factories that either inflate the layout or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with the
 * item_meeting_invitation layout id, so the object returned is the concrete subclass, whose
 * setMeeting fills the texts on the next rebind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.ixdarix.yykywd.mvvm.entity.MeetingBean;

/**
 * Binding for R.layout.item_meeting_invitation, one meeting row of MeetingAdapter1. Every text
 * comes from the meeting variable.
 */
public abstract class ItemMeetingInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreater;

  @NonNull
  public final TextView tvMeetingAddress;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingStatus;

  @NonNull
  public final TextView tvMeetingTime;

  /**
   * Written by the subclass's setMeeting and read back by getMeeting, so it holds whatever was
   * last passed, null included.
   */
  @Bindable
  protected MeetingBean.Data mMeeting;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0, so nothing inside
   * the meeting bean triggers a rebind on its own, only a new setMeeting call does.
   */
  protected ItemMeetingInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCreateTime, TextView tvCreater, TextView tvMeetingAddress, TextView tvMeetingName,
      TextView tvMeetingStatus, TextView tvMeetingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateTime = tvCreateTime;
    this.tvCreater = tvCreater;
    this.tvMeetingAddress = tvMeetingAddress;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingStatus = tvMeetingStatus;
    this.tvMeetingTime = tvMeetingTime;
  }

  /**
   * Implementations store the bean and schedule a rebind instead of writing the views at once.
   */
  public abstract void setMeeting(@Nullable MeetingBean.Data meeting);

  @Nullable
  public MeetingBean.Data getMeeting() {
    return mMeeting;
  }

  @NonNull
  public static ItemMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the row even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingInvitationBinding>inflateInternal(inflater, R.layout.item_meeting_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root is inflated without a container to resolve its layout params
    // against.
    return ViewDataBinding.<ItemMeetingInvitationBinding>inflateInternal(inflater, R.layout.item_meeting_invitation, null, false, component);
  }

  public static ItemMeetingInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_meeting_invitation layout; the result of bind is cast
    // to this type.
    return (ItemMeetingInvitationBinding)bind(component, view, R.layout.item_meeting_invitation);
  }
}
