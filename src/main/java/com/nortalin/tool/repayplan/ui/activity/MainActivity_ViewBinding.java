/*
 * Connects MainActivity's layout to the activity. The two-argument constructor looks up each view
 * id under a root view and stores the views the activity reads into its fields. It also attaches a
 * debouncing click listener to every clickable view, and each listener forwards to target.OnClick.
 * The clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners and clear both sides. Construction must come after the activity's content view is set,
 * and unbind may run once only.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * One field per clickable view; only views that get a click listener are kept here, so that
   * unbind can remove those listeners. Views bound purely as fields, such as the loan-limit text,
   * are not stored.
   */
  private View viewIvMore;

  private View viewBtnAverageCapitalInterest;

  private View viewBtnAverageCapitalPrincipal;

  private View viewBtnCommLoan;

  private View viewBtnProvLoan;

  private View viewTvCheckInterestRate;

  private View viewRlLoanLimit;

  private View viewRlRepayTime;

  private View viewRlFirstRepayTime;

  private View viewRlInterestRate;

  private View viewRlLoanDiscount;

  private View viewBtnOperation;

  private View viewRlRepayType;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id in the whole window is
    // reachable. The window content must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description string when the
    // id is absent. A layout missing any of these ids therefore fails at bind time rather than
    // later with a null.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'OnClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the view has another type.
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind removes it for that reason. ButterKnife's debouncing listener
    // drops repeated clicks that arrive in quick succession before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views the activity only reads or writes are bound straight to typed fields and get no
    // listener.
    target.mTvLoanLimit = Utils.findRequiredViewAsType(source, R.id.tv_loan_limit, "field 'mTvLoanLimit'", TextView.class);
    target.mEtLoanSum = Utils.findRequiredViewAsType(source, R.id.et_loan_sum, "field 'mEtLoanSum'", EditText.class);
    target.mEtAdvaceRepaySum = Utils.findRequiredViewAsType(source, R.id.et_advace_repay_sum, "field 'mEtAdvaceRepaySum'", EditText.class);
    target.mTvAdvaRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_repay_time, "field 'mTvAdvaRepayTime'", TextView.class);
    target.mTvOrigFirstRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_first_repay_time, "field 'mTvOrigFirstRepayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_average_capital_interest, "field 'mBtnAverCapitalInterest' and method 'OnClick'");
    target.mBtnAverCapitalInterest = Utils.castView(view, R.id.btn_average_capital_interest, "field 'mBtnAverCapitalInterest'", Button.class);
    viewBtnAverageCapitalInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_average_capital_principal, "field 'mBtnAverCapitalPrincipal' and method 'OnClick'");
    target.mBtnAverCapitalPrincipal = Utils.castView(view, R.id.btn_average_capital_principal, "field 'mBtnAverCapitalPrincipal'", Button.class);
    viewBtnAverageCapitalPrincipal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comm_loan, "field 'mBtnCommLoan' and method 'OnClick'");
    target.mBtnCommLoan = Utils.castView(view, R.id.btn_comm_loan, "field 'mBtnCommLoan'", Button.class);
    viewBtnCommLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prov_loan, "field 'mBtnProvLoan' and method 'OnClick'");
    target.mBtnProvLoan = Utils.castView(view, R.id.btn_prov_loan, "field 'mBtnProvLoan'", Button.class);
    viewBtnProvLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'mTvInterestRate'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_loan_discount, "field 'mTvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_interest_rate, "field 'mCheckInterestRate' and method 'OnClick'");
    target.mCheckInterestRate = Utils.castView(view, R.id.tv_check_interest_rate, "field 'mCheckInterestRate'", TextView.class);
    viewTvCheckInterestRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvRepayType = Utils.findRequiredViewAsType(source, R.id.tv_repay_type, "field 'mTvRepayType'", TextView.class);
    target.mLayRepaySum = Utils.findRequiredViewAsType(source, R.id.lay_repay_sum, "field 'mLayRepaySum'", LinearLayout.class);
    // The rl_ rows and the operation button only need the click, so they get no field on the
    // activity. Their View is kept here only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_loan_limit, "method 'OnClick'");
    viewRlLoanLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repay_time, "method 'OnClick'");
    viewRlRepayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_repay_time, "method 'OnClick'");
    viewRlFirstRepayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interest_rate, "method 'OnClick'");
    viewRlInterestRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loan_discount, "method 'OnClick'");
    viewRlLoanDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operation, "method 'OnClick'");
    viewBtnOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repay_type, "method 'OnClick'");
    viewRlRepayType = view;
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
    MainActivity target = this.target;
    // A second call fails fast instead of dereferencing view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding already reads as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected while the activity object
    // lives on. Code in MainActivity must not touch these fields after unbind.
    target.mIvMore = null;
    target.mTvLoanLimit = null;
    target.mEtLoanSum = null;
    target.mEtAdvaceRepaySum = null;
    target.mTvAdvaRepayTime = null;
    target.mTvOrigFirstRepayTime = null;
    target.mBtnAverCapitalInterest = null;
    target.mBtnAverCapitalPrincipal = null;
    target.mBtnCommLoan = null;
    target.mBtnProvLoan = null;
    target.mTvInterestRate = null;
    target.mTvDiscount = null;
    target.mCheckInterestRate = null;
    target.mTvRepayType = null;
    target.mLayRepaySum = null;

    // Detaching each listener breaks the reference from view to activity held by the anonymous
    // listener. The View fields are then nulled so this object holds no views either.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewBtnAverageCapitalInterest.setOnClickListener(null);
    viewBtnAverageCapitalInterest = null;
    viewBtnAverageCapitalPrincipal.setOnClickListener(null);
    viewBtnAverageCapitalPrincipal = null;
    viewBtnCommLoan.setOnClickListener(null);
    viewBtnCommLoan = null;
    viewBtnProvLoan.setOnClickListener(null);
    viewBtnProvLoan = null;
    viewTvCheckInterestRate.setOnClickListener(null);
    viewTvCheckInterestRate = null;
    viewRlLoanLimit.setOnClickListener(null);
    viewRlLoanLimit = null;
    viewRlRepayTime.setOnClickListener(null);
    viewRlRepayTime = null;
    viewRlFirstRepayTime.setOnClickListener(null);
    viewRlFirstRepayTime = null;
    viewRlInterestRate.setOnClickListener(null);
    viewRlInterestRate = null;
    viewRlLoanDiscount.setOnClickListener(null);
    viewRlLoanDiscount = null;
    viewBtnOperation.setOnClickListener(null);
    viewBtnOperation = null;
    viewRlRepayType.setOnClickListener(null);
    viewRlRepayType = null;
  }
}
