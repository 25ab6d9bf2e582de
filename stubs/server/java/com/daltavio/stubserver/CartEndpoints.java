/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.Store.find;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.money;
import static com.daltavio.stubserver.Store.num;
import static com.daltavio.stubserver.Store.pick;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints of the cart, confirming and paying an order, invoice titles (module/cart).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none. The user's map holds "cart" (rows of
 * Cart/addCart), "invoices" (InvoiceEntity fields) and "orders": each order made here has the
 * fields of MyOrderEntity and MyOrderDetailEntity (order_goods and goods_res both list its goods),
 * and is a bill that Pay/submitPay (Endpoints) can pay.
 */
final class CartEndpoints {
    private final Store s;

    CartEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Cart/editCart", this::editCart);
        Endpoints.on(routes, "Cart/delCart", this::delCart);
        Endpoints.on(routes, "Order/temporary", this::temporaryOrder);
        Endpoints.on(routes, "Order/submitOrder", this::submitOrder);
        Endpoints.on(routes, "Invoice/InvoiceList", this::invoiceList);
        Endpoints.on(routes, "Invoice/addInvoice", this::addInvoice);
        Endpoints.on(routes, "Invoice/editInvoice", this::editInvoice);
        Endpoints.on(routes, "Invoice/delInvoice", this::delInvoice);
    }

    // ---- cart ----

    /**
     * Cart/editCart {user_id, cart_id, area_id, cart_number, cart_type}: cart_type 1 adds the step
     * cart_number (+1 or -1) to the row, 2 sets it. The row must keep the sku's origin_number (400)
     * and stay within its inventory (500 库存不足).
     */
    private Object editCart(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> row = cartRow(user, r.need("cart_id"));
        int value = r.intOf("cart_number", 0);
        int number = r.intOf("cart_type", 2) == 1 ? integer(row, "cart_number") + value : value;
        Map<String, Object> spec = s.spec(s.goods(str(row, "goods_id")), str(row, "sku_id"));
        if (number < Math.max(1, integer(spec, "origin_number"))) {
            throw new Fail(400, "至少租用" + Math.max(1, integer(spec, "origin_number")) + "件");
        }
        if (number > integer(spec, "inventory")) {
            throw new Fail(500, "库存不足");
        }
        row.put("cart_number", number);
        if (!r.str("area_id").isEmpty()) {
            row.put("area_id", r.str("area_id"));
        }
        return ok("修改成功", null);
    }

    /** Cart/delCart {user_id, cart_id: "7,9"}: removes those rows. */
    private Object delCart(Req r) {
        Map<String, Object> user = s.user(r);
        List<Map<String, Object>> rows = cartRows(user, r.need("cart_id"));
        list(user, "cart").removeAll(rows);
        return ok("删除成功", null);
    }

    /** The user's cart row with this id; 400 when there is none. */
    private static Map<String, Object> cartRow(Map<String, Object> user, String cartId) {
        Map<String, Object> row = find(list(user, "cart"), "cart_id", cartId);
        if (row == null) {
            throw new Fail(400, "购物车商品不存在，请刷新购物车");
        }
        return row;
    }

    /** The rows of comma-joined cart ids, each one in the user's cart. */
    private static List<Map<String, Object>> cartRows(Map<String, Object> user, String cartIds) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            if (!id.trim().isEmpty()) {
                Map<String, Object> row = cartRow(user, id.trim());
                if (!rows.contains(row)) {
                    rows.add(row);
                }
            }
        }
        if (rows.isEmpty()) {
            throw new Fail(400, "请先选择餐具");
        }
        return rows;
    }

    // ---- order ----

    /**
     * Order/temporary {user_id, cart_id} -> ComfrimOrderEntity {goods_res: [{goods_id, goods_name,
     * goods_spec, picture, cart_price, cart_number, cart_subtotal}], addr_res: the default address
     * {addr_id, contact, mobile, add_str, is_default}, empty fields when there is none}.
     */
    private Object temporaryOrder(Req r) {
        Map<String, Object> user = s.user(r);
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> row : cartRows(user, r.need("cart_id"))) {
            goods.add(pick(Endpoints.cartRow(s, row), "goods_id", "goods_name", "goods_spec", "picture",
                    "cart_price", "cart_number", "cart_subtotal"));
        }
        Map<String, Object> address = null;
        for (Object a : list(user, "addresses")) {
            if (integer(map(a), "is_default") == 1) {
                address = map(a);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("goods_res", goods);
        out.put("addr_res", addrRes(address));
        return out;
    }

    /** An address of the user's "addresses" as addr_res; all fields empty for none. */
    private static Map<String, Object> addrRes(Map<String, Object> address) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("addr_id", address == null ? "" : str(address, "addr_id"));
        out.put("contact", address == null ? "" : str(address, "contact"));
        out.put("mobile", address == null ? "" : str(address, "mobile"));
        out.put("add_str", address == null ? "" : addressText(address));
        out.put("is_default", address == null ? 0 : integer(address, "is_default"));
        return out;
    }

    /** The address as one line: addr_detail when it has one, else its region names and street address. */
    private static String addressText(Map<String, Object> address) {
        if (!str(address, "addr_detail").isEmpty()) {
            return str(address, "addr_detail");
        }
        return str(address, "p_cn") + str(address, "c_cn") + str(address, "d_cn") + str(address, "s_cn")
                + str(address, "address");
    }

    /**
     * Order/submitOrder {user_id, cart_id, addr_id, invoice_id ("" for none), pay_type, postscript}
     * -> the new order's order_sn. The order holds the cart rows it was made from (they leave the
     * cart, their pieces leave the inventory) and waits for payment (order_status 1).
     */
    private Object submitOrder(Req r) {
        Map<String, Object> user = s.user(r);
        List<Map<String, Object>> rows = cartRows(user, r.need("cart_id"));
        String addrId = r.str("addr_id");
        if (addrId.isEmpty()) {
            throw new Fail(400, "请选择收货地址");
        }
        Map<String, Object> address = find(list(user, "addresses"), "addr_id", addrId);
        if (address == null) {
            throw new Fail(400, "收货地址不存在");
        }
        Map<String, Object> invoice = null;
        if (!r.str("invoice_id").isEmpty()) {
            invoice = find(list(user, "invoices"), "invoice_id", r.str("invoice_id"));
            if (invoice == null) {
                throw new Fail(400, "发票抬头不存在");
            }
        }
        for (Map<String, Object> row : rows) {
            Map<String, Object> spec = s.spec(s.goods(str(row, "goods_id")), str(row, "sku_id"));
            if (integer(row, "cart_number") > integer(spec, "inventory")) {
                throw new Fail(500, "库存不足");
            }
        }
        String orderId = s.nextId();
        String orderSn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + orderId;
        List<Object> orderGoods = new ArrayList<>();
        List<Object> goodsRes = new ArrayList<>();
        double amount = 0;
        for (Map<String, Object> row : rows) {
            Map<String, Object> g = s.goods(str(row, "goods_id"));
            Map<String, Object> spec = s.spec(g, str(row, "sku_id"));
            int number = integer(row, "cart_number");
            amount += num(spec, "rent_price") * number;
            spec.put("inventory", integer(spec, "inventory") - number);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_id", g.get("goods_id"));
            item.put("sku_id", spec.get("sku_id"));
            item.put("goods_name", g.get("goods_name"));
            item.put("goods_spec", spec.get("sku_attr"));
            item.put("picture", g.get("picture"));
            item.put("price", spec.get("rent_price"));
            item.put("number", number);
            goodsRes.add(item);
            Map<String, Object> line = new LinkedHashMap<>(item);
            line.put("order_id", orderId);
            orderGoods.add(line);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", orderId);
        order.put("order_sn", orderSn);
        order.put("order_status", 1);
        order.put("pay_status", 0);
        order.put("trade_type", 3);
        order.put("order_amount", money(amount));
        order.put("order_goods", orderGoods);
        order.put("goods_res", goodsRes);
        order.put("addr_id", addrId);
        order.put("contact", str(address, "contact"));
        order.put("mobile", str(address, "mobile"));
        order.put("addr_detail", addressText(address));
        order.put("invoice_id", invoice == null ? "" : invoice.get("invoice_id"));
        order.put("invoice", invoice == null ? null : pick(invoice, "invoice_type", "unit_name", "unit_number"));
        order.put("pay_type", r.intOf("pay_type", 2));
        order.put("postscript", r.str("postscript"));
        order.put("add_time", Store.now());
        user.computeIfAbsent("orders", k -> new ArrayList<>());
        list(user, "orders").add(0, order);
        list(user, "cart").removeAll(rows);
        return ok("提交订单成功", orderSn);
    }

    // ---- invoice titles ----

    /** Invoice/InvoiceList {user_id} -> [InvoiceEntity {invoice_id, user_id, invoice_type (1 personal, 2 unit), invoice, unit_name, unit_number, note}] */
    private Object invoiceList(Req r) {
        Map<String, Object> user = s.user(r);
        List<Object> out = new ArrayList<>();
        for (Object i : list(user, "invoices")) {
            out.add(pick(map(i), "invoice_id", "user_id", "invoice_type", "invoice", "unit_name", "unit_number", "note"));
        }
        return out;
    }

    /** Invoice/addInvoice {user_id, unit_name, invoice_type, unit_number, note} -> null */
    private Object addInvoice(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("invoice_id", s.nextId());
        invoice.put("user_id", str(user, "user_id"));
        invoice.put("invoice", 0);
        fillInvoice(invoice, r);
        user.computeIfAbsent("invoices", k -> new ArrayList<>());
        list(user, "invoices").add(invoice);
        return ok("添加成功", null);
    }

    /** Invoice/editInvoice {user_id, invoice_id, unit_name, invoice_type, unit_number, note} -> null */
    private Object editInvoice(Req r) {
        Map<String, Object> user = s.user(r);
        fillInvoice(invoice(user, r.need("invoice_id")), r);
        return ok("修改成功", null);
    }

    /** Invoice/delInvoice {user_id, invoice_id} -> null */
    private Object delInvoice(Req r) {
        Map<String, Object> user = s.user(r);
        list(user, "invoices").remove(invoice(user, r.need("invoice_id")));
        return ok("删除成功", null);
    }

    private static Map<String, Object> invoice(Map<String, Object> user, String invoiceId) {
        Map<String, Object> invoice = find(list(user, "invoices"), "invoice_id", invoiceId);
        if (invoice == null) {
            throw new Fail(400, "发票抬头不存在");
        }
        return invoice;
    }

    /** A personal title (type 1) needs a receiver name, a unit title (type 2) a name and a taxpayer number. */
    private static void fillInvoice(Map<String, Object> invoice, Req r) {
        int type = r.intOf("invoice_type", 0);
        if (type != 1 && type != 2) {
            throw new Fail(400, "发票类型错误");
        }
        if (r.str("unit_name").isEmpty()) {
            throw new Fail(400, type == 1 ? "请输入收票人姓名" : "请输入单位名称");
        }
        if (type == 2 && r.str("unit_number").isEmpty()) {
            throw new Fail(400, "请输入纳税人识别号");
        }
        invoice.put("invoice_type", type);
        invoice.put("unit_name", r.str("unit_name"));
        invoice.put("unit_number", type == 2 ? r.str("unit_number") : "");
        invoice.put("note", r.str("note"));
    }
}
