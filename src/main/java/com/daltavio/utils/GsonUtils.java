/*
 * Converts between objects and JSON text through one shared Gson built once in the static block.
 * Both methods return null for null or empty input, and fromJson also prints the trace and returns
 * null when the text is malformed JSON.
 */
package com.daltavio.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A JsonObject target gets the parsed tree itself, so such fields keep their raw JSON.
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return json.getAsJsonObject();
            }
        });
        gson = gsonBuilder.disableHtmlEscaping().create();
    }


    public static String toJson(Object object) {
        return object == null ? null : gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }
}
