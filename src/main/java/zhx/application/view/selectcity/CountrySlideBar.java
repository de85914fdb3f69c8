package zhx.application.view.selectcity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 国家列表的字母索引条（A-Z）
 */
public class CountrySlideBar extends SlideBar {

    public CountrySlideBar(Context context) {
        super(context);
    }

    public CountrySlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountrySlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String[] createLetters(Context context) {
        // Always the 26 letters A to Z in order, one string each. Index 0 is "A" and index 25 is
        // "Z".
        String[] letters = new String[26];
        for (int i = 0; i < 26; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
        return letters;
    }
}
