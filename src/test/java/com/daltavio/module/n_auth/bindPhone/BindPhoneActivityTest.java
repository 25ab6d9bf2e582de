/*
 * Setup registers a user over plain HTTP with Passport/appletLogin and opens BindPhoneActivity
 * with that user's unionId. getCodeAndBind types the phone and requests a code. It reads the
 * issued code back from the server, binds, and waits until the activity finishes. The tests check
 * what the bind stores locally and sends to the server, and that a phone already owned by an
 * account binds to that account. They also check the local and server refusals of a bind without a
 * valid code.
 */
package com.daltavio.module.n_auth.bindPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.daltavio.AppTestSupport;
import com.daltavio.MainActivity;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Binding a phone after a WeChat sign-in: a code of type 6, then the bind, which stores phone and
 * user id before the Rong token is asked for, opens MainActivity and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private static final String PHONE = "13700137000";
    private static final String UNION_ID = "u_bindtest";

    private BackendStandIn server;
    private BindPhoneActivity activity;
    /**
     * The user id from the appletLogin answer; the first test expects the bind to keep it, the
     * second expects the phone's account to replace it.
     */
    private String wechatUserId;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
        // A WeChat user that signed in and has no phone yet (is_validated 0).
        JsonObject user = post("Passport/appletLogin", "nickName=wx&avatarImg=&openId=o_bindtest&unionId=" + UNION_ID);
        assertEquals(0, user.getAsJsonObject("data").get("is_validated").getAsInt());
        wechatUserId = user.getAsJsonObject("data").get("user_id").getAsString();
        // The unionId extra is what the screen later sends to Passport/wxBindPhone, as the first
        // test checks.
        Intent intent = new Intent(MyApplication.getInstance(), BindPhoneActivity.class).putExtra("unionId", UNION_ID);
        activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    /**
     * Posts a raw form body and parses the whole response; the \\A delimiter makes next() return
     * all the input at once. The form is sent unencoded, so values must not need URL encoding.
     */
    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // Idling first lets work posted by earlier steps run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private void getCodeAndBind() {
        type(R.id.et_phone, PHONE);
        click(R.id.tv_get_code);
        AppTestSupport.waitUntil(() -> server.lastCode(PHONE) != null);
        // The bind screen is expected to ask for auth type 6, unlike the type 1 the login screen
        // sends.
        assertEquals("6", server.lastFields("Auth/sendAuth").get("auth_type"));
        type(R.id.et_code, server.lastCode(PHONE));
        click(R.id.tv_bind);
        // Finishing is the signal waited for; the assertions after it read what the bind left
        // behind.
        AppTestSupport.waitUntil(() -> activity.isFinishing());
    }

    @Test
    public void getCodeAndBindPhone() {
        assertEquals(MyApplication.getInstance().getString(R.string.phone_auth),
                ((android.widget.TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        getCodeAndBind();
        assertEquals(UNION_ID, server.lastFields("Passport/wxBindPhone").get("unionId"));
        assertEquals(PHONE, UserPrefs.getInstance().getPhone());
        assertEquals(wechatUserId, UserPrefs.getInstance().getUserId());
        assertEquals(wechatUserId, server.lastFields("user/getToken.json").get("userId"));
        // The stored token is expected to begin with the user id followed by @.
        assertTrue(UserPrefs.getInstance().getToken().startsWith(wechatUserId + "@"));
        assertEquals(MyApplication.getInstance().getString(R.string.login_success), AppTestSupport.lastToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The WeChat user now signs in with its phone.
        assertEquals(wechatUserId, server.userIdFor(PHONE));
    }

    @Test
    public void phoneWithAnAccountJoinsThatAccount() {
        // Looked up before the bind, so the id compared is the phone's own account, not the WeChat
        // user's.
        String accountId = server.userIdFor(PHONE);
        getCodeAndBind();
        assertEquals(accountId, UserPrefs.getInstance().getUserId());
        assertEquals(accountId, server.lastFields("user/getToken.json").get("userId"));
    }

    @Test
    public void checksAndWrongCode() {
        type(R.id.et_phone, PHONE);
        click(R.id.tv_bind);
        assertEquals(MyApplication.getInstance().getString(R.string.please_input_code), AppTestSupport.lastToast());
        type(R.id.et_code, "000000");
        click(R.id.tv_bind);
        // A code entered with none ever sent for this phone is refused by the server, and no phone
        // is stored.
        AppTestSupport.waitUntil(() -> "请先获取验证码".equals(AppTestSupport.lastToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", UserPrefs.getInstance().getPhone());
    }
}
