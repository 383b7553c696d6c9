/*
 * Wires MyCustomerActivity's views to its fields and sends clicks on four LinearLayout rows to its
 * onViewClicked method, and unbind undoes both. The constructor looks up each view by id under the
 * source view and stores it on the activity. The four clickable rows are also kept here, so unbind
 * can detach their listeners after the activity's fields are nulled. unbind may run only once;
 * after it, every bound field on the activity is null.
 */
package com.ixdarix.yykywd.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private MyCustomerActivity target;

  /**
   * This field and the three like it hold the rows that got click listeners, since unbind needs
   * them after the activity's own fields have been cleared.
   */
  private View xmsqhzsClickView;

  private View ckhtClickView;

  private View ckhkClickView;

  private View ywgzlcClickView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found by id.
   */
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if no view has that id or if it is the wrong type, and names the
   * field in the message. A layout missing any of these ids therefore fails here at bind time, not
   * later with a null field.
   */
  public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvHname = Utils.findRequiredViewAsType(source, R.id.tv_hname, "field 'tvHname'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPostname = Utils.findRequiredViewAsType(source, R.id.tv_postname, "field 'tvPostname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefeated = Utils.findRequiredViewAsType(source, R.id.tv_defeated, "field 'tvDefeated'", TextView.class);
    // The row is fetched as a plain View first because the same object is both cast into the field
    // and given a click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_xmsqhzs, "field 'llXmsqhzs' and method 'onViewClicked'");
    target.llXmsqhzs = Utils.castView(view, R.id.ll_xmsqhzs, "field 'llXmsqhzs'", LinearLayout.class);
    xmsqhzsClickView = view;
    // The debouncing listener filters repeated clicks before doClick runs; all four rows call the
    // same onViewClicked and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ckht, "field 'llCkht' and method 'onViewClicked'");
    target.llCkht = Utils.castView(view, R.id.ll_ckht, "field 'llCkht'", LinearLayout.class);
    ckhtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ckhk, "field 'llCkhk' and method 'onViewClicked'");
    target.llCkhk = Utils.castView(view, R.id.ll_ckhk, "field 'llCkhk'", LinearLayout.class);
    ckhkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywgzlc, "field 'llYwgzlc' and method 'onViewClicked'");
    target.llYwgzlc = Utils.castView(view, R.id.ll_ywgzlc, "field 'llYwgzlc'", LinearLayout.class);
    ywgzlcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only stored for the activity's use and get no listener here.
    target.llCenter4 = Utils.findRequiredViewAsType(source, R.id.ll_center_4, "field 'llCenter4'", LinearLayout.class);
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    target.llDefeated = Utils.findRequiredViewAsType(source, R.id.ll_defeated, "field 'llDefeated'", LinearLayout.class);
    target.llBottom3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_3, "field 'llBottom3'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvUnmae = Utils.findRequiredViewAsType(source, R.id.tv_unmae, "field 'tvUnmae'", TextView.class);
    target.llYwfzr = Utils.findRequiredViewAsType(source, R.id.ll_ywfzr, "field 'llYwfzr'", LinearLayout.class);
    target.tvDelyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_delyuanyin, "field 'tvDelyuanyin'", TextView.class);
    target.llCenter3 = Utils.findRequiredViewAsType(source, R.id.ll_center_3, "field 'llCenter3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomerActivity target = this.target;
    // A second call fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHname = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvCreatetime = null;
    target.tvName = null;
    target.tvPostname = null;
    target.tvPhone = null;
    target.tvDefeated = null;
    target.llXmsqhzs = null;
    target.llCkht = null;
    target.llCkhk = null;
    target.llYwgzlc = null;
    target.llCenter4 = null;
    target.llBottom4 = null;
    target.llDefeated = null;
    target.llBottom3 = null;
    target.ivImg = null;
    target.tvUnmae = null;
    target.llYwfzr = null;
    target.tvDelyuanyin = null;
    target.llCenter3 = null;

    // Removing the listeners detaches the anonymous listener objects, which reach the activity
    // through the captured target, from the views.
    xmsqhzsClickView.setOnClickListener(null);
    xmsqhzsClickView = null;
    ckhtClickView.setOnClickListener(null);
    ckhtClickView = null;
    ckhkClickView.setOnClickListener(null);
    ckhkClickView = null;
    ywgzlcClickView.setOnClickListener(null);
    ywgzlcClickView = null;
  }
}
