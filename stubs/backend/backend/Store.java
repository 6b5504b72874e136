// Stand-in for the app's backend, which cannot be had: the in-memory store of the stand-in server.
// Every table is a list of JSON rows; it is filled from stubs/backend/seed.json at start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** phone -> {code, expires (epoch s)}: what the SMS gateway stand-in has sent. */
    public final Map<String, String[]> smsCodes = new HashMap<>();
    /** upload id -> the bytes that were posted. */
    public final Map<Integer, byte[]> uploadBytes = new HashMap<>();
    /** WeChat stand-in: access token -> openid, and openid -> profile. */
    public final Map<String, String> wxTokens = new HashMap<>();
    public final Map<String, JsonObject> wxProfiles = new HashMap<>();
    public final long startTime = now();

    public static Store load(File seed) throws IOException {
        Store store = new Store();
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                // "ago" is a seed convenience: the row was made that many seconds before the start.
                if (o.has("ago")) {
                    o.addProperty("create_time", store.startTime - o.get("ago").getAsLong());
                    o.remove("ago");
                }
                rows.add(o);
            }
            store.tables.put(e.getKey(), rows);
        }
        return store;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject byId(String table, int id) {
        for (JsonObject o : table(table)) {
            if (num(o, "id") == id) return o;
        }
        return null;
    }

    public JsonObject byId(String table, String id) {
        return isInt(id) ? byId(table, Integer.parseInt(id.trim())) : null;
    }

    public JsonObject first(String table, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : table(table)) {
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonObject o : table(table)) max = Math.max(max, num(o, "id"));
        return max + 1;
    }

    /** Adds the row with a new id and create_time (unless it has them) and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        if (!row.has("create_time")) row.addProperty("create_time", now());
        table(table).add(row);
        return row;
    }

    // ---- helpers on rows ----

    public static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return Integer.parseInt(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static List<Integer> ints(JsonObject o, String k) {
        List<Integer> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsInt());
        }
        return list;
    }

    public static JsonArray intArray(List<Integer> list) {
        JsonArray a = new JsonArray();
        for (Integer i : list) a.add(i);
        return a;
    }

    /** "3,5,," -> [3,5]; entries that are not numbers are skipped. */
    public static List<Integer> csv(String s) {
        List<Integer> list = new ArrayList<>();
        if (s == null) return list;
        for (String part : s.split(",")) {
            if (isInt(part) && !list.contains(Integer.parseInt(part.trim()))) list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    public static boolean isInt(String s) {
        if (s == null || s.trim().isEmpty() || s.trim().length() > 9) return false;
        for (char c : s.trim().toCharArray()) {
            if (c < '0' || c > '9') return false;
        }
        return true;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String time(long epoch, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(epoch * 1000));
    }
}
