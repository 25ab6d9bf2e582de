/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the cooperate tab (module/cooperate). The device prices are in Endpoints.
 * Applications are kept in the Store's seed map (under "cooperation_applications"), so that reset()
 * clears them; this class keeps no state.
 */
final class CooperateEndpoints {
    private final Store s;

    CooperateEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Cooperation/apply_add", this::applyAdd);
    }

    /**
     * Cooperation/apply_add {title, contacts, mobile, province, city, district, addrss, use_place,
     * other, type_arr, apply_type, other_needs} -> the new application's id. The place and device
     * lists are JSON arrays; each device type needs an amount.
     */
    @SuppressWarnings("unchecked")
    private Object applyAdd(Req r) {
        Map<String, Object> application = new LinkedHashMap<>();
        for (String key : new String[] {"title", "contacts", "mobile", "province", "addrss"}) {
            application.put(key, r.need(key));
        }
        if (!r.need("mobile").matches("1\\d{10}")) {
            throw new Fail(400, "联系电话格式不正确");
        }
        List<Object> places = (List<Object>) Json.parse(r.need("use_place"));
        List<Object> amounts = (List<Object>) Json.parse(r.need("type_arr"));
        List<Object> types = (List<Object>) Json.parse(r.need("apply_type"));
        if (places.isEmpty() || types.isEmpty() || types.size() != amounts.size()) {
            throw new Fail(400, "请选择投放场所和设备类型");
        }
        for (String key : new String[] {"city", "district", "other", "other_needs"}) {
            application.put(key, r.str(key));
        }
        application.put("use_place", places);
        application.put("type_arr", amounts);
        application.put("apply_type", types);
        List<Object> applications = (List<Object>) s.seed.computeIfAbsent("cooperation_applications", k -> new ArrayList<>());
        applications.add(application);
        application.put("id", applications.size());
        return ok("申请已提交", applications.size());
    }
}
