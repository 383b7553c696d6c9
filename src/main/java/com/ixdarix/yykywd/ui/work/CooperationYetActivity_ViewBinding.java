/*
 * Butter Knife binding for CooperationYetActivity: the constructor looks up the empty-state layout
 * and the list in the given root view and stores them on the activity, and unbind clears both
 * fields and the stored target.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class CooperationYetActivity_ViewBinding implements Unbinder {
  private CooperationYetActivity target;

  /**
   * Uses the window's decor view as the lookup root, so both ids must already be in the activity's
   * content when this runs.
   */
  public CooperationYetActivity_ViewBinding(CooperationYetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CooperationYetActivity_ViewBinding(CooperationYetActivity target, View source) {
    this.target = target;

    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CooperationYetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyview = null;
    target.rvList = null;
  }
}
