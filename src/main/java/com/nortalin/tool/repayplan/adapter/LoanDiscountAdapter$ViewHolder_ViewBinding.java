/*
 * Sets the discount text view of a LoanDiscountAdapter.ViewHolder from a row view and clears it on
 * unbind. The lookup throws if tv_discount is missing or not a TextView. A second unbind throws
 * IllegalStateException because the first one nulls the target.
 */
package com.nortalin.tool.repayplan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class LoanDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanDiscountAdapter.ViewHolder target;

  @UiThread
  public LoanDiscountAdapter$ViewHolder_ViewBinding(LoanDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscount = null;
  }
}
