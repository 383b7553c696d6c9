/*
 * Binds CustomerCall3Activity's grid and remark field from a view tree and routes save-button
 * clicks to onViewClicked through a debouncing listener.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.widght.CustomGridView;

public class CustomerCall3Activity_ViewBinding implements Unbinder {
  private CustomerCall3Activity target;

  private View btSaveView;

  public CustomerCall3Activity_ViewBinding(CustomerCall3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCall3Activity_ViewBinding(final CustomerCall3Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view fails construction with the quoted field or method
    // name.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerCall3Activity target = this.target;
    // A second unbind throws; target is cleared first so the binding keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.etRemark = null;

    // Removes the listener so the button no longer calls into the released activity.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
