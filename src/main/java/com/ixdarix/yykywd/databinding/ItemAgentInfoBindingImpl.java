/*
 * Fills in the ItemAgentInfoBinding views and refreshes two text views whenever the data item or
 * the adapter changes. Each setter stores its value, ORs a dirty bit and schedules a rebind.
 * executeBindings then takes the bits and reads phone, name and the adapter's search text. It
 * hands each text value, together with the search text, to SearchCustomerAdapterKt.setSpan for the
 * matching TextView.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;

public class ItemAgentInfoBindingImpl extends ItemAgentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view is found by id alone: the root, tvAgentName and the untyped
        // TextView in slot 2 all come from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAgentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is tvAgentName and 2 is the TextView that
        // receives the phone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAgentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the views so the tree does not keep them; setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAgentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh flag. Any set bit passes the 0x7L test in
                // executeBindings, so the first pass fills both texts.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.search == variableId) {
            setSearch((com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean.Data) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1L under the lock before notifying and scheduling, so the scheduled pass sees the
     * new item.
     */
    public void setSearch(@Nullable com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean.Data Search) {
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2L. Because every flag passes the same 0x7L mask, a new adapter alone recomputes
     * both texts.
     */
    public void setAdapter(@Nullable com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs after
        // this point sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchPhone = null;
        java.lang.String searchText = null;
        java.lang.String searchName = null;
        com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean.Data search = mSearch;
        com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapter adapter = mAdapter;

        // 0x7L covers all three flags. For example, after only setAdapter the flags are 0x2, 0x2 &
        // 0x7 = 0x2 is non-zero, and both phone and name are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, phone and name stay null; with a null adapter, searchText
                // stays null. setSpan then receives those nulls.
                if (search != null) {
                    // read search.phone
                    searchPhone = search.getPhone();
                    // read search.name
                    searchName = search.getName();
                }
                if (adapter != null) {
                    // read adapter.searchText
                    searchText = adapter.getSearchText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Phone text goes to the slot-2 TextView and name text to tvAgentName, and each call
            // receives the same search text.
            com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapterKt.setSpan(this.mboundView2, searchPhone, searchText);
            com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapterKt.setSpan(this.tvAgentName, searchName, searchText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
