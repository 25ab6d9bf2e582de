package com.daltavio.module.recycle.refundStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MainActivity;
import com.daltavio.R;
import com.daltavio.module.mine.myRecycle.main.MyRecycleActivity;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.stubserver.BackendStandIn;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RefundStatusActivityTest {
    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000014");
    }

    /**
     * Builds the screen straight from its intent extras, as a caller would start it.
     */
    private static RefundStatusActivity open(int type, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundStatusActivity.class)
                .putExtra("refundType", type).putExtra("order_id", orderId);
        return Robolectric.buildActivity(RefundStatusActivity.class, intent).setup().get();
    }

    private static String text(RefundStatusActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void successAndItsButtons() {
        // Success needs no order id, so null is passed.
        RefundStatusActivity activity = open(1, null);
        assertEquals(activity.getString(R.string.refund_success), text(activity, R.id.tv_toolbar_title));
        assertEquals(activity.getString(R.string.refund_success), text(activity, R.id.tv_refund_success));
        assertEquals(activity.getString(R.string.wait_system_confirm_despoit_will_return_to_wallet), text(activity, R.id.tv_hint_message));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_have_hesitaion_of_fail_reason).getVisibility());
        // No reason is fetched on success.
        assertNull(server.lastFields("Recovery_equipment/recoverFailReason"));

        activity.findViewById(R.id.tv_back_to_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Going back to main starts MainActivity but leaves this screen open.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_view_my_refund).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyRecycleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Viewing my refunds starts that screen and finishes this one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failShowsTheReasonAndTakesFeedback() {
        RecycleStandIn.recycleAtCabinet(userId, 0);
        String orderId = String.valueOf(RecycleStandIn.records(userId).get(0).getOrder_id());
        RefundStatusActivity activity = open(2, orderId);
        assertEquals(activity.getString(R.string.refund_fail), text(activity, R.id.tv_toolbar_title));
        AppTestSupport.waitUntil(() -> text(activity, R.id.tv_refund_success).startsWith("未识别到可回收的物品"));

        activity.findViewById(R.id.tv_have_hesitaion_of_fail_reason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView submit = dialog.findViewById(R.id.tv_reason_submit);
        assertFalse(submit.isEnabled());
        EditText reason = dialog.findViewById(R.id.et_fail_reason);
        reason.setText("x");
        // Typing and clearing disables submit again, so the state tracks each edit, not just the
        // first.
        reason.setText("");
        assertFalse(submit.isEnabled());
        // Surrounding spaces are stripped before sending, as the desc field shows.
        reason.setText("  投放的是饮料瓶  ");
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppTestSupport.waitUntil(() -> activity.getString(R.string.submit_success).equals(AppTestSupport.lastToast()));
        Map<String, String> sent = server.lastFields("recovery_equipment/userFeedback");
        assertEquals("投放的是饮料瓶", sent.get("desc"));
        assertEquals(orderId, sent.get("order_id"));
        assertEquals("1", sent.get("type"));
    }

    @Test
    public void unknownRecordShowsTheServerMessage() {
        RefundStatusActivity activity = open(2, "424242");
        AppTestSupport.waitUntil(() -> "回收记录不存在".equals(AppTestSupport.lastToast()));
        // The reason text stays empty when the lookup fails.
        assertEquals("", text(activity, R.id.tv_refund_success));
    }
}
