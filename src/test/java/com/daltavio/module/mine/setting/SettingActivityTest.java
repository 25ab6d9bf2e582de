/*
 * Tests the settings screen of a signed-in user: the version row and update check, the cache-size
 * row and clearing it, the rows that open other screens, and logout. Each test builds a fresh
 * SettingActivity through open() and drives it with click() and confirmDialog(), both of which
 * idle the main looper. A row's displayed value is read from MySettingView's private rightText
 * field. Results that arrive in the background are awaited with AppTestSupport.waitUntil rather
 * than asserted at once.
 */
package com.daltavio.module.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.auth.ModifyPasswordActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.WebViewActivity;
import com.daltavio.widget.MySettingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendStandIn server;
    /**
     * Set by open(); click, confirmDialog's caller checks and rightText all read it, so open must
     * run first in each test.
     */
    private SettingActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000004");
    }

    private void open() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** A ButterKnife-bound click; the looper is idled after it, so the next bound click is taken. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmDialog() {
        // Presses the confirm button of the most recently shown dialog, which is the question the
        // preceding click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a setting row draws on its right. */
    private String rightText(int id) {
        try {
            // Reflection reads the text the row was given, regardless of how MySettingView draws
            // it.
            Field field = MySettingView.class.getDeclaredField("rightText");
            field.setAccessible(true);
            return (String) field.get(activity.findViewById(id));
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion rather than surfacing a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Versions: the current one is shown; no newer one -> "already the latest"; a newer one is flagged. */
    @Test
    public void showsVersionAndChecksForUpdates() {
        open();
        assertEquals("当前版本：1.0", rightText(R.id.sv_check_update));
        // Waits until the screen's own version request has reached the server before the manual
        // check is clicked.
        AppTestSupport.waitUntil(() -> server.lastFields("index/versionsUpdate") != null);
        click(R.id.sv_check_update);
        assertEquals(activity.getString(R.string.already_the_latest_version), AppTestSupport.lastToast());

        // setAppVersion makes the server report version 2; a freshly opened screen asks again, and
        // its row text changes once the answer arrives.
        server.setAppVersion(2, "新功能");
        open();
        AppTestSupport.waitUntil(() -> activity.getString(R.string.have_new_version).equals(rightText(R.id.sv_check_update)));
    }

    /** Cache: its size is shown; clearing it (after the question) empties it. */
    @Test
    public void showsAndClearsTheCache() throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(MyApplication.getInstance().getCacheDir(), "cached.bin"))) {
            // 3 * 1024 = 3072 zero bytes, which the row is expected to show as 3.00KB.
            out.write(new byte[3 * 1024]);
        }
        open();
        AppTestSupport.waitUntil(() -> "3.00KB".equals(rightText(R.id.sv_clear_cache)));
        click(R.id.sv_clear_cache);
        confirmDialog();
        // After the confirmed clear the row is expected to read 0K, a different format from the
        // 3.00KB shown before.
        AppTestSupport.waitUntil(() -> "0K".equals(rightText(R.id.sv_clear_cache)));
        assertEquals("缓存已清空", AppTestSupport.lastToast());
    }

    /** Rows: the password rows, about-us, and logout (after the question) to the login screen. */
    @Test
    public void opensRowsAndLogsOut() {
        open();
        click(R.id.sv_pay_pwd_setting);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ModifyPasswordActivity.TYPE_PAY_PWD, pay.getIntExtra("type", 0));
        click(R.id.sv_login_pwd_setting);
        assertEquals(ModifyPasswordActivity.TYPE_LOGIN_PWD, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
        click(R.id.sv_about_us);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(activity.getString(R.string.about_us), about.getStringExtra("title"));

        click(R.id.tv_logout);
        confirmDialog();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(NLoginActivity.class.getName(), login.getComponent().getClassName());
        // Only the CLEAR_TASK bit is tested, so other flags on the login intent do not matter.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout is expected to reset the stored user id to the empty string in both UserPrefs and
        // MyApplication.
        assertEquals("", UserPrefs.getInstance().getUserId());
        assertEquals("", MyApplication.getInstance().getCurrentUserId());
    }
}
