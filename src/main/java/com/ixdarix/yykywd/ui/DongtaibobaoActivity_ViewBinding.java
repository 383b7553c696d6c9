/*
 * Fills the activity's two view fields by finding rv_dtbb and ll_emptyview inside a source view,
 * which defaults to the window's decor view. unbind nulls those fields and drops the target first,
 * so calling it a second time throws IllegalStateException.
 */
package com.ixdarix.yykywd.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class DongtaibobaoActivity_ViewBinding implements Unbinder {
    private DongtaibobaoActivity target;

    public DongtaibobaoActivity_ViewBinding(DongtaibobaoActivity target) {
        // Lookups in the decor view only find the views after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public DongtaibobaoActivity_ViewBinding(DongtaibobaoActivity target, View source) {
        this.target = target;

        target.rvDtbb = Utils.findRequiredViewAsType(source, R.id.rv_dtbb, "field 'rvDtbb'", RecyclerView.class);
        target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DongtaibobaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDtbb = null;
        target.llEmptyview = null;
    }
}
