package zhx.application.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in its host, Robolectric, against the replacement server, from the
 * manifest's launcher activity, follows the screens it opens until the app settles, and prints the screen
 * reached and its texts. Not a test: run it with mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            Activity screen = host.launch();
            host.advance(5000);
            for (Activity next; (next = host.follow(screen)) != null; ) {
                screen = next;
                host.advance(5000);
            }
            System.out.println("Screen reached: " + screen.getClass().getName());
            for (String text : AppHost.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            host.stop();
        }
    }
}
