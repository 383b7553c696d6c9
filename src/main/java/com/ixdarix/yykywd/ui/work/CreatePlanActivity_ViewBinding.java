/*
 * Finds each required view of CreatePlanActivity in a root view, stores it in the activity's
 * fields, and sends clicks on et_time, et_end and bt_save to the activity's onViewClicked. All
 * binding happens in the constructor. unbind later clears the same ten fields and detaches the
 * three listeners, and it may run only once per binding.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

/**
 * 工作 创建计划
 **/

public class CreatePlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that to detect a second call.
   */
  private CreatePlanActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View timeClickView;
  private View endClickView;
  private View saveClickView;

  public CreatePlanActivity_ViewBinding(CreatePlanActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePlanActivity_ViewBinding(final CreatePlanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException quoting the field description when the
    // id is absent or has the wrong type, so the layout and these fields must stay in step.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // For a clickable view the view is found first and then cast, so the same instance goes into
    // the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onViewClicked'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", EditText.class);
    timeClickView = view;
    // All three clickable views share one handler, and the activity tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end, "field 'etEnd' and method 'onViewClicked'");
    target.etEnd = Utils.castView(view, R.id.et_end, "field 'etEnd'", EditText.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoal = Utils.findRequiredViewAsType(source, R.id.et_goal, "field 'etGoal'", EditText.class);
    target.etRests = Utils.findRequiredViewAsType(source, R.id.et_rests, "field 'etRests'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePlanActivity target = this.target;
    // Makes a second unbind fail with a clear message instead of reaching click views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.etName = null;
    target.etTime = null;
    target.etEnd = null;
    target.etGoal = null;
    target.etRests = null;
    target.btSave = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvTopname = null;

    // Detaching each listener drops the anonymous handler that holds a reference to the activity.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
