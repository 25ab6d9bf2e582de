/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.Endpoints.on;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.money;
import static com.daltavio.stubserver.Store.num;
import static com.daltavio.stubserver.Store.pageOf;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the wallet, withdrawals and Geli pay binding (module/mine/geliWallet).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 * <p>
 * A user's wallet: "balance" (a number), "records" (the trading records, oldest first, each
 * {type, tr_sn, income, money, add_time}: type 1 deposit paid, 2 deposit refunded, 3 shopping,
 * 4 refund, 5 red packet, 6 withdrawal; income 1 money out, 2 money in), "geli_pay" and
 * "geli_pwd" (the bound Geli pay account and its 6-digit pay password; absent when unbound) and
 * "unionid" (set once WeChat is bound). Other areas that move the balance call
 * {@link #record(Store, Map, int, int, double)} for the record.
 */
final class WalletEndpoints {
    /** Rows per page of pay/tradingRecord; the app takes a shorter page as the last. */
    static final int PAGE_SIZE = 10;

    private final Store s;

    WalletEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        on(routes, "Pay/wallet", this::wallet);
        on(routes, "pay/tradingRecord", this::tradingRecord);
        on(routes, "Wxpay/wxCash", this::wechatCash);
        on(routes, "Pay/submitCash", this::submitCash);
        on(routes, "pay/bindGeliPay", this::bindGeliPay);
        on(routes, "Pay/removeGeliPay", this::removeGeliPay);
        on(routes, "Pay/isBindGeliPay", this::isBindGeliPay);
    }

    // ---- shared with other areas ----

    /** Adds a trading record to the user's wallet and returns its number (tr_sn). */
    static String record(Store s, Map<String, Object> user, int type, int income, double amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        String sn = "TR" + Store.now() + s.nextId();
        row.put("type", type);
        row.put("tr_sn", sn);
        row.put("income", income);
        row.put("money", money(amount));
        row.put("add_time", Store.now());
        records(user).add(row);
        return sn;
    }

    static boolean geliBound(Map<String, Object> user) {
        return !str(user, "geli_pay").isEmpty();
    }

    /** Fails with 400 "支付密码错误" unless pay_pwd is the bound Geli account's password. */
    static void checkPayPassword(Map<String, Object> user, Req r) {
        if (!geliBound(user)) {
            throw new Fail(400, "请先绑定个理支付账户");
        }
        if (!str(user, "geli_pwd").equals(r.str("pay_pwd"))) {
            throw new Fail(400, "支付密码错误");
        }
    }

    private static List<Object> records(Map<String, Object> user) {
        if (!(user.get("records") instanceof List)) {
            user.put("records", new ArrayList<>());
        }
        return list(user, "records");
    }

    // ---- wallet ----

    /** Pay/wallet {user_id} -> WalletEntity {balance, geli_pay ("" when unbound), bind_wx (1 when WeChat is bound)} */
    private Object wallet(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("balance", money(num(user, "balance")));
        out.put("geli_pay", str(user, "geli_pay"));
        out.put("bind_wx", str(user, "unionid").isEmpty() ? 0 : 1);
        return out;
    }

    /**
     * pay/tradingRecord {user_id, income (0 all, 1 money out, 2 money in), page (from 1)} ->
     * [WalletDetailEntity], newest first, PAGE_SIZE a page; past the last page an empty list.
     */
    private Object tradingRecord(Req r) {
        Map<String, Object> user = s.user(r);
        int income = r.intOf("income", 0);
        List<Object> matching = new ArrayList<>();
        List<Object> all = records(user);
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> row = map(all.get(i));
            if (income == 0 || integer(row, "income") == income) {
                matching.add(row);
            }
        }
        return pageOf(matching, r, PAGE_SIZE);
    }

    // ---- withdrawals ----

    /** Wxpay/wxCash {user_id, money, source} -> null: the money leaves the balance for the bound WeChat. */
    private Object wechatCash(Req r) {
        Map<String, Object> user = s.user(r);
        if (str(user, "unionid").isEmpty()) {
            throw new Fail(400, "请先绑定微信");
        }
        withdraw(user, r);
        return ok("提现成功", null);
    }

    /** Pay/submitCash {user_id, pay_pwd, money} -> null: to the bound Geli account, with its pay password. */
    private Object submitCash(Req r) {
        Map<String, Object> user = s.user(r);
        checkPayPassword(user, r);
        withdraw(user, r);
        return ok("提现成功", null);
    }

    private void withdraw(Map<String, Object> user, Req r) {
        double amount = r.dbl("money");
        long cents = Math.round(amount * 100);
        if (cents <= 0) {
            throw new Fail(400, "提现金额必须大于0");
        }
        long balance = Math.round(num(user, "balance") * 100);
        if (cents > balance) {
            throw new Fail(400, "余额不足");
        }
        user.put("balance", (balance - cents) / 100.0);
        record(s, user, 6, 1, cents / 100.0);
    }

    // ---- Geli pay account ----

    /** pay/bindGeliPay {user_id, phone (the Geli account), pay_pwd (6 digits)} -> the account. */
    private Object bindGeliPay(Req r) {
        Map<String, Object> user = s.user(r);
        if (geliBound(user)) {
            throw new Fail(400, "已绑定个理支付账户，请先解绑");
        }
        String account = r.need("phone");
        if (!account.matches("1\\d{10}")) {
            throw new Fail(400, "个理支付账号应为11位手机号");
        }
        String password = r.need("pay_pwd");
        if (!password.matches("\\d{6}")) {
            throw new Fail(400, "支付密码应为6位数字");
        }
        user.put("geli_pay", account);
        user.put("geli_pwd", password);
        return ok("绑定成功", account);
    }

    /** Pay/removeGeliPay {user_id, phone, pay_pwd} -> null: the account and its password must match. */
    private Object removeGeliPay(Req r) {
        Map<String, Object> user = s.user(r);
        if (!geliBound(user)) {
            throw new Fail(400, "尚未绑定个理支付账户");
        }
        if (!str(user, "geli_pay").equals(r.str("phone"))) {
            throw new Fail(400, "账号与绑定的个理支付账户不一致");
        }
        checkPayPassword(user, r);
        user.remove("geli_pay");
        user.remove("geli_pwd");
        return ok("解绑成功", null);
    }

    /** Pay/isBindGeliPay {user_id} -> the bound account; 400 when none is bound. */
    private Object isBindGeliPay(Req r) {
        Map<String, Object> user = s.user(r);
        if (!geliBound(user)) {
            throw new Fail(400, "尚未绑定个理支付账户");
        }
        return ok("已绑定", str(user, "geli_pay"));
    }
}
