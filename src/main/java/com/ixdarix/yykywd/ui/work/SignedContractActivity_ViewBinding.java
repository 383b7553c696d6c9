/*
 * Binds the RecyclerView and empty-state LinearLayout from the activity's view tree, with the
 * decor view as the default source. unbind nulls both fields and the target, so it may be called
 * only once.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class SignedContractActivity_ViewBinding implements Unbinder {
  private SignedContractActivity target;

  public SignedContractActivity_ViewBinding(SignedContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignedContractActivity_ViewBinding(SignedContractActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // As with rv_list, a missing ll_emptyview or one of the wrong type fails at bind time rather
    // than in onNext.
    target.llEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_emptyview, "field 'llEmptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignedContractActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llEmptyview = null;
  }
}
