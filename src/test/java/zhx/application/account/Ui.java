package zhx.application.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.host.AppHost;

/** What a user does on a screen of the account tests: type, tap, read, answer the dialog on top. */
final class Ui {

    /**
     * Static helpers only; no instances.
     */
    private Ui() {
    }

    /**
     * The text is set directly, with no key events. The cast fails with a ClassCastException if
     * the id is not a TextView.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        // findViewById returns null for an id not on this screen, so the tap then throws a
        // NullPointerException.
        screen.findViewById(id).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dialog shown last (and still showing). */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none. Callers that cast and use the result fail with a
        // NullPointerException when nothing is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the view with that id in the dialog shown last. */
    static void tapInDialog(int id) {
        // Throws a NullPointerException when no dialog is showing or the id is not in it.
        View view = dialog().findViewById(id);
        view.performClick();
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to, Intent started) {
        // "from" must already have called setResult. "started" is the intent peeked when "from"
        // was started.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** What the log-in screen answers to that account and password (its error line). */
    static String loginAnswer(AppHost host, String account, String password) throws Exception {
        // A new log-in screen on each call, so earlier errors do not carry over.
        Activity login = host.start(LoginActivity.class);
        type(login, R.id.et_email, account);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.agree_checkbox)).setChecked(true);
        tap(login, R.id.btn_login);
        // The error line is filled only after the server answers.
        host.settle();
        return text(login, R.id.tv_erroy);
    }
}
