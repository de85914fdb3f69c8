/*
 * Plain JUnit checks, with no Android runtime, of the static validators in CommonUtil and the date
 * helpers in DateUtil. Most cases pair an input that passes with a near miss that fails for one
 * noted reason.
 */
package zhx.application.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Input format rules the account, passenger and contact screens rest on (CommonUtil),
 * and the date conversions of the flight search form (DateUtil).
 */
public class FormatRulesTest {

    @Test
    public void chineseIdNumberNeedsValidBirthDateAndCheckDigit() {
        // The final check character X is accepted in either letter case.
        assertTrue(CommonUtil.IdFormat("11010519491231002X"));
        assertTrue(CommonUtil.IdFormat("11010519491231002x"));
        assertTrue(CommonUtil.IdFormat("440304199001011233"));
        assertTrue(CommonUtil.IdFormat("11010120000229123X"));      // leap day
        // Differs from the valid number before it only in the last character, so the check digit
        // alone makes it fail.
        assertFalse(CommonUtil.IdFormat("440304199001011234"));     // wrong check digit
        assertFalse(CommonUtil.IdFormat("440304199013011233"));     // month 13
        assertFalse(CommonUtil.IdFormat("11010519490229002X"));     // 1949 is not a leap year
        assertFalse(CommonUtil.IdFormat("44030419900101123"));      // 17 digits
        // Only the 18-character form passes; the 15-character form is rejected.
        assertFalse(CommonUtil.IdFormat("440304900101123"));        // old 15-digit form
        // A null number gives false rather than throwing.
        assertFalse(CommonUtil.IdFormat(null));
    }

    @Test
    public void namesAreChineseOrEnglish() {
        // chineseRegistNameFormat accepts a single character and parts joined by a middle dot, but
        // not Latin letters, a leading dot, or 19 characters.
        assertTrue(CommonUtil.chineseRegistNameFormat("王"));        // surname alone
        assertTrue(CommonUtil.chineseRegistNameFormat("买买提·艾力"));
        assertFalse(CommonUtil.chineseRegistNameFormat("王a"));
        assertFalse(CommonUtil.chineseRegistNameFormat("·艾力"));
        assertFalse(CommonUtil.chineseRegistNameFormat("一二三四五六七八九十一二三四五六七八九"));  // 19
        // chineseNameFormat is stricter and needs at least two characters.
        assertTrue(CommonUtil.chineseNameFormat("张三"));
        assertFalse(CommonUtil.chineseNameFormat("张"));
        // English names may use a slash or one single space between parts; a double space or
        // Chinese characters fail.
        assertTrue(CommonUtil.englisheNameFormat("ZHANG/SAN"));
        assertTrue(CommonUtil.englisheNameFormat("John Smith"));
        assertFalse(CommonUtil.englisheNameFormat("John  Smith"));
        assertFalse(CommonUtil.englisheNameFormat("张三"));
        assertTrue(CommonUtil.checkEnglishName("SAN FENG"));
        assertFalse(CommonUtil.checkEnglishName("SAN1"));
        // Empty text when the given name does not repeat the surname; some non-empty text when it
        // begins with the surname again.
        assertEquals("", CommonUtil.chineseNameRepeat("张", "三"));
        assertTrue(CommonUtil.chineseNameRepeat("张", "张三").length() > 0);
    }

    @Test
    public void phoneEmailAndPasswordFormats() {
        // An 11-digit number starting 13 passes, one starting 12 fails, and 10 digits fail.
        assertTrue(CommonUtil.phoneNumberFormat("13812345678"));
        assertFalse(CommonUtil.phoneNumberFormat("12812345678"));
        assertFalse(CommonUtil.phoneNumberFormat("1381234567"));
        // A landline needs its leading-zero area code, with or without a dash; eight digits alone
        // fail.
        assertTrue(CommonUtil.telNumberFormat("01012345678"));
        assertTrue(CommonUtil.telNumberFormat("0571-1234567"));
        assertFalse(CommonUtil.telNumberFormat("12345678"));
        // The domain needs a dotted suffix, and a space anywhere fails.
        assertTrue(CommonUtil.emailFormat("zhang.san@example.com.cn"));
        assertFalse(CommonUtil.emailFormat("zhang.san@example"));
        assertFalse(CommonUtil.emailFormat("zhang san@example.com"));
        // Passwords need 8 to 20 characters, at least one letter and one digit, and no spaces;
        // symbols such as _ and ! are allowed.
        assertTrue(CommonUtil.passwordFormat("abc12345"));
        assertTrue(CommonUtil.passwordFormat("Abc_1234!"));
        assertFalse(CommonUtil.passwordFormat("abcdefgh"));          // no digit
        assertFalse(CommonUtil.passwordFormat("12345678"));          // no letter
        assertFalse(CommonUtil.passwordFormat("ab12345"));           // 7 characters
        assertFalse(CommonUtil.passwordFormat("abc 12345"));         // space
        assertFalse(CommonUtil.passwordFormat("abcdefghij1234567890x"));  // 21 characters
    }

    @Test
    public void dateConversions() throws Exception {
        // Month and day are zero-padded and the separator is kept.
        assertEquals("2024-05-01", DateUtil.formatDate("2024-5-1"));
        assertEquals("2024.05.01", DateUtil.formatDate("2024.5.1"));
        // True when the second date is the same day or later, even with a different separator; an
        // unparseable date gives false rather than throwing.
        assertTrue(DateUtil.compareDate("2024-05-01", "2024-05-01"));
        assertTrue(DateUtil.compareDate("2024-05-01", "2024.05.02"));
        assertFalse(DateUtil.compareDate("2024-05-01", "2024-04-30"));
        assertFalse(DateUtil.compareDate("2024-05-01", "not a date"));
        // True when the first date comes before the second.
        assertTrue(DateUtil.isFitDate("2024-05-01", "2024-05-03"));
        assertFalse(DateUtil.isFitDate("2024-05-03", "2024-05-01"));
        // The first of May 2024 is a Wednesday (周三).
        assertEquals("周三", DateUtil.getWeek2(DateUtil.stringToDate("2024-05-01", "yyyy-MM-dd")));
        assertEquals("05-01 周三", DateUtil.getDateAndWeek("2024-05-01"));
        // Takes a minute count (135 gives 2 hours 15 minutes) or hh:mm, and drops a zero minute
        // part.
        assertEquals("2小时15分", DateUtil.getDurationTime("135"));
        assertEquals("2小时", DateUtil.getDurationTime("02:00"));
        // Counts across midnight: 23:00 to 01:30 the next day is 150 minutes.
        assertEquals(150, DateUtil.getBetweenMinute("2024-05-01 23:00", "2024-05-02 01:30"));
    }
}
