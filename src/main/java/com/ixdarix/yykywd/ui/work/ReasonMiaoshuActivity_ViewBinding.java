/*
 * Binds ReasonMiaoshuActivity's reason field and save button, and routes save clicks to
 * onViewClicked through a debouncing listener. The button view is kept so unbind can detach that
 * listener after nulling the fields.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class ReasonMiaoshuActivity_ViewBinding implements Unbinder {
    private ReasonMiaoshuActivity target;

    private View btSaveView;

    public ReasonMiaoshuActivity_ViewBinding(ReasonMiaoshuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReasonMiaoshuActivity_ViewBinding(final ReasonMiaoshuActivity target, View source) {
        this.target = target;

        target.etDefeated = Utils.findRequiredViewAsType(source, R.id.et_defeated, "field 'etDefeated'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
        // main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReasonMiaoshuActivity target = this.target;
        // Unbinding twice throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDefeated = null;
        target.btSave = null;

        // Removing the listener drops its hold on the activity, so later clicks no longer reach
        // onViewClicked.
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
