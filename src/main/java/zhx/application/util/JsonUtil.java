/*
 * Wraps one shared Gson instance for writing and reading JSON. Both deserialize overloads return
 * null for null, empty or whitespace-only input and for a JsonParseException, which they log as a
 * warning. map, getList and getTsFromStr build a generic Type and pass it to the Type overload.
 */
package zhx.application.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON 工具（gson）。解析失败或内容为空时返回 null，并记录日志。
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";
    /**
     * A single instance is reused for every call; Gson keeps no per-call state, so sharing it
     * across threads is fine.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.w(TAG, "cannot parse as " + clazz.getName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T deserialize(String json, Type type) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Log.w(TAG, "cannot parse as " + type + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * JSON 对象转 Map（数字为 Double，嵌套对象为 Map，数组为 List）
     */
    public static Map<String, Object> map(String json) {
        // The anonymous TypeToken subclass keeps the full generic type, which a Class argument
        // cannot carry.
        return deserialize(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * JSON 字符串数组转 List；不是数组时返回 null
     */
    public static List<String> getList(String json) {
        return deserialize(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * JSON 数组转指定元素类型的 ArrayList
     */
    public static <T> ArrayList<T> getTsFromStr(String json, Class<T> clazz) {
        // T is erased at runtime, so the element type is built from clazz: passing String.class
        // yields the type ArrayList<String>.
        return deserialize(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    private static boolean isBlank(String json) {
        // Trimming makes input such as "  \n" count as blank, so it returns null instead of being
        // passed to Gson.
        return json == null || json.trim().length() == 0;
    }
}
