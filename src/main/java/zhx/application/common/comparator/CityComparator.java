/*
 * Orders cities by their info1 string, trimmed and lowercased, or, when info1 is blank, by
 * PinyinUtils.getFirstPinyin of the name.
 */
package zhx.application.common.comparator;

import java.util.Comparator;
import java.util.Locale;

import zhx.application.bean.selectcity.City;
import zhx.application.util.PinyinUtils;

/**
 * 城市按拼音排序：用城市的拼音字段（info1），没有时由名称取拼音；都没有的排在后面
 */
public class CityComparator implements Comparator<City> {

    @Override
    public int compare(City lhs, City rhs) {
        return key(lhs).compareTo(key(rhs));
    }

    private static String key(City city) {
        if (city == null) {
            // A single very high character that compares after ordinary keys. It is used for null
            // cities, missing names and pinyin failures, so all of these sink to the end.
            return "\uffff";
        }
        if (city.getInfo1() != null && city.getInfo1().trim().length() > 0) {
            return city.getInfo1().trim().toLowerCase(Locale.ROOT);
        }
        if (city.getName() == null) {
            return "\uffff";
        }
        try {
            return PinyinUtils.getFirstPinyin(city.getName());
        } catch (Exception e) {
            return "\uffff";
        }
    }
}
