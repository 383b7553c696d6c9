/*
 * Looks up CustomerCallActivity's list, empty view and list container by id and assigns them to
 * its fields; unbind sets them back to null.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class CustomerCallActivity_ViewBinding implements Unbinder {
  private CustomerCallActivity target;

  public CustomerCallActivity_ViewBinding(CustomerCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCallActivity_ViewBinding(CustomerCallActivity target, View source) {
    this.target = target;

    // Each view is required, so a layout lacking one fails at once with the quoted field name.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerCallActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llEmptyview = null;
    target.llList = null;
  }
}
