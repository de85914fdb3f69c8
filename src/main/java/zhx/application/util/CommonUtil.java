/*
 * Validates form input such as Chinese and English names, 18-digit ID numbers, phone numbers,
 * emails, passwords and passports, using precompiled patterns plus extra length or checksum
 * checks. It also provides GBK byte-length truncation, a screen-size test, and readers for
 * manifest meta-data and asset text. Every method is static and keeps no state between calls, so
 * they can be called in any order. Each validator returns false for null input.
 */
package zhx.application.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 格式校验与杂项工具。
 * <ul>
 * <li>中文姓/名：1–18个汉字，少数民族姓名可含间隔号“·”（不在首尾）；中文全名：2–18个汉字（同上）</li>
 * <li>英文姓名：字母组成，单词间可用一个空格或“/”分隔，2–50个字符</li>
 * <li>身份证：18位，前17位数字，出生日期有效且不晚于今天，末位为 GB 11643 校验码（X 不分大小写）</li>
 * <li>手机号：1开头的11位数字，第二位3–9</li>
 * <li>座机：0开头的区号3–4位，可加“-”，号码7–8位</li>
 * <li>邮箱：local@domain.tld</li>
 * <li>密码：8–20位，必须同时含字母和数字，只允许可见 ASCII 字符（不含空格）</li>
 * <li>护照：5–15位字母或数字</li>
 * </ul>
 */
public class CommonUtil {

