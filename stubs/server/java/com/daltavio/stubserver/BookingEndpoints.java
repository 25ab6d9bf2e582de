/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.Endpoints.on;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.money;
import static com.daltavio.stubserver.Store.num;
import static com.daltavio.stubserver.Store.pick;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints of the booking tab, goods detail and deposits (module/booking).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 * <p>
 * A user's deposit: "deposit" (the amount paid, a number), "deposit_orders" (the deposit bills
 * made by Deposit/payDeposit: {order_sn, order_amount, pay_status, trade_type 1}, paid through
 * Pay/submitPay, which then adds the amount to "deposit") and "deposit_refund" (0 none, 1 a refund
 * applied for and being processed).
 */
final class BookingEndpoints {
    private final Store s;

    BookingEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        on(routes, "Shop/goodsSearch", this::goodsSearch);
        on(routes, "Goods/goodsDetail", this::goodsDetail);
        on(routes, "Goods/CharteringExplain", this::charteringExplain);
        on(routes, "Deposit/refundDepositStatus", this::refundStatus);
        on(routes, "Deposit/refundDeposit", this::refundDeposit);
        on(routes, "Deposit/payDeposit", this::payDeposit);
        on(routes, "Deposit/numberDeposit", this::numberDeposit);
    }

    // ---- goods ----

    /**
     * Shop/goodsSearch {keyword} -> [SearchGoodEntity {goods_id, goods_name, rent_price (the
     * lowest of its specs), picture}] of the goods whose name holds the keyword; blank -> [].
     */
    private Object goodsSearch(Req r) {
        String keyword = r.str("keyword").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        if (keyword.isEmpty()) {
            return out;
        }
        for (Object g : list(s.seed, "goods")) {
            Map<String, Object> goods = map(g);
            if (str(goods, "goods_name").toLowerCase(Locale.ROOT).contains(keyword)) {
                Map<String, Object> row = pick(goods, "goods_id", "goods_name");
                row.put("rent_price", money(lowestPrice(goods)));
                row.put("picture", goods.get("picture"));
                out.add(row);
            }
        }
        return out;
    }

    private static double lowestPrice(Map<String, Object> goods) {
        double lowest = Double.MAX_VALUE;
        for (Object sp : list(goods, "specs")) {
            lowest = Math.min(lowest, num(map(sp), "rent_price"));
        }
        return lowest == Double.MAX_VALUE ? 0 : lowest;
    }

    /**
     * Goods/goodsDetail {goods_id, area_id (an area of the tree, as User/getUserLocation gave)} ->
     * GoodDetailEntity {goods_name, desc, picture: [names], deposit, cost_of_use, content (HTML),
     * goods_spec: [{sku_id, sku_attr, rent_price, inventory, origin_number}]}
     */
    private Object goodsDetail(Req r) {
        Map<String, Object> goods = s.goods(r.need("goods_id"));
        if (goods == null) {
            throw new Fail(400, "商品不存在");
        }
        String areaId = r.need("area_id");
        if (!areaId.matches("\\d+") || s.areaPath(Long.parseLong(areaId)).isEmpty()) {
            throw new Fail(400, "当前区域暂未开通租用服务");
        }
        Map<String, Object> out = pick(goods, "goods_name", "desc");
        List<Object> pictures = list(goods, "pictures");
        if (pictures.isEmpty()) {
            pictures = new ArrayList<>();
            pictures.add(goods.get("picture"));
        }
        out.put("picture", pictures);
        out.put("deposit", goods.get("deposit"));
        out.put("cost_of_use", goods.get("cost_of_use"));
        out.put("content", goods.get("content"));
        List<Object> specs = new ArrayList<>();
        for (Object sp : list(goods, "specs")) {
            specs.add(pick(map(sp), "sku_id", "sku_attr", "rent_price", "inventory", "origin_number"));
        }
        out.put("goods_spec", specs);
        return out;
    }

    /** Goods/CharteringExplain -> the rental explanation, HTML. */
    private Object charteringExplain(Req r) {
        return str(s.seed, "chartering_explain");
    }

    // ---- deposit ----

    /** Deposit/refundDepositStatus {user_id} -> DepositStatusEntity {status: 0 none, 1 refund applied} */
    private Object refundStatus(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", integer(user, "deposit_refund"));
        return out;
    }

    /** Deposit/refundDeposit {user_id} -> null: applies for the paid deposit back (once). */
    private Object refundDeposit(Req r) {
        Map<String, Object> user = s.user(r);
        if (num(user, "deposit") <= 0) {
            throw new Fail(400, "您还没有缴纳押金");
        }
        if (integer(user, "deposit_refund") == 1) {
            throw new Fail(400, "已申请退押金，请耐心等待");
        }
        user.put("deposit_refund", 1);
        return ok("申请成功", null);
    }

    /**
     * Deposit/payDeposit {user_id, money (what is paid now: the tier's price less the deposit
     * already paid)} -> the sn of a new deposit bill, which Pay/submitPay pays. The deposit and
     * money together must make a tier's price.
     */
    private Object payDeposit(Req r) {
        Map<String, Object> user = s.user(r);
        if (integer(user, "deposit_refund") == 1) {
            throw new Fail(400, "押金退还处理中，暂不能缴纳");
        }
        long cents = Math.round(r.dbl("money") * 100);
        if (cents <= 0) {
            throw new Fail(400, "缴纳金额必须大于0");
        }
        long total = Math.round(num(user, "deposit") * 100) + cents;
        boolean tier = false;
        for (Object t : list(s.seed, "deposit_tiers")) {
            if (Math.round(num(map(t), "price") * 100) == total) {
                tier = true;
            }
        }
        if (!tier) {
            throw new Fail(400, "押金金额不正确");
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        String sn = "YJ" + Store.now() + s.nextId();
        bill.put("order_sn", sn);
        bill.put("order_amount", money(cents / 100.0));
        bill.put("pay_status", 0);
        bill.put("trade_type", 1);
        bill.put("add_time", Store.now());
        if (!(user.get("deposit_orders") instanceof List)) {
            user.put("deposit_orders", new ArrayList<>());
        }
        list(user, "deposit_orders").add(bill);
        return ok("下单成功", sn);
    }

    /**
     * Deposit/numberDeposit {number (pieces)} -> NumberDepositEntity {price}: the price of the
     * lowest tier that allows that many pieces.
     */
    private Object numberDeposit(Req r) {
        int number = r.intOf("number", 0);
        if (number <= 0) {
            throw new Fail(400, "请输入正确的数量");
        }
        Map<String, Object> best = null;
        for (Object t : list(s.seed, "deposit_tiers")) {
            Map<String, Object> tier = map(t);
            if (integer(tier, "number") >= number && (best == null || num(tier, "price") < num(best, "price"))) {
                best = tier;
            }
        }
        if (best == null) {
            throw new Fail(400, "超出最高可预订数量");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("price", str(best, "price"));
        return out;
    }
}
