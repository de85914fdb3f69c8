/*
 * A process-wide singleton map that lets one part of the app store an object under a string key
 * and another part fetch it later. Both accessors synchronize on the instance, and no method here
 * removes an entry.
 */
package zhx.application.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内数据暂存（用于在页面间传递较大的对象，如航班查询结果）
 */
public class DataHolder {
    private static final DataHolder INSTANCE = new DataHolder();
    private final Map<String, Object> data = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }
}
