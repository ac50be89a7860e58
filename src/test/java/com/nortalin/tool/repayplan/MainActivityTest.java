/*
 * Drives MainActivity under Robolectric from the launcher intent, clicking its views and reading
 * back texts, selected states, dialogs, toasts and started intents. setUp gives each test a fresh
 * StubServer and activity, and the calculation numbers checked below are that stub's replies.
 * click idles the main looper after each performClick, so posted work such as dialog callbacks
 * runs before the asserts.
 */
package com.nortalin.tool.repayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nortalin.tool.repayplan.bean.CalcuResult;
import com.nortalin.tool.repayplan.ui.activity.DetailCalcuResultActivity;
import com.nortalin.tool.repayplan.ui.activity.DetailInterestRateActivity;
import com.nortalin.tool.repayplan.ui.activity.MainActivity;
import com.nortalin.tool.repayplan.ui.activity.RepayTypeActivity;
import com.nortalin.tool.repayplan.ui.activity.SettingActivity;
import com.nortalin.tool.repayplan.widget.LoanDiscountDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Resolving the launch intent also checks that the manifest still makes MainActivity the
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.nortalin.tool.repayplan");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the views are bound and the defaults
        // are drawn.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks through a main-looper post: run it before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Also the README's start command: prints what the main screen shows. */
    @Test
    public void startsFromLauncherWithDefaultChoices() {
        // screenText walks the decor view, so the output lists visible texts and hints in layout
        // order.
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + screenText(activity.getWindow().getDecorView()));
        assertTrue(view(R.id.btn_comm_loan).isSelected());
        assertFalse(view(R.id.btn_prov_loan).isSelected());
        assertTrue(view(R.id.btn_average_capital_interest).isSelected());
        assertEquals("20年", text(R.id.tv_loan_limit));
        assertEquals("基准利率", text(R.id.tv_loan_discount));
        // Commercial loan, term over 5 years, multiplier 1.0.
        assertEquals("4.90%", text(R.id.tv_interest_rate));
        assertEquals("还部分，月供变少，时间不变", text(R.id.tv_repay_type));
        assertEquals(View.VISIBLE, view(R.id.lay_repay_sum).getVisibility());
        // Only the form is checked, because the default is the current month.
        assertTrue(text(R.id.tv_repay_time).matches("\\d{4}-\\d{2}"));
    }

    @Test
    public void choicesChangeTheRateTermAndMonths() {
        click(R.id.btn_prov_loan);
        assertTrue(view(R.id.btn_prov_loan).isSelected());
        assertFalse(view(R.id.btn_comm_loan).isSelected());
        // Provident fund at the 20-year default takes the long row, 3.25.
        assertEquals("3.25%", text(R.id.tv_interest_rate));
        click(R.id.btn_average_capital_principal);
        assertTrue(view(R.id.btn_average_capital_principal).isSelected());
        assertFalse(view(R.id.btn_average_capital_interest).isSelected());

        click(R.id.rl_loan_limit);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(30, terms.getListView().getCount());
        // Row index 4 is the fifth term, 5 years, which drops provident fund to the short row,
        // 2.75.
        shadowOf(terms.getListView()).performItemClick(4);
        assertEquals("5年", text(R.id.tv_loan_limit));
        assertEquals("2.75%", text(R.id.tv_interest_rate));

        click(R.id.rl_first_repay_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is 0-based, so 2 is March and the field reads 2016-03.
        picker.updateDate(2016, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date callback run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2016-03", text(R.id.tv_first_repay_time));

        click(R.id.rl_interest_rate);
        // nextStarted removes each intent it returns, so each assert sees only the intent from the
        // click just before it.
        assertEquals(DetailInterestRateActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.tv_check_interest_rate);
        assertEquals(DetailInterestRateActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.iv_more);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void discountDialogPresetKeptAndCustomRate() {
        click(R.id.rl_loan_discount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoanDiscountDialog);
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        // Row 3 is the "8.5折" preset with multiplier 0.85: 4.90 × 0.85 = 4.165, shown rounded as
        // 4.17%.
        shadowOf(list).performItemClick(3);
        assertEquals("8.5折", text(R.id.tv_loan_discount));
        assertEquals("4.17%", text(R.id.tv_interest_rate));

        click(R.id.rl_loan_discount);
        list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // After reopening, the earlier choice must be marked selected, which comes from
        // discountIndex.
        View row = list.getAdapter().getView(3, null, list);
        assertTrue(row.findViewById(R.id.tv_discount).isSelected());

        // The custom-rate entry is the adapter's last row.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        EditText rate = (EditText) footer.findViewById(R.id.et_rate);
        View submit = footer.findViewById(R.id.btnSubmit);
        // Submitting with an empty field only gives a toast.
        submit.performClick();
        assertEquals("请输入自定义利率", ShadowToast.getTextOfLatestToast());
        // The limit is checked while typing: 2.5 is refused with a toast and the field is cleared
        // before any submit.
        rate.setText("2.5");
        assertEquals("倍数需在0~2倍之间", ShadowToast.getTextOfLatestToast());
        assertEquals("", rate.getText().toString());
        rate.setText("1.3");
        // 4.90 × 1.3 = 6.37, shown as 6.37%.
        submit.performClick();
        assertEquals("1.3倍", text(R.id.tv_loan_discount));
        assertEquals("6.37%", text(R.id.tv_interest_rate));
    }

    @Test
    public void repayTypeRoundTrip() {
        // The current label travels to RepayTypeActivity as the "repayType" extra.
        click(R.id.rl_repay_type);
        Intent sent = nextStarted();
        assertEquals("还部分，月供变少，时间不变", sent.getStringExtra("repayType"));
        // Robolectric records the intent but does not launch it, so the page is built by hand from
        // the sent intent.
        RepayTypeActivity page = Robolectric.buildActivity(RepayTypeActivity.class, sent).setup().get();
        // A positive width is a fixed pixel size; a negative one is the MATCH_PARENT or
        // WRAP_CONTENT constant. This tells the current option from the rest.
        assertTrue(page.findViewById(R.id.ll_reduce_average_repay).getLayoutParams().width > 0);
        assertTrue(page.findViewById(R.id.ll_repay_all).getLayoutParams().width < 0);

        page.findViewById(R.id.ll_repay_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("一次性还清", result.getStringExtra(RepayTypeActivity.REPAY_TYPE_EXTRA));
        // receiveResult delivers the result through onActivityResult with the sent intent's
        // request code.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, result);
        assertEquals("一次性还清", text(R.id.tv_repay_type));
        // A full payoff hides the prepayment row.
        assertEquals(View.GONE, view(R.id.lay_repay_sum).getVisibility());
    }

    @Test
    public void emptySumsAreRefusedBeforeAnyRequest() {
        // An empty loan sum is refused first.
        click(R.id.btn_operation);
        assertEquals("请输入贷款总额", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_loan_sum)).setText("100");
        // The default repay type is partial, so a missing prepayment sum is refused as well.
        click(R.id.btn_operation);
        assertEquals("请输入提前还款额", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened a screen.
        assertNull(nextStarted());
    }

    @Test
    public void calculationOpensTheResult() {
        ((EditText) view(R.id.et_loan_sum)).setText("100");
        ((EditText) view(R.id.et_advace_repay_sum)).setText("10");
        click(R.id.btn_operation);
        // The request completes asynchronously. peek leaves the intent in place while waitFor
        // polls, so nextStarted can still take it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shown = nextStarted();
        assertEquals(DetailCalcuResultActivity.class.getName(), shown.getComponent().getClassName());
        CalcuResult result = (CalcuResult) shown.getSerializableExtra(DetailCalcuResultActivity.RESULT_EXTRA);
        assertNotNull(result);
        // 1,000,000 over 20 years at 4.90%: 6544.44 a month; 13 payments made, 227 left.
        assertEquals(6544.44, Double.parseDouble(result.getOldMonthPayAmount()), 0.001);
        // The plan has one row per remaining payment.
        assertEquals(227, result.getNewPayPlan().size());
        // The one-time payment is the prepayment, 10 in units of ten thousand.
        assertEquals(100000, Double.parseDouble(result.getOneTimeNeedPay()), 0.001);
        // Paying part early at the same term lowers the monthly payment.
        assertTrue(Double.parseDouble(result.getNextMonthPayAmount()) < 6544.44);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs posted work, so the click's effects are in place for the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screenText(View view) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to its hint, so unfilled inputs still show their prompt.
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            return shown == null || shown.length() == 0 ? "" : "  " + shown + "\n";
        }
        StringBuilder out = new StringBuilder();
        // A non-text view contributes only its children's text, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