    /**
     * Covers only the basic CJK Unified Ideographs range U+4E00–U+9FA5, so characters outside it
     * make a name fail.
     */
    private static final String HAN = "[\\u4e00-\\u9fa5]";
    /**
     * One or more Han runs joined by a single '·' or '•'. A separator can't lead, trail or repeat,
     * so "阿依·古丽" matches and "·阿依" or "阿依··古丽" do not. The separator counts toward the callers'
     * length limits.
     */
    private static final Pattern CHINESE_NAME_PART = Pattern.compile("^" + HAN + "+([·•]" + HAN + "+)*$");
    /**
     * Words are joined by exactly one space or '/', so "ZHANG SAN" and "ZHANG/SAN" match, while a
     * double space, trailing space or "ZHANG /SAN" fails.
     */
    private static final Pattern ENGLISH_NAME = Pattern.compile("^[A-Za-z]+([ /][A-Za-z]+)*$");
    private static final Pattern ENGLISH_WORDS = Pattern.compile("^[A-Za-z]+( [A-Za-z]+)*$");
    /**
     * Spaces may appear anywhere, including leading, trailing or repeated, as long as at least one
     * letter is present. So "  A  " matches and "   " fails.
     */
    private static final Pattern ENGLISH_LETTERS = Pattern.compile("^[A-Za-z ]*[A-Za-z][A-Za-z ]*$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Accepts the area code with or without a hyphen, e.g. "010-12345678" and "01012345678"; any
     * other separator fails.
     */
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9_.+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$");
    /**
     * \x21–\x7E is printable ASCII without space; this pattern enforces the 8–20 length and
     * charset, and passwordFormat checks the letter/digit mix separately.
     */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]{8,20}$");
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{5,15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");

    /**
     * One weight per position of the first 17 ID digits, used pairwise by index in IdFormat.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so a remainder of 0 expects '1' and a remainder of 2
     * expects 'X'.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private CommonUtil() {
    }

    /**
     * 中文全名（如联系人、旅客姓名）：2–18个汉字
     */
    public static boolean chineseNameFormat(String name) {
        // Length is checked before the regex and counts the separator, so a single character such
        // as "张" fails here but passes chineseRegistNameFormat.
        return name != null && name.length() >= 2 && name.length() <= 18
                && CHINESE_NAME_PART.matcher(name).matches();
    }

    /**
     * 注册/乘机人的中文姓或中文名（分别填写）：1–18个汉字
     */
    public static boolean chineseRegistNameFormat(String name) {
        // Identical to chineseNameFormat apart from the minimum length of 1.
        return name != null && name.length() >= 1 && name.length() <= 18
                && CHINESE_NAME_PART.matcher(name).matches();
    }

    /**
     * 英文全名，如 "ZHANG SAN"、"ZHANG/SAN"
     */
    public static boolean englisheNameFormat(String name) {
        // The 2–50 limit counts separators, e.g. "A B" is 3 characters.
        return name != null && name.length() >= 2 && name.length() <= 50
                && ENGLISH_NAME.matcher(name).matches();
    }

    /**
     * 英文姓或英文名：字母，单词间可有一个空格
     */
    public static boolean checkEnglishName(String name) {
        // No length limit applies; an empty string fails because the pattern needs at least one
        // letter.
        return name != null && ENGLISH_WORDS.matcher(name).matches();
    }

    /**
     * 只含英文字母（可含空格），至少一个字母
     */
    public static boolean isEnglish(String text) {
        return text != null && ENGLISH_LETTERS.matcher(text).matches();
    }

    /**
     * 中文姓名重复提示：名以姓开头（多为把全名填进了“名”），返回提示语；没有问题时返回空串
     *
     * @param surname   姓
     * @param givenName 名
     */
    public static String chineseNameRepeat(String surname, String givenName) {
        // Returns "" rather than null, so callers can test for an empty result to mean no warning.
        if (surname == null || givenName == null) {
            return "";
        }
        String s = surname.trim();
        String g = givenName.trim();
        // An input that is only whitespace becomes empty after trimming and yields no warning.
        if (s.length() == 0 || g.length() == 0) {
            return "";
        }
        // Example: surname "张" with given name "张三" yields a prompt showing "张张三". A given name
        // equal to the surname also triggers the prompt.
        if (g.startsWith(s)) {
            return "您填写的名“" + g + "”以姓“" + s + "”开头，姓名将为“" + s + g + "”，请确认是否正确";
        }
        return "";
    }

    /**
     * 18位居民身份证号：出生日期有效且不晚于今天，校验码正确
     */
    public static boolean IdFormat(String id) {
        // The regex runs first, which guarantees that indexes 0–17 exist and that the first 17
        // characters are digits for the substring and arithmetic below.
        if (id == null || !ID_18.matcher(id).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as "19990230" instead of rolling them
        // forward into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // Characters 6–13 hold the birth date as yyyyMMdd. A future date or a year before 1900
            // is rejected.
            if (birthday == null || birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' turns each digit character into its value, which is safe because the
            // regex has already confirmed that these are digits.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Upper-casing the last character lets a lowercase 'x' match the 'X' check code.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    public static boolean phoneNumberFormat(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean telNumberFormat(String tel) {
        return tel != null && TEL.matcher(tel).matches();
    }

    public static boolean emailFormat(String email) {
        // The 100-character cap is checked before the regex, so very long inputs never reach the
        // matcher.
        return email != null && email.length() <= 100 && EMAIL.matcher(email).matches();
    }

    public static boolean passwordFormat(String password) {
        if (password == null || !PASSWORD_CHARS.matcher(password).matches()) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        // Symbols pass the charset pattern but count as neither a letter nor a digit, so
        // "abcdefgh" and "!!!!1234" fail while "abcd1234" passes.
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            }
        }
        return hasLetter && hasDigit;
    }

    public static boolean passportFormat(String passport) {
        return passport != null && PASSPORT.matcher(passport).matches();
    }

    /**
     * 按给定正则整体匹配（如常旅客卡号规则、6位开卡行号）
     */
    public static boolean verifyForNummber(String value, String regex) {
        if (value == null || regex == null) {
            return false;
        }
        try {
            // The pattern is compiled on every call and must match the whole value. An invalid
            // regex throws PatternSyntaxException, a RuntimeException, which is turned into false.
            return Pattern.compile(regex).matcher(value).matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 按 GBK 字节长度截取（汉字算2字节），不截断半个字符
     *
     * @param maxBytes 最多字节数
     */
    public static String subString(String text, int maxBytes) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        int bytes = 0;
        StringBuilder sb = new StringBuilder();
        // The loop walks by code point so a surrogate pair is never split. It stops at the first
        // character that doesn't fit rather than skipping it, so maxBytes ≤ 0 gives "".
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            // Example with maxBytes 3 and text "中a文": 中 takes 2 bytes, a takes 1 (total 3), and 文
            // would make 5, so the result is "中a".
            int len = ch.getBytes("GBK").length;
            if (bytes + len > maxBytes) {
                break;
            }
            bytes += len;
            sb.append(ch);
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * @return false 表示平板（屏幕尺寸类别为 large 及以上）
     */
    public static boolean isPhone(Context context) {
        // The mask isolates the size bits. SMALL, NORMAL and UNDEFINED (0) are all below LARGE, so
        // they count as a phone.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 读取清单 application 下的 meta-data 值，没有时返回 null
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            // Without the GET_META_DATA flag, metaData would not be filled in.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            // Non-string values are converted with String.valueOf, so an integer meta-data value 5
            // becomes "5". A missing key gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 读取 assets 下的文本文件（UTF-8），读不到时返回空串
     */
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1, buffering the whole file in memory
            // before decoding it as UTF-8.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset surfaces as an IOException, so it yields "" rather than null.
            return "";
        } finally {
            // The stream is closed in finally whether reading succeeded or failed, and a close
            // error is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
