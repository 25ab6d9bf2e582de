/*
 * Drives the two-screen deposit flow under Robolectric against the BackendStandIn from
 * AppTestSupport.setUp. The amount screen checks the count of pieces and starts the next-step
 * screen, which the test then builds from the captured intent. There it switches between WeChat
 * and the Geli balance and enters a password through the dialog's keypad. Every click idles the
 * main looper so posted work runs before anything is asserted. Results are read back through the
 * server's recorded fields and through the real RetrofitClient API.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.booking.deposit.payDepositNextStep.PayDepositNextStepActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayDepositActivityTest {

    /**
     * Ordered so that the index equals the digit: payWithPassword looks a key up by c - '0', so
     * '1' maps to n_pwd_one.
     */
    private static final int[] KEYS = {R.id.n_pwd_zero, R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three, R.id.n_pwd_four,
            R.id.n_pwd_five, R.id.n_pwd_six, R.id.n_pwd_seven, R.id.n_pwd_eight, R.id.n_pwd_nine};

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /**
     * performClick only queues some of the screen's work, so idling the main looper runs it before
     * the caller's next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the characters '0' to '9' are allowed, because any other character gives an index
     * outside KEYS and throws. "135790" presses one, three, five, seven, nine and zero. The amount
     * check ties this helper to the 99.00元 deposit for 3 pieces.
     */
    private static void payWithPassword(PayDepositNextStepActivity activity, String digits) {
        click(activity.findViewById(R.id.tv_pay_deposit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("99.00元", ((TextView) dialog.findViewById(R.id.tv_pay_amount)).getText().toString());
        for (char c : digits.toCharArray()) {
            click(dialog.findViewById(KEYS[c - '0']));
        }
    }

    /**
     * Nothing opens these screens: the deposit for a number of pieces, then paid from the
     * balance (checked by default) with the password; WeChat hands over to its absent app.
     */
    @Test
    public void paysTheDepositForANumberOfPieces() {
        // The returned user id is needed later to query increaseDeposit directly.
        String userId = AppTestSupport.signIn(server, "13500007777");
        PayDepositActivity first = Robolectric.buildActivity(PayDepositActivity.class).setup().get();
        // With the field empty the toast comes at once, so no waiting is needed here.
        click(first.findViewById(R.id.tv_next_step));
        assertEquals(first.getString(R.string.please_enter_money), AppTestSupport.lastToast());
        EditText number = first.findViewById(R.id.et_value);
        number.setText("60");
        click(first.findViewById(R.id.tv_next_step));
        // This refusal comes back from the server, so it is awaited rather than asserted right
        // away.
        AppTestSupport.waitUntil(() -> "超出最高可预订数量".equals(AppTestSupport.lastToast()));
        number.setText("3");
        click(first.findViewById(R.id.tv_next_step));
        // peekNextStartedActivity leaves the intent in place; the following getNextStartedActivity
        // takes it.
        AppTestSupport.waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(PayDepositNextStepActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent carries the chosen count, and the count of 3 shows as
        // 99.00元.
        PayDepositNextStepActivity activity = Robolectric.buildActivity(PayDepositNextStepActivity.class, next).setup().get();
        assertEquals("99.00元", ((TextView) activity.findViewById(R.id.tv_pay_amount)).getText().toString());
        CheckedTextView geli = activity.findViewById(R.id.ctv_geli);
        CheckedTextView wechat = activity.findViewById(R.id.ctv_wechat);
        assertTrue(geli.isChecked());

        click(activity.findViewById(R.id.ll_wechat));
        assertTrue(wechat.isChecked());
        assertFalse(geli.isChecked());
        payWithPassword(activity, "135790");
        AppTestSupport.waitUntil(() -> server.lastFields("Pay/submitPay") != null);
        // Paying by WeChat sends pay_type 2, and the deposit request carries the same money as the
        // screen.
        assertEquals("2", server.lastFields("Pay/submitPay").get("pay_type"));
        assertEquals("99.00", server.lastFields("Deposit/payDeposit").get("money"));

        click(activity.findViewById(R.id.ll_geli));
        payWithPassword(activity, "135790");
        // lastFields still holds the earlier WeChat call, so waiting for "3" picks out the balance
        // payment.
        AppTestSupport.waitUntil(() -> "3".equals(server.lastFields("Pay/submitPay").get("pay_type")));
        // Polls the real API until the paid deposit of 99.0 is recorded for this user.
        AppTestSupport.waitUntil(() -> RetrofitClient.getInstance().getApiService().increaseDeposit(userId)
                .blockingFirst().getData().getDeposit_pay_res().getDeposit_amount() == 99.0);
        assertEquals("135790", server.lastFields("Pay/submitPay").get("pay_pwd"));

        // Paid: a second deposit of the same amount makes no tier.
        payWithPassword(activity, "135790");
        AppTestSupport.waitUntil(() -> "押金金额不正确".equals(AppTestSupport.lastToast()));
    }
}
