/*
 * Looks up the three text views of an InterestRateTableAdapter.ItemHolder in a table row and
 * clears them on unbind. Each lookup throws when its id is missing or its view has the wrong type,
 * and the field name appears in the message.
 */
package com.nortalin.tool.repayplan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class InterestRateTableAdapter$ItemHolder_ViewBinding implements Unbinder {
  private InterestRateTableAdapter.ItemHolder target;

  @UiThread
  public InterestRateTableAdapter$ItemHolder_ViewBinding(InterestRateTableAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The adjustment time and the two year-range rate cells are the only row fields; all three
    // must exist in the row layout.
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mTvOneToFiveYear = Utils.findRequiredViewAsType(source, R.id.tv_one_to_five_year, "field 'mTvOneToFiveYear'", TextView.class);
    target.mTvFiveToThirtyYear = Utils.findRequiredViewAsType(source, R.id.tv_five_to_thirty_year, "field 'mTvFiveToThirtyYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestRateTableAdapter.ItemHolder target = this.target;
    // Because target is nulled before the fields are cleared, unbind is one-shot and calling it
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdjustTime = null;
    target.mTvOneToFiveYear = null;
    target.mTvFiveToThirtyYear = null;
  }
}
