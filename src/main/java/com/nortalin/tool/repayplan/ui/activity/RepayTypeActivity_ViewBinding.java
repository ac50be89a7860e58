/*
 * Ties RepayTypeActivity's three repayment option layouts to its fields. A click on any of them
 * goes through a debouncing listener to the activity's OnClick. The same views are kept here so
 * unbind can remove the listeners and null the fields on both sides; unbind throws if it is called
 * twice.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class RepayTypeActivity_ViewBinding implements Unbinder {
  private RepayTypeActivity target;

  private View viewLlRepayAll;

  private View viewLlReduceAverageRepay;

  private View viewLlReduceRepayTime;

  @UiThread
  public RepayTypeActivity_ViewBinding(RepayTypeActivity target) {
    // The decor view as root means ids are searched across the whole window, which needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayTypeActivity_ViewBinding(final RepayTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a missing option row fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.ll_repay_all, "field 'mLayRepayAll' and method 'OnClick'");
    target.mLayRepayAll = Utils.castView(view, R.id.ll_repay_all, "field 'mLayRepayAll'", LinearLayout.class);
    viewLlRepayAll = view;
    // The listener captures target; unbind detaches it so the view no longer references the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce_average_repay, "field 'mLayReduceAverRepay' and method 'OnClick'");
    target.mLayReduceAverRepay = Utils.castView(view, R.id.ll_reduce_average_repay, "field 'mLayReduceAverRepay'", LinearLayout.class);
    viewLlReduceAverageRepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce_repay_time, "field 'mLayReduceRepayTime' and method 'OnClick'");
    target.mLayReduceRepayTime = Utils.castView(view, R.id.ll_reduce_repay_time, "field 'mLayReduceRepayTime'", LinearLayout.class);
    viewLlReduceRepayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayTypeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRepayAll = null;
    target.mLayReduceAverRepay = null;
    target.mLayReduceRepayTime = null;

    viewLlRepayAll.setOnClickListener(null);
    viewLlRepayAll = null;
    viewLlReduceAverageRepay.setOnClickListener(null);
    viewLlReduceAverageRepay = null;
    viewLlReduceRepayTime.setOnClickListener(null);
    viewLlReduceRepayTime = null;
  }
}
