/*
 * Checks BackLoanRequest's early-repayment results against the StubServer by working out the
 * expected figures with closed-form loan formulas. setUp sets version.code to "1" so that
 * MainActivity's start shows no update dialog. calc runs one request with a fixed first payment
 * month of 2018-01 and blocks until either the callback fills got or a new toast appears. The
 * expected rates show how the arguments are used: the first argument and the term choose the base
 * rate (4.90 for "1" over 20 years, 4.75 over 5, 3.25 for "2" over 10, 2.75 over 3), and the
 * string scales that rate. The fifth argument picks annuity (1) or equal principal (2), and the
 * fourth picks pay-off (1), lower payment (2) or shorter term (3).
 */
package com.nortalin.tool.repayplan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.TestSupport;
import com.nortalin.tool.repayplan.bean.CalcuResult;
import com.nortalin.tool.repayplan.bean.CalcuResult.NewPayPlanBean;
import com.nortalin.tool.repayplan.ui.activity.DetailCalcuResultActivity;
import com.nortalin.tool.repayplan.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BackLoanRequestTest {
    private StubServer server;
    private MainActivity activity;
    /**
     * Filled by the request's callback; it stays null when the request ends in a toast instead.
     */
    private CalcuResult got;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.settings.setProperty("version.code", "1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the app's request; waits for its callback or its toast. */
    CalcuResult calc(String bt, int lt, String bd, int rt, int lp, double amount, String dc, double ba) {
        // Reset first, so a result left by an earlier call in the same test cannot count as this
        // call's answer.
        got = null;
        // The baseline count makes only a toast shown by this call end the wait.
        int toasts = ShadowToast.shownToastCount();
        new BackLoanRequest().calcBackLoan(activity, bt, lt, "2018-01", bd, rt, lp, amount, dc, ba, r -> got = r);
        TestSupport.waitFor(() -> got != null || ShadowToast.shownToastCount() > toasts);
        return got;
    }

    static double annuity(double p, double i, int n) {
        // Monthly payment P·i·(1+i)^n / ((1+i)^n − 1); for 1,000,000 at 4.90/1200 over 240 months
        // this comes to about 6544.44, as the first test expects.
        return p * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1);
    }

    /** Balance after k annuity payments m. */
    static double balance(double p, double i, double m, int k) {
        // The principal grown for k months minus the grown sum of k payments; i must not be zero,
        // and every test passes a non-zero rate.
        return p * Math.pow(1 + i, k) - m * (Math.pow(1 + i, k) - 1) / i;
    }

    static double num(String s) {
        return Double.parseDouble(s);
    }

    static NewPayPlanBean last(List<NewPayPlanBean> plan) {
        // Throws for an empty plan, so it is only used where the plan has rows.
        return plan.get(plan.size() - 1);
    }

    @Test
    public void payOffAtOnceAnnuity() {
        // Repaying at 2019-12 after starting at 2018-01 means 24 payments have been made, so 216
        // of the 240 remain.
        CalcuResult r = calc("1", 20, "2019-12", 1, 1, 1000000, "1.0", 0);
        double i = 4.90 / 1200, m = annuity(1000000, i, 240), b = balance(1000000, i, m, 24);
        assertEquals("6544.44", r.getOldMonthPayAmount());
        assertEquals(b, num(r.getOneTimeNeedPay()), 0.01);
        assertEquals(1000000 - b, num(r.getPaidCapital()), 0.01);
        // Interest paid is the 24 payments minus the part that reduced the principal.
        assertEquals(m * 24 - (1000000 - b), num(r.getPaidInterest()), 0.01);
        // Interest saved is the 216 payments that are no longer made, minus the balance that is
        // paid at once.
        assertEquals(m * 216 - b, num(r.getSavedInterest()), 0.05);
        assertEquals("216", r.getSavedPeriod());
        assertEquals("0.00", r.getNextMonthPayAmount());
        assertEquals("2019-12", r.getNewPayMonth());
        // 2037-12 is the 240th month counted from 2018-01.
        assertEquals("2037-12", r.getOldPayMonth());
        assertTrue(r.getNewPayPlan().isEmpty());
    }

    @Test
    public void lowerPaymentAnnuity() {
        CalcuResult r = calc("1", 5, "2018-12", 2, 1, 1000000, "1.0", 200000);
        // Twelve payments are made up to 2018-12; the balance less the 200,000 repaid is spread
        // again over the remaining 48 months at the same rate.
        double i = 4.75 / 1200, b = balance(1000000, i, annuity(1000000, i, 60), 12) - 200000;
        List<NewPayPlanBean> plan = r.getNewPayPlan();
        assertEquals(48, plan.size());
        assertEquals("0", r.getSavedPeriod());
        assertEquals(annuity(b, i, 48), num(r.getNextMonthPayAmount()), 0.01);
        assertEquals(b, num(r.getLeftCapital()), 0.01);
        assertEquals("2019-01", plan.get(0).getPayDate());
        // The new plan runs from 2019-01, and its 48th month is 2022-12.
        assertEquals("2022-12", r.getNewPayMonth());
        assertEquals(0, last(plan).getLeftCapital(), 0);
    }

    @Test
    public void lowerPaymentEqualPrincipal() {
        // 600,000 over 120 months repays 5,000 of principal a month; after 12 payments 60,000 is
        // repaid and 440,000 is left once the 100,000 is taken off, spread over 108 months.
        CalcuResult r = calc("2", 10, "2018-12", 2, 2, 600000, "1.1", 100000);
        double i = 3.25 * 1.1 / 1200;
        List<NewPayPlanBean> plan = r.getNewPayPlan();
        assertEquals(108, plan.size());
        // Interest on the 12 opening balances 600,000, 595,000, … 545,000, which add up to
        // 12·600,000 − 5,000·66 = 6,870,000.
        assertEquals(i * 6870000, num(r.getPaidInterest()), 0.01);
        assertEquals("60000.00", r.getPaidCapital());
        assertEquals(440000.0 / 108, plan.get(1).getCapital(), 0.01);
        // The first new payment is 440,000/108 of principal plus a month's interest on 440,000.
        assertEquals(440000.0 / 108 + 440000 * i, num(r.getNextMonthPayAmount()), 0.01);
        assertEquals(0, last(plan).getLeftCapital(), 0);
    }

    @Test
    public void shorterTermAnnuity() {
        CalcuResult r = calc("1", 20, "2019-12", 3, 1, 1000000, "1.0", 300000);
        double i = 4.90 / 1200, m = annuity(1000000, i, 240), b = balance(1000000, i, m, 24) - 300000;
        // The number of payments of m that clears balance b, found by setting balance(b, i, m, n)
        // to zero and rounding up.
        int n = (int) Math.ceil(-Math.log(1 - b * i / m) / Math.log(1 + i));
        List<NewPayPlanBean> plan = r.getNewPayPlan();
        assertEquals(n, plan.size());
        assertEquals(String.valueOf(216 - n), r.getSavedPeriod());
        assertEquals("6544.44", r.getNextMonthPayAmount());
        // The final payment is only what is left, so it is below the usual 6544.44.
        assertTrue(last(plan).getPayAmount() < 6544.44);
        assertEquals(0, last(plan).getLeftCapital(), 0);
    }

    @Test
    public void shorterTermEqualPrincipal() {
        // 360,000 over 36 months is 10,000 a month; six payments leave 300,000, less 55,000 gives
        // 245,000, which is 24 full months plus 5,000, so 25 periods and 5 of the remaining 30 are
        // saved.
        CalcuResult r = calc("2", 3, "2018-06", 3, 2, 360000, "1.0", 55000);
        List<NewPayPlanBean> plan = r.getNewPayPlan();
        assertEquals(25, plan.size());
        assertEquals("5", r.getSavedPeriod());
        assertEquals(10000, plan.get(0).getCapital(), 0);
        assertEquals(245000 * 2.75 / 1200, plan.get(0).getInterest(), 0.01);
        assertEquals(5000, last(plan).getCapital(), 0);
        assertEquals(0, last(plan).getLeftCapital(), 0);
        // The plan starts at 2018-07, and its 25th month is 2020-07.
        assertEquals("2020-07", r.getNewPayMonth());
    }

    @Test
    public void refusedInputShowsErrorToast() {
        // Each of these inputs makes the request end in a toast rather than a result; only the
        // first toast's text is checked.
        assertNull(calc("1", 1, "2018-12", 1, 1, 100000, "1.0", 0));
        assertEquals("出错啦!", ShadowToast.getTextOfLatestToast());
        // The repayment month comes before the fixed first payment month 2018-01.
        assertNull(calc("1", 1, "2017-12", 1, 1, 100000, "1.0", 0));
        assertNull(calc("1", 5, "2018-06", 2, 2, 100000, "1.0", 100000));
        assertNull(calc("1", 5, "2018-06", 3, 1, 100000, "1.0", 0));
        // Four toasts in all, which also shows that MainActivity's setup showed none.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tall screen: the test host's fallback font makes each Chinese line about 41 px high. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void resultScreenShowsSummaryAndPlanByYear() {
        // Reuses the shorter-term equal-principal case and hands its result to the screen through
        // RESULT_EXTRA.
        Intent intent = new Intent(activity, DetailCalcuResultActivity.class)
                .putExtra(DetailCalcuResultActivity.RESULT_EXTRA, calc("2", 3, "2018-06", 3, 2, 360000, "1.0", 55000));
        View screen = Robolectric.buildActivity(DetailCalcuResultActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        assertEquals("计算结果", text(screen, R.id.title_bar_text));
        assertEquals("55000.00", text(screen, R.id.tv_one_time_need_pay));
        assertEquals("5", text(screen, R.id.tv_saved_period));
        assertEquals("2020-07", text(screen, R.id.tv_new_pay_month));
        StickyListHeadersListView list = screen.findViewById(R.id.lv_pay_plan);
        WrapperView first = (WrapperView) list.getListChildAt(0);
        assertEquals("2018 年", text(first.getHeader(), R.id.tv_year));
        assertEquals("7月", text(first.getItem(), R.id.tv_month_limit));
        assertEquals("10,000.00", text(first.getItem(), R.id.tv_pay_principal));
        // 245,000 less the first 10,000 of principal, shown with grouping separators.
        assertEquals("235,000.00", text(first.getItem(), R.id.tv_remain_principal));
        WrapperView second = (WrapperView) list.getListChildAt(1);
        // August falls in the same year as July, so it gets no header of its own.
        assertFalse(second.hasHeader());
        assertEquals("8月", text(second.getItem(), R.id.tv_month_limit));
        // Children 0 to 5 are July to December 2018, so child 6 is January 2019 and opens a new
        // year header.
        assertEquals("2019 年", text(((WrapperView) list.getListChildAt(6)).getHeader(), R.id.tv_year));
    }
}
