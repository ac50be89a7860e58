/*
 * Fills the title text view of an InterestRateTableAdapter.HeaderHolder from the header view and
 * clears it on unbind. The lookup throws if tv_title is absent or not a TextView. Unbind throws
 * IllegalStateException on a second call, since the first call nulls the target.
 */
package com.nortalin.tool.repayplan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class InterestRateTableAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InterestRateTableAdapter.HeaderHolder target;

  @UiThread
  public InterestRateTableAdapter$HeaderHolder_ViewBinding(InterestRateTableAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestRateTableAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
