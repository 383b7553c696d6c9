/*
 * Fills one meeting row from its bean: setMeeting stores the new bean and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and both schedule a rebind. executeBindings later takes and clears the
 * flags under the lock and, if either bit is set, writes all six views from the current mMeeting.
 * The constructor maps the seven tagged views from the root into the bindings array, clears their
 * tags and starts with a full invalidation, so the first pass binds every view even before a
 * meeting is set.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;

/**
 * Concrete binding for item_meeting_invitation: name and address as text, the start time,
 * creator, creation time and status through the BindingUtils adapters. Dirty bits: 0x1 meeting
 * replaced, 0x2 full invalidation.
 */
public class ItemMeetingInvitationBindingImpl extends ItemMeetingInvitationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view with an id has an expression, so all slots come from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMeetingInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root LinearLayout at 0 and the six TextViews at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMeetingInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout tags, not the field order: name 1, status 2, time 3,
        // address 4, creator 5, creation time 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find the views, so each is reset to null once mapped.
        this.mboundView0.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvCreater.setTag(null);
        this.tvMeetingAddress.setTag(null);
        this.tvMeetingName.setTag(null);
        this.tvMeetingStatus.setTag(null);
        this.tvMeetingTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because executeBindings tests both bits with
                // 0x3 and 0x2 alone makes it rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: id of the meeting variable
        if (BR.meeting == variableId) {
            setMeeting((com.ixdarix.yykywd.mvvm.entity.MeetingBean.Data) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeeting(@Nullable com.ixdarix.yykywd.mvvm.entity.MeetingBean.Data Meeting) {
        // Null is accepted: the name and address then get null text and the adapter methods
        // receive null.
        this.mMeeting = Meeting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on the meeting property; requestRebind defers the
        // view writes, so several sets in a row lead to one binding pass.
        notifyPropertyChanged(BR.meeting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is observed, so every field change is ignored and
        // reported as false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setMeeting that arrives during the
            // view writes sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingMeetingName = null;
        java.lang.String meetingAddress = null;
        com.ixdarix.yykywd.mvvm.entity.MeetingBean.Data meeting = mMeeting;

        // 0x3 covers both bits: after construction the flags are all ones, after invalidateAll
        // 0x2, after setMeeting at least 0x1, and each of these passes the test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (meeting != null) {
                    // read meeting.meeting_name
                    meetingMeetingName = meeting.getMeeting_name();
                    // read meeting.address
                    meetingAddress = meeting.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters leave the text as it was when meeting is null.
            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setCreateTime(this.tvCreateTime, meeting);
            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setFounder(this.tvCreater, meeting);
            // When the bean or its address is null, setText(null) leaves the view showing empty
            // text.
            this.tvMeetingAddress.setText(meetingAddress);
            this.tvMeetingName.setText(meetingMeetingName);
            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setMeetingStatus(this.tvMeetingStatus, meeting);
            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setStartTime(this.tvMeetingTime, meeting);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meeting
        flag 1 (0x2L): null
    flag mapping end*/
}
