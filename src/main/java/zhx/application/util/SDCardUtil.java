/*
 * Returns the absolute path of a named subdirectory of the app's external cache, falling back to
 * the internal cache when getExternalCacheDir returns null, and creates the directory if it does
 * not exist.
 */
package zhx.application.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录
 */
public class SDCardUtil {

    private SDCardUtil() {
    }

    /**
     * 应用缓存下的子目录（优先外部存储的应用缓存，不可用时用内部缓存），不存在时创建。
     *
     * @return 目录的绝对路径，不带结尾分隔符
     */
    public static String getCachePath(Context context, String dirName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        // mkdirs creates any missing parents, so dirName may name a nested path such as
        // "img/thumb".
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
