/*
 * Butter Knife binding for CooperationYetDetailActivity: the constructor finds every required view
 * in the given root, assigns it to the activity's fields and wires the follow-up row to the
 * activity's onViewClicked. unbind may run only once; it nulls the fields, detaches the click
 * listener and drops both held references.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class CooperationYetDetailActivity_ViewBinding implements Unbinder {
  private CooperationYetDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View llYwgzlcView;

  public CooperationYetDetailActivity_ViewBinding(CooperationYetDetailActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CooperationYetDetailActivity_ViewBinding(final CooperationYetDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvRests = Utils.findRequiredViewAsType(source, R.id.tv_rests, "field 'tvRests'", TextView.class);
    target.rvUdate = Utils.findRequiredViewAsType(source, R.id.rv_udate, "field 'rvUdate'", RecyclerView.class);
    target.tvCreatetime2 = Utils.findRequiredViewAsType(source, R.id.tv_createtime2, "field 'tvCreatetime2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.tvPostname2 = Utils.findRequiredViewAsType(source, R.id.tv_postname2, "field 'tvPostname2'", TextView.class);
    target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.tv_describe2, "field 'tvDescribe2'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also given
    // the listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_ywgzlc, "field 'llYwgzlc' and method 'onViewClicked'");
    target.llYwgzlc = Utils.castView(view, R.id.ll_ywgzlc, "field 'llYwgzlc'", LinearLayout.class);
    llYwgzlcView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CooperationYetDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvCreatetime = null;
    target.tvTopname = null;
    target.tvName = null;
    target.tvTimeEnd = null;
    target.tvGoal = null;
    target.tvRests = null;
    target.rvUdate = null;
    target.tvCreatetime2 = null;
    target.tvName2 = null;
    target.tvPhone2 = null;
    target.tvPostname2 = null;
    target.tvDescribe2 = null;
    target.tvRemark2 = null;
    target.tvFail = null;
    target.llYwgzlc = null;

    // Removing the listener stops later taps from calling into the released activity.
    llYwgzlcView.setOnClickListener(null);
    llYwgzlcView = null;
  }
}
