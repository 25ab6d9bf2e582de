/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.BackendStandIn.page;
import static com.daltavio.stubserver.Store.find;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.lng;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.pageOf;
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
 * The endpoints of the mine tab, addresses, settings, messages and questions (module/mine).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 * A user's addresses are kept under "addresses" as AddressEntity rows (addr_id, contact, mobile,
 * address, is_default, addr_detail, p_id/p_cn, c_id/c_cn, d_id/d_cn, s_id/s_cn); addr_detail is the
 * whole line, region names followed by the street address.
 */
final class MineEndpoints {
    /** Rows per page of Message/messageList, as many as the order list's. */
    private static final int MESSAGE_PAGE_SIZE = 20;
    private final Store s;

    MineEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Address/addressList", this::addressList);
        Endpoints.on(routes, "Address/addAddress", this::addAddress);
        Endpoints.on(routes, "Address/editAddress", this::editAddress);
        Endpoints.on(routes, "Address/delAddress", this::deleteAddress);
        Endpoints.on(routes, "Address/setDefault", this::setDefault);
        Endpoints.on(routes, "Address/getStreet", this::streets);
        Endpoints.on(routes, "Message/messageList", this::messageList);
        Endpoints.on(routes, "Article/articleList", this::articleList);
        Endpoints.on(routes, "Article/detail", this::articleDetail);
    }

    // ---- addresses ----

    /** Address/addressList {user_id} -> [AddressEntity], the default first; 404 when there is none. */
    private Object addressList(Req r) {
        List<Object> rows = new ArrayList<>(list(s.user(r), "addresses"));
        if (rows.isEmpty()) {
            throw new Fail(404, "暂无收货地址");
        }
        rows.sort(Comparator.comparingInt(a -> -integer(map(a), "is_default")));
        return rows;
    }

    /**
     * Address/addAddress {user_id, contact, mobile, province, city, district, street, address,
     * is_default} -> {} (EmptyEntity). A user's first address is the default whatever the box says.
     */
    private Object addAddress(Req r) {
        Map<String, Object> user = s.user(r);
        List<Object> addresses = addresses(user);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("addr_id", s.nextId());
        fill(address, r);
        if (addresses.isEmpty()) {
            address.put("is_default", 1);
        }
        addresses.add(address);
        if (integer(address, "is_default") == 1) {
            makeDefault(addresses, address);
        }
        return ok("添加地址成功", new LinkedHashMap<>());
    }

    /** Address/editAddress {the fields of addAddress, addr_id} -> {}. */
    private Object editAddress(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> address = ownAddress(user, r);
        fill(address, r);
        if (integer(address, "is_default") == 1) {
            makeDefault(addresses(user), address);
        }
        return ok("修改地址成功", new LinkedHashMap<>());
    }

    /** Address/delAddress {user_id, addr_id} -> {}. */
    private Object deleteAddress(Req r) {
        Map<String, Object> user = s.user(r);
        addresses(user).remove(ownAddress(user, r));
        return ok("删除地址成功", new LinkedHashMap<>());
    }

    /** Address/setDefault {user_id, addr_id} -> {}: this address becomes the only default one. */
    private Object setDefault(Req r) {
        Map<String, Object> user = s.user(r);
        makeDefault(addresses(user), ownAddress(user, r));
        return ok("设置默认地址成功", new LinkedHashMap<>());
    }

    /**
     * Address/getStreet {user_id, area_id (a district)} -> [StreetEntity {area_id, area_name}]:
     * public data, signed in or not (the cooperate form asks for streets before any login).
     */
    private Object streets(Req r) {
        List<Map<String, Object>> path = s.areaPath(areaId(r.need("area_id")));
        if (path.size() != 3) {
            throw new Fail(400, "区县不存在");
        }
        List<Object> out = new ArrayList<>();
        for (Object street : list(path.get(2), "street_list")) {
            out.add(pick(map(street), "area_id", "area_name"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> addresses(Map<String, Object> user) {
        return (List<Object>) user.computeIfAbsent("addresses", k -> new ArrayList<>());
    }

    private Map<String, Object> ownAddress(Map<String, Object> user, Req r) {
        Map<String, Object> address = find(addresses(user), "addr_id", r.need("addr_id"));
        if (address == null) {
            throw new Fail(400, "地址不存在");
        }
        return address;
    }

    private static void makeDefault(List<Object> addresses, Map<String, Object> address) {
        for (Object a : addresses) {
            map(a).put("is_default", a == address ? 1 : 0);
        }
    }

    /**
     * Checks the form fields and writes them into the address. The region is the chain of ids the
     * app sends (province, then city, district and street as far as the user went); each one must
     * lie under the one before it in the seed's area tree.
     */
    private void fill(Map<String, Object> address, Req r) {
        String contact = r.need("contact");
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        String detail = r.need("address");
        String[] ids = {r.need("province"), r.str("city"), r.str("district"), r.str("street")};
        String[] idKeys = {"p_id", "c_id", "d_id", "s_id"};
        String[] nameKeys = {"p_cn", "c_cn", "d_cn", "s_cn"};
        String region = "";
        List<Map<String, Object>> parent = null;
        for (int level = 0; level < ids.length; level++) {
            String name = "";
            if (!ids[level].isEmpty()) {
                List<Map<String, Object>> path = s.areaPath(areaId(ids[level]));
                if (path.size() != level + 1 || (parent != null && path.get(level - 1) != parent.get(level - 1))) {
                    throw new Fail(400, "所在地区不正确");
                }
                name = str(path.get(level), "area_name");
                parent = path;
            } else if (level + 1 < ids.length && !ids[level + 1].isEmpty()) {
                throw new Fail(400, "所在地区不正确");
            }
            address.put(idKeys[level], ids[level]);
            address.put(nameKeys[level], name);
            region += name;
        }
        address.put("contact", contact);
        address.put("mobile", mobile);
        address.put("address", detail);
        address.put("addr_detail", region + detail);
        address.put("is_default", r.intOf("is_default", 0) == 1 ? 1 : 0);
    }

    private static long areaId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            throw new Fail(400, "所在地区不正确");
        }
    }

    // ---- messages ----

    /**
     * Message/messageList {user_id, cat_id (3 logistics, 2 notices), page (from 1)} ->
     * [MessageEntity {msg_id, cat_id, title, content, add_time}], newest first, MESSAGE_PAGE_SIZE a
     * page: the seed's messages of that category and the user's own (under "messages"); 404 when
     * there is none.
     */
    private Object messageList(Req r) {
        Map<String, Object> user = s.user(r);
        String catId = r.need("cat_id");
        List<Object> all = new ArrayList<>(list(s.seed, "messages"));
        all.addAll(list(user, "messages"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object m : all) {
            if (str(map(m), "cat_id").equals(catId)) {
                rows.add(pick(map(m), "msg_id", "cat_id", "title", "content", "add_time"));
            }
        }
        if (rows.isEmpty()) {
            throw new Fail(404, "暂无消息");
        }
        rows.sort(Comparator.comparingLong(m -> -lng(m, "add_time")));
        return pageOf(rows, r, MESSAGE_PAGE_SIZE);
    }

    // ---- common questions ----

    /**
     * Article/articleList -> [CommentQuestionEntity {art_id, title, art_url}]; art_url is the
     * article's address on this stand-in without its scheme (the app puts "http://" before it).
     */
    private Object articleList(Req r) {
        String host = r.host == null ? "127.0.0.1:" + BackendStandIn.DEFAULT_PORT : r.host;
        List<Object> out = new ArrayList<>();
        for (Object a : list(s.seed, "articles")) {
            Map<String, Object> row = pick(map(a), "art_id", "title");
            row.put("art_url", host + "/Article/detail?art_id=" + str(map(a), "art_id"));
            out.add(row);
        }
        return out;
    }

    /** Article/detail {art_id} -> the article's page (its title and content), which the app's WebView shows. */
    private Object articleDetail(Req r) {
        Map<String, Object> article = find(list(s.seed, "articles"), "art_id", r.need("art_id"));
        if (article == null) {
            throw new Fail(404, "文章不存在");
        }
        String title = str(article, "title");
        return page(title, "<h3>" + title + "</h3><p>" + str(article, "content") + "</p>");
    }
}
