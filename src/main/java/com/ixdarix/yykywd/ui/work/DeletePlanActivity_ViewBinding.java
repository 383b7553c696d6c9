/*
 * Binds the remark field of DeletePlanActivity and routes taps on the delete button to
 * onViewClicked; unbind reverses both.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class DeletePlanActivity_ViewBinding implements Unbinder {
    private DeletePlanActivity target;

    /**
     * Kept so unbind can detach the listener it installs.
     */
    private View btDeleteView;

    public DeletePlanActivity_ViewBinding(DeletePlanActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DeletePlanActivity_ViewBinding(final DeletePlanActivity target, View source) {
        this.target = target;
        // ButterKnife's required lookup throws if the id is absent or the view is not an EditText.
        target.etDelremark = Utils.findRequiredViewAsType(source, R.id.et_delremark, "field 'etDelremark'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onViewClicked'");
        btDeleteView = view;
        // ButterKnife's debouncing listener adds its own filter for repeated clicks ahead of the
        // isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeletePlanActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etDelremark = null;

        // Detaching the listener drops the button's reference to the activity.
        btDeleteView.setOnClickListener(null);
        btDeleteView = null;
    }
}
