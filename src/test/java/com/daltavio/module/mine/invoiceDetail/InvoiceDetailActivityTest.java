/*
 * Opens InvoiceDetailActivity for orders created through the Orders helper. It checks the status
 * text, the order header and the two actions against what the BackendStandIn server returns. setUp
 * signs in through Orders.signIn and keeps the user id that Orders.make needs. Each make call
 * creates a fresh order whose boolean and last number choose the case: true with 4 is issued, true
 * with 2 waits, and false refuses. Loads are asynchronous, so the tests poll the status text or
 * the last toast.
 */
package com.daltavio.module.mine.invoiceDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.module.mine.downloadInvoice.DownloadInvoiceActivity;
import com.daltavio.module.mine.myOrder.Orders;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An order's invoice from the stand-in: issued once the order is signed (view and download
 * open their screens), waiting before that, and refused for an order made without an invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailActivityTest {

    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = Orders.signIn(server);
    }

    /**
     * The order is passed as the order_id extra; setup() runs create through resume before the
     * tests begin polling.
     */
    private InvoiceDetailActivity open(String orderId) {
        return Robolectric.buildActivity(InvoiceDetailActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();
    }

    @Test
    public void anIssuedInvoiceCanBeViewedAndDownloaded() {
        String orderId = Orders.make(userId, 1, true, 4);
        // The order number is read from the server's order detail so the header and the PDF name
        // can be compared with it.
        String sn = RetrofitClient.getInstance().getApiService().getOrderDetail(userId, orderId).blockingFirst().getData().getOrder_sn();
        InvoiceDetailActivity activity = open(orderId);
        AppTestSupport.waitUntil(() -> activity.tvInvoiceStatus.getText().toString().equals("开票成功"));
        assertEquals("订单编号：" + sn, activity.tvOrderSn.getText().toString());
        // The time format is not fixed here; the label only has to be followed by text containing
        // a digit.
        assertTrue(activity.tvOrderTime.getText().toString().matches("下单时间：.*\\d.*"));
        assertEquals(View.VISIBLE, activity.tvClickToView.getVisibility());

        // Viewing sends an ACTION_VIEW intent whose data ends with a PDF path built from the order
        // number.
        activity.tvClickToView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/upload/images/invoice_" + sn + ".pdf"));
        // Idling between the two clicks flushes anything the view click posted before the download
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvDownload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadInvoiceActivity.class.getName(), download.getComponent().getClassName());
        // The download screen receives the same order_id.
        assertEquals(orderId, download.getStringExtra("order_id"));
    }

    @Test
    public void anUnsignedOrderWaitsAndAnOrderWithoutInvoiceIsRefused() {
        InvoiceDetailActivity waiting = open(Orders.make(userId, 1, true, 2));
        AppTestSupport.waitUntil(() -> waiting.tvInvoiceStatus.getText().toString().equals("待开票"));
        // A waiting invoice hides the view link with GONE, not INVISIBLE.
        assertEquals(View.GONE, waiting.tvClickToView.getVisibility());

        // For an order without an invoice the refusal shows only as a toast, so the returned
        // activity is not kept.
        open(Orders.make(userId, 1, false, 4));
        AppTestSupport.waitUntil(() -> "该订单未申请发票".equals(AppTestSupport.lastToast()));
    }
}
