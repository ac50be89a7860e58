/*
 * Gathers the loan conditions (bank type, repayment method, term, discount, dates, amounts and
 * repayment type) into fields and views, and shows the resulting rate. The operation button sends
 * these conditions to BackLoanRequest and opens the result screen with the CalcuResult it returns.
 * ButterKnife binds the views in onCreate, so initDefaults must run after bind. Every change to
 * bank type, term or discount ends in showInterestRate, which recomputes the shown rate from
 * benchmarkRate and discountCode.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.nortalin.tool.repayplan.bean.CalcuResult;
import com.nortalin.tool.repayplan.bean.PickerItem;
import com.nortalin.tool.repayplan.bean.PickerViewItemSelectStr;
import com.nortalin.tool.repayplan.util.AppUtils;
import com.nortalin.tool.repayplan.util.BackLoanRequest;
import com.nortalin.tool.repayplan.util.CalcuCallback;
import com.nortalin.tool.repayplan.util.UpdateChecker;
import com.nortalin.tool.repayplan.widget.LoanDiscountDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 主界面：贷款条件输入与计算
 */
public class MainActivity extends SwipeBackActivity {
    /**
     * Request code that onActivityResult matches to recognise the RepayTypeActivity reply.
     */
    private static final int REQUEST_REPAY_TYPE = 0x10;
    /**
     * The repay type travels as its display label. These labels are what tv_repay_type shows and
     * what repayTypeCode maps to codes 1, 2 and 3, so RepayTypeActivity must return exactly these
     * strings.
     */
    private static final String REPAY_ALL = "一次性还清";
    private static final String REPAY_LESS_MONTHLY = "还部分，月供变少，时间不变";
    private static final String REPAY_LESS_TIME = "还部分，月供不变，时间缩短";

    /**
     * Set by ButterKnife.bind in onCreate and null before it.
     */
    ImageView mIvMore;
    TextView mTvLoanLimit;
    EditText mEtLoanSum;
    EditText mEtAdvaceRepaySum;
    TextView mTvAdvaRepayTime;
    TextView mTvOrigFirstRepayTime;
    Button mBtnAverCapitalInterest;
    Button mBtnAverCapitalPrincipal;
    Button mBtnCommLoan;
    Button mBtnProvLoan;
    TextView mTvInterestRate;
    TextView mTvDiscount;
    TextView mCheckInterestRate;
    TextView mTvRepayType;
    LinearLayout mLayRepaySum;

