/*
 * Connects WorkPactlistActivity's llEmptyview and rvList fields to views in its window and clears
 * them again on unbind. Each lookup requires its id to be present with the expected type, and
 * unbind works once; a second call throws IllegalStateException.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class WorkPactlistActivity_ViewBinding implements Unbinder {
  private WorkPactlistActivity target;

  public WorkPactlistActivity_ViewBinding(WorkPactlistActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPactlistActivity_ViewBinding(WorkPactlistActivity target, View source) {
    this.target = target;

    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkPactlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyview = null;
    target.rvList = null;
  }
}
