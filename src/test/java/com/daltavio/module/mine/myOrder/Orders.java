package com.daltavio.module.mine.myOrder;

import com.daltavio.AppTestSupport;
import com.daltavio.api.ApiService;
import com.daltavio.entity.BaseWebEntity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders for the order screens' tests, made the way the app makes them: through the stand-in's
 * endpoints (cart, submit, pay, remind, confirm, cancel, refund), for the seed's ordering user
 * (address 301, Geli pay password 246810, balance 100.00).
 */
public final class Orders {
    public static final String PHONE = "13700007777";
    public static final String PASSWORD = "246810";

    private Orders() {
    }

    public static String signIn(BackendStandIn server) {
        return AppTestSupport.signIn(server, PHONE);
    }

    private static <T> T ok(BaseWebEntity<T> answer) {
        if (answer.getCode() != 200) {
            throw new AssertionError(answer.getCode() + " " + answer.getMessage());
        }
        return answer.getData();
    }

    /**
     * A new order of `number` pieces of sku 1011 (5.00 each), with an invoice title when asked,
     * taken to `status` (1 unpaid, 2 paid, 3 shipped, 4 signed, 5 cancelled, 6 refunded); returns
     * its order_id.
     */
    public static String make(String userId, int number, boolean invoice, int status) {
        ApiService api = RetrofitClient.getInstance().getApiService();
        ok(api.addToCart(userId, "1011", "", number).blockingFirst());
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", userId);
        fields.put("cart_id", ok(api.getCartList(userId).blockingFirst()).getCart_res().get(0).getCart_id());
        fields.put("addr_id", "301");
        fields.put("invoice_id", "");
        if (invoice) {
            ok(api.addInvoice(userId, "测试单位", 2, "91440300TEST", "").blockingFirst());
            fields.put("invoice_id", ok(api.getInvoiceList(userId).blockingFirst()).get(0).getInvoice_id());
        }
        fields.put("pay_type", "3");
        fields.put("postscript", "");
        String sn = ok(api.submitOrder(fields).blockingFirst());
        String orderId = ok(api.getOrderList(userId, 0, 0, 0, 1).blockingFirst()).get(0).getOrder_id();
        if (status == 5) {
            ok(api.cancelOrder(userId, orderId).blockingFirst());
        }
        if (status >= 2 && status != 5) {
            ok(api.submitPayment(userId, sn, "3", PASSWORD).blockingFirst());
        }
        if (status == 6) {
            Map<String, String> refund = new HashMap<>();
            refund.put("user_id", userId);
            refund.put("order_id", orderId);
            refund.put("type_id", "1");
            refund.put("desc", "");
            ok(api.refundOrder(refund).blockingFirst());
        }
        if (status == 3 || status == 4) {
            ok(api.remindOrder(userId, orderId).blockingFirst());
        }
        if (status == 4) {
            ok(api.confirmOrder(userId, orderId).blockingFirst());
        }
        return orderId;
    }
}
