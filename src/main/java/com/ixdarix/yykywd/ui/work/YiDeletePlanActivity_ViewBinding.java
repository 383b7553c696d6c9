/*
 * Connects YiDeletePlanActivity's rvList and llEmptyview fields to the views with those ids, and
 * fails if either one is missing or has another type. unbind sets both fields and the stored
 * target to null, so only the first unbind call succeeds.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class YiDeletePlanActivity_ViewBinding implements Unbinder {
  private YiDeletePlanActivity target;

  public YiDeletePlanActivity_ViewBinding(YiDeletePlanActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public YiDeletePlanActivity_ViewBinding(YiDeletePlanActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YiDeletePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llEmptyview = null;
  }
}
