package com.daltavio.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.n_auth.bindPhone.BindPhoneActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat sign-in from the login screen. With no WeChat app here the screen says so; an auth answer
 * delivered to WXEntryActivity the way WeChat delivers it runs access token, user info and the
 * server login against the stand-in, and a new WeChat user is sent to bind a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private BackendStandIn server;
    private NLoginActivity login;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        login = Robolectric.buildActivity(NLoginActivity.class).setup().get();
    }

    @Test
    public void noWeChatAppShowsToast() {
        login.findViewById(R.id.iv_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyApplication.getInstance().getString(R.string.uninstall_wechat), AppTestSupport.lastToast());
    }

    /** The intent WeChat sends back after the user agreed: the SDK's own message channel. */
    private static Intent authAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = MyApplication.getInstance().getPackageName();
        args.content = "weixin://sendresp?appid=" + WXEntryActivity.APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(MyApplication.getInstance(), args));
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    @Test
    public void authCodeSignsInNewWeChatUser() {
        Intent answer = authAnswer("wxcode1");
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());

        // Not yet validated (no phone): the login screen opens BindPhoneActivity with the unionId.
        Intent[] bind = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(BindPhoneActivity.class.getName())) {
                    bind[0] = i;
                }
            }
            return bind[0] != null;
        });
        assertEquals("u_wxcode1", bind[0].getStringExtra("unionId"));
        assertEquals("wxcode1", server.lastFields("sns/oauth2/access_token").get("code"));
        assertEquals("o_wxcode1", server.lastFields("sns/userinfo").get("openid"));
        assertEquals("u_wxcode1", server.lastFields("Passport/appletLogin").get("unionId"));
    }

    /** WeChat refuses a code used before, with no token in its answer: the screen says so. */
    @Test
    public void aUsedAuthCodeShowsTheTokenFailure() {
        Robolectric.buildActivity(WXEntryActivity.class, authAnswer("wxcode2")).setup();
        AppTestSupport.waitUntil(() -> server.lastFields("Passport/appletLogin") != null);
        Robolectric.buildActivity(WXEntryActivity.class, authAnswer("wxcode2")).setup();
        AppTestSupport.waitUntil(() -> MyApplication.getInstance().getString(R.string.get_wechat_access_token_failed)
                .equals(AppTestSupport.lastToast()));
    }
}
