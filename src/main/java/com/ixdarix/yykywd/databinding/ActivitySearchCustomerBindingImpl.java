/*
 * Keeps the customer search screen in step with SearchCustomerViewModel: its status LiveData
 * drives loadingLayout through bindStatus, and its search watcher is attached to et. mDirtyFlags
 * has three bits: status value, view model, and full invalidation. The watcher step checks only
 * the last two, while the status step checks all three. A status update therefore rebinds
 * loadingLayout without adding the watcher again. The status LiveData is local field 0, and its
 * changes arrive through onFieldChange.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;
import com.ixdarix.yykywd.R;

public class ActivitySearchCustomerBindingImpl extends ActivitySearchCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 hold views with ids. Slots 0 to 2 are the root, et and loadingLayout, found
        // through tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the status LiveData watched at index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixdarix.yykywd.widght.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.et.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-invalidation bit makes the first pass bind both the watcher and the status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x6 and 0x7 masks, so both steps run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false and changes nothing.
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdarix.yykywd.mvvm.view_model.SearchCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixdarix.yykywd.mvvm.view_model.SearchCustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks, so a new view model re-registers the status LiveData and
            // adds its search watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the status LiveData registered in executeBindings. Other field ids are
                // ignored.
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus> ViewModelStatus, int fieldId) {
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
            // Clearing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdarix.yykywd.mvvm.view_model.SearchCustomerViewModel viewModel = mViewModel;
        com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus viewModelStatusGetValue = null;
        androidx.lifecycle.LiveData<com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus> viewModelStatus = null;
        android.text.TextWatcher viewModelSearchWatcher = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getStatus()
                    viewModelStatus = viewModel.getStatus();
                }
                // Also called with null, so a replaced or cleared view model's LiveData stops
                // being observed.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.getStatus().getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
        }
        // For example, a status-only change gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, so the
        // watcher is neither read again nor added again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSearchWatcher()
                    viewModelSearchWatcher = viewModel.getSearchWatcher();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Adds to et's listeners, and no earlier watcher is removed. After a second
            // setViewModel, both the old and new watchers remain attached.
            this.et.addTextChangedListener(viewModelSearchWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData, or no value in it yet.
            com.ixdarix.yykywd.mvvm.BindingUtilsKt.bindStatus(this.loadingLayout, viewModelStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
