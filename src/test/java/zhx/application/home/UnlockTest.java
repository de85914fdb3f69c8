/*
 * Checks the unlock dialog that the home shows to a logged-in user who has a stored gesture. setUp
 * logs in and writes the pattern 1,2,3,6 under the user's gesture key, so every test starts with a
 * lock. lockOnHome starts MainActivity, finds DialogLockCheckFragment in the current tab's
 * activity and asserts that it is showing. The tests draw patterns on its board and tap its
 * other-login and skip links. They then check whether the fragment is still added, which screen
 * started, and the stored user name, access token and gesture.
 */
package zhx.application.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** With a gesture set, the lock dialog on the home asks for it before the logged-in user goes on. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private AppHost host;
    /**
     * The key the security settings write the gesture under: the account's user_key plus a fixed
     * suffix.
     */
    private String gestureKey;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.login("zhangwei", "Gp123456");
        gestureKey = SharedPrefUtils.getString("user_key", "") + "lock_answer_number";
        // Writing the pattern straight into preferences gives the lock without going through the
        // security screen.
        SharedPrefUtils.putString(gestureKey, "1,2,3,6");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the home and returns its lock dialog. */
    private DialogFragment lockOnHome() throws Exception {
        // AppHost.screen returns the current tab's activity, which owns the lock fragment; the
        // cast assumes it is an AppCompatActivity.
        Activity home = AppHost.screen(host.start(MainActivity.class));
        DialogFragment lock = (DialogFragment) ((AppCompatActivity) home).getSupportFragmentManager()
                .findFragmentByTag("DialogLockCheckFragment");
        assertTrue(lock.getDialog().isShowing());
        return lock;
    }

    private static String startedScreen() {
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        // Null when nothing was started, so a failing check reports null instead of throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void rightPatternOpensTheHomeAfterAWrongOneCounted() throws Exception {
        DialogFragment lock = lockOnHome();
        View board = lock.getDialog().findViewById(R.id.gesture_view);

        Gesture.draw(board, 1, 4, 7, 8);
        // After one wrong pattern the message counts 4 more tries, so five wrong patterns use them
        // all up.
        assertEquals("密码错误，还可以再输入4次",
                ((TextView) lock.getDialog().findViewById(R.id.tv_gesture_message)).getText().toString());
        // Runs the delayed messages the wrong draw posted before the next pattern is drawn.
        host.advance(600);

        Gesture.draw(board, 1, 2, 3, 6);
        // After the right pattern, 500 ms of delayed messages must run before the fragment is
        // removed.
        host.advance(500);
        assertFalse(lock.isAdded());
        // The right pattern keeps the session, so the stored user name is still there.
        assertEquals("zhangwei", SharedPrefUtils.getString("username", null));
    }

    @Test
    public void fiveWrongPatternsForceANewLogIn() throws Exception {
        DialogFragment lock = lockOnHome();
        View board = lock.getDialog().findViewById(R.id.gesture_view);
        // Each wrong pattern is followed by 600 ms of delayed work; after the fifth, the lock adds
        // an alert tagged AlertDialog to the fragment manager it belongs to.
        for (int i = 0; i < 5; i++) {
            Gesture.draw(board, 1, 4, 7, 8);
            host.advance(600);
        }
        DialogFragment alert = (DialogFragment) lock.getParentFragmentManager().findFragmentByTag("AlertDialog");
        TextView content = alert.requireView().findViewById(R.id.tv_content);
        assertEquals("手势密码已失效，请重新登录", content.getText().toString());
        // Confirming the alert ends the session: the log-in screen starts, the user name goes and
        // the stored gesture is emptied.
        alert.requireView().findViewById(R.id.tv_confirm).performClick();
        host.settle();

        assertEquals(LoginActivity.class.getName(), startedScreen());
        assertNull(SharedPrefUtils.getString("username", null));
        assertEquals("", SharedPrefUtils.getString(gestureKey, ""));
    }

    @Test
    public void otherLogInAndSkipBothEndTheSession() throws Exception {
        DialogFragment lock = lockOnHome();
        // The other-login link ends the session the same way, also removing the access token and
        // emptying the gesture.
        lock.getDialog().findViewById(R.id.tv_other_login).performClick();
        host.settle();
        assertEquals(LoginActivity.class.getName(), startedScreen());
        assertNull(SharedPrefUtils.getString("AccessToken", null));
        assertEquals("", SharedPrefUtils.getString(gestureKey, ""));

        // The other-login path removed the session and the gesture, so both are restored before
        // the lock is reached a second time.
        host.login("zhangwei", "Gp123456");
        SharedPrefUtils.putString(gestureKey, "1,2,3,6");
        lock = lockOnHome();
        Activity home = lock.requireActivity();
        // The home's tv_home view is GONE while the lock is showing and VISIBLE once it is
        // skipped.
        assertEquals(View.GONE, home.findViewById(R.id.tv_home).getVisibility());
        lock.getDialog().findViewById(R.id.tv_skip).performClick();
        host.settle();
        assertFalse(lock.isAdded());
        // Skipping removes the lock but still ends the session: the stored user name is gone.
        assertNull(SharedPrefUtils.getString("username", null));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_home).getVisibility());
    }
}
