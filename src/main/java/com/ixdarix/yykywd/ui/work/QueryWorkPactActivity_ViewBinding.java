/*
 * Binds the five view fields of QueryWorkPactActivity to views found by id, and clears them again
 * on unbind. The binding must be built before those fields are used, and unbind may run only once.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class QueryWorkPactActivity_ViewBinding implements Unbinder {
    private QueryWorkPactActivity target;

    public QueryWorkPactActivity_ViewBinding(QueryWorkPactActivity target) {
        // This constructor searches from the window's decor view, so the activity's content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public QueryWorkPactActivity_ViewBinding(QueryWorkPactActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws here, naming the
        // quoted field, instead of leaving the field null.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        QueryWorkPactActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvMoney = null;
        target.tvCreatetime = null;
        target.rvList = null;
        target.tvRemark = null;
    }
}
