/*
 * Wraps Gson to turn JSON text into objects or lists, and objects back into JSON. Each call builds
 * a fresh Gson, and a parse failure yields null instead of throwing.
 */
package com.example.hiaidevocrlibrary;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class ArrayGson {

    public <T> T fromJson(String resultJson, Class<T> classType) {
        Gson gson = new Gson();
        T result = null;
        try {
            result = gson.fromJson(resultJson, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String toJson(Object src) {
        Gson gson = new Gson();
        return gson.toJson(src);
    }

    /**
     * json转化为列表
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        ArrayList<T> list = null;
        try {
            list = new ArrayList<>();
            // The input must be a top-level JSON array. Any other shape, or a single malformed
            // element, makes the whole call return null rather than a partial list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(new Gson().fromJson(elem, clazz));
            }
        } catch (Exception e) {
            list = null;
        }
        return list;
    }
}
