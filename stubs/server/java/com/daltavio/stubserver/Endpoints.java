/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.file;
import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.BackendStandIn.raw;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.lng;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.money;
import static com.daltavio.stubserver.Store.num;
import static com.daltavio.stubserver.Store.pick;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints, one handler per path (the paths of ApiService, matched in any case). Each one
 * reads the request's fields, works on the Store and returns the envelope's data; the JSON field
 * names are those of the entity getters the app reads (snake_case, as getUser_id -> user_id).
 * To add an endpoint: write a method taking a Req and put it into register().
 */
final class Endpoints {
    private final Store s;

    Endpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        on(routes, "Auth/sendAuth", this::sendAuth);
        on(routes, "Passport/captchaLogin", this::captchaLogin);
        on(routes, "passport/exemptionLogin", this::exemptionLogin);
        on(routes, "Index/index", this::nearbyPoints);
        on(routes, "index/versionsUpdate", this::versionsUpdate);
        on(routes, "download/daltavio.apk", this::updatePackage);
        on(routes, "User/getUserLocation", this::userLocation);
        on(routes, "User/userInfo", this::userInfo);
        on(routes, "shop/booking", this::shopBooking);
        on(routes, "Shop/getGoodsByCatId", this::goodsByCategory);
        on(routes, "Cart/cartList", this::cartList);
        on(routes, "Cart/addCart", this::addCart);
        on(routes, "Deposit/increaseDeposit", this::increaseDeposit);
        on(routes, "Cooperation/rented_equipment_deposit", this::devicePrices);
        on(routes, "Pay/submitPay", this::submitPay);
        // RongCloud's server API (api.cn.ronghub.com), not the app's backend.
        on(routes, "user/getToken.json", this::rongToken);
    }

    static void on(Map<String, Handler> routes, String path, Handler handler) {
        routes.put(BackendStandIn.key(path), handler);
    }

    // ---- login ----

    /** Auth/sendAuth {auth_user (sign), auth_type (1 login, 2 password, 6 bind), phone} -> "" */
    private Object sendAuth(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (r.intOf("auth_type", 1) == 2 && s.userByPhone(phone) == null) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.codes.put(phone, code);
        s.lastCode = code;
        System.out.println("[stand-in] 短信验证码 " + phone + "：" + code);
        return ok("验证码已发送", "");
    }

    /** Passport/captchaLogin {phone, code} -> UserEntity; a new phone gets a new account. */
    private Object captchaLogin(Req r) {
        String phone = r.need("phone");
        if (!phone.equals(s.testAccount())) {
            String sent = s.codes.get(phone);
            if (sent == null) {
                throw new Fail(400, "请先获取验证码");
            }
            if (!sent.equals(r.str("code"))) {
                throw new Fail(400, "验证码错误");
            }
            s.codes.remove(phone);
        }
        return login(phone);
    }

    /** passport/exemptionLogin {phone, code}: login without a code, for the test account only. */
    private Object exemptionLogin(Req r) {
        String phone = r.need("phone");
        if (!phone.equals(s.testAccount())) {
            throw new Fail(403, "该账号不支持免密登录");
        }
        return login(phone);
    }

    private Object login(String phone) {
        Map<String, Object> user = s.userByPhone(phone);
        if (user == null) {
            user = s.newUser(phone);
        }
        return ok("登录成功", Store.userEntity(user));
    }

    /**
     * RongCloud /user/getToken.json {userId, username} -> {"code":200,"userId":..,"token":..} (no
     * envelope); the token is "<userId>@<random>.standin.rongnav.com".
     */
    private Object rongToken(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String userId = r.str("userId");
        if (userId.isEmpty()) {
            out.put("code", 1002);
            out.put("errorMessage", "userId 参数为必传项");
            return raw(out);
        }
        String token = s.tokens.get(userId);
        if (token == null) {
            // The form the RongIM stand-in reads: the user id before '@'.
            token = userId + "@" + Integer.toHexString(s.random.nextInt()) + ".standin.rongnav.com";
            s.tokens.put(userId, token);
        }
        out.put("code", 200);
        out.put("userId", userId);
        out.put("token", token);
        return raw(out);
    }

    // ---- recycle tab ----

    /** Index/index {lnt, lat} -> the recycle points within range, nearest first; 500 when none. */
    private Object nearbyPoints(Req r) {
        double lat = r.dbl("lat");
        double lngValue = r.dbl(r.fields.containsKey("lnt") ? "lnt" : "lng");
        double radius = num(s.seed, "nearby_radius_m");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object p : list(s.seed, "recycle_points")) {
            Map<String, Object> point = map(p);
            double d = Store.distance(lat, lngValue, num(point, "lat"), num(point, "lng"));
            if (d <= radius) {
                Map<String, Object> row = pick(point, "rp_id", "name", "preview");
                row.putAll(regionNames(lng(point, "street_id")));
                row.put("address", point.get("address"));
                row.put("lat", str(point, "lat"));
                row.put("lng", str(point, "lng"));
                row.put("distance", (int) Math.round(d));
                found.add(row);
            }
        }
        if (found.isEmpty()) {
            throw new Fail(500, "附近没有回收点");
        }
        found.sort(Comparator.comparingInt(row -> integer(row, "distance")));
        return found;
    }

    /** p_cn, c_cn, d_cn, s_cn: the names of the area's province, city, district and street. */
    private Map<String, Object> regionNames(long areaId) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> path = s.areaPath(areaId);
        String[] keys = {"p_cn", "c_cn", "d_cn", "s_cn"};
        for (int i = 0; i < keys.length; i++) {
            out.put(keys[i], i < path.size() ? str(path.get(i), "area_name") : "");
        }
        return out;
    }

    /**
     * User/getUserLocation {location: "lng,lat"} -> UserLocationEntity: the city of the nearest
     * seed district as area_id (the operating area), with the province and district beside it.
     */
    private Object userLocation(Req r) {
        String[] parts = r.need("location").split(",");
        double lngValue;
        double lat;
        try {
            lngValue = Double.parseDouble(parts[0].trim());
            lat = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "定位信息错误");
        }
        List<Map<String, Object>> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (List<Map<String, Object>> chain : s.districts()) {
            Map<String, Object> d = chain.get(2);
            double distance = Store.distance(lat, lngValue, num(d, "lat"), num(d, "lng"));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = chain;
            }
        }
        if (best == null || bestDistance > num(s.seed, "service_range_m")) {
            throw new Fail(500, "当前位置不在服务范围内");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("area_id", str(best.get(1), "area_id"));
        out.put("area_name", best.get(1).get("area_name"));
        out.put("province_id", str(best.get(0), "area_id"));
        out.put("province_name", best.get(0).get("area_name"));
        out.put("district_id", str(best.get(2), "area_id"));
        out.put("district_name", best.get(2).get("area_name"));
        return out;
    }

    /** index/versionsUpdate -> AppVersion {versions, version_name, url, desc}; a url given as a path points here. */
    private Object versionsUpdate(Req r) {
        Map<String, Object> version = new LinkedHashMap<>(map(s.seed.get("version")));
        String url = str(version, "url");
        if (url.startsWith("/")) {
            version.put("url", "http://" + (r.host == null ? "127.0.0.1" : r.host) + url);
        }
        return version;
    }

    /**
     * The package versionsUpdate announces: a few bytes (an empty zip archive, as a package is a zip),
     * with a package's content type, so that the app's download completes.
     */
    private Object updatePackage(Req r) {
        byte[] emptyZip = new byte[22];
        emptyZip[0] = 'P';
        emptyZip[1] = 'K';
        emptyZip[2] = 5;
        emptyZip[3] = 6;
        return file("application/vnd.android.package-archive", emptyZip);
    }

    // ---- booking tab ----

    /**
     * shop/booking {user_id} -> ShopInfoEntity: is_deposit (1 once the user paid a deposit), ats
     * (banners), cat (every category, flat, with level and pid; the app nests them) and goods
     * (those of the first category; the app loads the others by Shop/getGoodsByCatId).
     */
    private Object shopBooking(Req r) {
        Map<String, Object> user = s.userOrNull(r);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("is_deposit", user != null && num(user, "deposit") > 0 ? 1 : 0);
        List<Object> ats = new ArrayList<>();
        for (Object b : list(s.seed, "banners")) {
            ats.add(pick(map(b), "ats_id", "name", "pic", "link", "goods_id"));
        }
        out.put("ats", ats);
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Object c : list(s.seed, "categories")) {
            cats.add(pick(map(c), "cat_id", "cat_name", "pid", "level", "sort"));
        }
        out.put("cat", cats);
        out.put("goods", goodsRows(firstLeaf(cats), user));
        return out;
    }

    /** The first top category (seed order), or its first child when it has children. */
    private static String firstLeaf(List<Map<String, Object>> cats) {
        for (Map<String, Object> top : cats) {
            if (lng(top, "level") != 0) {
                continue;
            }
            for (Map<String, Object> child : cats) {
                if (str(child, "pid").equals(str(top, "cat_id"))) {
                    return str(child, "cat_id");
                }
            }
            return str(top, "cat_id");
        }
        return "";
    }

    /** Shop/getGoodsByCatId {user_id, cat_id} -> the goods of the category and of its children. */
    private Object goodsByCategory(Req r) {
        String catId = r.need("cat_id");
        if (s.category(catId) == null) {
            throw new Fail(400, "分类不存在");
        }
        return goodsRows(catId, s.userOrNull(r));
    }

    /** GoodsEntity rows; cart_number is what the user has of the goods in the cart. */
    private List<Object> goodsRows(String catId, Map<String, Object> user) {
        List<Object> rows = new ArrayList<>();
        for (Object g : list(s.seed, "goods")) {
            Map<String, Object> goods = map(g);
            Map<String, Object> cat = s.category(str(goods, "cat_id"));
            if (!str(cat, "cat_id").equals(catId) && !str(cat, "pid").equals(catId)) {
                continue;
            }
            Map<String, Object> row = pick(goods, "goods_id", "cat_id", "goods_name", "picture");
            row.put("parent_id", (int) lng(cat, "pid"));
            double lowest = Double.MAX_VALUE;
            int originNumber = Integer.MAX_VALUE;
            int inventory = 0;
            for (Object sp : list(goods, "specs")) {
                lowest = Math.min(lowest, num(map(sp), "rent_price"));
                originNumber = Math.min(originNumber, integer(map(sp), "origin_number"));
                inventory += integer(map(sp), "inventory");
            }
            row.put("rent_price", money(lowest));
            row.put("origin_number", originNumber);
            row.put("inventory", inventory);
            int inCart = 0;
            if (user != null) {
                for (Object c : list(user, "cart")) {
                    if (str(map(c), "goods_id").equals(str(goods, "goods_id"))) {
                        inCart += integer(map(c), "cart_number");
                    }
                }
            }
            row.put("cart_number", inCart);
            rows.add(row);
        }
        return rows;
    }

    // ---- cooperate tab ----

    /** Cooperation/rented_equipment_deposit -> [cooperaeEntity {id, name, price}]: drink, lunch box, entire, cabinet. */
    private Object devicePrices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object d : list(s.seed, "device_prices")) {
            out.add(pick(map(d), "id", "name", "price"));
        }
        return out;
    }

    // ---- cart tab ----

    /**
     * Cart/cartList {user_id} -> CartEntity {need_deposit (1 when a goods in the cart needs a
     * deposit), cart_res: [{cart_id, goods_id, sku_id, goods_name, goods_spec, picture,
     * cart_price, cart_number, origin_number, cart_subtotal, inventory}]}
     */
    private Object cartList(Req r) {
        Map<String, Object> user = s.user(r);
        List<Object> rows = new ArrayList<>();
        int needDeposit = 0;
        for (Object c : list(user, "cart")) {
            Map<String, Object> item = map(c);
            rows.add(cartRow(s, item));
            if (integer(s.goods(str(item, "goods_id")), "need_deposit") == 1) {
                needDeposit = 1;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("need_deposit", needDeposit);
        out.put("cart_res", rows);
        return out;
    }

    /**
     * A cart item of the user's "cart" as the app reads it: {cart_id, goods_id, sku_id, goods_name,
     * goods_spec, picture, cart_price, cart_number, origin_number, cart_subtotal, inventory}.
     */
    static Map<String, Object> cartRow(Store s, Map<String, Object> item) {
        Map<String, Object> goods = s.goods(str(item, "goods_id"));
        Map<String, Object> spec = s.spec(goods, str(item, "sku_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("cart_id", item.get("cart_id"));
        row.put("goods_id", goods.get("goods_id"));
        row.put("sku_id", spec.get("sku_id"));
        row.put("goods_name", goods.get("goods_name"));
        row.put("goods_spec", spec.get("sku_attr"));
        row.put("picture", goods.get("picture"));
        row.put("cart_price", spec.get("rent_price"));
        row.put("cart_number", integer(item, "cart_number"));
        row.put("origin_number", integer(spec, "origin_number"));
        row.put("cart_subtotal", money(num(spec, "rent_price") * integer(item, "cart_number")));
        row.put("inventory", integer(spec, "inventory"));
        return row;
    }

    /**
     * Cart/addCart {user_id, sku_id, area_id, cart_number} -> {cart_id}. The same sku adds up in
     * one row; the row must reach the sku's origin_number and stay within its inventory (500
     * 库存不足 otherwise).
     */
    private Object addCart(Req r) {
        Map<String, Object> user = s.user(r);
        String skuId = r.need("sku_id");
        Map<String, Object> goods = s.goodsOfSku(skuId);
        if (goods == null) {
            throw new Fail(400, "商品规格不存在");
        }
        Map<String, Object> spec = s.spec(goods, skuId);
        int number = r.intOf("cart_number", 0);
        if (number <= 0) {
            throw new Fail(400, "请选择数量");
        }
        Map<String, Object> row = null;
        for (Object c : list(user, "cart")) {
            if (str(map(c), "sku_id").equals(skuId)) {
                row = map(c);
            }
        }
        int total = number + (row == null ? 0 : integer(row, "cart_number"));
        if (total > integer(spec, "inventory")) {
            throw new Fail(500, "库存不足");
        }
        if (total < integer(spec, "origin_number")) {
            throw new Fail(400, "至少租用" + integer(spec, "origin_number") + "件");
        }
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("cart_id", s.nextId());
            row.put("goods_id", goods.get("goods_id"));
            row.put("sku_id", skuId);
            list(user, "cart").add(row);
        }
        row.put("cart_number", total);
        row.put("area_id", r.str("area_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cart_id", row.get("cart_id"));
        return ok("加入购物车成功", out);
    }

    /**
     * Deposit/increaseDeposit {user_id} -> UpGradeEntity {deposit_pay_res: {deposit_amount,
     * available_quantity (the pieces the paid deposit allows)}, rented_deposit: the tiers
     * [{price, number}]}
     */
    private Object increaseDeposit(Req r) {
        Map<String, Object> user = s.user(r);
        double deposit = num(user, "deposit");
        int allowed = 0;
        List<Object> tiers = new ArrayList<>();
        for (Object t : list(s.seed, "deposit_tiers")) {
            Map<String, Object> tier = map(t);
            if (num(tier, "price") <= deposit) {
                allowed = Math.max(allowed, integer(tier, "number"));
            }
            tiers.add(pick(tier, "price", "number"));
        }
        Map<String, Object> paid = new LinkedHashMap<>();
        paid.put("deposit_amount", deposit);
        paid.put("available_quantity", allowed);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("deposit_pay_res", paid);
        out.put("rented_deposit", tiers);
        return out;
    }

    // ---- paying (shared by every bill: cart orders, deposits, ...) ----

    /**
     * The lists of the user's map that hold bills Pay/submitPay can pay. A bill is a map with
     * order_sn, order_amount (money), pay_status (0 unpaid, 1 paid) and trade_type (the wallet
     * record's type: 1 deposit, 3 shopping). What paying does beyond that is in paid().
     */
    static final String[] PAYABLE_LISTS = {"orders", "deposit_orders"};

    /**
     * Pay/submitPay {user_id, sn, pay_type (2 WeChat, 3 Geli wallet), pay_pwd}. Wallet: needs the
     * bound Geli account's pay password (WalletEndpoints) and enough balance; the amount leaves the
     * balance with a trading record (money out) and the bill is paid -> null. WeChat: the prepay data
     * for the WeChat SDK (WeChatPayEntity); the bill stays unpaid, as no WeChat server confirms it.
     */
    private Object submitPay(Req r) {
        Map<String, Object> user = s.user(r);
        String sn = r.need("sn");
        String listName = null;
        Map<String, Object> bill = null;
        for (String name : PAYABLE_LISTS) {
            bill = Store.find(list(user, name), "order_sn", sn);
            if (bill != null) {
                listName = name;
                break;
            }
        }
        if (bill == null) {
            throw new Fail(400, "订单不存在");
        }
        if (integer(bill, "pay_status") == 1) {
            throw new Fail(400, "订单已支付");
        }
        double amount = num(bill, "order_amount");
        String payType = r.str("pay_type");
        if (payType.equals("2")) {
            Map<String, Object> datas = new LinkedHashMap<>();
            datas.put("appid", "WECHAT_APP_ID");
            datas.put("partnerid", "1900000109");
            datas.put("prepayid", "wx" + sn + Integer.toHexString(s.random.nextInt()));
            datas.put("package", "Sign=WXPay");
            datas.put("noncestr", Integer.toHexString(s.random.nextInt()));
            datas.put("timestamp", String.valueOf(Store.now()));
            datas.put("sign", Integer.toHexString((sn + amount).hashCode()).toUpperCase());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("datas", datas);
            return out;
        }
        if (!payType.equals("3")) {
            throw new Fail(400, "不支持的支付方式");
        }
        WalletEndpoints.checkPayPassword(user, r);
        long cents = Math.round(amount * 100);
        long balance = Math.round(num(user, "balance") * 100);
        if (cents > balance) {
            throw new Fail(400, "余额不足");
        }
        user.put("balance", (balance - cents) / 100.0);
        WalletEndpoints.record(s, user, integer(bill, "trade_type"), 1, amount);
        bill.put("pay_status", 1);
        bill.put("pay_type", 3);
        bill.put("pay_time", Store.now());
        paid(user, listName, bill);
        return ok("支付成功", null);
    }

    /** What a paid bill does, by the list it is in. */
    private static void paid(Map<String, Object> user, String listName, Map<String, Object> bill) {
        switch (listName) {
            case "orders":
                // Waiting for payment -> waiting for dispatch.
                bill.put("order_status", 2);
                break;
            case "deposit_orders":
                // The deposit rises by what was paid (BookingEndpoints).
                user.put("deposit", num(user, "deposit") + num(bill, "order_amount"));
                break;
            default:
                break;
        }
    }

    // ---- mine tab ----

    /** User/userInfo {user_id} -> UserInfoEntity {user_id, nickname, avatar, mobile, deposit, balance, is_validated} */
    private Object userInfo(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> out = pick(user, "user_id", "nickname", "avatar", "mobile");
        out.put("deposit", money(num(user, "deposit")));
        out.put("balance", money(num(user, "balance")));
        out.put("is_validated", user.get("is_validated"));
        return out;
    }
}