    /** "1" 商业贷款, "2" 公积金 */
    private String bankType = "1";
    /** 1 等额本息, 2 等额本金 */
    private int loanPeriod = 1;
    /**
     * Loan term in years, 1 to 30 through the dialog. It picks the benchmark row and goes to the
     * request unchanged.
     */
    private int loanTerm = 20;
    /**
     * Discount presets, each a multiplier code plus a label. A preset's index in this list is what
     * the discount dialog reports.
     */
    private final ArrayList<PickerViewItemSelectStr> discounts = new ArrayList<>();
    /**
     * Last chosen position, passed back to the dialog so that row shows as selected.
     */
    private int discountIndex = 0;
    /**
     * Multiplier applied to the benchmark rate and sent with the request. It holds either a
     * preset's id or a custom value the user typed.
     */
    private String discountCode = "1.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the view fields; initDefaults reads them, so it must come after.
        ButterKnife.bind(this);
        initDefaults();
        new UpdateChecker(this).checkUpdate();
    }

    private void initDefaults() {
        // The first preset is marked selected and has multiplier 1.0, which matches discountIndex
        // 0 and discountCode "1.0".
        discounts.add(new PickerViewItemSelectStr("1.0", "基准利率", true));
        discounts.add(new PickerViewItemSelectStr("0.7", "7折"));
        discounts.add(new PickerViewItemSelectStr("0.8", "8折"));
        discounts.add(new PickerViewItemSelectStr("0.85", "8.5折"));
        discounts.add(new PickerViewItemSelectStr("0.9", "9折"));
        discounts.add(new PickerViewItemSelectStr("0.95", "9.5折"));
        discounts.add(new PickerViewItemSelectStr("1.05", "1.05倍"));
        discounts.add(new PickerViewItemSelectStr("1.1", "1.1倍"));
        discounts.add(new PickerViewItemSelectStr("1.15", "1.15倍"));
        discounts.add(new PickerViewItemSelectStr("1.2", "1.2倍"));
        mTvDiscount.setText(discounts.get(0).getItemSelectText());

        // The repayment month defaults to the current month, and the first repayment to the same
        // month a year earlier. Both use yyyy-MM, the form showMonthPicker splits on "-".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar month = Calendar.getInstance();
        mTvAdvaRepayTime.setText(format.format(month.getTime()));
        month.add(Calendar.YEAR, -1);
        mTvOrigFirstRepayTime.setText(format.format(month.getTime()));
        mTvLoanLimit.setText(loanTerm + "年");
        mTvRepayType.setText(REPAY_LESS_MONTHLY);
        // selectBankType also draws the first rate: commercial at 20 years gives 4.90 × 1.0, shown
        // as 4.90%.
        selectBankType("1");
        selectLoanPeriod(1);
    }

    /**
     * Dispatches clicks by view id; ids not listed are ignored.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                openActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_comm_loan:
                selectBankType("1");
                break;
            case R.id.btn_prov_loan:
                selectBankType("2");
                break;
            case R.id.btn_average_capital_interest:
                selectLoanPeriod(1);
                break;
            case R.id.btn_average_capital_principal:
                selectLoanPeriod(2);
                break;
            case R.id.rl_loan_limit:
                showLoanTermDialog();
                break;
            case R.id.rl_first_repay_time:
                showMonthPicker(mTvOrigFirstRepayTime);
                break;
            case R.id.rl_repay_time:
                showMonthPicker(mTvAdvaRepayTime);
                break;
            case R.id.rl_loan_discount:
                showDiscountDialog();
                break;
            case R.id.rl_repay_type:
                // The current label goes out with the request, and the choice comes back in
                // onActivityResult.
                Intent intent = new Intent(this, RepayTypeActivity.class);
                intent.putExtra("repayType", mTvRepayType.getText().toString());
                startActivityForResult(intent, REQUEST_REPAY_TYPE);
                break;
            // Both the rate row and the check link open the rate tables.
            case R.id.rl_interest_rate:
            case R.id.tv_check_interest_rate:
                openActivity(new Intent(this, DetailInterestRateActivity.class));
                break;
            case R.id.btn_operation:
                calculate();
                break;
        }
    }

    /**
     * "1" is commercial and "2" is provident fund. The buttons' selected state mirrors the choice,
     * and the rate is redrawn because benchmarkRate depends on it.
     */
    private void selectBankType(String type) {
        bankType = type;
        mBtnCommLoan.setSelected("1".equals(type));
        mBtnProvLoan.setSelected("2".equals(type));
        showInterestRate();
    }

    /**
     * Only the selection changes here, because the shown rate does not depend on the repayment
     * method.
     */
    private void selectLoanPeriod(int period) {
        loanPeriod = period;
        mBtnAverCapitalInterest.setSelected(period == 1);
        mBtnAverCapitalPrincipal.setSelected(period == 2);
    }

    /**
     * The newest benchmark rows of the two rate tables, by term: up to 5 years, or longer.
     */
    private String benchmarkRate() {
        // A term of 5 years or less takes the short row. For example, provident fund at 5 years
        // gives 2.75 and at 6 years gives 3.25.
        if ("2".equals(bankType)) {
            return loanTerm <= 5 ? "2.75" : "3.25";
        }
        return loanTerm <= 5 ? "4.75" : "4.90";
    }

    private void showInterestRate() {
        // BigDecimal keeps the decimal strings exact. For example, 4.90 × 0.85 = 4.165 rounds half
        // up to 4.17%, and 4.90 × 1.3 = 6.370 shows as 6.37%.
        BigDecimal rate = new BigDecimal(benchmarkRate()).multiply(new BigDecimal(discountCode));
        mTvInterestRate.setText(rate.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
    }

    /**
     * Builds thirty rows for 1 to 30 years. Each carries its year count as id and a month count as
     * a second text, such as 60期 for 5 years; the dialog lists getPickerViewText.
     */
    private void showLoanTermDialog() {
        final ArrayList<PickerItem> terms = new ArrayList<>();
        String[] texts = new String[30];
        for (int year = 1; year <= 30; year++) {
            PickerItem item = new PickerItem(year, year + "年", String.valueOf(year), year * 12 + "期");
            terms.add(item);
            texts[year - 1] = item.getPickerViewText();
        }
        new AlertDialog.Builder(this)
                .setTitle("贷款期限")
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, so row 4 is 5 years. The year count comes from
                        // itemId.
                        PickerItem item = terms.get(which);
                        loanTerm = (int) item.getItemId();
                        mTvLoanLimit.setText(item.getPickerViewText());
                        // Crossing the 5-year line switches the benchmark row, so the rate is
                        // redrawn.
                        showInterestRate();
                    }
                })
                .create()
                .show();
    }

    /**
     * The target's text must be yyyy-MM. Its parts seed the picker, with the month shifted to
     * DatePickerDialog's 0-based form and the day fixed at 1.
     */
    private void showMonthPicker(final TextView target) {
        String[] current = target.getText().toString().split("-");
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, so year 2016 with month 2 becomes "2016-03". The
                // day is dropped.
                target.setText(String.format(Locale.CHINA, "%04d-%02d", year, month + 1));
            }
        }, Integer.parseInt(current[0]), Integer.parseInt(current[1]) - 1, 1).show();
    }

    private void showDiscountDialog() {
        // discountIndex tells the dialog which row to mark.
        new LoanDiscountDialog(this, discounts, discountIndex, new LoanDiscountDialog.OnDiscountSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                discountIndex = position;
                // For a preset, the multiplier is its id, while the shown text is the label the
                // dialog passes in.
                discountCode = discounts.get(position).getItemSelectId();
                mTvDiscount.setText(item);
                showInterestRate();
            }

            @Override
            public void onCustomRateConfirmed(String rate, int position) {
                discountIndex = position;
                // A custom rate is stored as typed. For example, "1.3" shows "1.3倍" and turns
                // 4.90% into 6.37%.
                discountCode = rate;
                mTvDiscount.setText(rate + "倍");
                showInterestRate();
            }
        }).show();
    }

    /**
     * Maps the shown label to a request code: 1 for full payoff, 2 for a smaller monthly payment,
     * and 3 for anything else.
     */
    private int repayTypeCode() {
        String repayTypeLabel = mTvRepayType.getText().toString();
        if (REPAY_ALL.equals(repayTypeLabel)) {
            return 1;
        }
        return REPAY_LESS_MONTHLY.equals(repayTypeLabel) ? 2 : 3;
    }

    /**
     * Input is checked before any request. The loan sum is always required; the prepayment sum is
     * required only when not paying off in full.
     */
    private void calculate() {
        String loanSum = mEtLoanSum.getText().toString().trim();
        String advanceSum = mEtAdvaceRepaySum.getText().toString().trim();
        int repayType = repayTypeCode();
        if (TextUtils.isEmpty(loanSum)) {
            Toast.makeText(this, "请输入贷款总额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (repayType != 1 && TextUtils.isEmpty(advanceSum)) {
            Toast.makeText(this, "请输入提前还款额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both sums are entered in units of ten thousand, so "100" becomes 1,000,000. For a full
        // payoff the prepayment is sent as 0.
        double loanAmount = Double.parseDouble(loanSum) * 10000;
        double balanceAmount = repayType == 1 ? 0 : Double.parseDouble(advanceSum) * 10000;
        // The callback receives the reply, and the result reaches DetailCalcuResultActivity as a
        // Serializable extra under RESULT_EXTRA.
        new BackLoanRequest().calcBackLoan(this, bankType, loanTerm,
                mTvOrigFirstRepayTime.getText().toString(), mTvAdvaRepayTime.getText().toString(),
                repayType, loanPeriod, loanAmount, discountCode, balanceAmount, new CalcuCallback() {
                    @Override
                    public void onResult(CalcuResult result) {
                        Intent intent = new Intent(MainActivity.this, DetailCalcuResultActivity.class);
                        intent.putExtra(DetailCalcuResultActivity.RESULT_EXTRA, result);
                        openActivity(intent);
                    }
                });
    }

    /**
     * BackLoanRequest calls this on every reply.
     */
    public void onResponseReceived() {
        // The loan sum field serves as the view through which the soft keyboard is hidden.
        AppUtils.hideKeyboard(mEtLoanSum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this request that carries data counts; backing out leaves the
        // choice unchanged.
        if (requestCode == REQUEST_REPAY_TYPE && resultCode == RESULT_OK && data != null) {
            String label = data.getStringExtra(RepayTypeActivity.REPAY_TYPE_EXTRA);
            if (label != null) {
                mTvRepayType.setText(label);
                // The prepayment row is hidden for a full payoff, and calculate then skips that
                // field.
                mLayRepaySum.setVisibility(REPAY_ALL.equals(label) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
