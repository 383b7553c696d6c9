/*
 * Finds BusinessGoActivity's RecyclerView and empty-state layout in a root view and assigns them
 * to the activity. The one-argument constructor uses the window's decor view as that root. unbind
 * nulls both fields and fails on a second call.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class BusinessGoActivity_ViewBinding implements Unbinder {
  private BusinessGoActivity target;

  @UiThread
  public BusinessGoActivity_ViewBinding(BusinessGoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGoActivity_ViewBinding(BusinessGoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the found view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessGoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llEmptyview = null;
  }
}
