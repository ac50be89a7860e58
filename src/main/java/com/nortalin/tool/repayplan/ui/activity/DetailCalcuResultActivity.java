/*
 * Shows a finished calculation. It reads the CalcuResult passed in the starting Intent, writes
 * each summary string into its TextView, and hands the new repayment plan to a sticky-header list
 * adapter. The caller must put a CalcuResult under RESULT_EXTRA; without it, result is null and
 * the first getter throws.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.nortalin.tool.repayplan.adapter.CalcuResultDetailAdapter;
import com.nortalin.tool.repayplan.bean.CalcuResult;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 计算结果详情: the summary of a calculation and its new repayment plan, grouped by year.
 */
public class DetailCalcuResultActivity extends SwipeBackActivity {
    /**
     * Key of the CalcuResult (Serializable) this screen shows.
     */
    public static final String RESULT_EXTRA = "calcu_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_calcu_result);
        setTitleText(getString(R.string.result_title));
        initTitleBar();

        CalcuResult result = (CalcuResult) getIntent().getSerializableExtra(RESULT_EXTRA);
        // The getters already return display strings, so nothing is formatted or rounded here.
        showText(R.id.tv_one_time_need_pay, result.getOneTimeNeedPay());
        showText(R.id.tv_next_month_pay, result.getNextMonthPayAmount());
        showText(R.id.tv_old_month_pay, result.getOldMonthPayAmount());
        showText(R.id.tv_paid_capital, result.getPaidCapital());
        showText(R.id.tv_paid_interest, result.getPaidInterest());
        showText(R.id.tv_saved_interest, result.getSavedInterest());
        showText(R.id.tv_saved_period, result.getSavedPeriod());
        showText(R.id.tv_left_capital, result.getLeftCapital());
        showText(R.id.tv_left_pay_amount, result.getLeftPayAmount());
        showText(R.id.tv_old_pay_month, result.getOldPayMonth());
        showText(R.id.tv_new_pay_month, result.getNewPayMonth());

        StickyListHeadersListView planList = (StickyListHeadersListView) findViewById(R.id.lv_pay_plan);
        // The plan list goes to the adapter as is; sections and headers come from
        // CalcuResultDetailAdapter.
        planList.setAdapter(new CalcuResultDetailAdapter(this, result.getNewPayPlan()));
    }

    /**
     * Every id must be a TextView in activity_detail_calcu_result. A missing id makes findViewById
     * return null and setText throw.
     */
    private void showText(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }
}
