/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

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
import java.util.Map;

/**
 * The endpoints of scanning, recycling at a cabinet and recycle records (module/recycle, module/mine/myRecycle).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 * <p>
 * Codes: a cabinet's QR code is "http://e.recycle.example/re/RE_ID" (RE_ID, the last segment, is
 * the re_id of a seed equipment, also sent as re_number); a piece of tableware carries
 * "http://b.recycle.example/t/GOODS_ID-SERIAL" or "http://short.example/GOODS_ID-SERIAL" (the last
 * segment is its goods_scrambling, the whole text its serial_number). Equipment with
 * "cabinet_type": 1 is a simple cabinet (tableware is scanned in the app), any other an intelligent
 * cabinet (it logs the user in and counts what is put in).
 * <p>
 * The user's map keeps: "recycles" (the records, newest last), "cabinet_session" (the simple
 * cabinet the user scanned last), "cabinet_login" (the intelligent cabinet the user is logged in
 * at) and "recycle_code" (the user's current recycle code).
 * <p>
 * The intelligent cabinet's own side (reading a user's recycle code, reporting what was put in,
 * logging the user out) is stood in for by three routes under "cabinet/" (not ApiService paths):
 * cabinet/readUserCode {re_number, code}, cabinet/submit {re_number, number}, cabinet/logout {re_number}.
 */
final class ScanEndpoints {
    /** Records per page of recoverList (the app takes a shorter page as the last). */
    private static final int PAGE_SIZE = 10;

    private final Store s;

    ScanEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Index/sweep_code", this::sweepCode);
        Endpoints.on(routes, "Recovery_equipment/micro_recovery", this::microRecovery);
        Endpoints.on(routes, "Recovery_equipment/userEquipment", this::userEquipment);
        Endpoints.on(routes, "Recovery_equipment/isLoginUser", this::isLoginUser);
        Endpoints.on(routes, "Recovery_equipment/isSubmitRecover", this::isSubmitRecover);
        Endpoints.on(routes, "Recovery_equipment/recoverList", this::recoverList);
        Endpoints.on(routes, "Recovery_equipment/recoverDetails", this::recoverDetails);
        Endpoints.on(routes, "Recovery_equipment/recoverDel", this::recoverDel);
        Endpoints.on(routes, "Recovery_equipment/recoverFailReason", this::recoverFailReason);
        Endpoints.on(routes, "recovery_equipment/userFeedback", this::userFeedback);
        Endpoints.on(routes, "Recovery/getUserQrcode", this::recycleCode);
        Endpoints.on(routes, "Goods/scanGoods", this::scanGoods);
        Endpoints.on(routes, "Goods/scanGoodsDetail", this::scanGoodsDetail);
        Endpoints.on(routes, "cabinet/readUserCode", this::cabinetReadUserCode);
        Endpoints.on(routes, "cabinet/submit", this::cabinetSubmit);
        Endpoints.on(routes, "cabinet/logout", this::cabinetLogout);
    }

    // ---- codes ----

    private static String lastSegment(String text) {
        String[] parts = text.split("/");
        return parts[parts.length - 1];
    }

    /** [point, equipment] of this re_id; 400 when there is none. */
    private List<Map<String, Object>> equipment(String reId) {
        for (Object p : list(s.seed, "recycle_points")) {
            for (Object f : list(map(p), "floors")) {
                Map<String, Object> equipment = Store.find(list(map(f), "equipment"), "re_id", reId);
                if (equipment != null) {
                    List<Map<String, Object>> found = new ArrayList<>();
                    found.add(map(p));
                    found.add(equipment);
                    return found;
                }
            }
        }
        throw new Fail(400, "无效的回收柜二维码");
    }

    /** 1 simple cabinet, 2 intelligent cabinet. */
    private static int cabinetType(Map<String, Object> equipment) {
        return integer(equipment, "cabinet_type") == 1 ? 1 : 2;
    }

    /** The goods a tableware code (its last segment "GOODS_ID-SERIAL") belongs to; 400 otherwise. */
    private Map<String, Object> tableware(String code) {
        String scrambling = lastSegment(code);
        int dash = scrambling.indexOf('-');
        Map<String, Object> goods = dash > 0 && dash < scrambling.length() - 1 ? s.goods(scrambling.substring(0, dash)) : null;
        if (goods == null) {
            throw new Fail(400, "无法识别的餐具码");
        }
        return goods;
    }

    /** Index/sweep_code {scrambling, get_rp} -> SweepCodeEntity {re_type, re_id, rp_id (when get_rp is 1)} */
    private Object sweepCode(Req r) {
        List<Map<String, Object>> found = equipment(lastSegment(r.need("scrambling")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("re_type", cabinetType(found.get(1)));
        out.put("re_id", str(found.get(1), "re_id"));
        out.put("rp_id", "1".equals(r.str("get_rp")) ? str(found.get(0), "rp_id") : "");
        return out;
    }

    /** Goods/scanGoods {goods_scrambling} -> GoodsInforamtionEntity {picture} */
    private Object scanGoods(Req r) {
        return pick(tableware(r.need("goods_scrambling")), "picture");
    }

    /** Goods/scanGoodsDetail {goods_scrambling} -> the goods_id (a number) */
    private Object scanGoodsDetail(Req r) {
        return Integer.parseInt(str(tableware(r.need("goods_scrambling")), "goods_id"));
    }

    // ---- simple cabinet ----

    /**
     * Recovery_equipment/micro_recovery {user_id, lnt, lat, scrambling, rp_id, re_id} at a simple
     * cabinet. With sweep_micro (no serial_number): the user starts returning tableware there -> 1.
     * With serial_number: one piece returned into the cabinet the user scanned last ->
     * RecycleTablewareEntity {red_activity, result: [{goods_name, picture, number, price (its
     * deposit)}]}; the piece goes into the record of this visit (waiting for the system to confirm).
     */
    private Object microRecovery(Req r) {
        Map<String, Object> user = s.user(r);
        String scrambling = r.need("scrambling");
        List<Map<String, Object>> found = equipment(lastSegment(scrambling));
        if (cabinetType(found.get(1)) != 1) {
            throw new Fail(400, "该设备不是简易回收柜");
        }
        String serial = r.str("serial_number");
        if (serial.isEmpty()) {
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("scrambling", scrambling);
            user.put("cabinet_session", session);
            return 1;
        }
        Map<String, Object> session = user.get("cabinet_session") == null ? null : map(user.get("cabinet_session"));
        if (session == null || !scrambling.equals(str(session, "scrambling"))) {
            throw new Fail(400, "请先扫描回收柜二维码");
        }
        Map<String, Object> goods = tableware(serial);
        for (Object o : list(user, "recycles")) {
            if (list(map(o), "serials").contains(serial)) {
                throw new Fail(400, "该餐具已归还");
            }
        }
        Map<String, Object> record = session.get("order_id") == null ? null : record(user, str(session, "order_id"));
        if (record == null) {
            record = newRecord(user, found, 1, num(s.seed, "recycle_red_money"));
            session.put("order_id", record.get("order_id"));
        }
        list(record, "serials").add(serial);
        addGoods(record, str(goods, "goods_name"), 1);
        record.put("sum_amount", money(num(record, "sum_amount") + num(goods, "deposit")));
        Map<String, Object> row = pick(goods, "goods_name", "picture");
        row.put("number", 1);
        row.put("price", money(num(goods, "deposit")));
        List<Object> result = new ArrayList<>();
        result.add(row);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("red_activity", num(record, "red_money") > 0 ? 1 : 0);
        out.put("result", result);
        return out;
    }

    // ---- intelligent cabinet ----

    /** Recovery_equipment/userEquipment {user_id, re_number}: the user scanned the cabinet -> logged in there; the login's add_time. */
    private Object userEquipment(Req r) {
        Map<String, Object> user = s.user(r);
        return str(login(user, r.need("re_number")), "add_time");
    }

    private Map<String, Object> login(Map<String, Object> user, String reNumber) {
        if (cabinetType(equipment(reNumber).get(1)) != 2) {
            throw new Fail(400, "该设备不是智能回收机");
        }
        // Each login of a user has its own add_time (it names the login's recycling), even within a second.
        long time = Math.max(Store.now(), Store.lng(user, "last_login_time") + 1);
        user.put("last_login_time", time);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("re_number", reNumber);
        login.put("add_time", String.valueOf(time));
        user.put("cabinet_login", login);
        return login;
    }

    /** Recovery_equipment/isLoginUser {user_id} -> RecycleIsLoginEntity {add_time}; 400 while not logged in at a cabinet. */
    private Object isLoginUser(Req r) {
        Map<String, Object> user = s.user(r);
        if (user.get("cabinet_login") == null) {
            throw new Fail(400, "用户未登录回收机");
        }
        return pick(map(user.get("cabinet_login")), "add_time");
    }

    /** Recovery_equipment/isSubmitRecover {user_id, add_time} -> RecycleSuccessEntity {sum_amount}; 500 until the cabinet submitted that login's recycling. */
    private Object isSubmitRecover(Req r) {
        Map<String, Object> user = s.user(r);
        String addTime = r.need("add_time");
        for (Object o : list(user, "recycles")) {
            if (addTime.equals(str(map(o), "login_time"))) {
                return pick(map(o), "sum_amount");
            }
        }
        throw new Fail(500, "回收尚未完成");
    }

    /** The user logged in at this cabinet, or 400. */
    private Map<String, Object> userAtCabinet(String reNumber) {
        for (Map<String, Object> user : s.users.values()) {
            Object login = user.get("cabinet_login");
            if (login != null && str(map(login), "re_number").equals(reNumber)) {
                return user;
            }
        }
        throw new Fail(400, "没有用户登录该回收机");
    }

    /** cabinet/readUserCode {re_number, code}: the cabinet read a user's current recycle code -> {user_id, add_time}. */
    private Object cabinetReadUserCode(Req r) {
        String code = r.need("code");
        for (Map<String, Object> user : s.users.values()) {
            if (code.equals(str(user, "recycle_code"))) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("user_id", user.get("user_id"));
                out.put("add_time", login(user, r.need("re_number")).get("add_time"));
                return out;
            }
        }
        throw new Fail(400, "无效的回收码");
    }

    /**
     * cabinet/submit {re_number, number}: the cabinet counted the pieces the logged-in user put in ->
     * {order_id}. Some pieces: a finished record (piece price each, plus the red packet); none: a
     * failed one with its reason. One record per login.
     */
    private Object cabinetSubmit(Req r) {
        String reNumber = r.need("re_number");
        int number = r.intOf("number", -1);
        if (number < 0) {
            throw new Fail(400, "参数格式错误：number");
        }
        Map<String, Object> user = userAtCabinet(reNumber);
        String loginTime = str(map(user.get("cabinet_login")), "add_time");
        for (Object o : list(user, "recycles")) {
            if (loginTime.equals(str(map(o), "login_time"))) {
                throw new Fail(400, "本次回收已提交");
            }
        }
        List<Map<String, Object>> found = equipment(reNumber);
        Map<String, Object> record = newRecord(user, found, number > 0 ? 2 : 3, number > 0 ? num(s.seed, "recycle_red_money") : 0);
        record.put("login_time", loginTime);
        if (number > 0) {
            addGoods(record, str(found.get(1), "re_type_name"), number);
            record.put("sum_amount", money(number * num(s.seed, "recycle_piece_price")));
        } else {
            record.put("fail_reason", "未识别到可回收的物品，请确认投放的是饮料瓶或餐盒");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_id", record.get("order_id"));
        return out;
    }

    /** cabinet/logout {re_number}: the user logged in at the cabinet leaves it. */
    private Object cabinetLogout(Req r) {
        userAtCabinet(r.need("re_number")).remove("cabinet_login");
        return "";
    }

    /** Recovery/getUserQrcode {user_id} -> a new recycle code (its image name); the one before stops working. */
    private Object recycleCode(Req r) {
        Map<String, Object> user = s.user(r);
        String code = "recycle_" + str(user, "user_id") + "_" + s.nextId() + ".png";
        user.put("recycle_code", code);
        return code;
    }

    // ---- records ----

    private Map<String, Object> newRecord(Map<String, Object> user, List<Map<String, Object>> found, int status, double redMoney) {
        Map<String, Object> record = new LinkedHashMap<>();
        String id = s.nextId();
        long now = Store.now();
        record.put("order_id", Integer.parseInt(id));
        record.put("order_sn", "HS" + now + id);
        record.put("re_number", Integer.parseInt(str(found.get(1), "re_id")));
        record.put("re_status", status);
        record.put("red_money", redMoney);
        record.put("sum_amount", money(0));
        record.put("addr_note", str(found.get(0), "address") + " " + str(found.get(1), "addr_note"));
        record.put("add_time", now);
        record.put("goods_info", new ArrayList<>());
        record.put("serials", new ArrayList<>());
        @SuppressWarnings("unchecked")
        List<Object> records = (List<Object>) user.computeIfAbsent("recycles", k -> new ArrayList<>());
        records.add(record);
        return record;
    }

    private static void addGoods(Map<String, Object> record, String name, int number) {
        Map<String, Object> line = Store.find(list(record, "goods_info"), "goods_name", name);
        if (line == null) {
            line = new LinkedHashMap<>();
            line.put("goods_name", name);
            line.put("number", 0);
            list(record, "goods_info").add(line);
        }
        line.put("number", integer(line, "number") + number);
    }

    /** The user's record with this order_id, or null. */
    private static Map<String, Object> record(Map<String, Object> user, String orderId) {
        return Store.find(list(user, "recycles"), "order_id", orderId);
    }

    private static Map<String, Object> needRecord(Map<String, Object> user, Req r) {
        Map<String, Object> record = record(user, r.need("order_id"));
        if (record == null) {
            throw new Fail(400, "回收记录不存在");
        }
        return record;
    }

    /** Recovery_equipment/recoverList {user_id, page} -> [MyRecycleEntity], newest first, PAGE_SIZE a page. */
    private Object recoverList(Req r) {
        List<Object> records = list(s.user(r), "recycles");
        int from = (Math.max(1, r.intOf("page", 1)) - 1) * PAGE_SIZE;
        List<Object> out = new ArrayList<>();
        for (int i = records.size() - 1 - from; i >= 0 && out.size() < PAGE_SIZE; i--) {
            out.add(pick(map(records.get(i)), "order_id", "order_sn", "re_number", "re_status", "red_money",
                    "sum_amount", "addr_note", "add_time", "goods_info"));
        }
        return out;
    }

    /** Recovery_equipment/recoverDetails {user_id, order_id} -> MyRecycleDetailEntity {goods: [{goods_name, number}]} */
    private Object recoverDetails(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("goods", needRecord(s.user(r), r).get("goods_info"));
        return out;
    }

    /** Recovery_equipment/recoverDel {user_id, order_id} -> "" */
    private Object recoverDel(Req r) {
        Map<String, Object> user = s.user(r);
        list(user, "recycles").remove(needRecord(user, r));
        return BackendStandIn.ok("删除成功", null);
    }

    /** Recovery_equipment/recoverFailReason {user_id, order_id} -> FailReasonEntity {reason} ("" when it did not fail) */
    private Object recoverFailReason(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("reason", str(needRecord(s.user(r), r), "fail_reason"));
        return out;
    }

    /** recovery_equipment/userFeedback {user_id, order_id, type, desc}: kept with the record. */
    private Object userFeedback(Req r) {
        Map<String, Object> record = needRecord(s.user(r), r);
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("type", r.intOf("type", 1));
        feedback.put("desc", r.need("desc"));
        feedback.put("add_time", Store.now());
        @SuppressWarnings("unchecked")
        List<Object> all = (List<Object>) record.computeIfAbsent("feedback", k -> new ArrayList<>());
        all.add(feedback);
        return BackendStandIn.ok("反馈已提交", null);
    }
}
