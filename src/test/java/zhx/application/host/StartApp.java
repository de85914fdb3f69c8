package zhx.application.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in its host, Robolectric, against the replacement server, from the
 * manifest's launcher activity, follows the screens it opens until the app settles, and prints the screen
 * reached and its texts. A first start stops at the guide: there it taps "跳过" as a user would and follows on.
 * Not a test: run it with mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Not a test: no assertion runs, so it only fails when a step throws.
     */
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            System.out.println("Replacement server: http://127.0.0.1:" + host.port);
            Activity screen = run(host);
            print("Screen reached", screen);
            // Depth-first from the decor view, so the first TextView in child order whose whole
            // text is exactly 跳过 is tapped.
            View skip = find(screen.getWindow().getDecorView(), "跳过");
            if (skip != null) {
                skip.performClick();
                host.settle();
                // Follows from the guide screen, where the tap happened, not from the launcher
                // activity.
                Activity next = host.follow(screen);
                if (next != null) {
                    host.advance(5000);
                    print("After 跳过", next);
                }
            }
        } finally {
            // In finally so the replacement server stops even when a step throws.
            host.stop();
        }
    }

    private static Activity run(AppHost host) throws Exception {
        Activity screen = host.launch();
        host.advance(5000);
        // Keeps going while each screen opens another, giving each one 5000 ms to act before it is
        // followed.
        for (Activity next; (next = host.follow(screen)) != null; ) {
            screen = next;
            host.advance(5000);
        }
        return screen;
    }

    private static View find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches when its
        // characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(String title, Activity activity) {
        // This is a reference comparison: a different activity means the screen shows a tab, and
        // both names are printed.
        Activity screen = AppHost.screen(activity);
        System.out.println(title + ": " + activity.getClass().getName()
                + (screen != activity ? " / tab " + screen.getClass().getName() : ""));
        for (String text : AppHost.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
