/*
 * Connects the login screen's views to a LoginViewModel. The constructor picks 17 views out of the
 * root, and four click callbacks route taps by id to view-model methods. The four LiveData fields
 * are observed through numbered slots 0 to 3. Any change sets a bit in mDirtyFlags (0x1
 * currentTime, 0x2 isPwdLogin, 0x4 forbidden, 0x8 forbiddenCode, 0x10 a new view model, 0x20
 * everything) and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, re-registers their observers and pushes the
 * results into the views.
 */
package com.ixdarix.yykywd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.BR;
import com.ixdarix.yykywd.R;

/**
 * Implementing Listener lets the four callback objects call back into _internalCallbackOnClick
 * with their own source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ixdarix.yykywd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so there is nothing for mapBindings to resolve
        // here.
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 10 to 16 in the bindings array.
        // The constructor reads each view back from the same index, so these numbers and the casts
        // below must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 10);
        sViewsWithIds.put(R.id.tv_pwd_login, 11);
        sViewsWithIds.put(R.id.tv_code_login, 12);
        sViewsWithIds.put(R.id.ll, 13);
        sViewsWithIds.put(R.id.tv_hint, 14);
        sViewsWithIds.put(R.id.tv_user_agreement, 15);
        sViewsWithIds.put(R.id.tv_privacy_policy, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback is final and made once in the constructor. Its number decides which case of
     * _internalCallbackOnClick runs when it is tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root into an array of 17 slots, one more than the highest index 16
     * used below.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of LiveData slots (0 to 3) used by updateLiveDataRegistration and
        // onFieldChange. The casts pick each view out by its slot: for example, slot 9 is btLogin,
        // slot 1 is clPwdLogin and slot 0 is the root.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        // Once mapBindings has matched these views to their slots, their tags are cleared.
        this.btLogin.setTag(null);
        this.clCodeLogin.setTag(null);
        this.clPwdLogin.setTag(null);
        this.etPhone.setTag(null);
        this.etSms.setTag(null);
        this.ivIndicate.setTag(null);
        this.ivIndicate2.setTag(null);
        this.llCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendsms.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixdarix.yykywd.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ixdarix.yykywd.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixdarix.yykywd.generated.callback.OnClickListener(this, 3);
        // Ids 1 to 4 map to clPwdLogin, clCodeLogin, tvSendsms and btLogin in executeBindings.
        // _internalCallbackOnClick uses the same numbers.
        mCallback1 = new com.ixdarix.yykywd.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x20 set, so the first executeBindings attaches the click listeners and
        // reads every view-model value.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20. Every group mask in executeBindings includes 0x20, so
     * every value is read again on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting to be bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the viewModel variable id. Any other id changes nothing and returns
     * false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdarix.yykywd.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixdarix.yykywd.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every group mask from 0x31 to 0x38, so a new model causes all of
            // its LiveData fields and watchers to be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateLiveDataRegistration, so each cast matches
     * the type registered in that slot. Returning true asks for a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPwdLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelForbidden((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelForbiddenCode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(androidx.lifecycle.LiveData<java.lang.Long> ViewModelCurrentTime, int fieldId) {
        // Only BR._all, meaning the LiveData value as a whole changed, marks the field dirty; any
        // other field id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 selects the currentTime group, mask 0x31, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPwdLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPwdLogin, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 selects the isPwdLogin group, mask 0x32.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelForbidden(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelForbidden, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 selects the forbidden group, mask 0x34.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelForbiddenCode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelForbiddenCode, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 selects the forbiddenCode group, mask 0x38.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false and null) are used when the view model or one of its LiveData
        // fields is null.
        long viewModelCurrentTimeGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelCurrentTime = null;
        int ivIndicate2Visibility = 0;
        int ivIndicateVisibility = 0;
        boolean viewModelIsPwdLoginGetValue = false;
        java.lang.Boolean viewModelForbiddenGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelForbiddenGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPwdLogin = null;
        android.text.TextWatcher viewModelPhoneWatcher = null;
        int llCodeVisibility = 0;
        android.text.TextWatcher viewModelCodeWatcher = null;
        java.lang.Boolean viewModelForbiddenCodeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelForbiddenCodeGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelForbidden = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelForbiddenCode = null;
        com.ixdarix.yykywd.ui.login.LoginViewModel viewModel = mViewModel;

        // 0x3f is the union of all six low bits; if none of them is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when currentTime changed (0x1), the model was replaced (0x10) or everything was
            // invalidated (0x20). Example: if only currentTime ticked, dirtyFlags is 0x1, so this
            // block and the matching setSendStatus step run and every other group is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getCurrentTime();
                    }
                    // Registering slot 0 with the current model's LiveData makes the binding
                    // observe that object. A null value leaves the slot observing nothing.
                    updateLiveDataRegistration(0, viewModelCurrentTime);


                    // A null LiveData leaves the value at 0, and safeUnbox turns a null Long
                    // inside it into 0 as well.
                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime.getValue()
                        viewModelCurrentTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTime.getValue());
                    }
            }
            // When isPwdLogin is true, ivIndicate becomes VISIBLE, ivIndicate2 INVISIBLE and
            // llCode GONE. When it is false, or its value is null and unboxes to false, the result
            // is the reverse and llCode is VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPwdLogin
                        viewModelIsPwdLogin = viewModel.isPwdLogin();
                    }
                    updateLiveDataRegistration(1, viewModelIsPwdLogin);


                    if (viewModelIsPwdLogin != null) {
                        // read viewModel.isPwdLogin.getValue()
                        viewModelIsPwdLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPwdLogin.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsPwdLoginGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.isPwdLogin ? View.VISIBLE : View.INVISIBLE
                ivIndicateVisibility = ((viewModelIsPwdLoginGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.isPwdLogin ? View.INVISIBLE : View.VISIBLE
                ivIndicate2Visibility = ((viewModelIsPwdLoginGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.isPwdLogin ? View.GONE : View.VISIBLE
                llCodeVisibility = ((viewModelIsPwdLoginGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forbidden
                        viewModelForbidden = viewModel.getForbidden();
                    }
                    // Slot 2 follows the same registration pattern as slot 0, this time for
                    // forbidden.
                    updateLiveDataRegistration(2, viewModelForbidden);


                    // The value stays a nullable Boolean here and is unboxed just below, where
                    // null counts as false.
                    if (viewModelForbidden != null) {
                        // read viewModel.forbidden.getValue()
                        viewModelForbiddenGetValue = viewModelForbidden.getValue();
                    }
                // read ViewDataBinding.safeUnbox(viewModel.forbidden.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelForbiddenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelForbiddenGetValue);
            }
            // The watchers depend only on the model object and not on any LiveData, so they are
            // read only when the model is new or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeWatcher
                        viewModelCodeWatcher = viewModel.getCodeWatcher();
                        // read viewModel.phoneWatcher
                        viewModelPhoneWatcher = viewModel.getPhoneWatcher();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forbiddenCode
                        viewModelForbiddenCode = viewModel.getForbiddenCode();
                    }
                    // Slot 3 is registered the same way, for forbiddenCode.
                    updateLiveDataRegistration(3, viewModelForbiddenCode);


                    if (viewModelForbiddenCode != null) {
                        // read viewModel.forbiddenCode.getValue()
                        viewModelForbiddenCodeGetValue = viewModelForbiddenCode.getValue();
                    }
                // read ViewDataBinding.safeUnbox(viewModel.forbiddenCode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelForbiddenCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelForbiddenCodeGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setForbidden(this.btLogin, androidxDatabindingViewDataBindingSafeUnboxViewModelForbiddenGetValue);
        }
        // The click listeners are final and do not depend on the model, so they are set only on a
        // full invalidation, including the first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.btLogin.setOnClickListener(mCallback4);
            this.clCodeLogin.setOnClickListener(mCallback2);
            this.clPwdLogin.setOnClickListener(mCallback1);
            this.tvSendsms.setOnClickListener(mCallback3);
        }
        // Runs under mask 0x30, which attaches the current model's phone and code watchers to
        // etPhone and etSms.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.etPhone.addTextChangedListener(viewModelPhoneWatcher);
            this.etSms.addTextChangedListener(viewModelCodeWatcher);
        }
        // The etSms icon and all three visibilities follow the single unboxed isPwdLogin value.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setIcon(this.etSms, viewModelIsPwdLoginGetValue);
            this.ivIndicate.setVisibility(ivIndicateVisibility);
            this.ivIndicate2.setVisibility(ivIndicate2Visibility);
            this.llCode.setVisibility(llCodeVisibility);
        }
        // tvSendsms is driven by two LiveData fields: forbiddenCode through setCodeForbidden here,
        // and currentTime through setSendStatus below.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setCodeForbidden(this.tvSendsms, androidxDatabindingViewDataBindingSafeUnboxViewModelForbiddenCodeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            com.ixdarix.yykywd.mvvm.BindingUtilsKt.setSendStatus(this.tvSendsms, viewModelCurrentTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the number given to each callback in the constructor: 1 is clPwdLogin to
        // pwdLogin, 2 is clCodeLogin to codeLogin, 3 is tvSendsms to sendSMS and 4 is btLogin to
        // login. An unknown id does nothing.
        switch(sourceId)
        {
            case 1:
            {
                // localize variables for thread safety
                // viewModel
                com.ixdarix.yykywd.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same object even if setViewModel runs in between. When there is no model, the
                // tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.pwdLogin();
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // viewModel
                com.ixdarix.yykywd.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same check as case 1: without a model, the tap on clCodeLogin is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.codeLogin();
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // viewModel
                com.ixdarix.yykywd.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Without a model, the tap on tvSendsms sends nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendSMS();
                }
                break;
            }
            case 4:
            {
                // localize variables for thread safety
                // viewModel
                com.ixdarix.yykywd.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Without a model, the tap on btLogin does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
