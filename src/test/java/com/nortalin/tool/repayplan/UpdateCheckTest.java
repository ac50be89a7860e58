/*
 * Drives the app's update check against a StubServer that is started before each test and stopped
 * after it, then checks the preferences, dialogs, toasts and intents it leaves behind. The
 * automatic check runs when MainActivity is set up. The manual check runs from a row in
 * SettingActivity and depends on the storage write permission. Tests change the server's settings
 * properties between requests to choose the answer: the default offers a newer version, while "1"
 * for version.code gives no dialog. Waiting goes through TestSupport.waitFor because the replies
 * come back on OkGo's threads.
 */
package com.nortalin.tool.repayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.nortalin.tool.repayplan.ui.activity.MainActivity;
import com.nortalin.tool.repayplan.ui.activity.SettingActivity;
import com.nortalin.tool.repayplan.util.PrefUtil;
import com.nortalin.tool.repayplan.util.SimpleTextWatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** The automatic and manual update checks and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Its settings properties are read when a request is answered, so the manual-check test can
     * change them between two clicks.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's debounced clicks re-enable themselves for the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * The cast assumes the stored value, or the default, is a Boolean; a key stored with another
     * type throws ClassCastException here.
     */
    private static boolean pref(String key, boolean def) {
        return (Boolean) PrefUtil.get(key, def);
    }

    private static Dialog awaitUpdateDialog() {
        // instanceof also rejects a null latest dialog, so this keeps polling until an AlertDialog
        // exists and is showing, which skips dismissed ones.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startOffersNewerVersionUntilSkipped() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = awaitUpdateDialog();
        // The check stores the new-version mark that SettingActivity reads to show its badge.
        assertTrue(pref("hasNewVersion", false));
        // The dialog's content is the feature text the server sent, compared as plain text.
        assertEquals(server.settings.getProperty("version.updateFeature"),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // Skipping dismisses the dialog and stores isupdate_version as false, which turns off the
        // automatic check on later starts.
        dialog.findViewById(R.id.btn_skip).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(pref("isupdate_version", true));

        // the next start asks nothing: a request would set the mark and show a dialog again
        PrefUtil.put("hasNewVersion", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no OkHttp call running, any reply has already been handled; the idle that follows
        // runs a callback it may still have posted.
        TestSupport.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pref("hasNewVersion", false));
        // The latest dialog is still the one skipped above, so the second start created no dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void startWithEqualVersionClearsMark() {
        // With version.code "1" the server reports no newer version; the mark is set beforehand to
        // show that the check clears it.
        server.settings.setProperty("version.code", "1");
        PrefUtil.put("hasNewVersion", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The default is true, so the wait ends only once false has actually been stored.
        TestSupport.waitFor(() -> !pref("hasNewVersion", true));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void manualCheckWithPermissionShowsDialogOrToast() {
        // Granting the permission first lets the click go straight to the request without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_check_update).performClick();
        // Dismissed so that the second click's result is not hidden behind this dialog.
        awaitUpdateDialog().dismiss();

        server.settings.setProperty("version.code", "1");
        activity.findViewById(R.id.rl_check_update).performClick();
        // The literal comes first, so a null toast text counts as not yet reached instead of
        // throwing.
        TestSupport.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deniedPermissionOffersSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Without the permission, the click only records a permission request; the test then
        // answers it as denied, reusing the recorded request code.
        activity.findViewById(R.id.rl_check_update).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // Drops any intents started so far, so the next read returns only what the button starts.
        shadowOf(activity).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void confirmDownloadsThenDeletesForeignPackage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = awaitUpdateDialog();
        // The progress view is a TextView whose text changes as the download advances, which the
        // watcher below records.
        TextView bar = dialog.findViewById(R.id.update_progressbar);
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "app_update.apk");
        List<String> shown = new ArrayList<>();
        bar.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Tags each text with whether the file existed at that moment; this proves the
                // file was written by 100% even though it is gone afterwards.
                shown.add(s + (apk.exists() ? " (saved)" : ""));
            }
        });

        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        // The recorded list is the failure message, so a failing run shows every step that was
        // displayed.
        assertTrue(shown.toString(), shown.contains("下载中 100% (saved)"));
        assertEquals("下载完成", bar.getText().toString());
        // The downloaded file is deleted once the download is done.
        assertFalse(apk.exists());
        assertFalse(pref("isupdate_version", true));
        // No activity was started, so no install screen was opened for the downloaded file.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backCancelsDownload() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = awaitUpdateDialog();
        // a proxy that never answers keeps the download running
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket is bound on loopback with a backlog of one and never accepts, so traffic
            // sent to this port gets no reply.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            // Closes pooled connections, so the download has to open a new connection rather than
            // reuse one already open to the stub server.
            client.connectionPool().evictAll();
            dialog.findViewById(R.id.btn_confirm).performClick();
            // Read right after the click, while the download is expected to be the only running
            // call.
            Call download = client.dispatcher().runningCalls().get(0);
            // Back on the dialog both closes it and cancels the call, as the two asserts check.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(dialog.isShowing());
            assertTrue(download.isCanceled());
            // the cancelled download fails, which also stops the automatic checks
            TestSupport.waitFor(() -> !pref("isupdate_version", true));
        }
    }
}
