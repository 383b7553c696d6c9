/*
 * Connects QueryReceivableActivity's fields to the views in its layout by resource id, and routes
 * clicks on three of them to onViewClicked. Lookups use ButterKnife's required-view helpers, which
 * throw if an id is missing or has the wrong type. Binding happens in the constructor. unbind is
 * the reverse: it nulls every field and detaches the three listeners. After unbind the target
 * reference is null, so a second unbind throws.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class QueryReceivableActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect that the bindings were already cleared.
   */
  private QueryReceivableActivity target;

  /**
   * Clickable views are kept here, separate from the target's fields, so unbind can remove their
   * listeners.
   */
  private View viewYewugenjin;

  private View viewAddmessage;

  private View viewYwgzlc;

  public QueryReceivableActivity_ViewBinding(QueryReceivableActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public QueryReceivableActivity_ViewBinding(final QueryReceivableActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is absent or not
    // a TextView.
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
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvNumber4'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.rvUdate4 = Utils.findRequiredViewAsType(source, R.id.rv_udate4, "field 'rvUdate4'", RecyclerView.class);
    target.tvRemark4 = Utils.findRequiredViewAsType(source, R.id.tv_remark4, "field 'tvRemark4'", TextView.class);
    target.tvCreatetime3 = Utils.findRequiredViewAsType(source, R.id.tv_createtime3, "field 'tvCreatetime3'", TextView.class);
    target.tvCreatetime4 = Utils.findRequiredViewAsType(source, R.id.tv_createtime4, "field 'tvCreatetime4'", TextView.class);
    // The view is found untyped first because it is needed both as a typed field and as the holder
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.bt_yewugenjin, "field 'btYewugenjin' and method 'onViewClicked'");
    target.btYewugenjin = Utils.castView(view, R.id.bt_yewugenjin, "field 'btYewugenjin'", Button.class);
    viewYewugenjin = view;
    // ButterKnife's debouncing listener drops repeated clicks arriving before the first is
    // handled, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addmessage, "field 'btAddmessage' and method 'onViewClicked'");
    target.btAddmessage = Utils.castView(view, R.id.bt_addmessage, "field 'btAddmessage'", Button.class);
    viewAddmessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywgzlc, "field 'llYwgzlc' and method 'onViewClicked'");
    target.llYwgzlc = Utils.castView(view, R.id.ll_ywgzlc, "field 'llYwgzlc'", LinearLayout.class);
    viewYwgzlc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryReceivableActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are cleared so the activity no longer holds references to them after unbinding.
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
    target.tvNumber4 = null;
    target.tvMoney4 = null;
    target.rvUdate4 = null;
    target.tvRemark4 = null;
    target.tvCreatetime3 = null;
    target.tvCreatetime4 = null;
    target.btYewugenjin = null;
    target.btAddmessage = null;
    target.llYwgzlc = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // target activity.
    viewYewugenjin.setOnClickListener(null);
    viewYewugenjin = null;
    viewAddmessage.setOnClickListener(null);
    viewAddmessage = null;
    viewYwgzlc.setOnClickListener(null);
    viewYwgzlc = null;
  }
}
