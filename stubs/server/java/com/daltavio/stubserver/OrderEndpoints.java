/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.num;
import static com.daltavio.stubserver.Store.pick;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of orders, logistics, refunds, after-sale and invoices of an order (module/mine).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 * <p>
 * The orders are the user's "orders" (newest first), made by Order/submitOrder (CartEndpoints) and
 * paid by Pay/submitPay (Endpoints). order_status: 1 waiting for payment, 2 waiting for dispatch,
 * 3 waiting for signing, 4 signed (after-sale possible), 5 cancelled, 6 refunded. What this class
 * adds to an order: "logistics" (the shipping steps, oldest first, {content, add_time}) and
 * logistics_methods once the shop ships it, "refund" and "after_sale" (what the user applied for)
 * and "invoice_emails" (where its invoice was sent).
 */
final class OrderEndpoints {
    /** Rows per page of Order/orderList; the app takes a shorter page as the last. */
    static final int PAGE_SIZE = 20;

    private final Store s;

    OrderEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Order/orderList", this::orderList);
        Endpoints.on(routes, "Order/orderDetail", this::orderDetail);
        Endpoints.on(routes, "Order/cancelOrder", this::cancelOrder);
        Endpoints.on(routes, "Order/orderReminding", this::remindOrder);
        Endpoints.on(routes, "Order/confirmOrder", this::confirmOrder);
        Endpoints.on(routes, "Order/orderShipping", this::orderShipping);
        Endpoints.on(routes, "Order/refund", this::refund);
        Endpoints.on(routes, "Order/orderAfterSale", this::afterSale);
        Endpoints.on(routes, "Order/orderInvoice", this::orderInvoice);
        Endpoints.on(routes, "Order/sendInvoice", this::sendInvoice);
    }

    /** The user's order named by order_id; 400 when there is none. */
    private static Map<String, Object> order(Map<String, Object> user, Req r) {
        Map<String, Object> order = Store.find(list(user, "orders"), "order_id", r.need("order_id"));
        if (order == null) {
            throw new Fail(400, "订单不存在");
        }
        return order;
    }

    private static void needStatus(Map<String, Object> order, int status, String message) {
        if (integer(order, "order_status") != status) {
            throw new Fail(400, message);
        }
    }

    /** The order's goods, each with these fields. */
    private static List<Object> goods(Map<String, Object> order, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Object g : list(order, "goods_res")) {
            Map<String, Object> row = pick(map(g), keys);
            if (row.containsKey("order_id")) {
                row.put("order_id", order.get("order_id"));
            }
            out.add(row);
        }
        return out;
    }

    /** Puts the order's pieces back into the inventory (an order that will not be delivered). */
    private void restock(Map<String, Object> order) {
        for (Object g : list(order, "goods_res")) {
            Map<String, Object> spec = s.spec(s.goods(str(map(g), "goods_id")), str(map(g), "sku_id"));
            if (spec != null) {
                spec.put("inventory", integer(spec, "inventory") + integer(map(g), "number"));
            }
        }
    }

    private static void step(Map<String, Object> order, String content) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("content", content);
        step.put("add_time", Store.now());
        order.computeIfAbsent("logistics", k -> new ArrayList<>());
        list(order, "logistics").add(step);
    }

    /**
     * Order/orderList {user_id, order_status (0 all, else that status), pay_status, shipping_status
     * (the tab's other two values; order_status alone tells the tabs apart), page (from 1)} ->
     * [MyOrderEntity {order_id, order_sn, order_status, order_amount, order_goods: [{order_id,
     * goods_id, goods_name, goods_spec, picture, price, number}]}], newest first, PAGE_SIZE a page.
     */
    private Object orderList(Req r) {
        Map<String, Object> user = s.user(r);
        int status = r.intOf("order_status", 0);
        int page = Math.max(1, r.intOf("page", 1));
        List<Object> matching = new ArrayList<>();
        for (Object o : list(user, "orders")) {
            if (status == 0 || integer(map(o), "order_status") == status) {
                matching.add(o);
            }
        }
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> order = map(matching.get(i));
            Map<String, Object> row = pick(order, "order_id", "order_sn", "order_status", "order_amount");
            row.put("order_goods", goods(order, "order_id", "goods_id", "goods_name", "goods_spec", "picture", "price", "number"));
            out.add(row);
        }
        return out;
    }

    /**
     * Order/orderDetail {user_id, order_id} -> MyOrderDetailEntity {order_id, order_sn, order_status,
     * order_amount, contact, mobile, addr_detail, goods_res: [{goods_id, goods_name, goods_spec,
     * picture, price, number}]}
     */
    private Object orderDetail(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        Map<String, Object> out = pick(order, "order_id", "order_sn", "order_status", "order_amount", "contact", "mobile", "addr_detail");
        out.put("goods_res", goods(order, "goods_id", "goods_name", "goods_spec", "picture", "price", "number"));
        return out;
    }

    /** Order/cancelOrder {user_id, order_id}: an unpaid order is cancelled (5), its pieces go back. */
    private Object cancelOrder(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        needStatus(order, 1, "只能取消待支付的订单");
        order.put("order_status", 5);
        order.put("cancel_time", Store.now());
        restock(order);
        return ok("取消订单成功", null);
    }

    /**
     * Order/orderReminding {user_id, order_id}: a paid order waiting for dispatch is reminded, and
     * the shop ships it on the reminder: it waits for signing (3), with its first shipping steps.
     * A reminder for an order already shipped changes nothing.
     */
    private Object remindOrder(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        if (integer(order, "order_status") == 3) {
            return ok("商家已发货，请耐心等待", null);
        }
        needStatus(order, 2, "该订单当前无需提醒发货");
        order.put("remind_time", Store.now());
        order.put("order_status", 3);
        order.put("logistics_methods", "商家配送");
        step(order, "商家已接单，正在为您打包");
        step(order, "商家已发货，配送员正在送往：" + str(order, "addr_detail"));
        System.out.println("[stand-in] 订单 " + str(order, "order_sn") + " 已提醒发货，商家已发货");
        return ok("提醒发货成功", null);
    }

    /** Order/confirmOrder {user_id, order_id}: a shipped order is signed for (4). */
    private Object confirmOrder(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        needStatus(order, 3, "只能确认待签收的订单");
        order.put("order_status", 4);
        order.put("sign_time", Store.now());
        step(order, "您的订单已签收，感谢使用");
        return ok("确认收货成功", null);
    }

    /**
     * Order/orderShipping {user_id, order_id} -> LogisticsEntity {order_sn, addr_detail,
     * logistics_methods, logistics: the shipping steps, newest first (empty before it ships)}
     */
    private Object orderShipping(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        Map<String, Object> out = pick(order, "order_sn", "addr_detail");
        out.put("logistics_methods", str(order, "logistics_methods").isEmpty() ? "商家配送" : order.get("logistics_methods"));
        List<Object> steps = new ArrayList<>();
        for (Object step : list(order, "logistics")) {
            steps.add(0, pick(map(step), "content", "add_time"));
        }
        out.put("logistics", steps);
        return out;
    }

    /**
     * Order/refund {user_id, order_id, type_id (1 repeated order, 2 no longer wanted, 3 other
     * tableware), desc}: a paid order not yet shipped is refunded (6): the amount goes back to the
     * wallet balance with a trading record (type 4, money in), the pieces back to the inventory.
     */
    private Object refund(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> order = order(user, r);
        int type = r.intOf("type_id", 0);
        if (type < 1 || type > 3) {
            throw new Fail(400, "请选择退款原因");
        }
        needStatus(order, 2, "该订单当前不能申请退款");
        double amount = num(order, "order_amount");
        if (integer(order, "pay_status") == 1) {
            user.put("balance", (Math.round(num(user, "balance") * 100) + Math.round(amount * 100)) / 100.0);
            WalletEndpoints.record(s, user, 4, 2, amount);
        }
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("type_id", type);
        refund.put("desc", r.str("desc"));
        refund.put("refund_amount", Store.money(amount));
        refund.put("add_time", Store.now());
        order.put("refund", refund);
        order.put("order_status", 6);
        restock(order);
        return ok("申请退款成功", null);
    }

    /**
     * Order/orderAfterSale, multipart {user_id, order_id, type (1 logistics, 2 goods, 3 shop
     * problem), desc, contact, contact_method, image (a picture file)}: one after-sale request for
     * a signed order.
     */
    private Object afterSale(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        needStatus(order, 4, "只有已签收的订单可以申请售后");
        if (order.get("after_sale") != null) {
            throw new Fail(400, "该订单已申请售后，请耐心等待处理");
        }
        int type = r.intOf("type", 0);
        if (type < 1 || type > 3) {
            throw new Fail(400, "请选择问题类型");
        }
        if (r.str("contact").isEmpty()) {
            throw new Fail(400, "请输入联系人");
        }
        if (r.str("contact_method").isEmpty()) {
            throw new Fail(400, "请输入联系电话");
        }
        Req.Part image = r.files.get("image");
        if (image == null || image.bytes.length == 0) {
            throw new Fail(400, "请上传问题图片");
        }
        Map<String, Object> afterSale = new LinkedHashMap<>();
        afterSale.put("type", type);
        afterSale.put("desc", r.str("desc"));
        afterSale.put("contact", r.str("contact"));
        afterSale.put("contact_method", r.str("contact_method"));
        afterSale.put("image", image.filename);
        afterSale.put("image_size", image.bytes.length);
        afterSale.put("add_time", Store.now());
        order.put("after_sale", afterSale);
        return ok("申请售后成功", null);
    }

    /**
     * Order/orderInvoice {user_id, order_id} -> InvoiceDetailEntity {status (1 waiting, 2 issued:
     * an order's invoice is issued once it is signed), electronic_invoice (the issued file),
     * order_sn, add_time (of the order)}; 400 for an order made without an invoice title.
     */
    private Object orderInvoice(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        if (str(order, "invoice_id").isEmpty()) {
            throw new Fail(400, "该订单未申请发票");
        }
        boolean issued = integer(order, "order_status") == 4;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", issued ? 2 : 1);
        out.put("electronic_invoice", issued ? "invoice_" + str(order, "order_sn") + ".pdf" : "");
        out.put("order_sn", order.get("order_sn"));
        out.put("add_time", order.get("add_time"));
        return out;
    }

    /** Order/sendInvoice {user_id, order_id, email}: the issued invoice is "mailed" (logged). */
    private Object sendInvoice(Req r) {
        Map<String, Object> order = order(s.user(r), r);
        String email = r.str("email");
        if (email.isEmpty()) {
            throw new Fail(400, "请输入邮箱地址");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(400, "邮箱格式不正确");
        }
        if (str(order, "invoice_id").isEmpty() || integer(order, "order_status") != 4) {
            throw new Fail(400, "发票尚未开具，暂不能发送");
        }
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("email", email);
        sent.put("add_time", Store.now());
        order.computeIfAbsent("invoice_emails", k -> new ArrayList<>());
        list(order, "invoice_emails").add(sent);
        System.out.println("[stand-in] 订单 " + str(order, "order_sn") + " 的电子发票已发送至 " + email);
        return ok("发送成功", null);
    }
}
