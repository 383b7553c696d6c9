/*
 * Fills in the FragmentProxySiteBinding views from the inflated tree and implements its
 * pending-binding bookkeeping. A static table maps each view id to a slot number. mapBindings
 * walks the root view and stores each matching view in a 45-slot array, with slot 0 holding the
 * root. The private constructor casts those slots into the parent's typed fields. The layout binds
 * no expressions, so the view model is only stored, and an executeBindings pass just clears the
 * dirty flags.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;
import com.ixdarix.yykywd.R;

public class FragmentProxySiteBindingImpl extends FragmentProxySiteBinding  {

    /**
     * Null because the layout pulls in no included binding layouts that would need their own
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 44 are assigned here; slot 0 is the root and is not listed. A slot number has
        // to agree with the index read in the constructor. For example, cl_all_contract is put at
        // 25, and bindings[25] is the first argument, which becomes clAllContract.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_site_info, 1);
        sViewsWithIds.put(R.id.tv_site_info, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_agent_site_name_lint, 4);
        sViewsWithIds.put(R.id.tv_agent_site_name, 5);
        sViewsWithIds.put(R.id.tv_agent_site_type_lint, 6);
        sViewsWithIds.put(R.id.tv_agent_site_type, 7);
        sViewsWithIds.put(R.id.tv_agent_price_lint, 8);
        sViewsWithIds.put(R.id.tv_agent_price, 9);
        sViewsWithIds.put(R.id.cl_refund_info, 10);
        sViewsWithIds.put(R.id.tv_already_hint, 11);
        sViewsWithIds.put(R.id.tv_already, 12);
        sViewsWithIds.put(R.id.tv_refund_hint, 13);
        sViewsWithIds.put(R.id.tv_refund, 14);
        sViewsWithIds.put(R.id.tv_still_need_lint, 15);
        sViewsWithIds.put(R.id.tv_still_need, 16);
        sViewsWithIds.put(R.id.cl_contract_info, 17);
        sViewsWithIds.put(R.id.tv_contract_info, 18);
        sViewsWithIds.put(R.id.tv_contact_type_lint, 19);
        sViewsWithIds.put(R.id.tv_contact_type, 20);
        sViewsWithIds.put(R.id.tv_contact_num_lint, 21);
        sViewsWithIds.put(R.id.tv_contact_num, 22);
        sViewsWithIds.put(R.id.tv_contact_img_lint, 23);
        sViewsWithIds.put(R.id.tv_contract_img, 24);
        sViewsWithIds.put(R.id.cl_all_contract, 25);
        sViewsWithIds.put(R.id.tv_contract_info2, 26);
        sViewsWithIds.put(R.id.tv_all_contact_type_lint, 27);
        sViewsWithIds.put(R.id.tv_all_contact_type, 28);
        sViewsWithIds.put(R.id.tv_all_contact_num_lint, 29);
        sViewsWithIds.put(R.id.tv_all_contact_num, 30);
        sViewsWithIds.put(R.id.tv_all_contact_img_lint, 31);
        sViewsWithIds.put(R.id.tv_all_contract_img, 32);
        sViewsWithIds.put(R.id.cl_refund, 33);
        sViewsWithIds.put(R.id.tv_refund_info, 34);
        sViewsWithIds.put(R.id.tv_refund_apply_form, 35);
        sViewsWithIds.put(R.id.rv_refund_apply_form, 36);
        sViewsWithIds.put(R.id.tv_refund_confirmation, 37);
        sViewsWithIds.put(R.id.rv_refund_confirmation, 38);
        sViewsWithIds.put(R.id.tv_line1, 39);
        sViewsWithIds.put(R.id.tv_refund_reason_hint, 40);
        sViewsWithIds.put(R.id.tv_refund_reason, 41);
        sViewsWithIds.put(R.id.space1, 42);
        sViewsWithIds.put(R.id.tv_refund_remark_hint, 43);
        sViewsWithIds.put(R.id.tv_refund_remark, 44);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentProxySiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 45 equals the root slot 0 plus the 44 ids in the table. Adding a view id
        // without growing this count would leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentProxySiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, since no LiveData or Observable is bound in this layout.
        // Each cast must match the view's class in the layout, otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.Space) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // The root view of this layout is a NestedScrollView taken from slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root, so a later bind
        // call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag this layout uses, so it is assigned rather than OR'd into
                // the existing value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that executeBindings and invalidateAll use, so it
            // sees a consistent value. It stays true until a binding pass resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false. A non-null variable of the
        // wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdarix.yykywd.mvvm.view_model.AgentSiteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty flag, sends no property notification and
     * schedules no rebind, so views do not change when the view model is replaced.
     */
    public void setViewModel(@Nullable com.ixdarix.yykywd.mvvm.view_model.AgentSiteViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
