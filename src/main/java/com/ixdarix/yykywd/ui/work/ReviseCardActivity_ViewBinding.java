/*
 * Binds ReviseCardActivity's title label, four input fields and save button, and sends button
 * clicks through a debouncing listener to onViewClicked. Every lookup is required, so a missing id
 * or wrong view type throws while binding, not later as a null. unbind nulls the fields and then
 * detaches the click listener from the kept button view; a second unbind throws.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class ReviseCardActivity_ViewBinding implements Unbinder {
    private ReviseCardActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View btSaveView;

    public ReviseCardActivity_ViewBinding(ReviseCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReviseCardActivity_ViewBinding(final ReviseCardActivity target, View source) {
        this.target = target;

        target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
        View view;
        // The error text names both the field and the method, since this one view serves both.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        // The listener captures the final target, so clicks reach the activity until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReviseCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopname = null;
        target.etPosition = null;
        target.etPhone = null;
        target.etWechat = null;
        target.etMail = null;
        target.btSave = null;

        // Removing the listener ends the button's hold on the activity, so clicks no longer reach
        // onViewClicked.
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
