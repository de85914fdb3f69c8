/*
 * Small list helpers: a null-or-empty check and an in-place duplicate remover that keeps order.
 */
package zhx.application.util;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    private ListUtils() {
    }

    public static boolean listHaveData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 原地去掉重复元素，保留首次出现的顺序
     */
    public static <T> List<T> listNoRepeatData(List<T> list) {
        // Null and lists with fewer than two elements are returned unchanged; other lists must
        // support clear and addAll.
        if (list == null || list.size() < 2) {
            return list;
        }
        // The set copies the elements before the list is cleared and keeps first occurrences by
        // equals/hashCode: [a, b, a, c] becomes [a, b, c].
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
