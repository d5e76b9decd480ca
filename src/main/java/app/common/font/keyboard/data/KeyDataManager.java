/*
 * Loads one JSON object from assets on first use and keeps it for the process; every getter reads
 * from it through data(). Letter and page entries become KeyDataBean values, while the other
 * getters return the raw array or string, or null when the name is missing. A failed read surfaces
 * as an IllegalStateException from whichever getter ran first.
 */
package app.common.font.keyboard.data;

import com.common.myfont.ui.main.model.KeyDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.common.core.AppInstances;

/**
 * The keyboard's tables, read once from assets/key_data.json: the letter fonts ("letters"), the
 * symbol pages ("four_page"), the replacement pages ("two_page"), each table by name, the number
 * styles ("number-1" to "number-4") and the strings of the font grid ("fonts").
 */
public final class KeyDataManager {
    /**
     * Stays null after a failed read, so the next call tries the read again.
     */
    private static JSONObject data;

    private KeyDataManager() {
    }

    /**
     * synchronized so that callers racing before the first load read the file only once.
     */
    private static synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = AppInstances.getContext().getAssets().open("key_data.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("assets/key_data.json can't be read", e);
            }
        }
        return data;
    }

    private static KeyDataBean bean(String list, int index) {
        // The list must exist and the index must be within it; missing booleans read as false and
        // a missing name as an empty string.
        JSONObject item = data().optJSONArray(list).optJSONObject(index);
        return new KeyDataBean(item.optString("baseKeyName"), item.optBoolean("isArray"), item.optBoolean("hasUpperCase"));
    }

    public static List<KeyDataBean> getKeysBeanList() {
        List<KeyDataBean> beans = new ArrayList<>();
        for (int i = 0; i < data().optJSONArray("letters").length(); i++) {
            beans.add(bean("letters", i));
        }
        return beans;
    }

    public static String getStringData(String name) {
        // Null, not an empty string, when the key is absent.
        return data().optString(name, null);
    }

    public static JSONArray getArrayData(String name) {
        return data().optJSONArray(name);
    }

    /**
     * Style 3 reads "number-3"; a style with no such key gives null.
     */
    public static JSONArray getNumberData(int style) {
        return getArrayData("number-" + style);
    }

    public static KeyDataBean getFourPageBean(int page) {
        return bean("four_page", page);
    }

    public static KeyDataBean getTwoPageBean(int page) {
        return bean("two_page", page);
    }

    public static JSONArray getFontArray() {
        return getArrayData("fonts");
    }
}
