/*
 * Keeps the mine screen's views in step with a MineViewModel: the name, department and shorthand
 * LiveData each own an observer slot, and the three rows get click listeners that call the model's
 * handlers. Changes only set dirty bits under the object lock and request a rebind;
 * executeBindings later snapshots and clears the bits, then refreshes just the views whose masks
 * overlap them. Setting a new model or invalidating everything forces every read and every view
 * write, while a single LiveData change touches only its own text view.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for fragment_mine. Dirty bits: 0x1 name LiveData changed, 0x2 department,
 * 0x4 shorthand, 0x8 view model replaced, 0x10 full invalidation.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view with an id also has a binding expression, so all slots come from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelBusinessCardClickAndroidViewViewOnClickListener;
    /**
     * Like the business-card listener above, these stubs are created on first use in
     * executeBindings and then reused, only their model reference being replaced.
     */
    private OnClickListenerImpl1 mViewModelFeedBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSetClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 to 6 the views tagged binding_1 to binding_6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the tags: binding_1 is tvShorthand, 2 tvName, 3 tvDepartment, and 4 to 6
     * the business card, feedback and set rows.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots: 0 name, 1 department, 2 shorthand.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped, so the views' tags are free for
        // other use.
        this.clBusinessCard.setTag(null);
        this.clFeedback.setTag(null);
        this.clSet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvName.setTag(null);
        this.tvShorthand.setTag(null);
        // setRootTag stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass reads every value and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps every mask in executeBindings (0x19, 0x1a, 0x1c and 0x18), so
                // every read and view write runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included child bindings, so pending work depends only on the dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (com.ixdarix.yykywd.BR.viewModel == variableId) {
            setViewModel((com.ixdarix.yykywd.mvvm.view_model.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixdarix.yykywd.mvvm.view_model.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the masks of all three texts and the listeners, so a new model
            // refreshes everything; a null model clears the texts and removes the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixdarix.yykywd.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls: 0 name, 1 department, 2
                // shorthand; the cast holds because only those LiveData are registered in these
                // slots.
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShorthand((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // LiveData changes arrive with BR._all, so any value change sets bit 0x1 and returns true
        // to request a rebind; other ids are ignored. LiveData observers only deliver while the
        // binding has a lifecycle owner set.
        if (fieldId == com.ixdarix.yykywd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepartment, int fieldId) {
        // Same rule for department, setting bit 0x2.
        if (fieldId == com.ixdarix.yykywd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShorthand(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShorthand, int fieldId) {
        // Same rule for shorthand, setting bit 0x4.
        if (fieldId == com.ixdarix.yykywd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock: bits set by a change that arrives during this
            // pass survive and trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartment = null;
        java.lang.String viewModelDepartmentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShorthand = null;
        java.lang.String viewModelShorthandGetValue = null;
        android.view.View.OnClickListener viewModelBusinessCardClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelFeedBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSetClickAndroidViewViewOnClickListener = null;
        // Reading the field once keeps every branch of this pass working on the same model.
        com.ixdarix.yykywd.mvvm.view_model.MineViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits; with none set, no reads happen, and no later mask
        // can match either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full refresh, new model, or a name change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Moves observer slot 0 to the current name LiveData and drops the old one;
                    // passing null when there is no model just unregisters the slot.
                    updateLiveDataRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            // 0x1a is a full refresh, a new model or a department change; for example a name-only
            // change (0x1) gives 0x1 & 0x1a = 0, so this block is skipped and tvDepartment keeps
            // its text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.department
                        viewModelDepartment = viewModel.getDepartment();
                    }
                    // Slot 1 follows the department LiveData the same way.
                    updateLiveDataRegistration(1, viewModelDepartment);


                    if (viewModelDepartment != null) {
                        // read viewModel.department.getValue()
                        viewModelDepartmentGetValue = viewModelDepartment.getValue();
                    }
            }
            // 0x1c: a full refresh, a new model or a shorthand change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shorthand
                        viewModelShorthand = viewModel.getShorthand();
                    }
                    // Slot 2 follows the shorthand LiveData the same way.
                    updateLiveDataRegistration(2, viewModelShorthand);


                    if (viewModelShorthand != null) {
                        // read viewModel.shorthand.getValue()
                        viewModelShorthandGetValue = viewModelShorthand.getValue();
                    }
            }
            // The method references depend only on the model.
            if ((dirtyFlags & 0x18L) != 0) {

                    // Each listener stub is created on first use and rebound to this model; with a
                    // null model the three locals stay null.
                    if (viewModel != null) {
                        // read viewModel::businessCardClick
                        viewModelBusinessCardClickAndroidViewViewOnClickListener = (((mViewModelBusinessCardClickAndroidViewViewOnClickListener == null) ? (mViewModelBusinessCardClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBusinessCardClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::feedBackClick
                        viewModelFeedBackClickAndroidViewViewOnClickListener = (((mViewModelFeedBackClickAndroidViewViewOnClickListener == null) ? (mViewModelFeedBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelFeedBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::setClick
                        viewModelSetClickAndroidViewViewOnClickListener = (((mViewModelSetClickAndroidViewViewOnClickListener == null) ? (mViewModelSetClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSetClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model these are null listeners, so clicks on the rows call nothing.
            this.clBusinessCard.setOnClickListener(viewModelBusinessCardClickAndroidViewViewOnClickListener);
            this.clFeedback.setOnClickListener(viewModelFeedBackClickAndroidViewViewOnClickListener);
            this.clSet.setOnClickListener(viewModelSetClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null value, from no model, no LiveData or an unset value, clears the text.
            this.tvDepartment.setText(viewModelDepartmentGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Written when bit 0x1, 0x8 or 0x10 is set, matching the name read block above.
            this.tvName.setText(viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Same for shorthand, with bit 0x4, 0x8 or 0x10.
            this.tvShorthand.setText(viewModelShorthandGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the listener forwards to; set by setValue before the stub is installed.
         */
        private com.ixdarix.yykywd.mvvm.view_model.MineViewModel value;
        public OnClickListenerImpl setValue(com.ixdarix.yykywd.mvvm.view_model.MineViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings install no listener at all, so
            // onClick only runs with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's businessCardClick.
            this.value.businessCardClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to feedBackClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdarix.yykywd.mvvm.view_model.MineViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdarix.yykywd.mvvm.view_model.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedBackClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to setClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdarix.yykywd.mvvm.view_model.MineViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdarix.yykywd.mvvm.view_model.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.department
        flag 2 (0x4L): viewModel.shorthand
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
