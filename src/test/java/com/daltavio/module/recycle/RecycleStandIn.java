package com.daltavio.module.recycle;

import com.daltavio.entity.MyRecycleEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The recycle tests' side of the backend stand-in: its codes, the intelligent cabinet's own calls
 * (cabinet/...), and records made the way the scan screens make them, all over HTTP on 127.0.0.1.
 */
public final class RecycleStandIn {
    /** The simple cabinet (re_id 1003) and an intelligent one (re_id 1001) of recycle point 1. */
    public static final String SIMPLE_CABINET = "http://e.recycle.example/re/1003";
    public static final String SMART_CABINET = "http://e.recycle.example/re/1001";

    private RecycleStandIn() {
    }

    /** The code on a piece of tableware of this goods. */
    public static String tableware(String goodsId, String serial) {
        return "http://b.recycle.example/t/" + goodsId + "-" + serial;
    }

    /** Posts a form to the stand-in; the answer's envelope. */
    public static JsonObject post(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8090/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Returns these goods' tableware at the simple cabinet: one record waiting for confirmation. */
    public static void returnTableware(String userId, String... goodsIds) {
        post("Recovery_equipment/micro_recovery", "user_id", userId, "scrambling", SIMPLE_CABINET, "sweep_micro", "1");
        for (String goodsId : goodsIds) {
            post("Recovery_equipment/micro_recovery", "user_id", userId, "scrambling", SIMPLE_CABINET,
                    "serial_number", tableware(goodsId, userId + "x" + System.nanoTime()));
        }
    }

    /** Recycles at the intelligent cabinet: number pieces make a finished record, none a failed one. */
    public static void recycleAtCabinet(String userId, int number) {
        post("Recovery_equipment/userEquipment", "user_id", userId, "re_number", "1001");
        post("cabinet/submit", "re_number", "1001", "number", String.valueOf(number));
        post("cabinet/logout", "re_number", "1001");
    }

    /** The user's records as the list screen gets them (first page, newest first). */
    public static List<MyRecycleEntity> records(String userId) {
        JsonObject answer = post("Recovery_equipment/recoverList", "user_id", userId, "page", "1");
        return new Gson().fromJson(answer.get("data"), new TypeToken<List<MyRecycleEntity>>() { }.getType());
    }
}
