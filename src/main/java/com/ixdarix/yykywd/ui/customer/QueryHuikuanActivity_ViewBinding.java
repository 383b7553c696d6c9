/*
 * Binds QueryHuikuanActivity's four TextViews by id, looked up under the activity's decor view or
 * under a given root, and clears them again in unbind. No listeners are set, so unbind only nulls
 * fields, and calling it twice throws.
 */
package com.ixdarix.yykywd.ui.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class QueryHuikuanActivity_ViewBinding implements Unbinder {
  private QueryHuikuanActivity target;

  public QueryHuikuanActivity_ViewBinding(QueryHuikuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryHuikuanActivity_ViewBinding(QueryHuikuanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView, so the
    // activity's fields are non-null after construction.
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryHuikuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClasses = null;
    target.tvMoney = null;
    target.tvPayMoney = null;
    target.tvRemark = null;
  }
}
