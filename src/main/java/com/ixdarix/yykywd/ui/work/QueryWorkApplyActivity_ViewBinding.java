/*
 * Butter Knife binding for QueryWorkApplyActivity. The constructor finds the list and the two text
 * views in the given root and stores them in the activity's fields, and unbind sets those fields
 * back to null. Because the first unbind clears target, a second unbind throws.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class QueryWorkApplyActivity_ViewBinding implements Unbinder {
  private QueryWorkApplyActivity target;

  public QueryWorkApplyActivity_ViewBinding(QueryWorkApplyActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QueryWorkApplyActivity_ViewBinding(QueryWorkApplyActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryWorkApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvCreatetime = null;
    target.tvRemark = null;
  }
}
