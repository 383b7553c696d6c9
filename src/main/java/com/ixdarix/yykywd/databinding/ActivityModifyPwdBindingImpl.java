/*
 * Connects the three text fields of the password change screen to text watchers supplied by
 * ModifyPwdViewModel. mDirtyFlags has two bits: one for a changed view model and one for full
 * invalidation. setViewModel and invalidateAll set these bits and request a rebind, and
 * executeBindings reads the watchers and adds each one to its EditText. Nothing observable is
 * registered, so the view model's own state changes never trigger a rebind here.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;
import com.ixdarix.yykywd.R;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 hold the views with ids. Slots 0 to 3 hold the root and the three
        // EditTexts, which are found through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.cl_original_pwd, 5);
        sViewsWithIds.put(R.id.tv_original_pwd, 6);
        sViewsWithIds.put(R.id.cl_set_new_pwd, 7);
        sViewsWithIds.put(R.id.tv_set_new_pwd, 8);
        sViewsWithIds.put(R.id.tv_verify_new_pwd, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;

    public ActivityModifyPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three EditTexts are kept only in these private fields because sViewsWithIds gives
        // them no id entry.
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that adds whatever watchers exist, even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags. Bit 0x2 alone still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Other ids return false without effect.
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdarix.yykywd.mvvm.view_model.ModifyPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixdarix.yykywd.mvvm.view_model.ModifyPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes the watchers to be read again from the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are registered and no change can mark bindings
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewModelVerifyNewPwdWatcher = null;
        android.text.TextWatcher viewModelSetNewPwdWatcher = null;
        android.text.TextWatcher viewModelOriginalPwdWatcher = null;
        com.ixdarix.yykywd.mvvm.view_model.ModifyPwdViewModel viewModel = mViewModel;

        // Either bit leads here. With a null view model, all three watchers stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getVerifyNewPwdWatcher()
                    viewModelVerifyNewPwdWatcher = viewModel.getVerifyNewPwdWatcher();
                    // read viewModel.getSetNewPwdWatcher()
                    viewModelSetNewPwdWatcher = viewModel.getSetNewPwdWatcher();
                    // read viewModel.getOriginalPwdWatcher()
                    viewModelOriginalPwdWatcher = viewModel.getOriginalPwdWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // addTextChangedListener adds to the field's listeners, and this code removes none. A
            // second pass after another setViewModel therefore adds the new watchers alongside
            // those added earlier.
            this.mboundView1.addTextChangedListener(viewModelOriginalPwdWatcher);
            this.mboundView2.addTextChangedListener(viewModelSetNewPwdWatcher);
            this.mboundView3.addTextChangedListener(viewModelVerifyNewPwdWatcher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
