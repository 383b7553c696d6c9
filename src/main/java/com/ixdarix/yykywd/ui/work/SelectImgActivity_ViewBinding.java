/*
 * Binds the activity's RecyclerView from its view tree. The one-argument constructor searches the
 * window's decor view. unbind nulls the field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class SelectImgActivity_ViewBinding implements Unbinder {
  private SelectImgActivity target;

  public SelectImgActivity_ViewBinding(SelectImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectImgActivity_ViewBinding(SelectImgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if rv_list is absent or is not a RecyclerView, so a missing
    // view shows up at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
