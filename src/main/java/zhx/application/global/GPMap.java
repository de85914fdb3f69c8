/*
 * Insertion-ordered string-keyed map used for JSON payloads and URL query parameters. Scalar puts
 * are stored as their String form, and the typed getters parse that string back, returning 0 or
 * false when parsing fails. Nested GPMap and list values are stored as objects. Reading them as
 * models re-serializes the value to JSON and deserializes it through JsonUtil. Every put returns
 * the map, so calls can be chained.
 */
package zhx.application.global;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zhx.application.util.JsonUtil;

@SuppressWarnings({"serial", "unchecked"})
public class GPMap extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 44514445554444L;

    // Falls back to an empty map whenever JsonUtil yields null, so callers never get null.
    public static GPMap getInstance(String json) {
        GPMap m = JsonUtil.deserialize(json, GPMap.class);
        if (m == null) {
            m = getInstance();
        }
        return m;
    }

    public static GPMap getInstance() {
        return new GPMap();
    }


    // Example: "p?x=1&y=a%20b" gives {x:"1", y:"a b"}. A null url gives an empty map, and a
    // decoding failure partway keeps the entries already added.
    public static GPMap getUrlParams(String url) {
        String param;
        GPMap m = null;
        try {
            if (url.indexOf('?') != -1) {
                param = url.substring(url.indexOf('?') + 1);
                GPMap raw = getParams(param);
                m = getInstance();
                for (String k : raw.keySet()) {
                    m.put(URLDecoder.decode(k, "utf-8"), URLDecoder.decode(raw.getString(k), "utf-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (m == null) {
            m = getInstance();
        }
        return m;
    }

    // Splits at the first '=' only: "a=1&&b&c=x=y" gives a:"1", b:"" and c:"x=y", and the empty
    // piece is skipped. A repeated key keeps its first position but takes the last value.
    public static GPMap getParams(String param) {
        GPMap map = getInstance();
        String[] params = param.split("&");
        for (String p : params) {
            if (p.isEmpty()) {
                continue;
            }
            int eq = p.indexOf("=");
            String key = eq == -1 ? p : p.substring(0, eq);
            String val = eq == -1 ? "" : p.substring(eq + 1);
            map.put(key, val);
        }
        return map;
    }

    public <T> T getModel(String key, Class<T> clazz) {
        // Non-string values are serialized to JSON first, and a missing key passes "" to the
        // deserializer.
        String json = getString(key);
        return JsonUtil.deserialize(json, clazz);
    }

    public <T> T getModel(String key, Type type) {
        String json = getString(key);
        return JsonUtil.deserialize(json, type);
    }

    public GPMap getMap(String key) {
        String json = getString(key);
        return JsonUtil.deserialize(json, GPMap.class);
    }

    public List<GPMap> getListMap(String key) {
        String json = getString(key);
        return JsonUtil.getTsFromStr(json, GPMap.class);
    }

    public <T> ArrayList<T> getList(String key, Class<T> clazz) {
        String json = getString(key);
        return JsonUtil.getTsFromStr(json, clazz);
    }

    // A missing key or null value returns the first default if one is given, otherwise "".
    public String getString(String key, String... defaultValue) {
        Object o = get(key);
        if (o == null) {
            if (defaultValue != null && defaultValue.length > 0) {
                return defaultValue[0];
            }
            return "";
        }
        if (o instanceof String) {
            return (String) o;
        }
        return JsonUtil.serialize(o);
    }

    public long getLong(String key) {
        try {
            // Going through double loses precision past 2^53 and truncates fractions: "12.9" gives
            // 12.
            double d = getDouble(key);
            return (long) d;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getInt(String key) {
        try {
            double d = getDouble(key);
            return (int) d;
        } catch (Exception e) {
            return 0;
        }
    }

    public double getDouble(String key) {
        try {
            // Parse failures, including "" for a missing key, return 0.
            return Double.parseDouble(getString(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public float getFloat(String key) {
        try {
            return Float.parseFloat(getString(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        try {
            // Only "true", in any case, gives true; every other string gives false.
            return Boolean.parseBoolean(getString(key));
        } catch (Exception e) {
            return false;
        }
    }


    public String toJson() {
        return JsonUtil.serialize(this);
    }


    public GPMap put(String key, String value) {
        // A null key or value is ignored, so put(k, null) does not remove an existing entry.
        if (key == null || value == null) {
            return this;
        }
        value = String.valueOf(value);
        super.put(key, value);
        return this;
    }

    public GPMap put(String key, int value) {
        put(key, String.valueOf(value));
        return this;
    }

    public GPMap put(String key, long value) {
        put(key, String.valueOf(value));
        return this;
    }

    public GPMap put(String key, float value) {
        put(key, String.valueOf(value));
        return this;
    }

    public GPMap put(String key, double value) {
        put(key, String.valueOf(value));
        return this;
    }

    public GPMap put(String key, char value) {
        put(key, String.valueOf(value));
        return this;
    }

    public GPMap put(String key, CharSequence value) {
        // String.valueOf on a null CharSequence gives the text "null", which is stored, unlike the
        // String overload.
        put(key, String.valueOf(value));
        return this;
    }

    // Stored as an object rather than a string; getString serializes it back to JSON.
    public GPMap put(String key, GPMap value) {
        super.put(key, value);
        return this;
    }

    public GPMap put(String key, List<GPMap> values) {
        super.put(key, values);
        return this;
    }

    public GPMap put(GPMap result) {
        // Same-named keys are overwritten, and values are copied as they are without the string
        // conversion.
        putAll(result);
        return this;
    }


}
