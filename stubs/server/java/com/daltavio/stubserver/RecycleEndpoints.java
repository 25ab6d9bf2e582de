/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.BackendStandIn.page;
import static com.daltavio.stubserver.BackendStandIn.raw;
import static com.daltavio.stubserver.Store.integer;
import static com.daltavio.stubserver.Store.list;
import static com.daltavio.stubserver.Store.lng;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.num;
import static com.daltavio.stubserver.Store.pageOf;
import static com.daltavio.stubserver.Store.pick;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the recycle tab, recycle points, pickup calls and receipt codes (module/recycle; also Tencent's geocoder).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 */
final class RecycleEndpoints {
    /** Rows per page of recovery/recoveryList. */
    private static final int PAGE_SIZE = 20;
    /** A call nobody responds to within this many seconds lapses (status 4). */
    private static final long RESPONSE_WINDOW_S = 30 * 60;

    private final Store s;

    RecycleEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Index/recordingEquipment", this::pointDetail);
        Endpoints.on(routes, "Recovery/addRecovery", this::addCall);
        Endpoints.on(routes, "Recovery/callRecoveryExplain", this::callExplain);
        Endpoints.on(routes, "h5/call_recovery_explain.html", this::callExplainPage);
        Endpoints.on(routes, "Recovery/recoveryContact", this::callContacts);
        Endpoints.on(routes, "recovery/recoveryList", this::callList);
        Endpoints.on(routes, "Recovery/cancelRecovery", this::cancelCall);
        Endpoints.on(routes, "Recovery/confirmRecovery", this::confirmCall);
        Endpoints.on(routes, "Recovery/userQrcode", this::uploadReceiptCode);
        Endpoints.on(routes, "User/userQrcode", this::receiptCode);
        // Tencent's geocoder web service (apis.map.qq.com), not the app's backend.
        Endpoints.on(routes, "ws/geocoder/v1", this::geocoder);
    }

    // ---- recycle points ----

    /**
     * Index/recordingEquipment {lnt, lat, rp_id} -> RecyclePointEntity {recycling_point: {name,
     * address, distances (metres), distance (1 within recycle_range_m, where recycling may start,
     * else 0)}, ats (pictures), equipment_res: one entry per floor {addr_name, re_show,
     * addr_detail: the floor's machines}}
     */
    private Object pointDetail(Req r) {
        Map<String, Object> point = Store.find(list(s.seed, "recycle_points"), "rp_id", r.need("rp_id"));
        if (point == null) {
            throw new Fail(400, "回收点不存在");
        }
        double metres = Store.distance(r.dbl("lat"), r.dbl("lnt"), num(point, "lat"), num(point, "lng"));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("name", point.get("name"));
        head.put("address", regionOf(lng(point, "street_id")) + str(point, "address"));
        head.put("distances", (int) Math.round(metres));
        head.put("distance", metres <= num(s.seed, "recycle_range_m") ? 1 : 0);
        List<Object> ats = new ArrayList<>();
        for (Object a : list(point, "ats")) {
            ats.add(pick(map(a), "ats_id", "name", "pic"));
        }
        List<Object> floors = new ArrayList<>();
        for (Object f : list(point, "floors")) {
            Map<String, Object> floor = map(f);
            List<Object> machines = new ArrayList<>();
            for (Object e : list(floor, "equipment")) {
                Map<String, Object> machine = pick(map(e), "re_id", "name", "re_type", "re_type_name", "dp_number",
                        "addr_note", "working_status", "cabinet_number", "reclaimed_number");
                machine.put("rp_id", point.get("rp_id"));
                machine.put("addr_name", floor.get("addr_name"));
                machine.put("note", str(map(e), "note"));
                machine.put("img_arr", list(map(e), "img_arr"));
                machines.add(machine);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("addr_name", floor.get("addr_name"));
            row.put("re_show", 1);
            row.put("addr_detail", machines);
            floors.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("recycling_point", head);
        out.put("ats", ats);
        out.put("equipment_res", floors);
        return out;
    }

    /** The names of the area's province, city, district and street, joined. */
    private String regionOf(long areaId) {
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> area : s.areaPath(areaId)) {
            out.append(str(area, "area_name"));
        }
        return out.toString();
    }

    // ---- pickup calls ----

    /**
     * Recovery/addRecovery {user_id, lnt, lat, address, tel, region} -> null. A new call waits for
     * a recycler (status 1); the place must lie in the service area (500 otherwise).
     */
    private Object addCall(Req r) {
        Map<String, Object> user = s.user(r);
        String address = r.need("address");
        String tel = r.need("tel");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        double lat = r.dbl("lat");
        double lngValue = r.dbl("lnt");
        if (nearestDistrict(lat, lngValue) == null) {
            throw new Fail(500, "该地址不在上门回收服务范围内");
        }
        long now = Store.now();
        String id = s.nextId();
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("cr_id", id);
        call.put("cr_sn", "CR" + new SimpleDateFormat("yyyyMMdd").format(new Date(now * 1000)) + id);
        call.put("status", 1);
        call.put("region", r.str("region"));
        call.put("address", address);
        call.put("tel", tel);
        call.put("lnt", r.str("lnt"));
        call.put("lat", r.str("lat"));
        call.put("add_time", now);
        call.put("invalid_time", now + RESPONSE_WINDOW_S);
        call.put("cancel_time", "");
        List<Object> calls = list(user, "calls");
        user.put("calls", calls);
        calls.add(0, call);
        return ok("呼叫成功，请等待回收员响应", null);
    }

    /** The user's calls, newest first; a call nobody answered in time has lapsed (status 4). */
    private List<Map<String, Object>> calls(Map<String, Object> user) {
        List<Object> calls = list(user, "calls");
        user.put("calls", calls);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object c : calls) {
            Map<String, Object> call = map(c);
            if (integer(call, "status") == 1 && Store.now() > lng(call, "invalid_time")) {
                call.put("status", 4);
            }
            out.add(call);
        }
        out.sort(Comparator.comparingLong((Map<String, Object> c) -> lng(c, "add_time")).reversed());
        return out;
    }

    /** Recovery/callRecoveryExplain {user_id} -> CallIntroduceEntity {content: the explanation page, without "http://"} */
    private Object callExplain(Req r) {
        s.user(r);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("content", (r.host == null ? "127.0.0.1" : r.host) + "/h5/call_recovery_explain.html");
        return out;
    }

    /** The page callRecoveryExplain points at (its text in seed.json). */
    private Object callExplainPage(Req r) {
        return page("呼叫说明", str(s.seed, "call_recovery_explain"));
    }

    /**
     * Recovery/recoveryContact {user_id} -> [CallHistoryEntity {region, address, tel, lnt, lat}]:
     * the places and phones of the user's calls, newest first, each once.
     */
    private Object callContacts(Req r) {
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> call : calls(s.user(r))) {
            String key = str(call, "region") + "|" + str(call, "address") + "|" + str(call, "tel");
            if (!seen.contains(key)) {
                seen.add(key);
                out.add(pick(call, "region", "address", "tel", "lnt", "lat"));
            }
        }
        return out;
    }

    /**
     * recovery/recoveryList {user_id, status (0 all, else 1 waiting for a response, 2 waiting for
     * pick-up, 3 picked up, 4 lapsed, 5 cancelled, 6 done), page (from 1, 20 a page)} ->
     * [MyCallEntity {cr_id, cr_sn, status, address, tel, add_time, invalid_time, cancel_time,
     * recycler {name, mobile}}]
     */
    private Object callList(Req r) {
        int status = r.intOf("status", 0);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> call : calls(s.user(r))) {
            if (status == 0 || integer(call, "status") == status) {
                Map<String, Object> row = pick(call, "cr_id", "cr_sn", "status", "address", "tel", "add_time",
                        "invalid_time", "cancel_time", "recycler");
                row.put("address", str(call, "region") + str(call, "address"));
                rows.add(row);
            }
        }
        return pageOf(rows, r, PAGE_SIZE);
    }

    private Map<String, Object> call(Req r) {
        String crId = r.need("cr_id");
        for (Map<String, Object> call : calls(s.user(r))) {
            if (str(call, "cr_id").equals(crId)) {
                return call;
            }
        }
        throw new Fail(400, "呼叫不存在");
    }

    /** Recovery/cancelRecovery {user_id, cr_id}: a call not yet picked up (status 1 or 2) is cancelled. */
    private Object cancelCall(Req r) {
        Map<String, Object> call = call(r);
        int status = integer(call, "status");
        if (status != 1 && status != 2) {
            throw new Fail(400, "当前状态不能取消");
        }
        call.put("status", 5);
        call.put("cancel_time", Store.now());
        return ok("取消成功", null);
    }

    /** Recovery/confirmRecovery {user_id, cr_id}: a picked-up call (status 3) is done. */
    private Object confirmCall(Req r) {
        Map<String, Object> call = call(r);
        if (integer(call, "status") != 3) {
            throw new Fail(400, "当前状态不能确认");
        }
        call.put("status", 6);
        return ok("确认成功", null);
    }

    // ---- receipt codes ----

    /** Recovery/userQrcode, multipart {user_id, image (file)} -> null; the picture becomes the user's receipt code. */
    private Object uploadReceiptCode(Req r) {
        Map<String, Object> user = s.user(r);
        Req.Part image = r.files.get("image");
        if (image == null || image.bytes.length == 0) {
            throw new Fail(400, "请选择收款码图片");
        }
        String name = "receipt_" + str(user, "user_id") + "_" + s.nextId() + ".jpg";
        user.put("receipt_code", name);
        user.put("receipt_code_bytes", image.bytes.length);
        return ok("上传成功", null);
    }

    /** User/userQrcode {user_id} -> the image name of the user's receipt code (under upload/images/). */
    private Object receiptCode(Req r) {
        String name = str(s.user(r), "receipt_code");
        if (name.isEmpty()) {
            throw new Fail(400, "您还没有上传收款码");
        }
        return name;
    }

    // ---- Tencent geocoder ----

    /** The seed district nearest to the place, as [province, city, district], or null beyond service_range_m. */
    private List<Map<String, Object>> nearestDistrict(double lat, double lngValue) {
        List<Map<String, Object>> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (List<Map<String, Object>> chain : s.districts()) {
            double d = Store.distance(lat, lngValue, num(chain.get(2), "lat"), num(chain.get(2), "lng"));
            if (d < bestDistance) {
                bestDistance = d;
                best = chain;
            }
        }
        return bestDistance <= num(s.seed, "service_range_m") ? best : null;
    }

    /**
     * /ws/geocoder/v1/?location=lat,lng[&get_poi=1] (reverse geocoding; no envelope) -> {status: 0,
     * message, result: {location, address, address_component {nation, province, city, district,
     * street, street_number}, pois: the recycle points within nearby_radius_m, nearest first
     * [{id, title, address, location {lat, lng}, _distance}]}}; status 347 where the seed has no
     * district in range, 310 for a bad location.
     */
    private Object geocoder(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        double lat;
        double lngValue;
        try {
            String[] parts = r.need("location").split(",");
            lat = Double.parseDouble(parts[0].trim());
            lngValue = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            out.put("status", 310);
            out.put("message", "请求参数信息有误");
            return raw(out);
        }
        List<Map<String, Object>> district = nearestDistrict(lat, lngValue);
        if (district == null) {
            out.put("status", 347);
            out.put("message", "查询无结果");
            return raw(out);
        }
        List<Map<String, Object>> pois = new ArrayList<>();
        Map<String, Object> nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Object p : list(s.seed, "recycle_points")) {
            Map<String, Object> point = map(p);
            double d = Store.distance(lat, lngValue, num(point, "lat"), num(point, "lng"));
            if (d > num(s.seed, "nearby_radius_m")) {
                continue;
            }
            if (d < nearestDistance) {
                nearestDistance = d;
                nearest = point;
            }
            Map<String, Object> poi = new LinkedHashMap<>();
            poi.put("id", "rp" + str(point, "rp_id"));
            poi.put("title", point.get("name"));
            poi.put("address", regionOf(lng(point, "street_id")) + str(point, "address"));
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", point.get("lat"));
            location.put("lng", point.get("lng"));
            poi.put("location", location);
            poi.put("_distance", Math.round(d * 10) / 10.0);
            pois.add(poi);
        }
        pois.sort(Comparator.comparingDouble(poi -> num(poi, "_distance")));
        String street = "";
        if (nearest != null) {
            List<Map<String, Object>> path = s.areaPath(lng(nearest, "street_id"));
            if (path.size() == 4 && path.get(2) == district.get(2)) {
                street = str(path.get(3), "area_name");
            }
        }
        Map<String, Object> names = new LinkedHashMap<>();
        names.put("nation", "中国");
        names.put("province", district.get(0).get("area_name"));
        names.put("city", district.get(1).get("area_name"));
        names.put("district", district.get(2).get("area_name"));
        names.put("street", street);
        names.put("street_number", "");
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", lat);
        location.put("lng", lngValue);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("location", location);
        result.put("address", str(names, "province") + str(names, "city") + str(names, "district") + street);
        result.put("address_component", names);
        result.put("pois", "1".equals(r.str("get_poi")) ? pois : new ArrayList<>());
        out.put("status", 0);
        out.put("message", "query ok");
        out.put("result", result);
        return raw(out);
    }
}
