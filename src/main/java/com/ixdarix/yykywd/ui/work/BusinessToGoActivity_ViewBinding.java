/*
 * Binds the business-to-go screen's views to the activity's fields and wires up its clicks, then
 * undoes both on unbind. The constructor finds each view by id under a root view. It stores the
 * text view, the container and the edit boxes on the activity. It also attaches debounced
 * listeners to the type row and the save button, and both call the activity's onViewClicked with
 * the tapped view. unbind may run only once; it clears the activity's fields and the listeners.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class BusinessToGoActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields; setting it to null marks the binding as
     * spent.
     */
    private BusinessToGoActivity target;

    private View viewLlType;
    private View viewBtSave;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
     * the activity's layout.
     */
    public BusinessToGoActivity_ViewBinding(BusinessToGoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessToGoActivity_ViewBinding(final BusinessToGoActivity target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);

        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPostname = Utils.findRequiredViewAsType(source, R.id.et_postname, "field 'etPostname'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);

        View view;
        // Both clickable views share one handler, and the activity tells them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        viewLlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        viewBtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessToGoActivity target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.llShow = null;

        target.etDescribe = null;
        target.etRemark = null;

        target.etName = null;
        target.etPostname = null;
        target.etPhone = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // capture as target.
        viewLlType.setOnClickListener(null);
        viewLlType = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
    }
}
