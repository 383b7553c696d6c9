/*
 * Binds the cooperation list activity's empty view and recycler view by id under a root view, and
 * clears both fields on unbind.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class CooperationCgActivity_ViewBinding implements Unbinder {
    private CooperationCgActivity target;

    public CooperationCgActivity_ViewBinding(CooperationCgActivity target) {
        // Defaults the lookup root to the window's decor view, so both ids must be in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public CooperationCgActivity_ViewBinding(CooperationCgActivity target, View source) {
        this.target = target;

        target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CooperationCgActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmptyview = null;
        target.rvList = null;
    }
}
