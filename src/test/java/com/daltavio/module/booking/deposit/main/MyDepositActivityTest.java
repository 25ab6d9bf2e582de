/*
 * Checks MyDepositActivity for two signed-in accounts, one with a deposit and one without. The
 * screen loads the deposit and the bookable number, asks the refund status only when there is a
 * deposit, and starts UpGradeDepositActivity for a result. Applying for the refund shows a
 * TipDialog and, once that is confirmed, switches the screen into its refund-applied state.
 */
package com.daltavio.module.booking.deposit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.module.booking.deposit.UpGradeDeposit.UpGradeDepositActivity;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyDepositActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /**
     * Reads a TextView's text by id; a view of another type fails with ClassCastException.
     */
    private static String text(MyDepositActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The deposit and bookable number show; a refund is applied for and then shown as such. */
    @Test
    public void showsDepositAndAppliesForItsRefund() {
        AppTestSupport.signIn(server, "13500005555");
        MyDepositActivity activity = Robolectric.buildActivity(MyDepositActivity.class).setup().get();
        // The loading dialog closes with the refund status.
        AppTestSupport.waitUntil(() -> server.lastFields("Deposit/refundDepositStatus") != null
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("我的押金", text(activity, R.id.tv_toolbar_title));
        // Account 13500005555 holds 99.0, good for 5 items per booking, and may apply for a
        // refund.
        assertEquals("99.0元", text(activity, R.id.tv_amount));
        assertEquals("每次可预订5件", text(activity, R.id.tv_num));
        assertTrue(activity.findViewById(R.id.tv_apply_refund_deposit).isEnabled());

        // The upgrade starts for result with request code 101 and the current deposit in the
        // amount extra, compared within 0.001.
        activity.findViewById(R.id.tv_apply_level_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult upgrade = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UpGradeDepositActivity.class.getName(), upgrade.intent.getComponent().getClassName());
        assertEquals(101, upgrade.requestCode);
        assertEquals(99.0, upgrade.intent.getDoubleExtra("amount", 0), 0.001);

        // The refund request is answered with a TipDialog whose title is apply_success.
        activity.findViewById(R.id.tv_apply_refund_deposit).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.apply_success), ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the tip turns the refund button off with its applied text, turns off the
        // upgrade button and shows the seven-day notice.
        tip.findViewById(R.id.tv_confirm).performClick();
        TextView refund = activity.findViewById(R.id.tv_apply_refund_deposit);
        AppTestSupport.waitUntil(() -> !refund.isEnabled());
        assertEquals(activity.getString(R.string.has_been_apply_refund_deposit), refund.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_apply_level_up).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_return_in_seven_days).getVisibility());
    }

    /** Without a deposit there is nothing to refund: the button is off and no status is asked. */
    @Test
    public void withoutDepositRefundIsOff() {
        // This account has no deposit.
        AppTestSupport.signIn(server, "13800000002");
        MyDepositActivity activity = Robolectric.buildActivity(MyDepositActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        // Waits until the amount has any text, so the loaded values are read.
        AppTestSupport.waitUntil(() -> amount.getText().length() > 0);
        assertEquals("0.0元", amount.getText().toString());
        assertEquals("每次可预订0件", text(activity, R.id.tv_num));
        assertFalse(activity.findViewById(R.id.tv_apply_refund_deposit).isEnabled());
        // No refund status is requested at all when the deposit is zero.
        assertNull(server.lastFields("Deposit/refundDepositStatus"));
    }
}
