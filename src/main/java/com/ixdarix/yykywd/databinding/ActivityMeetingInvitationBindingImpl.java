/*
 * Keeps the meeting invitation screen's loading layout in step with the status LiveData of its
 * view model. Each bit in mDirtyFlags marks one changed input: the status value, the view model,
 * or a full invalidation. Setters and change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, reads the current status and
 * passes it to bindStatus on loadingLayout. The status LiveData is registered as local field 0, so
 * its updates come back through onFieldChange.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;
import com.ixdarix.yykywd.R;

public class ActivityMeetingInvitationBindingImpl extends ActivityMeetingInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array given to the constructor. Slots 0 and 1,
        // the root and the loading layout, have no entry here and are found through tags that the
        // constructor clears afterward.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeetingInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, cover the root, the tagged loading layout and the three
        // views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData watched at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.ixdarix.yykywd.widght.LoadingLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.loadingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pushes a status to
        // loadingLayout even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. Bit 0x4 alone still passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the meetingInvitationViewModel id is accepted. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        // 4: id of the meetingInvitationViewModel variable
        if (BR.meetingInvitationViewModel == variableId) {
            // A null variable passes the cast and clears the view model. A value of another type
            // throws ClassCastException.
            setMeetingInvitationViewModel((com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingInvitationViewModel(@Nullable com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel MeetingInvitationViewModel) {
        this.mMeetingInvitationViewModel = MeetingInvitationViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings call getStatus again and re-register whichever
            // LiveData it returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.meetingInvitationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the status LiveData registered in executeBindings.
                return onChangeMeetingInvitationViewModelStatus((androidx.lifecycle.LiveData<com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeetingInvitationViewModelStatus(androidx.lifecycle.LiveData<com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus> MeetingInvitationViewModelStatus, int fieldId) {
        // 0: change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel meetingInvitationViewModel = mMeetingInvitationViewModel;
        com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus meetingInvitationViewModelStatusGetValue = null;
        androidx.lifecycle.LiveData<com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus> meetingInvitationViewModelStatus = null;

        // Any of the three bits takes this path. For example, a status update leaves dirtyFlags at
        // 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (meetingInvitationViewModel != null) {
                    // read meetingInvitationViewModel.getStatus()
                    meetingInvitationViewModelStatus = meetingInvitationViewModel.getStatus();
                }
                // Also called with null, so after the view model is cleared or replaced the
                // earlier LiveData is no longer observed.
                updateLiveDataRegistration(0, meetingInvitationViewModelStatus);


                if (meetingInvitationViewModelStatus != null) {
                    // read meetingInvitationViewModel.getStatus().getValue()
                    meetingInvitationViewModelStatusGetValue = meetingInvitationViewModelStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData, or no value in it yet.
            com.ixdarix.yykywd.mvvm.BindingUtilsKt.bindStatus(this.loadingLayout, meetingInvitationViewModelStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meetingInvitationViewModel.status
        flag 1 (0x2L): meetingInvitationViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
