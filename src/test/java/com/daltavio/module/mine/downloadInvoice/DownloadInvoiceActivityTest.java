package com.daltavio.module.mine.downloadInvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.myOrder.Orders;
import com.daltavio.stubserver.BackendStandIn;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sending an order's issued invoice to an e-mail address; the stand-in refuses a malformed
 * address and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadInvoiceActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    @Test
    public void sendsTheInvoiceToTheAddressGiven() {
        String userId = Orders.signIn(server);
        // Unlike the order tests in the other files here, this order is made with true as the
        // third argument to the helper.
        String orderId = Orders.make(userId, 1, true, 4);
        DownloadInvoiceActivity activity = Robolectric.buildActivity(DownloadInvoiceActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();
        assertEquals("下载发票", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());

        activity.etEmail.setText("wang@example");
        activity.findViewById(R.id.tv_send).performClick();
        AppTestSupport.waitUntil(() -> "邮箱格式不正确".equals(AppTestSupport.lastToast()));
        assertFalse(activity.isFinishing());

        // Idles pending main-looper work from the first send before the second tap, so that tap is
        // handled.
        shadowOf(Looper.getMainLooper()).idle();
        activity.etEmail.setText(" wang@example.com ");
        activity.findViewById(R.id.tv_send).performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("发票已发送至您的邮箱", AppTestSupport.lastToast());
        Map<String, String> sent = server.lastFields("Order/sendInvoice");
        assertEquals(userId, sent.get("user_id"));
        assertEquals(orderId, sent.get("order_id"));
        // The spaces around the typed address are trimmed before sending.
        assertEquals("wang@example.com", sent.get("email"));
    }
}
