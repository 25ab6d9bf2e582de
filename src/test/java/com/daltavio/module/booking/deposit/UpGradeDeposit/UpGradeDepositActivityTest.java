/*
 * Drives UpGradeDepositActivity, which lists the deposit tiers above the current deposit and pays
 * the chosen tier's difference. Paying runs in order: choose a tier row, wait for the wallet bind
 * check and pick the wallet, press upgrade, then key the pay password into the dialog one digit at
 * a time. The server records Deposit/payDeposit with the money even when the password is refused,
 * and Pay/submitPay with the pay type. On success the screen sets RESULT_OK, posts 1003 on the
 * EventBus and finishes, and MyDepositActivity reloads when that result is handed back. The amount
 * extra in the opening intent sets which tiers are shown and what they cost.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.booking.deposit.main.MyDepositActivity;
import com.daltavio.stubserver.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpGradeDepositActivityTest {

    /** Receives what the screen posts on the EventBus (1003: the deposit changed). */
    public static class Events {
        /**
         * Codes in the order they were posted; the test registers this object only around the
         * upgrade and unregisters it afterwards.
         */
        final List<Integer> codes = new ArrayList<>();

        /**
         * Receives every Integer posted on the default bus, not only 1003.
         */
        @Subscribe
        public void on(Integer code) {
            codes.add(code);
        }
    }

    /**
     * Key ids indexed by digit, so KEYS[c - '0'] maps '0' to n_pwd_zero and '9' to n_pwd_nine.
     */
    private static final int[] KEYS = {R.id.n_pwd_zero, R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three, R.id.n_pwd_four,
            R.id.n_pwd_five, R.id.n_pwd_six, R.id.n_pwd_seven, R.id.n_pwd_eight, R.id.n_pwd_nine};

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /**
     * Idles after the click so the dialogs, toasts and started screens it posts exist before the
     * next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UpGradeDepositActivity open(Intent intent) {
        UpGradeDepositActivity activity = Robolectric.buildActivity(UpGradeDepositActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.tv_booking_number);
        // Waits for the bookable number, which fills from the server's answer, so the screen is
        // loaded before the caller uses it.
        AppTestSupport.waitUntil(() -> number.getText().length() > 0);
        return activity;
    }

    private static RecyclerView tiers(UpGradeDepositActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void chooseTier(UpGradeDepositActivity activity, int row) {
        // A tier is picked through the ctv view in its row, which also shows the tier's price;
        // only rows laid out as children can be chosen.
        click(tiers(activity).getChildAt(row).findViewById(R.id.ctv));
    }

    /** The wallet row, once the bind check has answered. */
    private void chooseWallet(UpGradeDepositActivity activity) {
        // The wallet row is clicked only after the server has recorded the Pay/wallet request.
        AppTestSupport.waitUntil(() -> server.lastFields("Pay/wallet") != null);
        click(activity.findViewById(R.id.ll_geli));
    }

    private static void typePassword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char c : digits.toCharArray()) {
            // For "135790", '1' gives index 1 and n_pwd_one; a character other than a digit would
            // index outside KEYS.
            click(dialog.findViewById(KEYS[c - '0']));
        }
    }

    /** A tier paid from the balance with the password; the opener then shows the new deposit. */
    @Test
    public void upgradesFromTheBalanceAndTheOpenerReloads() {
        AppTestSupport.signIn(server, "13500005555");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The upgrade is opened from MyDepositActivity, so the intent carries what that screen
        // passes and its result can be handed back.
        MyDepositActivity deposit = Robolectric.buildActivity(MyDepositActivity.class).setup().get();
        // The upgrade button is pressed only after the refund status request has gone out.
        AppTestSupport.waitUntil(() -> server.lastFields("Deposit/refundDepositStatus") != null);
        click(deposit.findViewById(R.id.tv_apply_level_up));
        // Kept to start the upgrade screen with the same intent and later to return its result to
        // the deposit screen.
        ShadowActivity.IntentForResult opened = shadowOf(deposit).getNextStartedActivityForResult();

        UpGradeDepositActivity activity = open(opened.intent);
        assertEquals("您当前可预订5件", ((TextView) activity.findViewById(R.id.tv_booking_number)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The tiers above the 99 paid, each at what it costs on top of it.
        assertEquals(3, tiers(activity).getAdapter().getItemCount());
        assertEquals("升级至10件", ((TextView) tiers(activity).getChildAt(0).findViewById(R.id.tv_up_num)).getText().toString());
        assertEquals("¥100.0", ((TextView) tiers(activity).getChildAt(0).findViewById(R.id.ctv)).getText().toString());
        assertEquals("升级至50件以上", ((TextView) tiers(activity).getChildAt(2).findViewById(R.id.tv_up_num)).getText().toString());

        chooseTier(activity, 0);
        chooseWallet(activity);
        click(activity.findViewById(R.id.tv_upgrade));
        // The pay dialog shows the tier's difference before any digit is typed.
        assertEquals("¥100.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_amount)).getText().toString());
        typePassword("111111");
        AppTestSupport.waitUntil(() -> "支付密码错误".equals(AppTestSupport.lastToast()));
        // The wrong password is refused after the money has reached Deposit/payDeposit, and the
        // screen stays open for another try.
        assertEquals("100.0", server.lastFields("Deposit/payDeposit").get("money"));
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.tv_upgrade));
        // The correct password pays from the balance: pay_type 3, an order number starting with
        // YJ, and a 1003 event.
        typePassword("135790");
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("3", server.lastFields("Pay/submitPay").get("pay_type"));
        assertTrue(server.lastFields("Pay/submitPay").get("sn").startsWith("YJ"));
        assertTrue(events.codes.contains(1003));
        EventBus.getDefault().unregister(events);

        // Handing RESULT_OK back makes the deposit screen reload: 99.0 plus 100.0 gives 199.0,
        // with 10 items bookable each time.
        shadowOf(deposit).receiveResult(opened.intent, Activity.RESULT_OK, null);
        TextView amount = deposit.findViewById(R.id.tv_amount);
        AppTestSupport.waitUntil(() -> amount.getText().toString().equals("199.0元"));
        assertEquals("每次可预订10件", ((TextView) deposit.findViewById(R.id.tv_num)).getText().toString());
    }

    /** The checks: a tier must be chosen, the balance must cover it; WeChat's app is not here; the top tier. */
    @Test
    public void checksWeChatAndTheTopTier() {
        AppTestSupport.signIn(server, "13500005555");
        // Opened with the amount extra alone, without going through the deposit screen.
        UpGradeDepositActivity activity = open(new Intent().putExtra("amount", 99.0));
        // Pressing upgrade with no tier chosen only shows the prompt to choose one.
        click(activity.findViewById(R.id.tv_upgrade));
        assertEquals(activity.getString(R.string.select_upgrade_specification), AppTestSupport.lastToast());

        // The third tier costs 400.0 on top of 99, more than this balance covers, so the server's
        // refusal is shown.
        chooseTier(activity, 2);
        chooseWallet(activity);
        click(activity.findViewById(R.id.tv_upgrade));
        typePassword("135790");
        AppTestSupport.waitUntil(() -> "余额不足".equals(AppTestSupport.lastToast()));
        assertEquals("400.0", server.lastFields("Deposit/payDeposit").get("money"));

        // WeChat: the prepay data goes to the WeChat SDK, whose app is absent here.
        click(activity.findViewById(R.id.ll_wechat));
        // With the WeChat row chosen, pressing upgrade sends submitPay with pay_type 2 and, with
        // no WeChat app installed, shows the failure toast while the screen stays open.
        click(activity.findViewById(R.id.tv_upgrade));
        AppTestSupport.waitUntil(() -> activity.getString(R.string.wechat_pay_unsuccess).equals(AppTestSupport.lastToast()));
        assertEquals("2", server.lastFields("Pay/submitPay").get("pay_type"));
        assertFalse(activity.isFinishing());

        // A deposit of 499.0 is at the top, so no tier is listed and the empty view shows
        // arrive_the_most_number.
        UpGradeDepositActivity top = open(new Intent().putExtra("amount", 499.0));
        TextView empty = top.findViewById(R.id.tvNoData);
        AppTestSupport.waitUntil(empty::isShown);
        assertEquals(top.getString(R.string.arrive_the_most_number), empty.getText().toString());
    }

    /** A deposit with cents: the difference asked and sent is in cents, with no binary digits. */
    @Test
    public void aDepositWithCentsIsChargedTheDifferenceInCents() {
        AppTestSupport.signIn(server, "13500005555");
        // With 64.1 paid, tier 0's difference is 34.9 (34.9 and 64.1 make 99.0); plain double
        // subtraction 99 - 64.1 gives 34.900000000000006, so both the dialog text and the money
        // sent are checked for exactly one decimal.
        UpGradeDepositActivity activity = open(new Intent().putExtra("amount", 64.1));
        shadowOf(Looper.getMainLooper()).idle();
        chooseTier(activity, 0);
        chooseWallet(activity);
        click(activity.findViewById(R.id.tv_upgrade));
        assertEquals("¥34.9", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_amount)).getText().toString());
        typePassword("111111");
        AppTestSupport.waitUntil(() -> server.lastFields("Deposit/payDeposit") != null);
        assertEquals("34.9", server.lastFields("Deposit/payDeposit").get("money"));
    }
}
