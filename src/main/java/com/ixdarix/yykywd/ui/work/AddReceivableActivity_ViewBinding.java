/*
 * Looks up each bound view of AddReceivableActivity within a root view and stores it in the
 * activity's fields. It also routes clicks on the type row and the save button to onViewClicked.
 * unbind clears those fields and click listeners again.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class AddReceivableActivity_ViewBinding implements Unbinder {
  private AddReceivableActivity target;

  private View btSaveView;
  private View llTypeView;

  @UiThread
  public AddReceivableActivity_ViewBinding(AddReceivableActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceivableActivity_ViewBinding(final AddReceivableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    // The view is kept here so that unbind can detach its listener after the field on the target
    // has been cleared.
    btSaveView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that come in quick succession.
    // This filtering happens before the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShowone = Utils.findRequiredViewAsType(source, R.id.ll_showone, "field 'llShowone'", LinearLayout.class);
    target.llShowtwo = Utils.findRequiredViewAsType(source, R.id.ll_showtwo, "field 'llShowtwo'", LinearLayout.class);
    target.llShowthree = Utils.findRequiredViewAsType(source, R.id.ll_showthree, "field 'llShowthree'", LinearLayout.class);
    target.llShowfour = Utils.findRequiredViewAsType(source, R.id.ll_showfour, "field 'llShowfour'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etMoeny = Utils.findRequiredViewAsType(source, R.id.et_moeny, "field 'etMoeny'", EditText.class);
    target.etXuMoney = Utils.findRequiredViewAsType(source, R.id.et_xu_money, "field 'etXuMoney'", EditText.class);
    target.etPaymoney = Utils.findRequiredViewAsType(source, R.id.et_paymoney, "field 'etPaymoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReceivableActivity target = this.target;
    // A second call to unbind fails fast here instead of running into the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSave = null;
    target.tvType = null;
    target.llType = null;
    target.llShowone = null;
    target.llShowtwo = null;
    target.llShowthree = null;
    target.llShowfour = null;
    target.etRemark = null;
    target.etMoeny = null;
    target.etXuMoney = null;
    target.etPaymoney = null;

    // Removing the listeners drops the anonymous listeners' references to the target activity.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
