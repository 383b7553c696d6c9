/*
 * Connects UploadHtmessageActivity's grid and three text fields to their layout views and routes
 * taps on the save button to onViewClicked. The one-argument constructor looks the views up under
 * the window's decor view.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.widght.CustomGridView;

public class UploadHtmessageActivity_ViewBinding implements Unbinder {
  private UploadHtmessageActivity target;

  private View btSave;

  public UploadHtmessageActivity_ViewBinding(UploadHtmessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadHtmessageActivity_ViewBinding(final UploadHtmessageActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSave = view;
    // Taps go through ButterKnife's DebouncingOnClickListener before reaching onViewClicked, which
    // runs its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadHtmessageActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.etNumber = null;
    target.etMoney = null;
    target.etRemark = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    btSave.setOnClickListener(null);
    btSave = null;
  }
}
