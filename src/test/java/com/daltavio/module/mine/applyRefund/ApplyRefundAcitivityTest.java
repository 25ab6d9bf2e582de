package com.daltavio.module.mine.applyRefund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.myOrder.Orders;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Applying for a refund of a paid order: the amount shown, the refund type that must be
 * picked first, the optional description, and the stand-in's refusal for an order it cannot refund.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundAcitivityTest {

    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = Orders.signIn(server);
    }

    /**
     * Builds a new refund screen each call; the amount extra is passed as a string.
     */
    private ApplyRefundAcitivity open(String orderId, String amount) {
        return Robolectric.buildActivity(ApplyRefundAcitivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("refund_amount", amount)).setup().get();
    }

    /**
     * Tapping the type field opens a PopupWindow; the latest one registered on the application is
     * that list, and the item click selects the type at the given position.
     */
    private void pickType(ApplyRefundAcitivity activity, int position) {
        activity.tvRefundType.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv)).performItemClick(null, position, position);
    }

    @Test
    public void refundsAPaidOrderWithTheChosenType() {
        String orderId = Orders.make(userId, 3, false, 2);
        ApplyRefundAcitivity activity = open(orderId, "15.00");
        // The amount extra is shown as given, with a ¥ sign in front.
        assertEquals("¥15.00", activity.refundAmount.getText().toString());

        // Submitting before a type is chosen only shows a toast, and no refund request is sent.
        activity.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择退款原因", AppTestSupport.lastToast());
        assertNull(server.lastFields("Order/refund"));

        // Position 1 is the second type, sent as type_id "2"; position 0 is sent as "1" in the
        // refused case.
        pickType(activity, 1);
        assertEquals("不想预订了", activity.tvRefundType.getText().toString());
        // The trailing space is trimmed before sending, so the description arrives without it.
        activity.etRefundDescription.setText("订错了 ");
        activity.tvSubmit.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("申请退款成功，请耐心等待", AppTestSupport.lastToast());
        Map<String, String> sent = server.lastFields("Order/refund");
        assertEquals(orderId, sent.get("order_id"));
        assertEquals("2", sent.get("type_id"));
        assertEquals("订错了", sent.get("desc"));
        assertEquals(6, RetrofitClient.getInstance().getApiService().getOrderDetail(userId, orderId).blockingFirst().getData().getOrder_status());
        // The paid amount is back in the wallet.
        assertEquals("100.00", RetrofitClient.getInstance().getApiService().getWallet(userId).blockingFirst().getData().getBalance());
    }

    @Test
    public void anUnpaidOrderIsRefusedAndTheScreenStays() {
        String orderId = Orders.make(userId, 1, false, 1);
        ApplyRefundAcitivity activity = open(orderId, "5.00");
        pickType(activity, 0);
        activity.tvSubmit.performClick();
        AppTestSupport.waitUntil(() -> "该订单当前不能申请退款".equals(AppTestSupport.lastToast()));
        assertFalse(activity.isFinishing());
        // The refused request was still sent and recorded with the chosen type.
        assertTrue(server.lastFields("Order/refund").get("type_id").equals("1"));
    }
}
