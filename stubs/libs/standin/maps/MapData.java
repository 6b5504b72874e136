// Helper of the map stand-ins (Baidu, AMap and Tencent map, location and search SDKs): reads the
// stand-ins' data files from the class path (stubs/data/location.json, stubs/data/poi.json) and does
// the filtering and paging that the map services' POI search would do.
package standin.maps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MapData {

    private MapData() {
    }

    /** The configured device position: country, province, city, district, street, lat, lng, ... */
    public static JSONObject location() {
        try {
            return new JSONObject(read("/location.json"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** POIs of the region (a province, city, district or their concatenation; null: all) matching the keyword. */
    public static List<JSONObject> search(String region, String keyword) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject poi : pois()) {
            if (inRegion(poi, region) && matches(poi, keyword)) {
                out.add(poi);
            }
        }
        return out;
    }

    /** POIs within radius metres of the centre matching the keyword, nearest first. */
    public static List<JSONObject> nearby(double lat, double lng, int radius, String keyword) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject poi : pois()) {
            if (distance(lat, lng, poi.optDouble("lat"), poi.optDouble("lng")) <= radius && matches(poi, keyword)) {
                out.add(poi);
            }
        }
        out.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.optDouble("lat"), p.optDouble("lng"))));
        return out;
    }

    /** Page number index (from 0) of the given size; empty past the end. */
    public static <T> List<T> page(List<T> all, int index, int size) {
        int from = index * size;
        if (index < 0 || size <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JSONObject> pois() {
        try {
            JSONArray array = new JSONArray(read("/poi.json"));
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                out.add(array.getJSONObject(i));
            }
            return out;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean matches(JSONObject poi, String keyword) {
        return keyword == null || poi.optString("name").contains(keyword) || poi.optString("category").contains(keyword);
    }

    private static boolean inRegion(JSONObject poi, String region) {
        if (region == null) {
            return true;
        }
        String r = region.replace(" ", "").replace("-", "");
        String p = poi.optString("province"), c = poi.optString("city"), d = poi.optString("district");
        for (int loose = 0; loose < 2; loose++) {
            if (loose == 1) {
                p = strip(p);
                c = strip(c);
                d = strip(d);
            }
            if (r.equals(p) || r.equals(c) || r.equals(d) || r.equals(c + d) || r.equals(p + c) || r.equals(p + c + d)) {
                return true;
            }
        }
        return false;
    }

    /** "深圳市" gives "深圳": the name without its level suffix. */
    private static String strip(String name) {
        return name.length() > 2 && "省市区县".indexOf(name.charAt(name.length() - 1)) >= 0
                ? name.substring(0, name.length() - 1) : name;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String read(String name) {
        try (InputStream in = MapData.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing class-path resource " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
