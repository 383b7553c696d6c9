/*
 * Binds ReceivableActivity's empty view and RecyclerView by id, failing during binding if either
 * is missing or of another type, and nulls both on unbind.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class ReceivableActivity_ViewBinding implements Unbinder {
    private ReceivableActivity target;

    public ReceivableActivity_ViewBinding(ReceivableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivableActivity_ViewBinding(ReceivableActivity target, View source) {
        this.target = target;

        target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceivableActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmptyview = null;
        target.rvList = null;
    }
}
