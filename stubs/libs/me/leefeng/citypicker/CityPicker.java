// Stand-in for me.leefeng citypicker (not served): a list dialog of the "province city district"
// choices read from citypicker.json (stubs/data); the picked one goes to the listener, its parts
// separated by spaces as the library delivers them.
package me.leefeng.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final Activity activity;
    private final CityPickerListener listener;

    public CityPicker(Activity activity, CityPickerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        final String[] items = loadChoices().toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.getCity(items[which]);
                    }
                })
                .show();
    }

    /** [{"name":province,"city":[{"name":city,"area":[district,...]}]}] flattened to "P C D". */
    private static List<String> loadChoices() {
        List<String> choices = new ArrayList<>();
        try (InputStream in = CityPicker.class.getResourceAsStream("/citypicker.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray cities = province.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    JSONArray areas = city.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        choices.add(province.getString("name") + " " + city.getString("name") + " " + areas.getString(k));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("citypicker.json unreadable", e);
        }
        return choices;
    }
}
