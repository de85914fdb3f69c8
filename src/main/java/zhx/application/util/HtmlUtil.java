/*
 * Turns HTML into a Spanned for display, treating a null string as empty.
 */
package zhx.application.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML 文本转可显示的 Spanned
 */
public class HtmlUtil {

    private HtmlUtil() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        // From API 24 the two-argument call is used; the legacy flag keeps the same paragraph
        // spacing as the older one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }
}
