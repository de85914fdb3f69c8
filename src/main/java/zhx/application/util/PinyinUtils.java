/*
 * Uses pinyin4j to turn Chinese characters into lowercase pinyin without tones, with ü written as
 * v. getFirstPinyin builds a sort key from the first reading of each character. getHaveLVResult
 * collects every reading of each name character, adds u and yu spellings wherever a reading has v,
 * and asks matches whether the typed pinyin splits, in order, into exactly one option per
 * character. Each public call builds its own output format.
 */
package zhx.application.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 汉字拼音（pinyin4j）：列表按姓名排序、拼音与汉字是否一致的校验
 */
public class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * Each call builds a new format; with these settings 吕 yields "lv".
     */
    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * 整串的拼音（每个汉字取第一个读音，小写无声调，ü 写作 v），非汉字字符转小写原样保留。
     * 用作排序键，如 "张三" -> "zhangsan"。
     */
    public static String getFirstPinyin(String text) throws BadHanyuPinyinOutputFormatCombination {
        if (text == null) {
            throw new IllegalArgumentException("text is null");
        }
        HanyuPinyinOutputFormat format = format();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters with no reading, such as Latin letters or digits, get null and are
            // lowercased as they are: "A1" becomes "a1".
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * 校验填写的姓名拼音与中文姓名是否不一致。
     * 拼音不区分大小写，忽略空格、撇号和连字符；多音字任一读音都算对；
     * ü 可写作 v、u 或 yu（如“吕”可为 lv、lu、lyu）。
     *
     * @param chinese 中文姓（或名）
     * @param pinyin  填写的拼音
     * @return true 表示不一致（拼音与汉字不匹配）
     */
    public static boolean getHaveLVResult(String chinese, String pinyin) {
        if (chinese == null || pinyin == null) {
            return true;
        }
        // Normalizes the typed text: "Zhang San" becomes "zhangsan" and "Xi'an" becomes "xian",
        // with straight or curly apostrophes and hyphens removed.
        String target = pinyin.toLowerCase(Locale.ROOT).replaceAll("[\\s'’\\-]", "");
        List<Set<String>> alternatives = new ArrayList<>();
        HanyuPinyinOutputFormat format = format();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            // Spaces and middle-dot separators in the name are skipped, so they need no
            // counterpart in the pinyin.
            if (Character.isWhitespace(c) || c == '·' || c == '•') {
                continue;
            }
            Set<String> options = new LinkedHashSet<>();
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            if (readings != null && readings.length > 0) {
                for (String reading : readings) {
                    options.add(reading);
                    // Each v reading also accepts u and yu: "lv" adds "lu" and "lyu", and "nve"
                    // adds "nue" and "nyue".
                    if (reading.indexOf('v') >= 0) {
                        options.add(reading.replace("v", "u"));
                        options.add(reading.replace("v", "yu"));
                    }
                }
            } else {
                options.add(String.valueOf(Character.toLowerCase(c)));
            }
            alternatives.add(options);
        }
        // An empty name after skipping separators, or a blank typed pinyin, counts as a mismatch.
        if (alternatives.isEmpty() || target.length() == 0) {
            return true;
        }
        return !matches(alternatives, target);
    }

    /**
     * 逐字匹配：reachable[k] 表示前 k 个字符可由已处理的汉字读音拼出
     */
    private static boolean matches(List<Set<String>> alternatives, String target) {
        // reachable marks the target positions that the characters processed so far can end at.
        // Example: 吕 with options {lv, lu, lyu} and target "lyu" starts from position 0, matches
        // "lyu", and sets next[3], which equals the full length, so the result is a match.
        boolean[] reachable = new boolean[target.length() + 1];
        reachable[0] = true;
        for (Set<String> options : alternatives) {
            boolean[] next = new boolean[target.length() + 1];
            for (int pos = 0; pos <= target.length(); pos++) {
                if (!reachable[pos]) {
                    continue;
                }
                for (String option : options) {
                    if (target.startsWith(option, pos)) {
                        // Options are never empty, so each character moves forward at least one
                        // letter.
                        next[pos + option.length()] = true;
                    }
                }
            }
            // Positions reached by earlier characters are dropped, so every character must match
            // exactly one option.
            reachable = next;
        }
        return reachable[target.length()];
    }
}
