/*
 * Binds ChangePhotonumberActivity's four view fields by id and sends clicks on the send label and
 * the next button to its onViewClicked. It keeps those two views so that unbind can detach their
 * listeners and null the target's fields.
 */
package com.ixdarix.yykywd.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.yykywd.R;

public class ChangePhotonumberActivity_ViewBinding implements Unbinder {
  private ChangePhotonumberActivity target;

  private View tvSendsmsView;

  private View btNextView;

  public ChangePhotonumberActivity_ViewBinding(ChangePhotonumberActivity target) {
    // Searches the whole window, using the decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhotonumberActivity_ViewBinding(final ChangePhotonumberActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout or the view has the wrong
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvSendsmsView = view;
    // DebouncingOnClickListener ignores clicks that arrive during a short debounce window after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhotonumberActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.tvSendsms = null;
    target.btNext = null;

    // Removing the listeners stops the views from holding the destroyed activity through the
    // anonymous listeners.
    tvSendsmsView.setOnClickListener(null);
    tvSendsmsView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
