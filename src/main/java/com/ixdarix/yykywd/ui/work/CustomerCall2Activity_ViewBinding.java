/*
 * Finds CustomerCall2Activity's views in a root view, stores them in its annotated fields, and
 * attaches debounced click listeners to bt_nohezuo, bt_yeshezuo and iv_qbzk, each of which calls
 * onViewClicked. All binding happens in the constructor. unbind nulls the same sixteen fields,
 * removes the three listeners, and throws if it is called a second time.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

/**
 * 工作-客户来电-客户拜访
 **/

public class CustomerCall2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind uses it to detect that bindings were already cleared.
   */
  private CustomerCall2Activity target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View nohezuoClickView;
  private View yeshezuoClickView;
  private View qbzkClickView;

  public CustomerCall2Activity_ViewBinding(CustomerCall2Activity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCall2Activity_ViewBinding(final CustomerCall2Activity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed id throws IllegalStateException naming the quoted field, so
    // renaming or removing an id in the layout fails here at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPostname = Utils.findRequiredViewAsType(source, R.id.et_postname, "field 'etPostname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is found first and then cast, so the same instance is stored in the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_nohezuo, "field 'btNohezuo' and method 'onViewClicked'");
    target.btNohezuo = Utils.castView(view, R.id.bt_nohezuo, "field 'btNohezuo'", Button.class);
    nohezuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yeshezuo, "field 'btYeshezuo' and method 'onViewClicked'");
    target.btYeshezuo = Utils.castView(view, R.id.bt_yeshezuo, "field 'btYeshezuo'", Button.class);
    yeshezuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvRests = Utils.findRequiredViewAsType(source, R.id.tv_rests, "field 'tvRests'", TextView.class);
    target.rvUdate = Utils.findRequiredViewAsType(source, R.id.rv_udate, "field 'rvUdate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_qbzk, "field 'ivQbzk' and method 'onViewClicked'");
    target.ivQbzk = Utils.castView(view, R.id.iv_qbzk, "field 'ivQbzk'", ImageView.class);
    qbzkClickView = view;
    // This listener also calls onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerCall2Activity target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing click views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPostname = null;
    target.etPhone = null;
    target.etDescribe = null;
    target.etRemark = null;
    target.tvNumber = null;
    target.tvCreatetime = null;
    target.tvTopname = null;
    target.tvName = null;
    target.btNohezuo = null;
    target.btYeshezuo = null;
    target.tvTimeEnd = null;
    target.tvGoal = null;
    target.tvRests = null;
    target.rvUdate = null;
    target.ivQbzk = null;

    // Detaching each listener releases the anonymous handler that keeps a reference to the
    // activity.
    nohezuoClickView.setOnClickListener(null);
    nohezuoClickView = null;
    yeshezuoClickView.setOnClickListener(null);
    yeshezuoClickView = null;
    qbzkClickView.setOnClickListener(null);
    qbzkClickView = null;
  }
}
