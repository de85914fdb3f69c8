/*
 * Keeps the server's city data as merged JSON files in the app's files directory, one for the
 * normal list and one for the dynamic list, chosen by isDynamic throughout. saveCityInfo parses a
 * reply, merges it into what readStored returns, hands the result to writeStored and then records
 * the reply's version. getCitiesType and getCityResponse read the same file back through
 * readStored and convert it with Gson. Every public instance method is synchronized on the single
 * shared instance, so a save and a read never interleave.
 */
package zhx.application.db;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityResponse;
import zhx.application.global.MyApplication;
import zhx.application.util.SharedPrefUtils;

/**
 * 城市列表的本地缓存（应用私有目录下的 JSON 文件，普通城市与动态城市各一份）。
 * <p>
 * 服务器返回 CityResponse 的 JSON：{"version":"…","cities":[City…],"usualDepD":[…],"usualDepI":[…],
 * "usualArrD":[…],"usualArrI":[…]}。保存时与已缓存的内容合并：返回中为 null 的字段（如版本未变时不返回的
 * cities）保留原值。版本号写入偏好 "cities_version_userid" / "cities_dynamic_version"，下次请求时带上。
 * 城市的 info7 为所属国家，"China" 为国内城市，其余为国际城市。
 */
public class DBManager {
    private static final String TAG = "DBManager";
    private static final String FILE_CITIES = "cities.json";
    private static final String FILE_CITIES_DYNAMIC = "cities_dynamic.json";
    private static final String KEY_CITIES = "cities";
    private static final String KEY_VERSION = "version";
    private static final String PREF_VERSION = "cities_version_userid";
    private static final String PREF_VERSION_DYNAMIC = "cities_dynamic_version";
    private static final String DOMESTIC_COUNTRY = "China";

    /**
     * Created lazily inside getInstance, whose class-level lock stops two threads from making two
     * instances.
     */
    private static DBManager instance;
    private final Gson gson = new Gson();

    private DBManager() {
    }

    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    /**
     * 保存服务器返回的城市数据
     *
     * @param response  返回的 JSON 字符串
     * @param isDynamic 是否为动态城市列表
     */
    public synchronized void saveCityInfo(String response, boolean isDynamic) {
        JsonObject incoming;
        try {
            JsonElement element = JsonParser.parseString(response == null ? "" : response);
            // Anything that is not a JSON object, such as a top-level array, is ignored, and the
            // cache and saved version stay as they were.
            if (!element.isJsonObject()) {
                return;
            }
            incoming = element.getAsJsonObject();
        } catch (JsonParseException e) {
            Log.w(TAG, "city response is not JSON: " + e.getMessage());
            return;
        }
        // A missing or unreadable file starts the merge from an empty object.
        JsonObject stored = readStored(isDynamic);
        if (stored == null) {
            stored = new JsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : incoming.entrySet()) {
            // Keys whose value is JSON null are skipped and keep the cached value; for example,
            // stored {version:3, cities:[…]} merged with {version:4, cities:null, usualDepD:[…]}
            // keeps the old cities, sets version 4 and replaces usualDepD.
            if (entry.getValue() != null && !entry.getValue().isJsonNull()) {
                stored.add(entry.getKey(), entry.getValue());
            }
        }
        writeStored(isDynamic, stored.toString());
        JsonElement version = incoming.get(KEY_VERSION);
        // Only a primitive version is stored, as its string form, so a numeric 4 is saved as "4".
        if (version != null && version.isJsonPrimitive()) {
            SharedPrefUtils.putString(isDynamic ? PREF_VERSION_DYNAMIC : PREF_VERSION, version.getAsString());
        }
    }

    /**
     * @return 0：国内城市，1：国际城市；没有缓存时为空（size 0）
     */
    public synchronized SparseArray<List<City>> getCitiesType(boolean isDynamic) {
        SparseArray<List<City>> result = new SparseArray<>();
        JsonObject stored = readStored(isDynamic);
        // Without a cities array the result has no keys at all, whereas a parsed list always
        // yields both keys 0 and 1, possibly with empty lists.
        if (stored == null || !stored.has(KEY_CITIES) || !stored.get(KEY_CITIES).isJsonArray()) {
            return result;
        }
        JsonArray array = stored.getAsJsonArray(KEY_CITIES);
        List<City> cities;
        try {
            cities = gson.fromJson(array, new TypeToken<List<City>>() {
            }.getType());
        } catch (JsonParseException e) {
            Log.w(TAG, "cached cities unreadable: " + e.getMessage());
            return result;
        }
        List<City> domestic = new ArrayList<>();
        List<City> international = new ArrayList<>();
        if (cities != null) {
            for (City city : cities) {
                if (city == null) {
                    continue;
                }
                // A city with no info7 counts as domestic, and the comparison ignores case.
                if (city.getInfo7() == null || DOMESTIC_COUNTRY.equalsIgnoreCase(city.getInfo7())) {
                    domestic.add(city);
                } else {
                    international.add(city);
                }
            }
        }
        result.put(0, domestic);
        result.put(1, international);
        return result;
    }

    /**
     * @param withCities 是否带上全部城市列表（false 时只有常用城市等其它字段）
     * @return 缓存的城市数据，没有时为 null
     */
    public synchronized CityResponse getCityResponse(boolean isDynamic, boolean withCities) {
        JsonObject stored = readStored(isDynamic);
        if (stored == null) {
            return null;
        }
        if (!withCities) {
            // readStored builds a new object on each call, so removing the list here leaves the
            // file untouched.
            stored.remove(KEY_CITIES);
        }
        try {
            return gson.fromJson(stored, CityResponse.class);
        } catch (JsonParseException e) {
            Log.w(TAG, "cached city response unreadable: " + e.getMessage());
            return null;
        }
    }

    private File file(boolean isDynamic) {
        Context context = MyApplication.getInstance();
        return new File(context.getFilesDir(), isDynamic ? FILE_CITIES_DYNAMIC : FILE_CITIES);
    }

    private JsonObject readStored(boolean isDynamic) {
        File f = file(isDynamic);
        if (!f.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length. The loop keeps reading because one read
            // may return fewer bytes, and it stops early at end of stream, so only the bytes
            // actually read are decoded as UTF-8.
            byte[] data = new byte[(int) f.length()];
            int offset = 0;
            while (offset < data.length) {
                int n = in.read(data, offset, data.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            JsonElement element = JsonParser.parseString(new String(data, 0, offset, StandardCharsets.UTF_8));
            // A file holding valid JSON that is not an object is treated like a missing file.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (IOException | JsonParseException e) {
            Log.w(TAG, "cannot read " + f + ": " + e.getMessage());
            return null;
        }
    }

    private void writeStored(boolean isDynamic, String json) {
        File f = file(isDynamic);
        // Content goes to a .tmp file first and is renamed over the real file only after the write
        // completes, so a failed write leaves the previous cache in place.
        File tmp = new File(f.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + tmp + ": " + e.getMessage());
            return;
        }
        if (!tmp.renameTo(f)) {
            Log.w(TAG, "cannot replace " + f);
        }
    }
}
