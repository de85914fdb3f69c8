/*
 * Drives the security settings screen after a log-in: turning the gesture lock on, changing it,
 * turning it off, refusing a wrong log-in password and turning fingerprint unlock on. Each
 * settings dialog is a DialogFragment found by tag in the activity's fragment manager. The gesture
 * dialogs are reached through gestureRowWithPassword, which waits for a server answer given off
 * the main thread. Patterns are drawn with the Gesture helper, each followed by a 600 ms advance
 * of the main looper. Results are read from toasts, dialog titles and per-user preference keys
 * built from user_key.
 */
package zhx.application.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.Checkable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** The security settings turn the gesture lock on (password checked by the server, drawn twice), change it, turn it off, and toggle the fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class SafeSetTest {

    private AppHost host;
    private AppCompatActivity safeSet;
    /**
     * The logged-in account's user_key; the gesture is stored under it plus a suffix, and the
     * fingerprint flag under a prefix plus it.
     */
    private String userKey;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Log-in comes first so that user_key belongs to this account and the security screen
        // opens for a logged-in user.
        host.login("zhangwei", "Gp123456");
        userKey = SharedPrefUtils.getString("user_key", "");
        safeSet = host.start(SafeSetActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Dialog dialog(String tag) {
        DialogFragment fragment = (DialogFragment) safeSet.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null both when no fragment has the tag and when one was found but is no longer
        // added, so a dismissed dialog can be checked with assertNull.
        return fragment == null || !fragment.isAdded() ? null : fragment.getDialog();
    }

    private boolean switchOn(int row) {
        ViewGroup group = safeSet.findViewById(row);
        // Relies on each switch row keeping its Checkable as the second child; another layout
        // would throw a ClassCastException or NullPointerException here.
        return ((Checkable) group.getChildAt(1)).isChecked();
    }

    /** Taps the gesture row and confirms the login password; returns the gesture dialog the server's answer opens. */
    private Dialog gestureRowWithPassword(String password) {
        safeSet.findViewById(R.id.button_gesture).performClick();
        host.settle();
        // The password-check dialog must be present after the row tap, or setText below throws a
        // NullPointerException.
        Dialog check = dialog("SafePwdSetFragment");
        ((TextView) check.findViewById(R.id.et_password)).setText(password);
        check.findViewById(R.id.btn_next).performClick();
        // the check goes out on a thread of its own (RequestUtils): wait for its answer
        host.waitUntil(() -> dialog("DialogGestureSetFragment") != null
                || "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Settling after the wait lets the dialog or toast that the answer produced finish its own
        // posted work before the fragment is read.
        host.settle();
        // Null after a wrong password, since the wait then ends on the error toast and no gesture
        // dialog is added.
        return dialog("DialogGestureSetFragment");
    }

    private void draw(Dialog dialog, int... points) {
        Gesture.draw(dialog.findViewById(R.id.gesture_view), points);
        // Advancing 600 ms runs what the drawing posted with a delay, then settles, before the
        // test reads the title or the toast.
        host.advance(600);
    }

    @Test
    public void gestureIsTurnedOnChangedAndTurnedOff() throws Exception {
        // The stored gesture is the visited points joined by commas, e.g. 1,2,3,6, under user_key
        // plus this suffix.
        String gestureKey = userKey + "lock_answer_number";
        Dialog set = gestureRowWithPassword("Gp123456");
        // Turning the lock on takes the same pattern twice; the first draw only changes the title
        // to ask for it again.
        draw(set, 1, 2, 3, 6);
        assertEquals("请再次绘制手势密码", ((TextView) set.findViewById(R.id.tv_gesture_title)).getText().toString());
        draw(set, 1, 2, 3, 6);
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1,2,3,6", SharedPrefUtils.getString(gestureKey, ""));
        // A successful setting removes the gesture dialog and checks the row's switch.
        assertNull(dialog("DialogGestureSetFragment"));
        assertTrue(switchOn(R.id.button_gesture));

        safeSet.getWindow().getDecorView().dispatchWindowFocusChanged(true); // the screen has the focus again
        View change = safeSet.findViewById(R.id.tv_update_gpwd);
        // The change link is asserted visible only after the window has regained focus.
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        host.settle();
        Dialog update = dialog("DialogGestureUpdateFragment");
        // Changing takes three draws: the current pattern once, then the new one twice.
        draw(update, 1, 2, 3, 6);
        draw(update, 7, 8, 9, 6);
        draw(update, 7, 8, 9, 6);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7,8,9,6", SharedPrefUtils.getString(gestureKey, ""));

        // With a gesture already set, the row opens the same-tagged dialog in unlock mode, which
        // asks for the current pattern before turning the lock off.
        Dialog off = gestureRowWithPassword("Gp123456");
        assertEquals("请绘制解锁图案", ((TextView) off.findViewById(R.id.tv_gesture_title)).getText().toString());
        draw(off, 1, 2, 3, 6);
        // A wrong pattern keeps the dialog open and the title counts the tries left; 4 after the
        // first miss means five tries in all.
        assertEquals("密码错误，还可以再输入4次", ((TextView) off.findViewById(R.id.tv_gesture_title)).getText().toString());
        draw(off, 7, 8, 9, 6);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPrefUtils.getString(gestureKey, ""));
        assertFalse(switchOn(R.id.button_gesture));
    }

    @Test
    public void aWrongLoginPasswordOpensNoGestureSetting() {
        // The wrong password produces the error toast that ends the helper's wait, and no gesture
        // dialog opens, so the helper returns null.
        assertNull(gestureRowWithPassword("Wrong1234"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fingerprintUnlockIsToggledByARecognisedFinger() {
        ShadowFingerprintManager fingerprints = Shadow.extract(AppHost.app().getSystemService(FingerprintManager.class));
        // Robolectric's fingerprint shadow reports hardware present and one enrolled fingerprint,
        // so the screen can offer fingerprint unlock.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        safeSet.findViewById(R.id.button_finger_print).performClick();
        // Advancing 400 ms lets the fingerprint dialog show through posted work before it is
        // asserted.
        host.advance(400);
        assertTrue(dialog("DialogFingerSetFragment").isShowing());
        // The shadow reports a recognised finger to the screen's authentication callback, which
        // turns the setting on and stores the flag.
        fingerprints.authenticationSucceeds();
        host.settle();
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false));
        assertTrue(switchOn(R.id.button_finger_print));
    }
}
