/*
 * Each test builds NLoginActivity in setUp and drives it through type() and click(), waiting for
 * background answers with AppTestSupport.waitUntil. assertSignedIn is the shared end check for
 * both login paths. It waits for the screen to finish and compares the user id kept in UserPrefs,
 * MyApplication and the token request. It then finds the MainActivity intent among the started
 * ones, builds MainActivity from it, and looks for the chat-connect log line naming that user.
 */
package com.daltavio.module.n_auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.daltavio.AppTestSupport;
import com.daltavio.MainActivity;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The login screen: an SMS code and a login with it, the test account without a code, and the
 * checks and server answers they rest on. A login ends with the Rong token stored and MainActivity,
 * whose chat connect reports the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class NLoginActivityTest {

    private static final String PHONE = "13800138000";

    private BackendStandIn server;
    private NLoginActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        activity = Robolectric.buildActivity(NLoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The looper is idled before the click, so work left by the previous step runs first.
     */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    /** Login ends as the code means it to: token stored, MainActivity opened, this screen closed. */
    private void assertSignedIn(String userId) {
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(text(R.string.login_success), AppTestSupport.lastToast());
        assertEquals(userId, UserPrefs.getInstance().getUserId());
        assertEquals(userId, MyApplication.getInstance().getCurrentUserId());
        assertEquals(userId, server.lastFields("user/getToken.json").get("userId"));
        Intent main = null;
        // Drains every started intent and keeps the last one aimed at MainActivity; intents
        // without a component are skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) {
                main = i;
            }
        }
        assertNotNull(main);
        // MainActivity connects the chat with the stored token, which is this user's.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean connected = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CHEN")) {
            // Only the first line of each CHEN message is compared, and |= keeps the flag true
            // once any entry matches.
            connected |= item.msg.split("\n")[0].endsWith("connect_RongYun_Success++++++++ userid = " + userId);
        }
        assertTrue(connected);
    }

    @Test
    public void getCodeThenLogInWithIt() {
        type(R.id.et_phone, PHONE);
        click(R.id.tv_get_code);
        AppTestSupport.waitUntil(() -> server.lastFields("Auth/sendAuth") != null
                && text(R.string.code_send_success).equals(AppTestSupport.lastToast()));
        assertEquals("1", server.lastFields("Auth/sendAuth").get("auth_type"));
        // The get-code button is expected to be disabled after a successful send.
        assertFalse(activity.findViewById(R.id.tv_get_code).isEnabled());

        type(R.id.et_code, server.lastCode(PHONE));
        click(R.id.tv_login);
        // userIdFor gives the server's account for the phone, which the login must have signed in.
        assertSignedIn(server.userIdFor(PHONE));
    }

    @Test
    public void testAccountLogsInWithoutCode() {
        // This nine-digit number would fail the phone check, yet it is expected to sign in as user
        // 1 with no code, through passport/exemptionLogin.
        type(R.id.et_phone, "123654789");
        click(R.id.tv_login);
        assertSignedIn("1");
        assertEquals("123654789", server.lastFields("passport/exemptionLogin").get("phone"));
    }

    @Test
    public void inputChecksAndServerErrors() {
        click(R.id.tv_get_code);
        assertEquals(text(R.string.phone_number_can_not_be_empty), AppTestSupport.lastToast());
        type(R.id.et_phone, "12345");
        click(R.id.tv_get_code);
        assertEquals(text(R.string.please_input_correct_phone_number), AppTestSupport.lastToast());
        click(R.id.tv_login);
        // Login runs the same phone check as the get-code button before asking for a code.
        assertEquals(text(R.string.please_input_correct_phone_number), AppTestSupport.lastToast());
        type(R.id.et_phone, PHONE);
        click(R.id.tv_login);
        assertEquals(text(R.string.please_input_code), AppTestSupport.lastToast());
        // None of the rejected attempts above may reach Passport/captchaLogin.
        assertNull(server.lastFields("Passport/captchaLogin"));

        // The server's own messages: no code sent yet, then a wrong one.
        type(R.id.et_code, "000000");
        click(R.id.tv_login);
        AppTestSupport.waitUntil(() -> "请先获取验证码".equals(AppTestSupport.lastToast()));
        click(R.id.tv_get_code);
        AppTestSupport.waitUntil(() -> server.lastCode(PHONE) != null
                && text(R.string.code_send_success).equals(AppTestSupport.lastToast()));
        // Picks a six-digit code that differs from the one just issued, so the wrong-code path is
        // certain.
        String wrong = server.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        type(R.id.et_code, wrong);
        click(R.id.tv_login);
        AppTestSupport.waitUntil(() -> "验证码错误".equals(AppTestSupport.lastToast()));
        assertFalse(activity.isFinishing());
        // The issued code is still held by the server after a wrong attempt.
        assertNotNull(server.lastCode(PHONE));
    }
}
