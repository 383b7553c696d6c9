/*
 * Connects MainActivity's tab views from its layout and sends taps on the four tab containers to
 * onViewClicked. The one-argument constructor searches the activity window's decor view; the other
 * searches any given root. Each required lookup fails with an exception that names the field if
 * the id is absent or the view has the wrong type, so layout and fields must stay in step. unbind
 * nulls the twelve fields, removes the four click listeners, and can run only once.
 */
package com.ixdarix.yykywd.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The four clickable containers are kept here so unbind can remove their listeners even after
   * the activity's fields are cleared.
   */
  private View viewMainRb;

  private View viewMainRb2;

  private View viewMainRb3;

  private View viewMainRb4;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mMainRbIv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv, "field 'mMainRbIv'", ImageView.class);
    target.mMainRbTv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv, "field 'mMainRbTv'", TextView.class);
    // The description text appears in the exception if the view is absent, naming the field and
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.mMain_rb, "field 'mMainRb' and method 'onViewClicked'");
    target.mMainRb = Utils.castView(view, R.id.mMain_rb, "field 'mMainRb'", LinearLayout.class);
    viewMainRb = view;
    // DebouncingOnClickListener is shared across all views, so a second tap arriving before the
    // main thread finishes the first is ignored, even on another tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainRbIv2 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv2, "field 'mMainRbIv2'", ImageView.class);
    target.mMainRbTv2 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv2, "field 'mMainRbTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb2, "field 'mMainRb2' and method 'onViewClicked'");
    target.mMainRb2 = Utils.castView(view, R.id.mMain_rb2, "field 'mMainRb2'", LinearLayout.class);
    viewMainRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainRbIv3 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv3, "field 'mMainRbIv3'", ImageView.class);
    target.mMainRbTv3 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv3, "field 'mMainRbTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb3, "field 'mMainRb3' and method 'onViewClicked'");
    target.mMainRb3 = Utils.castView(view, R.id.mMain_rb3, "field 'mMainRb3'", LinearLayout.class);
    viewMainRb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainRbIv4 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv4, "field 'mMainRbIv4'", ImageView.class);
    target.mMainRbTv4 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv4, "field 'mMainRbTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb4, "field 'mMainRb4' and method 'onViewClicked'");
    target.mMainRb4 = Utils.castView(view, R.id.mMain_rb4, "field 'mMainRb4'", LinearLayout.class);
    viewMainRb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRbIv = null;
    target.mMainRbTv = null;
    target.mMainRb = null;
    target.mMainRbIv2 = null;
    target.mMainRbTv2 = null;
    target.mMainRb2 = null;
    target.mMainRbIv3 = null;
    target.mMainRbTv3 = null;
    target.mMainRb3 = null;
    target.mMainRbIv4 = null;
    target.mMainRbTv4 = null;
    target.mMainRb4 = null;

    // Removing listeners stops a late tap from calling onViewClicked on an activity whose view
    // fields are now null.
    viewMainRb.setOnClickListener(null);
    viewMainRb = null;
    viewMainRb2.setOnClickListener(null);
    viewMainRb2 = null;
    viewMainRb3.setOnClickListener(null);
    viewMainRb3 = null;
    viewMainRb4.setOnClickListener(null);
    viewMainRb4 = null;
  }
}
