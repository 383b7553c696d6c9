/*
 * Connects CooperationCgDetailActivity's annotated fields to views in its window and wires the
 * ll_ywgzlc click to onViewClicked. The constructor looks up each id under the root view, checks
 * its type, and stores it in the matching activity field. A missing or mistyped view fails at once
 * with a message naming the field. unbind must be called at most once: it nulls every field,
 * detaches the click listener, and throws if bindings were already cleared.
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

public class CooperationCgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private CooperationCgDetailActivity target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the activity field is
   * nulled.
   */
  private View llYwgzlcView;

  public CooperationCgDetailActivity_ViewBinding(CooperationCgDetailActivity target) {
    // Using the window's decor view as the root lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  public CooperationCgDetailActivity_ViewBinding(final CooperationCgDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not the given class. The
    // quoted text names the field in that error.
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
    target.tvClasses5 = Utils.findRequiredViewAsType(source, R.id.tv_classes5, "field 'tvClasses5'", TextView.class);
    target.tvMoney5 = Utils.findRequiredViewAsType(source, R.id.tv_money5, "field 'tvMoney5'", TextView.class);
    target.tvPaymoney5 = Utils.findRequiredViewAsType(source, R.id.tv_paymoney5, "field 'tvPaymoney5'", TextView.class);
    target.tvRemark5 = Utils.findRequiredViewAsType(source, R.id.tv_remark5, "field 'tvRemark5'", TextView.class);
    target.tvCreatetime3 = Utils.findRequiredViewAsType(source, R.id.tv_createtime3, "field 'tvCreatetime3'", TextView.class);
    target.tvCreatetime4 = Utils.findRequiredViewAsType(source, R.id.tv_createtime4, "field 'tvCreatetime4'", TextView.class);
    // The view is looked up and cast in separate steps, because the uncast view is also kept for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ywgzlc, "field 'llYwgzlc' and method 'onViewClicked'");
    target.llYwgzlc = Utils.castView(view, R.id.ll_ywgzlc, "field 'llYwgzlc'", LinearLayout.class);
    llYwgzlcView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llMoney5 = Utils.findRequiredViewAsType(source, R.id.ll_money5, "field 'llMoney5'", LinearLayout.class);
    target.llPaymoeny5 = Utils.findRequiredViewAsType(source, R.id.ll_paymoeny5, "field 'llPaymoeny5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CooperationCgDetailActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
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
    target.tvNumber4 = null;
    target.tvMoney4 = null;
    target.rvUdate4 = null;
    target.tvRemark4 = null;
    target.tvClasses5 = null;
    target.tvMoney5 = null;
    target.tvPaymoney5 = null;
    target.tvRemark5 = null;
    target.tvCreatetime3 = null;
    target.tvCreatetime4 = null;
    target.llYwgzlc = null;
    target.llMoney5 = null;
    target.llPaymoeny5 = null;

    // Detaching the listener drops the view's link back to the activity through the captured
    // target.
    llYwgzlcView.setOnClickListener(null);
    llYwgzlcView = null;
  }
}
