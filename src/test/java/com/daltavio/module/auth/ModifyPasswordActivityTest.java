/*
 * Drives ModifyPasswordActivity for a signed-in phone, where the type extra chooses the login
 * password form or the pay password notice. For the login password, getCode asks the server for an
 * SMS code, waits until the server has recorded one for the phone and types it in; confirming then
 * sends the new password, and the tests read the fields the server recorded for each endpoint.
 * Local checks stop a request before it is sent, while the server's own rules come back as toasts.
 */
package com.daltavio.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Password settings: the login password is reset with an SMS code (type 2) and Passport/doForgetPwd;
 * the pay password has no API and the page only says where it is set.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    /**
     * Signed in during setUp and expected prefilled in the phone field.
     */
    private static final String PHONE = "13600136000";

    private BackendStandIn server;
    private ModifyPasswordActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, PHONE);
    }

    private void open(int type) {
        Intent intent = new Intent(MyApplication.getInstance(), ModifyPasswordActivity.class).putExtra("type", type);
        // The type extra picks the form, TYPE_LOGIN_PWD or TYPE_PAY_PWD.
        activity = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // Idles before the click, so the work a previous step posted has run when the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private String textOf(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void getCode() {
        click(R.id.tv_get_code);
        // The code is read from what the server recorded for this phone, so no SMS is needed.
        AppTestSupport.waitUntil(() -> server.lastCode(PHONE) != null);
        type(R.id.et_code, server.lastCode(PHONE));
    }

    @Test
    public void resetLoginPassword() {
        open(ModifyPasswordActivity.TYPE_LOGIN_PWD);
        assertEquals(MyApplication.getInstance().getString(R.string.login_password_setting), textOf(R.id.tv_toolbar_title));
        assertEquals(PHONE, textOf(R.id.et_phone));
        getCode();
        // The code request must carry auth_type 2.
        assertEquals("2", server.lastFields("Auth/sendAuth").get("auth_type"));
        type(R.id.et_new_password, "secret88");
        click(R.id.tv_confirm);
        // The activity finishes once the server accepts the reset; the toast and the password sent
        // are checked after that.
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(MyApplication.getInstance().getString(R.string.modify_password_success), AppTestSupport.lastToast());
        assertEquals("secret88", server.lastFields("Passport/doForgetPwd").get("password"));
    }

    @Test
    public void checksAndServerRules() {
        open(ModifyPasswordActivity.TYPE_LOGIN_PWD);
        type(R.id.et_code, "123456");
        // With the code filled but no password, the click is rejected locally and no doForgetPwd
        // request is made.
        click(R.id.tv_confirm);
        assertEquals(MyApplication.getInstance().getString(R.string.password_cannot_be_empty), AppTestSupport.lastToast());
        assertNull(server.lastFields("Passport/doForgetPwd"));

        getCode();
        // A three-character password passes the local check and is turned down by the server,
        // whose message is shown while the screen stays open.
        type(R.id.et_new_password, "123");
        click(R.id.tv_confirm);
        AppTestSupport.waitUntil(() -> "密码长度应为6-20位".equals(AppTestSupport.lastToast()));
        assertFalse(activity.isFinishing());

        // A phone with no account gets no code.
        type(R.id.et_phone, "13500135000");
        // The code request for an unregistered number is refused with the server's message.
        click(R.id.tv_get_code);
        AppTestSupport.waitUntil(() -> "该手机号未注册".equals(AppTestSupport.lastToast()));
    }

    @Test
    public void payPasswordOnlyShowsWhereItIsSet() {
        open(ModifyPasswordActivity.TYPE_PAY_PWD);
        assertEquals(MyApplication.getInstance().getString(R.string.pay_password_setting), textOf(R.id.tv_toolbar_title));
        // The pay type shows only the tip and hides the whole modify form.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pay_pwd_tip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_modify_password).getVisibility());
    }
}
