/*
 * Fills the four view fields of a ConsultBankAdapter.ViewHolder by looking up their ids in the
 * given row view, and clears them again on unbind. Butter Knife's findRequiredViewAsType throws
 * when an id is missing or its view has the wrong type, and the quoted field name appears in that
 * error.
 */
package com.nortalin.tool.repayplan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class ConsultBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultBankAdapter.ViewHolder target;

  @UiThread
  public ConsultBankAdapter$ViewHolder_ViewBinding(ConsultBankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneNumb = Utils.findRequiredViewAsType(source, R.id.tv_phone_numb, "field 'mTvPhoneNumb'", TextView.class);
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultBankAdapter.ViewHolder target = this.target;
    // Target is nulled right after this check, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvPhoneNumb = null;
    target.mLayItem = null;
  }
}
