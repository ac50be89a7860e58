/*
 * Opens SettingActivity and clicks each row, following the started intent into the target activity
 * with Robolectric and checking what that screen lists, or which action intent leaves the app. The
 * click helper idles the main looper after each click and then takes the next started intent, so
 * each call sees only what its own click started, or null. open checks that the intent names the
 * expected class before building that activity from it. Only the share-address test needs the
 * network, and it starts its own StubServer.
 */
package com.nortalin.tool.repayplan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.TestSupport;
import com.nortalin.tool.repayplan.bean.ConsultBank;
import com.nortalin.tool.repayplan.ui.fragment.CommLoanInterRateFragment;
import com.nortalin.tool.repayplan.util.JustifyTextView;
import com.nortalin.tool.repayplan.util.PrefUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The More screen's rows, each followed to the screen or action it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity setting() {
        // A new, fully set-up activity on each call; the new-version test relies on this so that
        // the stored flag is read again at creation.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks the view and returns the activity intent that click started, if any. */
    private static Intent click(Activity a, View v) {
        v.performClick();
        // lets the click debouncing of the bound rows re-enable
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing; the feedback and share tests assert exactly that.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent click(Activity a, int id) {
        return click(a, a.findViewById(id));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // An intent without a component, such as an implicit one, makes getComponent() return
        // null, and this line then throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void consultBankListsBanksAndDials() {
        ConsultBankActivity a = open(ConsultBankActivity.class, click(setting(), R.id.rl_call_phone));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Seven banks are listed.
        assertEquals(7, list.getAdapter().getItemCount());
        // getChildAt works only because setup has already laid the list out; the first child is
        // the first bank.
        View row = list.getChildAt(0);
        assertEquals("中国工商银行", text(row, R.id.tv_name));
        assertTrue(((ImageView) row.findViewById(R.id.iv_logo)).getDrawable() != null);
        // Clicking a row's item dials that bank's number; for the first row that is 95588.
        Intent dial = click(a, row.findViewById(R.id.lay_item));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95588", dial.getDataString());
    }

    @Test
    public void consultBankPassesAsSerializable() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new ConsultBank(
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "中国工商银行", "95588"));
        ConsultBank read = (ConsultBank) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("中国工商银行", read.getBankName());
        assertEquals("95588", read.getBankPhoneNumb());
    }

    @Test
    public void rateTablesShowBothLists() {
        DetailInterestRateActivity a = open(DetailInterestRateActivity.class,
                click(setting(), R.id.rl_detail_interest_rate));
        // One fragment for each rate table: the commercial one and the other one.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            boolean comm = f instanceof CommLoanInterRateFragment;
            RecyclerView list = f.getView().findViewById(R.id.recycleView);
            // header, one row per adjustment, footer
            assertEquals(comm ? 17 : 16, list.getAdapter().getItemCount());
            assertEquals(comm ? "商业贷款基准利率" : "公积金贷款基准利率", text(list.getChildAt(0), R.id.tv_title));
            // Child 1 is the first adjustment row, the row just below the header.
            assertEquals(comm ? "4.75" : "2.75", text(list.getChildAt(1), R.id.tv_one_to_five_year));
        }
        // a page whose view is rebuilt, as the pager does when it comes back, lists its rows once
        FragmentManager fm = a.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // commitNow runs each transaction at once, so the view is rebuilt before getView is
            // read on the next lines.
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
            RecyclerView list = f.getView().findViewById(R.id.recycleView);
            // The same counts as before show that rebuilding the view did not append the rows a
            // second time.
            assertEquals(f instanceof CommLoanInterRateFragment ? 17 : 16, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void feedbackNeedsTextThenMailsIt() {
        FeedBackActivity a = open(FeedBackActivity.class, click(setting(), R.id.rl_feedback));
        // With the field empty, no intent starts and a toast asks for content.
        assertNull(click(a, R.id.btn_send));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_feedback)).setText("利率表请更新");
        Intent mail = click(a, R.id.btn_send);
        // A SENDTO mail intent whose body is the typed text.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@loan-calc.example", mail.getDataString());
        assertEquals("利率表请更新", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text, so that the paragraph wraps
    public void aboutShowsVersion() {
        AboutUsActivity a = open(AboutUsActivity.class, click(setting(), R.id.rl_about_us));
        assertEquals("v1.0", text(a.getWindow().getDecorView(), R.id.tv_version));
        // an indented paragraph is drawn whole, its first character included
        JustifyTextView about = a.findViewById(R.id.tv_about_content);
        // Adding the INDENT prefix exercises the indented drawing path.
        String content = JustifyTextView.INDENT + about.getText();
        about.setText(content);
        // An exact width taken from the current layout and an unbounded height make the text wrap
        // at the width it has on screen.
        about.measure(View.MeasureSpec.makeMeasureSpec(about.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        about.layout(0, 0, about.getMeasuredWidth(), about.getMeasuredHeight());
        // More than one line, so both the wrapped lines and the justified drawing are exercised.
        assertTrue(about.getLayout().getLineCount() > 1);
        StringBuilder drawn = new StringBuilder();
        // This canvas records only the drawText(String, float, float, Paint) overload, in call
        // order; the joined text must equal the content, so no character was dropped or drawn
        // twice.
        about.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals(content, drawn.toString());
    }

    @Test
    public void scoreOpensMarket() {
        // Rating opens a market view intent for the app's own package id.
        Intent market = click(setting(), R.id.rl_score);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.nortalin.tool.repayplan", market.getDataString());
    }

    @Test
    public void shareFailsWithoutAppAndSendsWithIt() {
        SettingActivity a = setting();
        // The first click opens the share panel; with no matching app installed, the SINA choice
        // starts nothing and shows a failure toast.
        click(a, R.id.rl_um_share);
        assertNull(click(a, ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sina)));
        assertEquals("SINA 分享失败啦", ShadowToast.getTextOfLatestToast());

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registers the package that the WEIXIN choice targets, so the panel now finds it
        // installed.
        shadowOf(a.getPackageManager()).installPackage(weixin);
        click(a, R.id.rl_um_share);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The panel closes and a SEND intent aimed at that package is started, carrying text that
        // ends with the share address.
        Intent send = click(a, panel.findViewById(R.id.tv_share_weixin));
        assertFalse(panel.isShowing());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.loan-calc.example"));
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newVersionMarkFollowsStoredFlag() {
        // With no stored flag the badge is GONE; once the flag is put, a newly created activity
        // shows it.
        assertEquals(View.GONE, setting().findViewById(R.id.iv_new_version).getVisibility());
        PrefUtil.put("hasNewVersion", true);
        assertEquals(View.VISIBLE, setting().findViewById(R.id.iv_new_version).getVisibility());
    }

    @Test
    public void emptyShareAddressIsFetchedAndStored() throws Exception {
        StubServer server = StubServer.start();
        try {
            // An empty stored address makes the activity fetch one; the wait ends when the value
            // the server sent has been stored.
            PrefUtil.put("umShareUrl", "");
            setting();
            String url = server.settings.getProperty("share.url");
            TestSupport.waitFor(() -> url.equals(PrefUtil.get("umShareUrl", "")));
        } finally {
            // Stops the server even when the wait fails.
            server.stop();
        }
    }
}
