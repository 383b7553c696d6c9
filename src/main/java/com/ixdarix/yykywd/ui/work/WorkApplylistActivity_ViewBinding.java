/*
 * Connects WorkApplylistActivity's empty view and list fields to their layout views, looking them
 * up under the window's decor view when built from the activity alone.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class WorkApplylistActivity_ViewBinding implements Unbinder {
  private WorkApplylistActivity target;

  public WorkApplylistActivity_ViewBinding(WorkApplylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkApplylistActivity_ViewBinding(WorkApplylistActivity target, View source) {
    this.target = target;

    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkApplylistActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyview = null;
    target.rvList = null;
  }
}
