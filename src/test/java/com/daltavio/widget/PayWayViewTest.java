/*
 * Drives a PayWayView inside a bare Robolectric activity and records each pay-type callback as one
 * "payType bound account" string, so the final assertion checks the order and content of every
 * change at once. The test waits for the unbound hint and clicks both rows. It then binds through
 * the app's API service, posts the EventBus event and waits for the wallet request before clicking
 * again. Last, it checks that the view leaves EventBus once it is no longer the content view.
 */
package com.daltavio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.geliWallet.bindGeLiPay.BindGeLiPayActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay-way choice. Unbound, the Geli row opens the binding screen (with the "bindGeLi"
 * extra it reads) and WeChat stays chosen; once Pay/isBindGeliPay answers bound (after EventBus
 * 1004), the rows switch between WeChat (2) and Geli (3) with the account from Pay/wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWayViewTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        // Keeps the BackendStandIn that setUp returns, so the test can read the fields of the last
        // request sent to a path.
        server = AppTestSupport.setUp();
    }

    @Test
    public void opensBindingWhileUnboundAndSwitchesWaysOnceBound() {
        String userId = AppTestSupport.signIn(server, "13900000905");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayWayView view = new PayWayView(host);
        host.setContentView(view);
        List<String> changes = new ArrayList<>();
        // The expected "2 true " in the final assertion ends with a space, which means the WeChat
        // change passes an empty account, not null.
        view.setOnPayTypeChangeListener((payType, bound, account) -> changes.add(payType + " " + bound + " " + account));
        View hint = view.findViewById(R.id.tv_to_bind);
        // No row is clicked until the unbound hint is on screen, so the first clicks run against
        // the unbound state.
        AppTestSupport.waitUntil(hint::isShown);

        view.findViewById(R.id.ll_wechat).performClick();
        view.findViewById(R.id.ll_geli).performClick();
        assertTrue(changes.isEmpty());
        Intent bind = shadowOf(host).getNextStartedActivity();
        assertEquals(BindGeLiPayActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.hasExtra("bindGeLi"));
        // The default true in getBooleanExtra means both a missing extra and a true value fail
        // here, so the extra must be present and false.
        assertFalse(bind.getBooleanExtra("bindGeLi", true));

        // blockingFirst waits for the bind call's answer, so the backend already holds the binding
        // when the event below is posted.
        RetrofitClient.getInstance().getApiService().bindGeliPay(userId, "13900000905", "123456").blockingFirst();
        // Posting 1004 makes the view ask Pay/isBindGeliPay again and switch to the bound state.
        EventBus.getDefault().post(1004);
        // Both conditions are needed: the hint hiding shows the bound answer arrived, and the
        // Pay/wallet request is the source of the Geli account expected below.
        AppTestSupport.waitUntil(() -> !hint.isShown() && server.lastFields("Pay/wallet") != null);
        long end = System.currentTimeMillis() + 300; // the Pay/wallet answer lands on the main looper
        // Polls until 300 ms have passed, giving the wallet answer time to be applied before the
        // next clicks.
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);

        view.findViewById(R.id.ll_geli).performClick();
        assertTrue(((CheckedTextView) view.findViewById(R.id.ctv_geli)).isChecked());
        assertFalse(((CheckedTextView) view.findViewById(R.id.ctv_wechat)).isChecked());
        view.findViewById(R.id.ll_wechat).performClick();
        // The Geli click reports payType 3, bound, with the wallet account 13900000905, then the
        // WeChat click reports 2 with an empty account; the unbound clicks added nothing.
        assertEquals("[3 true 13900000905, 2 true ]", changes.toString());

        host.setContentView(new View(host));
        // Replacing the content detaches the view, and after that later 1004 posts must not reach
        // it.
        assertFalse(EventBus.getDefault().isRegistered(view));
    }
}
