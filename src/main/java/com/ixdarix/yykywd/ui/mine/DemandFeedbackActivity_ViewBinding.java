/*
 * Binds DemandFeedbackActivity's label view, submit button and text field by id. It routes
 * debounced clicks on the button to the activity's no-argument onViewClicked, and unbind undoes
 * both.
 */
package com.ixdarix.yykywd.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdarix.yykywd.R;

public class DemandFeedbackActivity_ViewBinding implements Unbinder {
  private DemandFeedbackActivity target;

  private View btCommitView;

  public DemandFeedbackActivity_ViewBinding(DemandFeedbackActivity target) {
    // Looks up ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DemandFeedbackActivity_ViewBinding(final DemandFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view type does not match.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    // Kept so unbind can remove the click listener.
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    DemandFeedbackActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labels = null;
    target.btCommit = null;
    target.etContent = null;

    // Detaching the listener drops the button's reference to the activity.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
