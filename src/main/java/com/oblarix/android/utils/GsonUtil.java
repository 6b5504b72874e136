package com.oblarix.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * True only for a JSON object or array. Plain words, which a lenient parser would accept as a
     * string, are not JSON here.
     */
    public static boolean isJson(String json) {
        if (json == null) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
