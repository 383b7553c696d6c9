/*
 * Butter Knife binding for QuerySignedctActivity. The constructor looks up each annotated view in
 * the given root, writes it into the activity's fields, and wires the three clickable views to
 * onViewClicked. unbind reverses this by nulling every field and detaching the click listeners.
 * Binding comes first and unbind runs once; a second unbind throws.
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

public class QuerySignedctActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; finding it null is how a repeated unbind is
   * detected.
   */
  private QuerySignedctActivity target;

  /**
   * The click sources are kept only so that unbind can detach their listeners.
   */
  private View viewLlYwgzlc;

  private View viewBtYewugenjin;

  private View viewBtUpload;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public QuerySignedctActivity_ViewBinding(QuerySignedctActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuerySignedctActivity_ViewBinding(final QuerySignedctActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and names the field in the
    // message.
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
    target.rvUdate3 = Utils.findRequiredViewAsType(source, R.id.rv_udate3, "field 'rvUdate3'", RecyclerView.class);
    target.tvRemark3 = Utils.findRequiredViewAsType(source, R.id.tv_remark3, "field 'tvRemark3'", TextView.class);
    target.tvCreatetime3 = Utils.findRequiredViewAsType(source, R.id.tv_createtime3, "field 'tvCreatetime3'", TextView.class);
    // ll_ywgzlc is both a bound field and a click source. It is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_ywgzlc, "field 'llYwgzlc' and method 'onViewClicked'");
    target.llYwgzlc = Utils.castView(view, R.id.ll_ywgzlc, "field 'llYwgzlc'", LinearLayout.class);
    viewLlYwgzlc = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two buttons have no fields on the activity; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.bt_yewugenjin, "method 'onViewClicked'");
    viewBtYewugenjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload, "method 'onViewClicked'");
    viewBtUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuerySignedctActivity target = this.target;
    // Reading target into a local and then clearing the field makes any later call hit the
    // exception instead of touching the activity.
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
    target.rvUdate3 = null;
    target.tvRemark3 = null;
    target.tvCreatetime3 = null;
    target.llYwgzlc = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through them.
    viewLlYwgzlc.setOnClickListener(null);
    viewLlYwgzlc = null;
    viewBtYewugenjin.setOnClickListener(null);
    viewBtYewugenjin = null;
    viewBtUpload.setOnClickListener(null);
    viewBtUpload = null;
  }
}
