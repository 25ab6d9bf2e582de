package com.daltavio.module.mine.geliWallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.module.mine.geliWallet.bankCard.BankCardActivity;
import com.daltavio.module.mine.geliWallet.walletDetail.WalletDetailActivity;
import com.daltavio.module.mine.geliWallet.withdraw.WithdrawActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet home shows the balance from Pay/wallet, hands the bind state to the withdraw
 * and detail screens, opens the bank cards, and reloads on EventBus 1004.
 */
@RunWith(RobolectricTestRunner.class)
public class GeliWalletActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** A bound click, then the looper idles so the next bound click is not debounced away. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBalanceOpensItsScreensAndReloadsOn1004() {
        // This user starts with a balance of 129.00 and a bound Geli account, as the first
        // withdraw intent shows.
        String userId = AppTestSupport.signIn(server, "13600006666");
        GeliWalletActivity activity = Robolectric.buildActivity(GeliWalletActivity.class).setup().get();
        // The balance arrives asynchronously, so the test waits for its text.
        AppTestSupport.waitUntil(() -> activity.tvBalance.getText().toString().equals("129.00"));

        click(activity.tvWithdraw);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("129.00", withdraw.getStringExtra("bindGeLiAccountBalanceKey"));
        assertEquals("13600006666", withdraw.getStringExtra("bindGeLiAccountKey"));
        assertTrue(withdraw.getBooleanExtra("bindGeLi", false));
        // The withdraw intent also carries a bindwechat flag, which is set to true here.
        assertTrue(withdraw.getBooleanExtra("bindwechat", false));

        click(activity.tvWalletDetail);
        assertEquals(WalletDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.tvBankCard);
        assertEquals(BankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Money leaves and the Geli account is unbound elsewhere; 1004 brings the new state.
        RetrofitClient.getInstance().getApiService().submitCashWithdrawal(userId, "123456", "29").blockingFirst();
        RetrofitClient.getInstance().getApiService().removeGeliPay(userId, "13600006666", "123456").blockingFirst();
        // An Integer 1004 posted on the default bus makes the screen fetch the wallet again.
        EventBus.getDefault().post(1004);
        AppTestSupport.waitUntil(() -> activity.tvBalance.getText().toString().equals("100.00"));
        click(activity.tvWithdraw);
        Intent after = shadowOf(activity).getNextStartedActivity();
        // The default here is true, so false proves the extra was actually set to false.
        assertFalse(after.getBooleanExtra("bindGeLi", true));
        assertEquals("", after.getStringExtra("bindGeLiAccountKey"));
    }

    @Test
    public void aFailedLoadHidesTheLoadingAndShowsTheMessage() {
        MyApplication.getInstance().setUserId("no-such-user");
        Robolectric.buildActivity(GeliWalletActivity.class).setup();
        AppTestSupport.waitUntil(() -> "用户不存在，请重新登录".equals(AppTestSupport.lastToast()));
        // The latest dialog is the loading dialog, and it is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
