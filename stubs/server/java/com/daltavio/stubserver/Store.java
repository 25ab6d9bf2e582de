/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import com.daltavio.stubserver.BackendStandIn.Fail;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's state: the seed data (JSON objects as maps, read afresh on every reset), the
 * users with what each one has (cart, deposit, ...), the SMS codes sent, and shared look-ups.
 * Callers hold the Store's lock.
 */
final class Store {
    private static final String SEED = "com/daltavio/stubserver/seed.json";
    /** Where the seed lies in the repository, for a plain run without it on the class path. */
    private static final String SEED_FILE = "stubs/server/resources/" + SEED;

    Map<String, Object> seed;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Phone -> the code last sent to it and not used yet. */
    final Map<String, String> codes = new HashMap<>();
    /** RongCloud user id -> its token. */
    final Map<String, String> tokens = new HashMap<>();
    /** Routing key -> the fields of the last request to it (for tests). */
    final Map<String, Map<String, String>> lastFields = new HashMap<>();
    String lastCode;
    private int lastId;
    final Random random = new Random();

    Store() {
        reset();
    }

    void reset() {
        seed = Json.parseObject(readSeed());
        users.clear();
        codes.clear();
        tokens.clear();
        lastFields.clear();
        lastCode = "";
        lastId = 1000;
        for (Object u : list(seed, "users")) {
            Map<String, Object> user = map(u);
            user.put("cart", new ArrayList<>());
            users.put(str(user, "user_id"), user);
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in != null) {
                return new String(Req.readAll(in), StandardCharsets.UTF_8);
            }
            Path file = Paths.get(SEED_FILE);
            if (!Files.exists(file)) {
                file = Paths.get("..", "..", SEED_FILE);
            }
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("seed data " + SEED + " not found on the class path nor at " + SEED_FILE, e);
        }
    }

    /** The stand-in's own controls, used by the BackendStandIn methods (locally or over HTTP). */
    Object control(String op, Map<String, String> args) {
        String phone = args.get("phone") == null ? "" : args.get("phone");
        switch (op) {
            case "ping":
                return "stand-in";
            case "reset":
                reset();
                return null;
            case "lastcode":
                return phone.isEmpty() ? lastCode : codes.get(phone);
            case "version":
                Map<String, Object> version = map(seed.get("version"));
                try {
                    version.put("versions", Long.parseLong(args.get("versions")));
                } catch (NumberFormatException e) {
                    throw new Fail(400, "versions 应为整数");
                }
                if (args.get("desc") != null && !args.get("desc").isEmpty()) {
                    version.put("desc", args.get("desc"));
                }
                return version;
            case "user":
                if (phone.isEmpty()) {
                    throw new Fail(400, "缺少参数：phone");
                }
                Map<String, Object> user = userByPhone(phone);
                return str(user == null ? newUser(phone) : user, "user_id");
            case "message":
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("msg_id", nextId());
                message.put("cat_id", args.get("cat_id"));
                message.put("title", args.get("title"));
                message.put("content", args.get("title"));
                message.put("add_time", now());
                ((List<Object>) userByPhone(phone).computeIfAbsent("messages", k -> new ArrayList<>())).add(message);
                return null;
            case "lastfields":
                return lastFields.get(BackendStandIn.key(args.get("path")));
            default:
                throw new Fail(404, "没有这个控制：" + op);
        }
    }

    String testAccount() {
        return str(seed, "test_account");
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    // ---- users ----

    /** The user named by the request's user_id; fails with 401 when there is none. */
    Map<String, Object> user(Req r) {
        String id = r.str("user_id");
        if (id.isEmpty()) {
            throw new Fail(401, "请先登录");
        }
        Map<String, Object> user = users.get(id);
        if (user == null) {
            throw new Fail(401, "用户不存在，请重新登录");
        }
        return user;
    }

    /** The user named by user_id, or null (guests and unknown ids). */
    Map<String, Object> userOrNull(Req r) {
        return users.get(r.str("user_id"));
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (str(user, "mobile").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    Map<String, Object> newUser(String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = nextId();
        user.put("user_id", id);
        user.put("mobile", phone);
        user.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.put("avatar", "");
        user.put("is_validated", 1);
        user.put("deposit", 0.0);
        user.put("balance", 0.0);
        user.put("add_time", now());
        user.put("cart", new ArrayList<>());
        users.put(id, user);
        return user;
    }

    /** The user as UserEntity (the login answers). */
    static Map<String, Object> userEntity(Map<String, Object> user) {
        return pick(user, "user_id", "mobile", "nickname", "avatar", "is_validated");
    }

    // ---- catalogue ----

    Map<String, Object> category(String catId) {
        return find(list(seed, "categories"), "cat_id", catId);
    }

    Map<String, Object> goods(String goodsId) {
        return find(list(seed, "goods"), "goods_id", goodsId);
    }

    /** The goods holding this sku, or null. */
    Map<String, Object> goodsOfSku(String skuId) {
        for (Object g : list(seed, "goods")) {
            if (find(list(map(g), "specs"), "sku_id", skuId) != null) {
                return map(g);
            }
        }
        return null;
    }

    Map<String, Object> spec(Map<String, Object> goods, String skuId) {
        return find(list(goods, "specs"), "sku_id", skuId);
    }

    // ---- areas ----

    /**
     * The chain of areas from the province down to the area with this id (any level: province,
     * city, district, street), or an empty list.
     */
    List<Map<String, Object>> areaPath(long areaId) {
        List<Map<String, Object>> path = new ArrayList<>();
        findArea(list(seed, "areas"), areaId, path);
        return path;
    }

    private static boolean findArea(List<Object> areas, long areaId, List<Map<String, Object>> path) {
        for (Object a : areas) {
            Map<String, Object> area = map(a);
            path.add(area);
            if (lng(area, "area_id") == areaId) {
                return true;
            }
            for (String children : new String[]{"city_list", "district_list", "street_list"}) {
                if (area.containsKey(children) && findArea(list(area, children), areaId, path)) {
                    return true;
                }
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** Every district of the tree, each with its province and city: [province, city, district]. */
    List<List<Map<String, Object>>> districts() {
        List<List<Map<String, Object>>> out = new ArrayList<>();
        for (Object p : list(seed, "areas")) {
            for (Object c : list(map(p), "city_list")) {
                for (Object d : list(map(c), "district_list")) {
                    List<Map<String, Object>> chain = new ArrayList<>();
                    chain.add(map(p));
                    chain.add(map(c));
                    chain.add(map(d));
                    out.add(chain);
                }
            }
        }
        return out;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- plain helpers on JSON maps ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? new ArrayList<>() : (List<Object>) v;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }

    static long lng(Map<String, Object> m, String key) {
        return (long) num(m, key);
    }

    static int integer(Map<String, Object> m, String key) {
        return (int) num(m, key);
    }

    static Map<String, Object> find(List<Object> items, String key, String value) {
        for (Object item : items) {
            if (str(map(item), key).equals(value)) {
                return map(item);
            }
        }
        return null;
    }

    /** A new map holding only these keys of m, in this order. */
    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, m.get(key));
        }
        return out;
    }

    /** Money as the app shows it: "12.50". */
    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /**
     * The request's page of these rows (its "page" from 1, pageSize a page); past the last page an
     * empty list.
     */
    static <T> List<T> pageOf(List<T> rows, Req r, int pageSize) {
        int from = Math.min(rows.size(), (Math.max(1, r.intOf("page", 1)) - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** Unix time in seconds, the form of every add_time. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
