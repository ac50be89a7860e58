/*
 * Butter Knife binding for the rate-table fragment. The constructor assigns mRecyclerView from the
 * root view and throws if the id is absent or of the wrong type. unbind nulls the field and throws
 * if it is called a second time.
 */
package com.nortalin.tool.repayplan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class ProvFundInterRateFragment_ViewBinding implements Unbinder {
  private ProvFundInterRateFragment target;

  @UiThread
  public ProvFundInterRateFragment_ViewBinding(ProvFundInterRateFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvFundInterRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
